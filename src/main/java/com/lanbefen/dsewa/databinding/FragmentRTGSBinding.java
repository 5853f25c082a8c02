package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.fragment_r_t_g_s.
 * This layout declares no variable, so the class has no view model field or setter.
 */
public abstract class FragmentRTGSBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etChequeNumber;

  @NonNull
  public final EditText etDepositDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDummyImage;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivPickedImage;

  @NonNull
  public final Button submit;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected FragmentRTGSBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount, EditText etBankName, EditText etChequeNumber, EditText etDepositDate,
      ImageView ivBack, ImageView ivCamera, ImageView ivDummyImage, ImageView ivGallery,
      ImageView ivPickedImage, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etBankName = etBankName;
    this.etChequeNumber = etChequeNumber;
    this.etDepositDate = etDepositDate;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivDummyImage = ivDummyImage;
    this.ivGallery = ivGallery;
    this.ivPickedImage = ivPickedImage;
    this.submit = submit;
  }

  @NonNull
  public static FragmentRTGSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRTGSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRTGSBinding>inflateInternal(inflater, R.layout.fragment_r_t_g_s, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRTGSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRTGSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRTGSBinding>inflateInternal(inflater, R.layout.fragment_r_t_g_s, null, false, component);
  }

  @NonNull
  public static FragmentRTGSBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRTGSBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRTGSBinding)bind(component, view, R.layout.fragment_r_t_g_s);
  }
}

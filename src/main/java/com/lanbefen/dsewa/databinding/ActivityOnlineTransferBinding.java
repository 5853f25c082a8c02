package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.activity_online_transfer.
 * This layout declares no variable, so the class has no view model field or setter.
 */
public abstract class ActivityOnlineTransferBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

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

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMaxWalletBal;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityOnlineTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAmount, EditText etDepositDate, ImageView ivBack,
      ImageView ivCamera, ImageView ivDummyImage, ImageView ivGallery, ImageView ivPickedImage,
      Button submit, TextView tvBalance, TextView tvMaxWalletBal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etDepositDate = etDepositDate;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivDummyImage = ivDummyImage;
    this.ivGallery = ivGallery;
    this.ivPickedImage = ivPickedImage;
    this.submit = submit;
    this.tvBalance = tvBalance;
    this.tvMaxWalletBal = tvMaxWalletBal;
  }

  @NonNull
  public static ActivityOnlineTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineTransferBinding>inflateInternal(inflater, R.layout.activity_online_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineTransferBinding>inflateInternal(inflater, R.layout.activity_online_transfer, null, false, component);
  }

  @NonNull
  public static ActivityOnlineTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineTransferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnlineTransferBinding)bind(component, view, R.layout.activity_online_transfer);
  }
}

package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.fragment_send_money.
 * This layout declares no variable, so the class has no view model field or setter.
 */
public abstract class FragmentSendMoneyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPurpose;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final RadioButton rbWallet;

  @NonNull
  public final Button submit;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected FragmentSendMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount, EditText etNumber, EditText etPurpose, EditText etRemarks,
      ImageView ivBack, ImageView ivContacts, RadioButton rbWallet, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etNumber = etNumber;
    this.etPurpose = etPurpose;
    this.etRemarks = etRemarks;
    this.ivBack = ivBack;
    this.ivContacts = ivContacts;
    this.rbWallet = rbWallet;
    this.submit = submit;
  }

  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendMoneyBinding>inflateInternal(inflater, R.layout.fragment_send_money, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendMoneyBinding>inflateInternal(inflater, R.layout.fragment_send_money, null, false, component);
  }

  @NonNull
  public static FragmentSendMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSendMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSendMoneyBinding)bind(component, view, R.layout.fragment_send_money);
  }
}

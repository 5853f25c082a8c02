package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.activity_send_money_detail.
 * This layout declares no variable, so the class has no view model field or setter.
 */
public abstract class ActivitySendMoneyDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView etAmount;

  @NonNull
  public final TextView etNumber;

  @NonNull
  public final TextView etPurpose;

  @NonNull
  public final TextView etRemarks;

  @NonNull
  public final TextView etTransferFrom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvBalance;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivitySendMoneyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView etAmount, TextView etNumber, TextView etPurpose,
      TextView etRemarks, TextView etTransferFrom, ImageView ivBack, ImageView ivContacts,
      Button submit, TextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etNumber = etNumber;
    this.etPurpose = etPurpose;
    this.etRemarks = etRemarks;
    this.etTransferFrom = etTransferFrom;
    this.ivBack = ivBack;
    this.ivContacts = ivContacts;
    this.submit = submit;
    this.tvBalance = tvBalance;
  }

  @NonNull
  public static ActivitySendMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendMoneyDetailBinding>inflateInternal(inflater, R.layout.activity_send_money_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendMoneyDetailBinding>inflateInternal(inflater, R.layout.activity_send_money_detail, null, false, component);
  }

  @NonNull
  public static ActivitySendMoneyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendMoneyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySendMoneyDetailBinding)bind(component, view, R.layout.activity_send_money_detail);
  }
}

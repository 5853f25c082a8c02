package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.activity_send_transaction. This layout declares no variable, so the class has
 * no view model field or setter.
 */
public abstract class ActivitySendTransactionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout transactionContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivitySendTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, FrameLayout transactionContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.transactionContainer = transactionContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySendTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendTransactionBinding>inflateInternal(inflater, R.layout.activity_send_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendTransactionBinding>inflateInternal(inflater, R.layout.activity_send_transaction, null, false, component);
  }

  @NonNull
  public static ActivitySendTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySendTransactionBinding)bind(component, view, R.layout.activity_send_transaction);
  }
}

package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.item_my_order_items.
 * This layout declares no variable, so the class has no view model field or setter.
 */
public abstract class ItemMyOrderItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnModify;

  @NonNull
  public final ImageView ivBalanceStatus;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivServiceProvider;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ItemMyOrderItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnModify, ImageView ivBalanceStatus, ImageView ivRefresh,
      ImageView ivServiceProvider, LinearLayout llButtons, TextView tvPrice, TextView tvRecharge,
      TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnModify = btnModify;
    this.ivBalanceStatus = ivBalanceStatus;
    this.ivRefresh = ivRefresh;
    this.ivServiceProvider = ivServiceProvider;
    this.llButtons = llButtons;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemMyOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMyOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyOrderItemsBinding>inflateInternal(inflater, R.layout.item_my_order_items, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMyOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyOrderItemsBinding>inflateInternal(inflater, R.layout.item_my_order_items, null, false, component);
  }

  @NonNull
  public static ItemMyOrderItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMyOrderItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyOrderItemsBinding)bind(component, view, R.layout.item_my_order_items);
  }
}

package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.item_order_header.
 * This layout declares no variable, so the class has no view model field or setter.
 */
public abstract class ItemOrderHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final TextView tvDate;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ItemOrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOrderItems, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrderItems = rvOrderItems;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderHeaderBinding>inflateInternal(inflater, R.layout.item_order_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderHeaderBinding>inflateInternal(inflater, R.layout.item_order_header, null, false, component);
  }

  @NonNull
  public static ItemOrderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOrderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderHeaderBinding)bind(component, view, R.layout.item_order_header);
  }
}

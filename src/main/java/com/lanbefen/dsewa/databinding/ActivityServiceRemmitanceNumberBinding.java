package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.activity_service_remmitance_number. This layout declares no variable, so the class has
 * no view model field or setter.
 */
public abstract class ActivityServiceRemmitanceNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final RecyclerView rvOfficeItem;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvNewTransaction;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityServiceRemmitanceNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, EditText etNumber, ImageView ivBack,
      ImageView ivCloseBottomSheet, RecyclerView rvOfficeItem, Button submit,
      TextView tvNewTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.etNumber = etNumber;
    this.ivBack = ivBack;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rvOfficeItem = rvOfficeItem;
    this.submit = submit;
    this.tvNewTransaction = tvNewTransaction;
  }

  @NonNull
  public static ActivityServiceRemmitanceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityServiceRemmitanceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceRemmitanceNumberBinding>inflateInternal(inflater, R.layout.activity_service_remmitance_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceRemmitanceNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityServiceRemmitanceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceRemmitanceNumberBinding>inflateInternal(inflater, R.layout.activity_service_remmitance_number, null, false, component);
  }

  @NonNull
  public static ActivityServiceRemmitanceNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityServiceRemmitanceNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServiceRemmitanceNumberBinding)bind(component, view, R.layout.activity_service_remmitance_number);
  }
}

/*
 * Holds final, typed references to the sixteen id-bearing views of activity_nepal_recharge_range,
 * including a RecyclerView. It provides the static ways to get a binding for that layout. The
 * inflate overloads create the view tree and the binding together through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that already exists through
 * ViewDataBinding.bind. The overloads without a component fetch DataBindingUtil's default one
 * first and then delegate to the deprecated Object-typed forms. A subclass fills every field
 * through the protected constructor, passing the views in parameter order.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.activity_nepal_recharge_range. This layout declares no variable, so the class has
 * no view model field or setter.
 */
public abstract class ActivityNepalRechargeRangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final RadioButton rbRemittance;

  @NonNull
  public final RadioButton rbWallet;

  /**
   * Only the reference is stored here; nothing in this class sets an adapter or a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvOfficeItem;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvServiceChargeAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityNepalRechargeRangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, EditText etAmount,
      EditText etPhoneNumber, ImageView icon, ImageView ivBack, ImageView ivCloseBottomSheet,
      RadioButton rbRemittance, RadioButton rbWallet, RecyclerView rvOfficeItem, Button submit,
      TextView title, TextView tvAmount, TextView tvNumberTitle, TextView tvServiceCharge,
      TextView tvServiceChargeAmount, TextView tvTitle) {
    // Passes the count of observable fields on to the base class, which sizes its tracking for
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    // The sixteen assignments copy each argument into the field of the same name, so parameter
    // order is the only thing linking a view to its field. A swap between two arguments of the
    // same type would still compile.
    this.bottomSheetLayout = bottomSheetLayout;
    this.etAmount = etAmount;
    this.etPhoneNumber = etPhoneNumber;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rbRemittance = rbRemittance;
    this.rbWallet = rbWallet;
    this.rvOfficeItem = rvOfficeItem;
    this.submit = submit;
    this.title = title;
    this.tvAmount = tvAmount;
    this.tvNumberTitle = tvNumberTitle;
    this.tvServiceCharge = tvServiceCharge;
    this.tvServiceChargeAmount = tvServiceChargeAmount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNepalRechargeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing null as root with attachToRoot false gives a detached tree; passing a parent with
    // true adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNepalRechargeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the component exactly as passed, and it may be null.
    return ViewDataBinding.<ActivityNepalRechargeRangeBinding>inflateInternal(inflater, R.layout.activity_nepal_recharge_range, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNepalRechargeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the result is the same as inflating with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNepalRechargeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNepalRechargeRangeBinding>inflateInternal(inflater, R.layout.activity_nepal_recharge_range, null, false, component);
  }

  @NonNull
  public static ActivityNepalRechargeRangeBinding bind(@NonNull View view) {
    // Uses the default component, which is whatever DataBindingUtil holds at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNepalRechargeRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this type; the view should be the root of
    // activity_nepal_recharge_range.
    return (ActivityNepalRechargeRangeBinding)bind(component, view, R.layout.activity_nepal_recharge_range);
  }
}

/*
 * Holds final, typed references to the fourteen id-bearing views of activity_number_racharge,
 * including a TabLayout, a ViewPager and two RecyclerViews. It also exposes the static inflate and
 * bind entry points for that layout. The inflate overloads build a new tree through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing tree through
 * ViewDataBinding.bind. The overloads that take no component supply DataBindingUtil's default and
 * forward to the deprecated Object-typed ones. Views enter only through the protected constructor,
 * in parameter order.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.activity_number_racharge. This layout declares no variable, so the class has
 * no view model field or setter.
 */
public abstract class ActivityNumberRachargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCircle;

  @NonNull
  public final EditText etOperator;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final RadioButton rbRemittance;

  @NonNull
  public final RadioButton rbWallet;

  @NonNull
  public final RecyclerView rvOfficeItem;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final Button submit;

  /**
   * Holds the view as the Material components TabLayout class, not a platform widget.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the androidx ViewPager, which is distinct from ViewPager2.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityNumberRachargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, EditText etAmount, EditText etCircle,
      EditText etOperator, EditText etPhoneNumber, ImageView ivBack, ImageView ivCloseBottomSheet,
      RadioButton rbRemittance, RadioButton rbWallet, RecyclerView rvOfficeItem,
      RecyclerView rvPlans, Button submit, TabLayout tabLayout, ViewPager viewpager) {
    // Passes the count of observable fields to the base class; it sets up tracking for that many.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned in parameter order. A subclass that passes two same-typed views in
    // swapped positions compiles, and each field then holds the other's view.
    this.bottomSheetLayout = bottomSheetLayout;
    this.etAmount = etAmount;
    this.etCircle = etCircle;
    this.etOperator = etOperator;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rbRemittance = rbRemittance;
    this.rbWallet = rbWallet;
    this.rvOfficeItem = rvOfficeItem;
    this.rvPlans = rvPlans;
    this.submit = submit;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityNumberRachargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the tree is added to root, otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNumberRachargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the component unchanged, and null is allowed.
    return ViewDataBinding.<ActivityNumberRachargeBinding>inflateInternal(inflater, R.layout.activity_number_racharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNumberRachargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent, the same as a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNumberRachargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNumberRachargeBinding>inflateInternal(inflater, R.layout.activity_number_racharge, null, false, component);
  }

  @NonNull
  public static ActivityNumberRachargeBinding bind(@NonNull View view) {
    // Looks up the default component at call time and forwards it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNumberRachargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the view should be the root of activity_number_racharge.
    return (ActivityNumberRachargeBinding)bind(component, view, R.layout.activity_number_racharge);
  }
}

/*
 * Declares the view fields and the CSPViewModel variable for the cancel-reason layout, plus static
 * factories that inflate or bind that layout. A concrete subclass fills the final view fields once
 * through the constructor, and callers then reach the views directly. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads give ViewDataBinding the layout id, and it builds the binding.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel;

public abstract class FragmentCancelReasonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView rvOfficeItem;

  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * The views arrive already resolved and are stored once. _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected FragmentCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetLayout, Button buttonVerify, EditText etReason,
      ImageView imageViewLogo, ImageView ivClose, ImageView ivCloseBottomSheet,
      LinearLayout linearLayout2, CoordinatorLayout rootLayout, RecyclerView rvOfficeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonVerify = buttonVerify;
    this.etReason = etReason;
    this.imageViewLogo = imageViewLogo;
    this.ivClose = ivClose;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.linearLayout2 = linearLayout2;
    this.rootLayout = rootLayout;
    this.rvOfficeItem = rvOfficeItem;
  }

  /**
   * The subclass decides whether setting the view model also requests a rebind.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the inflated root; with attachToParent true, the root
    // is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the layout to inflate and the binding class to create for it.
    return ViewDataBinding.<FragmentCancelReasonBinding>inflateInternal(inflater, R.layout.fragment_cancel_reason, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCancelReasonBinding>inflateInternal(inflater, R.layout.fragment_cancel_reason, null, false, component);
  }

  @NonNull
  public static FragmentCancelReasonBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of fragment_cancel_reason
    // for the cast to hold.
    return (FragmentCancelReasonBinding)bind(component, view, R.layout.fragment_cancel_reason);
  }
}

/*
 * Holds typed references to the views of the transaction OTP layout, including an OtpView, along
 * with a bindable CSPViewModel slot. inflate builds the tree from
 * R.layout.fragment_transaction_otp and bind wraps a tree already built from it. The library then
 * runs a concrete subclass's constructor, which assigns each final field once. The model is read
 * with getViewmodel and written only through the subclass's setViewmodel, since the setter here is
 * abstract.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel;

public abstract class FragmentTransactionOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Typed as OtpView, so its own methods are callable without a cast.
   */
  @NonNull
  public final OtpView otpView;

  /**
   * Typed as CoordinatorLayout and exposed as a field, so callers can reach it without casting
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView tvOtpDescription;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTime;

  /**
   * Stays null until setViewmodel stores a model.
   */
  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must match this order,
   * since the two ImageViews and the three TextViews could be swapped without a compile error.
   */
  protected FragmentTransactionOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonVerify, ImageView imageViewLogo, ImageView ivClose,
      LinearLayout linearLayout2, OtpView otpView, CoordinatorLayout rootLayout,
      TextView tvOtpDescription, TextView tvResend, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerify = buttonVerify;
    this.imageViewLogo = imageViewLogo;
    this.ivClose = ivClose;
    this.linearLayout2 = linearLayout2;
    this.otpView = otpView;
    this.rootLayout = rootLayout;
    this.tvOtpDescription = tvOtpDescription;
    this.tvResend = tvResend;
    this.tvTime = tvTime;
  }

  /**
   * Implemented by the subclass. A null argument is allowed.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component. With attachToRoot true, the tree is also added to root.
   */
  @NonNull
  public static FragmentTransactionOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTransactionOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed fragment_transaction_otp layout id through inflateInternal.
    return ViewDataBinding.<FragmentTransactionOtpBinding>inflateInternal(inflater, R.layout.fragment_transaction_otp, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentTransactionOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTransactionOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give the root no container layout parameters.
    return ViewDataBinding.<FragmentTransactionOtpBinding>inflateInternal(inflater, R.layout.fragment_transaction_otp, null, false, component);
  }

  /**
   * Wraps an already-inflated tree using the default component.
   */
  public static FragmentTransactionOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTransactionOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_transaction_otp tree.
    return (FragmentTransactionOtpBinding)bind(component, view, R.layout.fragment_transaction_otp);
  }
}

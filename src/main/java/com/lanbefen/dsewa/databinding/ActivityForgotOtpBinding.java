/*
 * Declares public references to the ten id-bearing views of activity_forgot_otp, a bindable
 * OtpViewModel slot, and the static factories for this layout. The inflate overloads all end in
 * inflateInternal with R.layout.activity_forgot_otp, and the bind overloads wrap a view that
 * already exists. The overloads without a component supply DataBindingUtil's default component.
 * Writes to the view model go through the abstract setViewmodel, which the concrete subclass
 * implements, while getViewmodel reads the protected field directly.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.OtpViewModel;
import com.mukesh.OtpView;

/**
 * Holds one reference per view with an id in activity_forgot_otp, plus the viewmodel variable.
 */
public abstract class ActivityForgotOtpBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name. buttonVerify is first here, though the subclass reads it from slot
   * 10, the last id in the layout.
   */
  @NonNull
  public final Button buttonVerify;

  /**
   * etConfPassword, from slot 6, comes before etNewPassword, from slot 4. Both are EditText, so
   * swapping them in the subclass call would compile and cross the two fields.
   */
  @NonNull
  public final EditText etConfPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirmPassword;

  @NonNull
  public final ImageView ivNewPassword;

  /**
   * The subclass fills this field by casting slot 3 to OtpView.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView tvOtpDescription;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTime;

  /**
   * Written only through the subclass's setViewmodel; it stays null until a view model is set.
   */
  @Bindable
  protected OtpViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityForgotOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonVerify, EditText etConfPassword, EditText etNewPassword, ImageView ivClose,
      ImageView ivConfirmPassword, ImageView ivNewPassword, OtpView otpView,
      TextView tvOtpDescription, TextView tvResend, TextView tvTime) {
    // _localFieldCount is the number of observable slots the parent reserves, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerify = buttonVerify;
    this.etConfPassword = etConfPassword;
    this.etNewPassword = etNewPassword;
    this.ivClose = ivClose;
    this.ivConfirmPassword = ivConfirmPassword;
    this.ivNewPassword = ivNewPassword;
    this.otpView = otpView;
    this.tvOtpDescription = tvOtpDescription;
    this.tvResend = tvResend;
    this.tvTime = tvTime;
  }

  /**
   * Abstract, so the concrete binding decides what setting the view model does; the shown subclass
   * only stores the reference.
   */
  public abstract void setViewmodel(@Nullable OtpViewModel viewmodel);

  @Nullable
  public OtpViewModel getViewmodel() {
    // Returns null until setViewmodel is called, and again after it is called with null.
    return mViewmodel;
  }

  @NonNull
  public static ActivityForgotOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lets attachToRoot decide whether the new root joins the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityForgotOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework inflates R.layout.activity_forgot_otp and returns the matching concrete
    // binding, typed as this class.
    return ViewDataBinding.<ActivityForgotOtpBinding>inflateInternal(inflater, R.layout.activity_forgot_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, which yields a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityForgotOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root outside any view group, with no layout
    // params taken from a parent.
    return ViewDataBinding.<ActivityForgotOtpBinding>inflateInternal(inflater, R.layout.activity_forgot_otp, null, false, component);
  }

  @NonNull
  public static ActivityForgotOtpBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityForgotOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding result to this layout's type.
    return (ActivityForgotOtpBinding)bind(component, view, R.layout.activity_forgot_otp);
  }
}

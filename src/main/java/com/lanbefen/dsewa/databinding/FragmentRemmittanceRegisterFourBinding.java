package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel;
import com.mukesh.OtpView;

/**
 * Holds one reference per view with an id in fragment_remmittance_register_four, plus the viewmodel variable.
 */
public abstract class FragmentRemmittanceRegisterFourBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected FragmentRemmittanceRegisterFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonVerify, OtpView otpView, TextView tvResend, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerify = buttonVerify;
    this.otpView = otpView;
    this.tvResend = tvResend;
    this.tvTime = tvTime;
  }

  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRemmittanceRegisterFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemmittanceRegisterFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemmittanceRegisterFourBinding>inflateInternal(inflater, R.layout.fragment_remmittance_register_four, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemmittanceRegisterFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemmittanceRegisterFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemmittanceRegisterFourBinding>inflateInternal(inflater, R.layout.fragment_remmittance_register_four, null, false, component);
  }

  @NonNull
  public static FragmentRemmittanceRegisterFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemmittanceRegisterFourBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemmittanceRegisterFourBinding)bind(component, view, R.layout.fragment_remmittance_register_four);
  }
}

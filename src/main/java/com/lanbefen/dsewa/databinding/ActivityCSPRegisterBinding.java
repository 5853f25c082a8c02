package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.activity_c_s_p_register. This layout declares no variable, so the class has
 * no view model field or setter.
 */
public abstract class ActivityCSPRegisterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cspContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityCSPRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cspContainer, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cspContainer = cspContainer;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityCSPRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCSPRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCSPRegisterBinding>inflateInternal(inflater, R.layout.activity_c_s_p_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCSPRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCSPRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCSPRegisterBinding>inflateInternal(inflater, R.layout.activity_c_s_p_register, null, false, component);
  }

  @NonNull
  public static ActivityCSPRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCSPRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCSPRegisterBinding)bind(component, view, R.layout.activity_c_s_p_register);
  }
}

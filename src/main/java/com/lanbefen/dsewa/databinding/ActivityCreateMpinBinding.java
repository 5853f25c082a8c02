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
import com.lanbefen.dsewa.ui.viewmodel.MPinViewModel;
import in.arjsna.passcodeview.PassCodeView;

/**
 * Holds one reference per view with an id in activity_create_mpin, plus the viewModel variable.
 */
public abstract class ActivityCreateMpinBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final PassCodeView passCodeView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MPinViewModel mViewModel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityCreateMpinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonVerify, PassCodeView passCodeView, TextView tvSkip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerify = buttonVerify;
    this.passCodeView = passCodeView;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MPinViewModel viewModel);

  @Nullable
  public MPinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateMpinBinding>inflateInternal(inflater, R.layout.activity_create_mpin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateMpinBinding>inflateInternal(inflater, R.layout.activity_create_mpin, null, false, component);
  }

  @NonNull
  public static ActivityCreateMpinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateMpinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateMpinBinding)bind(component, view, R.layout.activity_create_mpin);
  }
}

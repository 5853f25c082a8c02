/*
 * Exposes the views of the login screen layout as typed, non-null final fields, and holds one
 * LoginViewModel variable. A subclass maps the inflated view tree into slots and hands each view
 * to the protected constructor, which only stores them. Callers get an instance through the static
 * inflate or bind methods. These all end in ViewDataBinding with R.layout.activity_login and
 * either the given binding component or the default one from DataBindingUtil.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.LoginViewModel;

/**
 * Holds one reference per view with an id in activity_login, plus the viewModel variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Thirteen view fields, declared alphabetically by name; each is set once in the constructor and
   * can never be reassigned.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CardView cvPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final CheckBox rememberMe;

  @NonNull
  public final RelativeLayout rlRememberMe;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Null until setViewModel is called; the subclass writes it and getViewModel reads it back.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CardView cvPassword, EditText etPassword, EditText etPhone,
      ImageView ivPassword, LinearLayout llMobileNumber, LinearLayout llPassword,
      CheckBox rememberMe, RelativeLayout rlRememberMe, TextView tvDescription, TextView tvForgot,
      TextView tvNeedHelp, TextView tvSignUp) {
    // The base constructor receives the binding component, the root and the count of observed
    // fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cvPassword = cvPassword;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivPassword = ivPassword;
    this.llMobileNumber = llMobileNumber;
    this.llPassword = llPassword;
    this.rememberMe = rememberMe;
    this.rlRememberMe = rlRememberMe;
    this.tvDescription = tvDescription;
    this.tvForgot = tvForgot;
    this.tvNeedHelp = tvNeedHelp;
    this.tvSignUp = tvSignUp;
  }

  /**
   * Implemented by the subclass; this abstract class never writes the field itself.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns whatever was last set, or null if no setter has run yet.
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using DataBindingUtil's default component, so adapters
    // registered there apply without being passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login under root, adds the new tree to root only when
    // attachToRoot is true, and returns the binding for that tree.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the caller must attach
    // the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root stays detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the cast narrows the
    // base type to this class.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

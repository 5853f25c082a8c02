package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.add_mony_include. This layout declares no variable, so the class has
 * no view model field or setter.
 */
public abstract class AddMonyIncludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView descrption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes views by position, so this order must match the caller's.
   */
  protected AddMonyIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descrption, ImageView icon, LinearLayout rlMain, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descrption = descrption;
    this.icon = icon;
    this.rlMain = rlMain;
    this.title = title;
  }

  /**
   * Uses the default component, so globally registered binding adapters apply.
   */
  @NonNull
  public static AddMonyIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link AddMonyIncludeBinding#inflate(LayoutInflater, ViewGroup, boolean)} with default
   * bindingComponent.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static AddMonyIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddMonyIncludeBinding>inflateInternal(inflater, R.layout.add_mony_include, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must place the returned root.
   */
  @NonNull
  public static AddMonyIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link AddMonyIncludeBinding#inflate(LayoutInflater)} with default
   * bindingComponent.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static AddMonyIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddMonyIncludeBinding>inflateInternal(inflater, R.layout.add_mony_include, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated add_mony_include layout.
   */
  @NonNull
  public static AddMonyIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link AddMonyIncludeBinding#bind(View)} with default bindingComponent.
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static AddMonyIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class.
    return (AddMonyIncludeBinding)bind(component, view, R.layout.add_mony_include);
  }
}

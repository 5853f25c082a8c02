/*
 * Declares typed, final references to the twelve id-bearing views of the home layout, plus the
 * bindable HomeActivityViewModel slot. Construction goes through the static inflate and bind entry
 * points: ViewDataBinding builds the concrete subclass, which casts mapped views into the
 * protected constructor. Writing the view model is left abstract so the subclass decides what a
 * set does. Reading it goes through getViewmodel on the protected field.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.HomeActivityViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per view with an id in activity_home, plus the viewmodel variable.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final LinearLayout llProfile;

  /**
   * A FrameLayout, mapped in slot 1 by the subclass. It is exposed like the other views, with no
   * extra handling here.
   */
  @NonNull
  public final FrameLayout myContainer;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSetting;

  /**
   * Written only by the subclass's setViewmodel and read by getViewmodel. It is null until a view
   * model is set.
   */
  @Bindable
  protected HomeActivityViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivProfileImage, LinearLayout llProfile, FrameLayout myContainer,
      RelativeLayout rlHome, RelativeLayout rlLogout, RelativeLayout rlNotification,
      RelativeLayout rlSetting, TextView tvHome, TextView tvLogout, TextView tvNotification,
      TextView tvProfile, TextView tvSetting) {
    // The subclass passes 0 here, so no observable fields are tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfileImage = ivProfileImage;
    this.llProfile = llProfile;
    this.myContainer = myContainer;
    this.rlHome = rlHome;
    this.rlLogout = rlLogout;
    this.rlNotification = rlNotification;
    this.rlSetting = rlSetting;
    this.tvHome = tvHome;
    this.tvLogout = tvLogout;
    this.tvNotification = tvNotification;
    this.tvProfile = tvProfile;
    this.tvSetting = tvSetting;
  }

  /**
   * The concrete class overrides this. setVariable with the viewmodel id routes here too.
   */
  public abstract void setViewmodel(@Nullable HomeActivityViewModel viewmodel);

  @Nullable
  public HomeActivityViewModel getViewmodel() {
    // Returns null when setViewmodel was never called or was called with null.
    return mViewmodel;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_home and returns its binding. When attachToRoot is true, the view
    // is also added to root.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, and the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater cannot build layout params for the root. The caller must
    // supply them when adding the view.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the implementation. The cast holds only when the view was inflated from
    // activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}

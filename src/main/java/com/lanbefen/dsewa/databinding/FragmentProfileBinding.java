/*
 * Gives typed access to the views of the profile screen and to one view model slot, while a
 * concrete subclass does the binding work. The static inflate and bind methods pass the layout
 * resource to the data binding library, which creates that subclass. The subclass constructor
 * finds the views and passes them up into the final fields here. The view model lives in one
 * protected field that only the subclass setter writes and the getter reads, so a value is visible
 * only after a setter call.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per view with an id in fragment_profile, plus the viewmodel variable.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so every view is reachable as soon
   * as inflate or bind returns.
   */
  @NonNull
  public final ImageView ivBackEnd;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final RelativeLayout rlUserLocation;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserLocation;

  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLocation;

  /**
   * Protected so that the concrete setter can write it directly; it stays null until a view model
   * is stored.
   */
  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackEnd, ImageView ivEdit, CircleImageView ivUserImage,
      RelativeLayout rlUserLocation, TextView tvDealerName, TextView tvUserEmail,
      TextView tvUserLocation, TextView tvUserMobile, TextView tvUserName, View viewLocation) {
    // The base constructor must run before the fields are assigned; the subclass passes zero here,
    // so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackEnd = ivBackEnd;
    this.ivEdit = ivEdit;
    this.ivUserImage = ivUserImage;
    this.rlUserLocation = rlUserLocation;
    this.tvDealerName = tvDealerName;
    this.tvUserEmail = tvUserEmail;
    this.tvUserLocation = tvUserLocation;
    this.tvUserMobile = tvUserMobile;
    this.tvUserName = tvUserName;
    this.viewLocation = viewLocation;
  }

  /**
   * Implemented by the subclass, whose generic setVariable also routes the matching variable id
   * here.
   */
  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    // Returns whatever the setter last stored, or null if no setter call has happened yet.
    return mViewmodel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component kept by DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, adding it as a child only when attachToRoot
    // is true, and returns the binding created for the new view tree.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; reuses the default component in the same way
    // as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, so view must be the root of a
    // fragment_profile tree for this cast to succeed.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}

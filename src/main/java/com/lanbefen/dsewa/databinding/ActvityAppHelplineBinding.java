package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel;

/**
 * Typed holder for the views of R.layout.actvity_app_helpline. The fields are final and set once
 * in the constructor. The layout and this class must change together.
 */
public abstract class ActvityAppHelplineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackEnd;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivTalkToAdmin;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * The subclass passes views by position. Changing this order without changing the caller
   * misassigns fields or fails the casts.
   */
  protected ActvityAppHelplineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBackEnd, ImageView ivCall, ImageView ivTalkToAdmin,
      ImageView ivWhatsapp, TextView tvEmailAddress, TextView tvPhone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBackEnd = ivBackEnd;
    this.ivCall = ivCall;
    this.ivTalkToAdmin = ivTalkToAdmin;
    this.ivWhatsapp = ivWhatsapp;
    this.tvEmailAddress = tvEmailAddress;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component, so globally registered binding adapters apply.
   */
  @NonNull
  public static ActvityAppHelplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link ActvityAppHelplineBinding#inflate(LayoutInflater, ViewGroup, boolean)} with default
   * bindingComponent.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActvityAppHelplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActvityAppHelplineBinding>inflateInternal(inflater, R.layout.actvity_app_helpline, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The returned root must be added to a container
   * by the caller.
   */
  @NonNull
  public static ActvityAppHelplineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link ActvityAppHelplineBinding#inflate(LayoutInflater)} with default
   * bindingComponent.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActvityAppHelplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActvityAppHelplineBinding>inflateInternal(inflater, R.layout.actvity_app_helpline, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated actvity_app_helpline layout.
   */
  @NonNull
  public static ActvityAppHelplineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link ActvityAppHelplineBinding#bind(View)} with default bindingComponent.
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActvityAppHelplineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class.
    return (ActvityAppHelplineBinding)bind(component, view, R.layout.actvity_app_helpline);
  }
}

/*
 * Holds typed references to the views of the settings layout plus a bindable SettingViewModel
 * slot, and provides static inflate and bind factories. inflate builds the tree from
 * R.layout.fragment_setting and bind wraps a tree already built from that layout. The library then
 * runs the concrete subclass's constructor, which assigns each final view field once. The model is
 * read with getViewmodel and written only through the subclass's setViewmodel.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.SettingViewModel;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bankDetail;

  @NonNull
  public final RelativeLayout helpline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackEnd;

  @NonNull
  public final RelativeLayout llFacebookLike;

  @NonNull
  public final RelativeLayout llYoutubeVideo;

  @NonNull
  public final RelativeLayout reports;

  @NonNull
  public final RelativeLayout rlChangePassword;

  /**
   * Typed as LinearLayout, and the subclass casts its slot to LinearLayout. If the layout
   * element's type changes, both must change with it.
   */
  @NonNull
  public final LinearLayout rlReferalPoint;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final RelativeLayout talkToAdmin;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewReferal;

  @Bindable
  protected SettingViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical order of the field names. The subclass must keep this order
   * because eight of the views share the RelativeLayout type, and a swap would still compile.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bankDetail, RelativeLayout helpline, ImageView ivBack, ImageView ivBackEnd,
      RelativeLayout llFacebookLike, RelativeLayout llYoutubeVideo, RelativeLayout reports,
      RelativeLayout rlChangePassword, LinearLayout rlReferalPoint, RelativeLayout share,
      RelativeLayout talkToAdmin, TextView tvPoint, TextView tvTitle, View viewReferal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankDetail = bankDetail;
    this.helpline = helpline;
    this.ivBack = ivBack;
    this.ivBackEnd = ivBackEnd;
    this.llFacebookLike = llFacebookLike;
    this.llYoutubeVideo = llYoutubeVideo;
    this.reports = reports;
    this.rlChangePassword = rlChangePassword;
    this.rlReferalPoint = rlReferalPoint;
    this.share = share;
    this.talkToAdmin = talkToAdmin;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
    this.viewReferal = viewReferal;
  }

  /**
   * Implemented by the subclass. A null argument is allowed.
   */
  public abstract void setViewmodel(@Nullable SettingViewModel viewmodel);

  @Nullable
  public SettingViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component. When attachToRoot is true the tree is also added to root.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed fragment_setting layout id through inflateInternal.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give the root no container layout parameters.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Wraps an already-inflated tree using the default component.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_setting tree.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}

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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for R.layout.item_admin_chat.
 * This layout declares no variable, so the class has no view model field or setter.
 */
public abstract class ItemAdminChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final CircleImageView ivUser1;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvPostedDate;

  @NonNull
  public final TextView tvPostedDate1;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ItemAdminChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivImage1, CircleImageView ivUser1, LinearLayout llAdmin,
      LinearLayout llUser, TextView tvMessage, TextView tvMessage1, TextView tvPostedDate,
      TextView tvPostedDate1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivImage1 = ivImage1;
    this.ivUser1 = ivUser1;
    this.llAdmin = llAdmin;
    this.llUser = llUser;
    this.tvMessage = tvMessage;
    this.tvMessage1 = tvMessage1;
    this.tvPostedDate = tvPostedDate;
    this.tvPostedDate1 = tvPostedDate1;
  }

  @NonNull
  public static ItemAdminChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAdminChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdminChatBinding>inflateInternal(inflater, R.layout.item_admin_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdminChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAdminChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdminChatBinding>inflateInternal(inflater, R.layout.item_admin_chat, null, false, component);
  }

  @NonNull
  public static ItemAdminChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAdminChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdminChatBinding)bind(component, view, R.layout.item_admin_chat);
  }
}

/*
 * Declares the typed view holder for the activity_talk_to_admin layout. It has fourteen public
 * final view references, each assigned once by the constructor, and static factories that either
 * inflate the layout or wrap a view that is already inflated. Every factory path ends in a
 * ViewDataBinding call keyed by R.layout.activity_talk_to_admin, and the generic call returns this
 * type. The overloads that take no component fill in DataBindingUtil's default component. The
 * class keeps no state beyond the view references.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.activity_talk_to_admin.
 * This layout declares no variable, so the class has no view model field or setter.
 */
public abstract class ActivityTalkToAdminBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final EditText etComment;

  /**
   * Despite its prefix, etSend is typed as a TextView, not an EditText, so only TextView methods
   * are available on it.
   */
  @NonNull
  public final TextView etSend;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llStartUp;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbHindi;

  @NonNull
  public final RadioButton rbNepali;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final TextView tvMainInstruction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityTalkToAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImage, EditText etComment, TextView etSend, ImageView ivAttachment,
      ImageView ivBack, ImageView ivClearImage, ImageView ivImage, LinearLayout llStartUp,
      RadioButton rbEnglish, RadioButton rbHindi, RadioButton rbNepali, RecyclerView rvChats,
      TextView tvMainInstruction, TextView tvTitle) {
    // The concrete subclass passes 0 here, so ViewDataBinding tracks no observable fields for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.etComment = etComment;
    this.etSend = etSend;
    this.ivAttachment = ivAttachment;
    this.ivBack = ivBack;
    this.ivClearImage = ivClearImage;
    this.ivImage = ivImage;
    this.llStartUp = llStartUp;
    this.rbEnglish = rbEnglish;
    this.rbHindi = rbHindi;
    this.rbNepali = rbNepali;
    this.rvChats = rvChats;
    this.tvMainInstruction = tvMainInstruction;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTalkToAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTalkToAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.<ActivityTalkToAdminBinding>inflateInternal(inflater, R.layout.activity_talk_to_admin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTalkToAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTalkToAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the view starts detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityTalkToAdminBinding>inflateInternal(inflater, R.layout.activity_talk_to_admin, null, false, component);
  }

  @NonNull
  public static ActivityTalkToAdminBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTalkToAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_talk_to_admin tree, because the lookup is
    // keyed by that layout id.
    return (ActivityTalkToAdminBinding)bind(component, view, R.layout.activity_talk_to_admin);
  }
}

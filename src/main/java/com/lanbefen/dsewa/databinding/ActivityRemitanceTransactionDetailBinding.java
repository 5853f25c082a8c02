/*
 * Holds typed references to the views of activity_remitance_transaction_detail and a
 * ProfileViewModel variable, with the same factory shape as the other binding classes. Inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and bind overloads end in
 * ViewDataBinding.bind. Forms without a component pass DataBindingUtil.getDefaultComponent(). The
 * protected constructor sets each final view field once; the root view gets no public field.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel;

/**
 * Abstract because setViewmodel has no body here; instances come from the static factories.
 */
public abstract class ActivityRemitanceTransactionDetailBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, like every view field here, so the reference stays
   * fixed for the binding's life.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackEnd;

  @NonNull
  public final ImageView ivServiceProvider;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llIcnNumber;

  @NonNull
  public final LinearLayout llRefernceId;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvIcnNumber;

  @NonNull
  public final TextView tvIcnNumberValue;

  @NonNull
  public final TextView tvPayoutAmount;

  @NonNull
  public final TextView tvPayoutAmountValue;

  @NonNull
  public final TextView tvReferenceId;

  @NonNull
  public final TextView tvReferenceIdValue;

  @NonNull
  public final TextView tvRefrenceNumber;

  @NonNull
  public final TextView tvRefrenceNumberValue;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewFullDetail;

  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * Parameters follow field order, not layout order. The many TextView arguments share one type,
   * so passing two in swapped positions compiles but binds the wrong views.
   */
  protected ActivityRemitanceTransactionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBackEnd, ImageView ivServiceProvider,
      LinearLayout llDownload, LinearLayout llIcnNumber, LinearLayout llRefernceId, Button submit,
      TextView tvAmount, TextView tvDate, TextView tvDownload, TextView tvIcnNumber,
      TextView tvIcnNumberValue, TextView tvPayoutAmount, TextView tvPayoutAmountValue,
      TextView tvReferenceId, TextView tvReferenceIdValue, TextView tvRefrenceNumber,
      TextView tvRefrenceNumberValue, TextView tvServiceCharge, TextView tvStatus, TextView tvTitle,
      TextView tvViewFullDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBackEnd = ivBackEnd;
    this.ivServiceProvider = ivServiceProvider;
    this.llDownload = llDownload;
    this.llIcnNumber = llIcnNumber;
    this.llRefernceId = llRefernceId;
    this.submit = submit;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDownload = tvDownload;
    this.tvIcnNumber = tvIcnNumber;
    this.tvIcnNumberValue = tvIcnNumberValue;
    this.tvPayoutAmount = tvPayoutAmount;
    this.tvPayoutAmountValue = tvPayoutAmountValue;
    this.tvReferenceId = tvReferenceId;
    this.tvReferenceIdValue = tvReferenceIdValue;
    this.tvRefrenceNumber = tvRefrenceNumber;
    this.tvRefrenceNumberValue = tvRefrenceNumberValue;
    this.tvServiceCharge = tvServiceCharge;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvViewFullDetail = tvViewFullDetail;
  }

  /**
   * getViewmodel reads mViewmodel directly, so an implementation must store into that field for
   * the getter to see the value.
   */
  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    // Null until a model has been stored.
    return mViewmodel;
  }

  @NonNull
  public static ActivityRemitanceTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload: no parent, and the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemitanceTransactionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies LayoutParams; with attachToRoot true the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemitanceTransactionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflation paths end here or below with R.layout.activity_remitance_transaction_detail,
    // so the result belongs to that layout.
    return ViewDataBinding.<ActivityRemitanceTransactionDetailBinding>inflateInternal(inflater, com.lanbefen.dsewa.R.layout.activity_remitance_transaction_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRemitanceTransactionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same call with root null and attachToRoot false.
    return ViewDataBinding.<ActivityRemitanceTransactionDetailBinding>inflateInternal(inflater, com.lanbefen.dsewa.R.layout.activity_remitance_transaction_detail, null, false, component);
  }

  public static ActivityRemitanceTransactionDetailBinding bind(@NonNull View view) {
    // For an existing tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemitanceTransactionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; view should be the
    // root of a tree from this layout.
    return (ActivityRemitanceTransactionDetailBinding)bind(component, view, com.lanbefen.dsewa.R.layout.activity_remitance_transaction_detail);
  }
}

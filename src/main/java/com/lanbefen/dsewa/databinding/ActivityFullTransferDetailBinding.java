/*
 * Gives typed, final references to the 32 id-bearing views of the transfer detail layout, plus the
 * static entry points that create a binding for it. Callers either inflate the layout through an
 * inflate overload or attach to an existing view with bind. Both paths end in ViewDataBinding,
 * which builds the concrete subclass and hands each mapped view to the protected constructor. The
 * layout declares no variables and the subclass writes nothing to these views, so their content
 * comes only from code that holds the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Typed holder for R.layout.activity_full_transfer_detail. This layout declares no variable, so the class has
 * no view model field or setter.
 */
public abstract class ActivityFullTransferDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor. A reference read from it stays the
   * same view for the life of the binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final Button submit;

  /**
   * The remaining 27 fields are all TextViews. Together with the five fields above they make the
   * 32 views the subclass maps. They are ordered alphabetically by name, not by position on
   * screen.
   */
  @NonNull
  public final TextView tvCancelDate;

  @NonNull
  public final TextView tvCollectedAmount;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvPaidDate;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPayoutAmount;

  @NonNull
  public final TextView tvPayoutCurrency;

  @NonNull
  public final TextView tvPurposeOfRemitance;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverCountry;

  @NonNull
  public final TextView tvReceiverGender;

  @NonNull
  public final TextView tvReceiverMobile;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverRelationShip;

  @NonNull
  public final TextView tvSenderAddress;

  @NonNull
  public final TextView tvSenderCountry;

  @NonNull
  public final TextView tvSenderEmail;

  @NonNull
  public final TextView tvSenderGender;

  @NonNull
  public final TextView tvSenderId;

  @NonNull
  public final TextView tvSenderMobile;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvSendingBranch;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvSourceOfFund;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransferAmount;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected ActivityFullTransferDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivDelete, ImageView ivEdit,
      LinearLayout llDownload, Button submit, TextView tvCancelDate, TextView tvCollectedAmount,
      TextView tvExchangeRate, TextView tvPaidDate, TextView tvPaymentMode, TextView tvPayoutAmount,
      TextView tvPayoutCurrency, TextView tvPurposeOfRemitance, TextView tvReceiverAddress,
      TextView tvReceiverCountry, TextView tvReceiverGender, TextView tvReceiverMobile,
      TextView tvReceiverName, TextView tvReceiverRelationShip, TextView tvSenderAddress,
      TextView tvSenderCountry, TextView tvSenderEmail, TextView tvSenderGender,
      TextView tvSenderId, TextView tvSenderMobile, TextView tvSenderName, TextView tvSendingBranch,
      TextView tvServiceCharge, TextView tvSourceOfFund, TextView tvStatus,
      TextView tvTransactionDate, TextView tvTransferAmount) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track. The
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llDownload = llDownload;
    this.submit = submit;
    this.tvCancelDate = tvCancelDate;
    this.tvCollectedAmount = tvCollectedAmount;
    this.tvExchangeRate = tvExchangeRate;
    this.tvPaidDate = tvPaidDate;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPayoutAmount = tvPayoutAmount;
    this.tvPayoutCurrency = tvPayoutCurrency;
    this.tvPurposeOfRemitance = tvPurposeOfRemitance;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverCountry = tvReceiverCountry;
    this.tvReceiverGender = tvReceiverGender;
    this.tvReceiverMobile = tvReceiverMobile;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverRelationShip = tvReceiverRelationShip;
    this.tvSenderAddress = tvSenderAddress;
    this.tvSenderCountry = tvSenderCountry;
    this.tvSenderEmail = tvSenderEmail;
    this.tvSenderGender = tvSenderGender;
    this.tvSenderId = tvSenderId;
    this.tvSenderMobile = tvSenderMobile;
    this.tvSenderName = tvSenderName;
    this.tvSendingBranch = tvSendingBranch;
    this.tvServiceCharge = tvServiceCharge;
    this.tvSourceOfFund = tvSourceOfFund;
    this.tvStatus = tvStatus;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransferAmount = tvTransferAmount;
  }

  @NonNull
  public static ActivityFullTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil.getDefaultComponent(), which may be null when no
    // default was set, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFullTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_full_transfer_detail with the given parent and returns the
    // binding built for that layout id. When attachToRoot is true, the new view is also added to
    // root.
    return ViewDataBinding.<ActivityFullTransferDetailBinding>inflateInternal(inflater, R.layout.activity_full_transfer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent; the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFullTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the inflater has no parent to build layout params from. The
    // caller must supply params when adding the root view to a container.
    return ViewDataBinding.<ActivityFullTransferDetailBinding>inflateInternal(inflater, R.layout.activity_full_transfer_detail, null, false, component);
  }

  @NonNull
  public static ActivityFullTransferDetailBinding bind(@NonNull View view) {
    // For a view that already exists. The default component is supplied and the work defers to the
    // two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFullTransferDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding chooses the implementation from the layout id given here. The cast assumes
    // the view was inflated from activity_full_transfer_detail.
    return (ActivityFullTransferDetailBinding)bind(component, view, R.layout.activity_full_transfer_detail);
  }
}

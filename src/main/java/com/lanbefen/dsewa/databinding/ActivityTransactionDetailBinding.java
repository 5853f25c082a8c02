/*
 * Gives typed access to the views of the activity_transaction_detail layout and carries a
 * ProfileViewModel variable for it. Callers get an instance from one of the static inflate or bind
 * methods. The overloads without a component pass the default component to the ones that take it,
 * and those call ViewDataBinding with this layout's id. The caller then reads view fields such as
 * tvAmount or submit directly, and may hand over a view model through setViewmodel, which a
 * subclass implements. Every view field is final, so it is fixed for the life of the binding.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel;

/**
 * Abstract because setViewmodel has no body here; each view field below is marked non-null and
 * assigned exactly once, in the constructor.
 */
public abstract class ActivityTransactionDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackEnd;

  @NonNull
  public final ImageView ivServiceProvider;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvProcessedBy;

  @NonNull
  public final TextView tvProcessedByValue;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvProcessingValue;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final TextView tvServiceProviderValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionCode;

  @NonNull
  public final TextView tvTransactionCodeValue;

  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive in the order declared
   * here, and a subclass must keep that order when it casts its mapped views: swapping two
   * TextView arguments still compiles but points each field at the other view.
   */
  protected ActivityTransactionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvDetail, ImageView ivBack, ImageView ivBackEnd,
      ImageView ivServiceProvider, LinearLayout llDownload, Button submit, TextView tvAmount,
      TextView tvDate, TextView tvDownload, TextView tvProcessedBy, TextView tvProcessedByValue,
      TextView tvProcessing, TextView tvProcessingValue, TextView tvProviderName,
      TextView tvServiceProvider, TextView tvServiceProviderValue, TextView tvStatus,
      TextView tvTitle, TextView tvTransactionCode, TextView tvTransactionCodeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDetail = cvDetail;
    this.ivBack = ivBack;
    this.ivBackEnd = ivBackEnd;
    this.ivServiceProvider = ivServiceProvider;
    this.llDownload = llDownload;
    this.submit = submit;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDownload = tvDownload;
    this.tvProcessedBy = tvProcessedBy;
    this.tvProcessedByValue = tvProcessedByValue;
    this.tvProcessing = tvProcessing;
    this.tvProcessingValue = tvProcessingValue;
    this.tvProviderName = tvProviderName;
    this.tvServiceProvider = tvServiceProvider;
    this.tvServiceProviderValue = tvServiceProviderValue;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTransactionCode = tvTransactionCode;
    this.tvTransactionCodeValue = tvTransactionCodeValue;
  }

  /**
   * Implemented by the subclass; getViewmodel returns whatever reference that implementation
   * leaves in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated views are added to
   * root, as LayoutInflater does.
   */
  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link ActivityTransactionDetailBinding#inflate(LayoutInflater, ViewGroup, boolean)} with default
   * bindingComponent.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_transaction_detail and returns the binding
    // created for it; the component argument is passed through untyped.
    return ViewDataBinding.<ActivityTransactionDetailBinding>inflateInternal(inflater, R.layout.activity_transaction_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view has no parent
   * and the caller must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link ActivityTransactionDetailBinding#inflate(LayoutInflater)} with default
   * bindingComponent.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionDetailBinding>inflateInternal(inflater, R.layout.activity_transaction_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component instead of a
   * caller-supplied one.
   */
  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link ActivityTransactionDetailBinding#bind(View)} with default bindingComponent.
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityTransactionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's three-argument bind returns a general ViewDataBinding, so the result is
    // cast; it is keyed by the same layout id that inflate uses.
    return (ActivityTransactionDetailBinding)bind(component, view, R.layout.activity_transaction_detail);
  }
}

/*
 * Declares the view fields and the AddMoneyViewModel variable for the cash-deposit layout: four
 * text inputs, several image views, a submit button and label text views. A concrete subclass
 * fills every final view field once through the protected constructor, and callers then reach the
 * views directly. The static inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads give
 * ViewDataBinding the layout id, and it creates the binding.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel;

public abstract class FragmentCashDepositBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etDepositDate;

  @NonNull
  public final EditText etTransactionId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackEnd;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCurrencySign;

  @NonNull
  public final ImageView ivDummyImage;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivPickedImage;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountEndBracket;

  @NonNull
  public final TextView tvAmountStartBracket;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AddMoneyViewModel mViewmodel;

  /**
   * Every view is passed in already resolved. The subclass must pass them in this parameter order,
   * and each must already have the declared type. _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected FragmentCashDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount, EditText etBankName, EditText etDepositDate, EditText etTransactionId,
      ImageView ivBack, ImageView ivBackEnd, ImageView ivCamera, ImageView ivCurrencySign,
      ImageView ivDummyImage, ImageView ivGallery, ImageView ivPickedImage, ImageView ivScanner,
      Button submit, TextView tvAmount, TextView tvAmountEndBracket, TextView tvAmountStartBracket,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etBankName = etBankName;
    this.etDepositDate = etDepositDate;
    this.etTransactionId = etTransactionId;
    this.ivBack = ivBack;
    this.ivBackEnd = ivBackEnd;
    this.ivCamera = ivCamera;
    this.ivCurrencySign = ivCurrencySign;
    this.ivDummyImage = ivDummyImage;
    this.ivGallery = ivGallery;
    this.ivPickedImage = ivPickedImage;
    this.ivScanner = ivScanner;
    this.submit = submit;
    this.tvAmount = tvAmount;
    this.tvAmountEndBracket = tvAmountEndBracket;
    this.tvAmountStartBracket = tvAmountStartBracket;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides whether storing the view model also requests a rebind.
   */
  public abstract void setViewmodel(@Nullable AddMoneyViewModel viewmodel);

  @Nullable
  public AddMoneyViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentCashDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the inflated root; with attachToParent true, the root
    // is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding class to create.
    return ViewDataBinding.<FragmentCashDepositBinding>inflateInternal(inflater, R.layout.fragment_cash_deposit, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCashDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCashDepositBinding>inflateInternal(inflater, R.layout.fragment_cash_deposit, null, false, component);
  }

  @NonNull
  public static FragmentCashDepositBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of fragment_cash_deposit for
    // the cast to hold.
    return (FragmentCashDepositBinding)bind(component, view, R.layout.fragment_cash_deposit);
  }
}

/*
 * Declares the view fields and the AddMoneyViewModel variable for the cheque-deposit layout, plus
 * static factories that inflate or bind it. It keeps the same field set as the cash-deposit
 * binding, except that it has a cheque-number input in place of the transaction-id input and has
 * no scanner image. A concrete subclass fills the final view fields once through the protected
 * constructor. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads, which give ViewDataBinding the layout id.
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

public abstract class FragmentChequeDepositBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etChequeNumber;

  @NonNull
  public final EditText etDepositDate;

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
   * The subclass must pass the resolved views in this parameter order, each already of the
   * declared type. _localFieldCount tells the base class how many observable fields the subclass
   * tracks.
   */
  protected FragmentChequeDepositBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAmount, EditText etBankName, EditText etChequeNumber,
      EditText etDepositDate, ImageView ivBack, ImageView ivBackEnd, ImageView ivCamera,
      ImageView ivCurrencySign, ImageView ivDummyImage, ImageView ivGallery,
      ImageView ivPickedImage, Button submit, TextView tvAmount, TextView tvAmountEndBracket,
      TextView tvAmountStartBracket, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etBankName = etBankName;
    this.etChequeNumber = etChequeNumber;
    this.etDepositDate = etDepositDate;
    this.ivBack = ivBack;
    this.ivBackEnd = ivBackEnd;
    this.ivCamera = ivCamera;
    this.ivCurrencySign = ivCurrencySign;
    this.ivDummyImage = ivDummyImage;
    this.ivGallery = ivGallery;
    this.ivPickedImage = ivPickedImage;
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
  public static FragmentChequeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the inflated root; with attachToParent true, the root
    // is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChequeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding class to create.
    return ViewDataBinding.<FragmentChequeDepositBinding>inflateInternal(inflater, R.layout.fragment_cheque_deposit, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChequeDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChequeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChequeDepositBinding>inflateInternal(inflater, R.layout.fragment_cheque_deposit, null, false, component);
  }

  @NonNull
  public static FragmentChequeDepositBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChequeDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of fragment_cheque_deposit
    // for the cast to hold.
    return (FragmentChequeDepositBinding)bind(component, view, R.layout.fragment_cheque_deposit);
  }
}

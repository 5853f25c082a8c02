/*
 * Holds typed references to the views of the send-transaction layout and a bindable CSPViewModel
 * slot, and offers static factories that return an instance. inflate builds the view tree from
 * R.layout.fragment_send_transaction and bind wraps a tree already built from that layout. In both
 * cases the data binding library maps the layout to the concrete subclass and runs its
 * constructor, which fills each final view field once. The model is read through getViewmodel but
 * can only be written through the subclass's setViewmodel, because the setter here is abstract.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel;

public abstract class FragmentSendTransactionBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null. It is assigned once in the constructor and keeps the
   * same view object for the life of this binding.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final CheckBox cbBeneficiary;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etAmountCollected;

  @NonNull
  public final EditText etAmountPayable;

  @NonNull
  public final EditText etBankId;

  @NonNull
  public final EditText etBranchId;

  @NonNull
  public final EditText etExchangeRate;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etPaymentMode;

  @NonNull
  public final EditText etReceiverCity;

  @NonNull
  public final EditText etReceiverMobileNumber;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etRelationship;

  @NonNull
  public final EditText etSenderMobileNumber;

  @NonNull
  public final EditText etSenderName;

  @NonNull
  public final EditText etSenderOccupancyType;

  @NonNull
  public final EditText etServiceCharge;

  @NonNull
  public final EditText etSourceOfFund;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final LinearLayout llBankDetail;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioGroup rbPaymentType;

  @NonNull
  public final RelativeLayout rlAccountNumber;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlBranch;

  @NonNull
  public final RecyclerView rvOfficeItem;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvPayoutCurrency;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Views arrive in the alphabetical order of the field names. A subclass must pass them in
   * exactly this order, because most of them share the EditText type and a swap would still
   * compile while wiring the wrong view. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields it may watch.
   */
  protected FragmentSendTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetLayout, CheckBox cbBeneficiary, EditText etAccountNumber,
      EditText etAddress, EditText etAmount, EditText etAmountCollected, EditText etAmountPayable,
      EditText etBankId, EditText etBranchId, EditText etExchangeRate, EditText etGender,
      EditText etPaymentMode, EditText etReceiverCity, EditText etReceiverMobileNumber,
      EditText etReceiverName, EditText etRelationship, EditText etSenderMobileNumber,
      EditText etSenderName, EditText etSenderOccupancyType, EditText etServiceCharge,
      EditText etSourceOfFund, ImageView ivCloseBottomSheet, LinearLayout llBankDetail,
      RadioButton rbBank, RadioButton rbCash, RadioGroup rbPaymentType,
      RelativeLayout rlAccountNumber, RelativeLayout rlBank, RelativeLayout rlBranch,
      RecyclerView rvOfficeItem, Button submit, TextView tvPayoutCurrency, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.cbBeneficiary = cbBeneficiary;
    this.etAccountNumber = etAccountNumber;
    this.etAddress = etAddress;
    this.etAmount = etAmount;
    this.etAmountCollected = etAmountCollected;
    this.etAmountPayable = etAmountPayable;
    this.etBankId = etBankId;
    this.etBranchId = etBranchId;
    this.etExchangeRate = etExchangeRate;
    this.etGender = etGender;
    this.etPaymentMode = etPaymentMode;
    this.etReceiverCity = etReceiverCity;
    this.etReceiverMobileNumber = etReceiverMobileNumber;
    this.etReceiverName = etReceiverName;
    this.etRelationship = etRelationship;
    this.etSenderMobileNumber = etSenderMobileNumber;
    this.etSenderName = etSenderName;
    this.etSenderOccupancyType = etSenderOccupancyType;
    this.etServiceCharge = etServiceCharge;
    this.etSourceOfFund = etSourceOfFund;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.llBankDetail = llBankDetail;
    this.rbBank = rbBank;
    this.rbCash = rbCash;
    this.rbPaymentType = rbPaymentType;
    this.rlAccountNumber = rlAccountNumber;
    this.rlBank = rlBank;
    this.rlBranch = rlBranch;
    this.rvOfficeItem = rvOfficeItem;
    this.submit = submit;
    this.tvPayoutCurrency = tvPayoutCurrency;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete binding decides what storing the model does. A null argument is
   * allowed.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  /**
   * Returns the last model stored by setViewmodel, or null if none was stored.
   */
  @Nullable
  public CSPViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component from DataBindingUtil. root supplies layout parameters, and when
   * attachToRoot is true the inflated tree is also added to root.
   */
  @NonNull
  public static FragmentSendTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSendTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout id and returns the binding that the library
    // created for it, typed as this class.
    return ViewDataBinding.<FragmentSendTransactionBinding>inflateInternal(inflater, R.layout.fragment_send_transaction, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentSendTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSendTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root view gets no layout parameters from a
    // container at inflate time.
    return ViewDataBinding.<FragmentSendTransactionBinding>inflateInternal(inflater, R.layout.fragment_send_transaction, null, false, component);
  }

  /**
   * For a view tree that has already been inflated. Uses the default component.
   */
  public static FragmentSendTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSendTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the given layout id and returns the base type.
    // The cast relies on view being the root of a fragment_send_transaction tree.
    return (FragmentSendTransactionBinding)bind(component, view, R.layout.fragment_send_transaction);
  }
}

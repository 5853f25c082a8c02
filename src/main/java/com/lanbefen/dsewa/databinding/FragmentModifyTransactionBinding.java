/*
 * Gives typed, non-null access to the twelve id-bearing views of the fragment_modify_transaction
 * layout and holds a CSPViewModel reference. Instances come from inflate, which builds the tree
 * from R.layout.fragment_modify_transaction, or from bind, which wraps an existing tree. Both hand
 * the layout id to the ViewDataBinding base. The subclass assigns every final view field once
 * through the protected constructor, and implements the abstract setViewmodel.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel;

/**
 * Holds one reference per view with an id in fragment_modify_transaction, plus the viewmodel variable.
 */
public abstract class FragmentModifyTransactionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBankId;

  @NonNull
  public final EditText etBranchId;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etRelationship;

  @NonNull
  public final EditText etSourceOfFund;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final RecyclerView rvOfficeItem;

  @NonNull
  public final Button submit;

  /**
   * Set only through the subclass's setViewmodel and returned by getViewmodel. It is null until
   * then.
   */
  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected FragmentModifyTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, EditText etAccountNumber,
      EditText etAddress, EditText etBankId, EditText etBranchId, EditText etGender,
      EditText etReceiverName, EditText etRelationship, EditText etSourceOfFund,
      ImageView ivCloseBottomSheet, RecyclerView rvOfficeItem, Button submit) {
    // _localFieldCount tells the base how many observable fields to track.
    // FragmentModifyTransactionBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.etAccountNumber = etAccountNumber;
    this.etAddress = etAddress;
    this.etBankId = etBankId;
    this.etBranchId = etBranchId;
    this.etGender = etGender;
    this.etReceiverName = etReceiverName;
    this.etRelationship = etRelationship;
    this.etSourceOfFund = etSourceOfFund;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rvOfficeItem = rvOfficeItem;
    this.submit = submit;
  }

  /**
   * FragmentModifyTransactionBindingImpl only keeps the reference. The form's EditTexts are not
   * filled from it.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    // Returns the last stored view model, or null if none has been set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentModifyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentModifyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout parameters for the inflated root view. attachToRoot true
    // also adds the tree to that root.
    return ViewDataBinding.<FragmentModifyTransactionBinding>inflateInternal(inflater, R.layout.fragment_modify_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentModifyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated root gets no parent layout parameters.
    return ViewDataBinding.<FragmentModifyTransactionBinding>inflateInternal(inflater, R.layout.fragment_modify_transaction, null, false, component);
  }

  @NonNull
  public static FragmentModifyTransactionBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_modify_transaction tree, since the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentModifyTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from a different layout makes the cast or the base lookup fail rather than yielding a
    // usable binding.
    return (FragmentModifyTransactionBinding)bind(component, view, R.layout.fragment_modify_transaction);
  }
}

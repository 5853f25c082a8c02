/*
 * Gives typed access to the views of the remittance company profile form and to one CSPViewModel
 * slot, leaving the binding work to a concrete subclass. The form has seven text fields and a
 * submit button, plus a bottom sheet with a close icon and a list. The static inflate and bind
 * methods give the layout id to the data binding library, which builds the subclass. That subclass
 * sends the located views through the protected constructor into the final fields. The view model
 * is written only by the subclass setter and read through the getter.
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
 * Holds one reference per view with an id in fragment_remittance_company_profile, plus the viewmodel variable.
 */
public abstract class FragmentRemittanceCompanyProfileBinding extends ViewDataBinding {
  /**
   * Container of the bottom sheet section; its close icon and list are separate fields below.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final EditText etBussinessType;

  @NonNull
  public final EditText etContractExpiryDate;

  @NonNull
  public final EditText etContractRenewlDate;

  @NonNull
  public final EditText etCspName;

  @NonNull
  public final EditText etPanNumber;

  @NonNull
  public final EditText etRegistractionType;

  @NonNull
  public final EditText etRegistrationNumber;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  /**
   * The list is only exposed here; its adapter and layout manager must be set by the code using
   * this binding.
   */
  @NonNull
  public final RecyclerView rvOfficeItem;

  @NonNull
  public final Button submit;

  /**
   * Protected so that the subclass setter can assign it; null until a view model is stored.
   */
  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected FragmentRemittanceCompanyProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, EditText etBussinessType,
      EditText etContractExpiryDate, EditText etContractRenewlDate, EditText etCspName,
      EditText etPanNumber, EditText etRegistractionType, EditText etRegistrationNumber,
      ImageView ivCloseBottomSheet, RecyclerView rvOfficeItem, Button submit) {
    // The base constructor runs first; the subclass passes zero, so no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.etBussinessType = etBussinessType;
    this.etContractExpiryDate = etContractExpiryDate;
    this.etContractRenewlDate = etContractRenewlDate;
    this.etCspName = etCspName;
    this.etPanNumber = etPanNumber;
    this.etRegistractionType = etRegistractionType;
    this.etRegistrationNumber = etRegistrationNumber;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rvOfficeItem = rvOfficeItem;
    this.submit = submit;
  }

  /**
   * The subclass stores the reference, and its setVariable forwards the viewmodel id here.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    // Null until setViewmodel or setVariable has stored a value.
    return mViewmodel;
  }

  @NonNull
  public static FragmentRemittanceCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to root only when attachToRoot is true, then
    // returns the binding tied to the new tree.
    return ViewDataBinding.<FragmentRemittanceCompanyProfileBinding>inflateInternal(inflater, R.layout.fragment_remittance_company_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemittanceCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached; the caller must add the root to a view group.
    return ViewDataBinding.<FragmentRemittanceCompanyProfileBinding>inflateInternal(inflater, R.layout.fragment_remittance_company_profile, null, false, component);
  }

  @NonNull
  public static FragmentRemittanceCompanyProfileBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceCompanyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds, so view must be the root of
    // this layout for the cast to hold.
    return (FragmentRemittanceCompanyProfileBinding)bind(component, view, R.layout.fragment_remittance_company_profile);
  }
}

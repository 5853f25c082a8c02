/*
 * Gives typed access to the views of the first remittance registration form and to one
 * CSPViewModel slot, leaving the binding work to a concrete subclass. The form has thirteen text
 * fields for personal and contact details and a submit button, plus a bottom sheet with a close
 * icon and a list. The static inflate and bind methods hand the layout id to the data binding
 * library, which creates the subclass. That subclass passes the located views up through the
 * protected constructor. The view model moves only through the subclass setter and this class's
 * getter, which share one protected field.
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
 * Holds one reference per view with an id in fragment_remittance_register_one, plus the viewmodel variable.
 */
public abstract class FragmentRemittanceRegisterOneBinding extends ViewDataBinding {
  /**
   * Bottom sheet container; its close icon and list are exposed as separate fields.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFatherName;

  /**
   * Every text field is a plain EditText with no expression bound to it, so its value has to be
   * read from the view itself.
   */
  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMaritalStatus;

  @NonNull
  public final EditText etMemberShipId;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etNationality;

  @NonNull
  public final EditText etOccupancyType;

  @NonNull
  public final EditText etSourceOfFund;

  @NonNull
  public final ImageView ivCloseBottomSheet;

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
  protected FragmentRemittanceRegisterOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, EditText etDob, EditText etEmail,
      EditText etFatherName, EditText etFirstName, EditText etGender, EditText etLastName,
      EditText etMaritalStatus, EditText etMemberShipId, EditText etMiddleName,
      EditText etMobileNumber, EditText etNationality, EditText etOccupancyType,
      EditText etSourceOfFund, ImageView ivCloseBottomSheet, RecyclerView rvOfficeItem,
      Button submit) {
    // The base constructor must run first; the subclass passes zero tracked fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFatherName = etFatherName;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etLastName = etLastName;
    this.etMaritalStatus = etMaritalStatus;
    this.etMemberShipId = etMemberShipId;
    this.etMiddleName = etMiddleName;
    this.etMobileNumber = etMobileNumber;
    this.etNationality = etNationality;
    this.etOccupancyType = etOccupancyType;
    this.etSourceOfFund = etSourceOfFund;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rvOfficeItem = rvOfficeItem;
    this.submit = submit;
  }

  /**
   * Implemented by the subclass; setVariable with the viewmodel id also ends up here.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    // Returns the last stored view model, or null before any setter call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentRemittanceRegisterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceRegisterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<FragmentRemittanceRegisterOneBinding>inflateInternal(inflater, R.layout.fragment_remittance_register_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemittanceRegisterOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceRegisterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, and the caller must add it to a view group.
    return ViewDataBinding.<FragmentRemittanceRegisterOneBinding>inflateInternal(inflater, R.layout.fragment_remittance_register_one, null, false, component);
  }

  @NonNull
  public static FragmentRemittanceRegisterOneBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceRegisterOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so view must be the root of this layout
    // or the cast fails.
    return (FragmentRemittanceRegisterOneBinding)bind(component, view, R.layout.fragment_remittance_register_one);
  }
}

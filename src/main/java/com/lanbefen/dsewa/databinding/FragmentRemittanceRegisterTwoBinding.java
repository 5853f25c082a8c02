/*
 * Gives typed access to the views of fragment_remittance_register_two, which include a permanent
 * and a temporary set of address fields, a cbSame checkbox and a bottom sheet with a RecyclerView.
 * Each view with an id becomes a final public field, assigned once in the protected constructor,
 * and a CSPViewModel variable sits in mViewmodel. The static inflate and bind factories are the
 * entry points. Their non-deprecated forms take DataBindingUtil's default component and delegate
 * to the deprecated ones, which give ViewDataBinding this layout's resource id.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel;

/**
 * Holds one reference per view with an id in fragment_remittance_register_two, plus the viewmodel variable.
 */
public abstract class FragmentRemittanceRegisterTwoBinding extends ViewDataBinding {
  /**
   * All view fields are final and set only by the constructor, so they keep pointing at the views
   * this binding was created from.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSubmit;

  /**
   * A plain CheckBox reference; nothing in this binding reacts to its checked state.
   */
  @NonNull
  public final CheckBox cbSame;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etHouseNumber;

  @NonNull
  public final EditText etMuncipality;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etTempAddress;

  @NonNull
  public final EditText etTempDistrict;

  @NonNull
  public final EditText etTempHouseNumber;

  @NonNull
  public final EditText etTempState;

  @NonNull
  public final EditText etWardNumber;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final RelativeLayout rlMuncipality;

  @NonNull
  public final RecyclerView rvOfficeItem;

  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected FragmentRemittanceRegisterTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, Button btnPrevious, Button btnSubmit,
      CheckBox cbSame, EditText etAddress, EditText etDistrict, EditText etHouseNumber,
      EditText etMuncipality, EditText etPostalCode, EditText etState, EditText etTempAddress,
      EditText etTempDistrict, EditText etTempHouseNumber, EditText etTempState,
      EditText etWardNumber, ImageView ivCloseBottomSheet, RelativeLayout rlMuncipality,
      RecyclerView rvOfficeItem) {
    // _localFieldCount is the number of observable fields tracked; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnPrevious = btnPrevious;
    this.btnSubmit = btnSubmit;
    this.cbSame = cbSame;
    this.etAddress = etAddress;
    this.etDistrict = etDistrict;
    this.etHouseNumber = etHouseNumber;
    this.etMuncipality = etMuncipality;
    this.etPostalCode = etPostalCode;
    this.etState = etState;
    this.etTempAddress = etTempAddress;
    this.etTempDistrict = etTempDistrict;
    this.etTempHouseNumber = etTempHouseNumber;
    this.etTempState = etTempState;
    this.etWardNumber = etWardNumber;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rlMuncipality = rlMuncipality;
    this.rvOfficeItem = rvOfficeItem;
  }

  /**
   * The subclass supplies the body; external callers use this because the field is protected.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    // Null before any setViewmodel call, otherwise the last value stored.
    return mViewmodel;
  }

  @NonNull
  public static FragmentRemittanceRegisterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params; the inflated root is attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceRegisterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal returns the binding as this type; the library picks the instance
    // to build from the layout id.
    return ViewDataBinding.<FragmentRemittanceRegisterTwoBinding>inflateInternal(inflater, R.layout.fragment_remittance_register_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemittanceRegisterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, handled by the deprecated two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceRegisterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and without parent
    // layout params.
    return ViewDataBinding.<FragmentRemittanceRegisterTwoBinding>inflateInternal(inflater, R.layout.fragment_remittance_register_two, null, false, component);
  }

  @NonNull
  public static FragmentRemittanceRegisterTwoBinding bind(@NonNull View view) {
    // Wraps an existing view tree rather than inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceRegisterTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_remittance_register_two inflation; the binding
    // from ViewDataBinding.bind is cast to this type.
    return (FragmentRemittanceRegisterTwoBinding)bind(component, view, R.layout.fragment_remittance_register_two);
  }
}

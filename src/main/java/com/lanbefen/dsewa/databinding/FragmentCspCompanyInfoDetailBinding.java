/*
 * Declares a typed handle to the views of the CSP company-info layout, covering its address,
 * contact and bottom-sheet widgets, plus the static factories that build it. Each view is held in
 * a final field set once by the constructor, so after inflate or bind the fields can be read
 * directly with no lookup. The only changeable state is the CSPViewModel reference, written by the
 * subclass's setViewmodel and read by getViewmodel. The component-less inflate and bind overloads
 * supply the default DataBindingComponent and delegate to the overloads that take one.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel;

public abstract class FragmentCspCompanyInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAlterNativeNumber;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etContactPersonName;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etHouseNumber;

  @NonNull
  public final EditText etLandlineNumber;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final EditText etProofType;

  @NonNull
  public final EditText etRoadName;

  @NonNull
  public final EditText etState;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final RecyclerView rvOfficeItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Sixteen of the parameters share the EditText type, and they run in alphabetical field order,
   * from etAlterNativeNumber through etState. A subclass that passes them in any other order still
   * compiles, but fills fields such as etCity and etCountry with the wrong widgets.
   */
  protected FragmentCspCompanyInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, Button btnPrevious, Button btnSubmit,
      EditText etAlterNativeNumber, EditText etCity, EditText etContactPersonName,
      EditText etCountry, EditText etDistrict, EditText etEmail, EditText etHouseNumber,
      EditText etLandlineNumber, EditText etMobileNumber, EditText etPinCode, EditText etProofType,
      EditText etRoadName, EditText etState, ImageView ivCloseBottomSheet, RecyclerView rvOfficeItem,
      TextView tvTitle, TextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnPrevious = btnPrevious;
    this.btnSubmit = btnSubmit;
    this.etAlterNativeNumber = etAlterNativeNumber;
    this.etCity = etCity;
    this.etContactPersonName = etContactPersonName;
    this.etCountry = etCountry;
    this.etDistrict = etDistrict;
    this.etEmail = etEmail;
    this.etHouseNumber = etHouseNumber;
    this.etLandlineNumber = etLandlineNumber;
    this.etMobileNumber = etMobileNumber;
    this.etPinCode = etPinCode;
    this.etProofType = etProofType;
    this.etRoadName = etRoadName;
    this.etState = etState;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rvOfficeItem = rvOfficeItem;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  /**
   * The concrete subclass implements this by assigning mViewmodel; getViewmodel returns that
   * stored value.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    // Returns null if no viewmodel has been assigned yet.
    return mViewmodel;
  }

  @NonNull
  public static FragmentCspCompanyInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only provides
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCspCompanyInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_csp_company_info_detail and returns its binding,
    // typed as this class.
    return ViewDataBinding.<FragmentCspCompanyInfoDetailBinding>inflateInternal(inflater, R.layout.fragment_csp_company_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCspCompanyInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCspCompanyInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no parent layout parameters and stays
    // detached until the caller adds it.
    return ViewDataBinding.<FragmentCspCompanyInfoDetailBinding>inflateInternal(inflater, R.layout.fragment_csp_company_info_detail, null, false, component);
  }

  @NonNull
  public static FragmentCspCompanyInfoDetailBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_csp_company_info_detail tree that is already
    // inflated; the layout id passed below selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCspCompanyInfoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the layout id, and the cast relies on that choice
    // matching this type.
    return (FragmentCspCompanyInfoDetailBinding)bind(component, view, R.layout.fragment_csp_company_info_detail);
  }
}

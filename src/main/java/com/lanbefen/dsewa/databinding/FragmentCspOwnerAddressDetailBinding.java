/*
 * Declares the typed holder for the fragment_csp_owner_address_detail layout. It has eighteen
 * public final view references set once by the constructor, a viewmodel field that subclasses fill
 * through the abstract setViewmodel, and static factories that inflate the layout or wrap an
 * existing view. Every factory path ends in a ViewDataBinding call keyed by the layout id, and the
 * overloads without a component supply DataBindingUtil's default component. getViewmodel returns
 * whatever the concrete subclass last stored.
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
 * Holds one reference per view with an id in fragment_csp_owner_address_detail, plus the viewmodel variable.
 */
public abstract class FragmentCspOwnerAddressDetailBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and non-null, so the layout must contain a view with
   * the matching id.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAdditionalCourse;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etEducation;

  @NonNull
  public final EditText etHouseNumber;

  @NonNull
  public final EditText etInstituteName;

  @NonNull
  public final EditText etPassedDate;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final EditText etProofType;

  @NonNull
  public final EditText etRoadName;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etVillageCode;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final RecyclerView rvOfficeItem;

  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected FragmentCspOwnerAddressDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, Button btnPrevious, Button btnSubmit,
      EditText etAdditionalCourse, EditText etCity, EditText etCountry, EditText etDistrict,
      EditText etEducation, EditText etHouseNumber, EditText etInstituteName, EditText etPassedDate,
      EditText etPinCode, EditText etProofType, EditText etRoadName, EditText etState,
      EditText etVillageCode, ImageView ivCloseBottomSheet, RecyclerView rvOfficeItem) {
    // The concrete subclass passes a local field count of 0, so no observable fields are
    // registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnPrevious = btnPrevious;
    this.btnSubmit = btnSubmit;
    this.etAdditionalCourse = etAdditionalCourse;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDistrict = etDistrict;
    this.etEducation = etEducation;
    this.etHouseNumber = etHouseNumber;
    this.etInstituteName = etInstituteName;
    this.etPassedDate = etPassedDate;
    this.etPinCode = etPinCode;
    this.etProofType = etProofType;
    this.etRoadName = etRoadName;
    this.etState = etState;
    this.etVillageCode = etVillageCode;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rvOfficeItem = rvOfficeItem;
  }

  /**
   * The concrete subclass implements this, and setVariable with the viewmodel id forwards to it.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    // Returns the stored reference as is: null before any set, or after a set with null.
    return mViewmodel;
  }

  @NonNull
  public static FragmentCspOwnerAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCspOwnerAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; with true, the inflated tree is
    // added to it.
    return ViewDataBinding.<FragmentCspOwnerAddressDetailBinding>inflateInternal(inflater, R.layout.fragment_csp_owner_address_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCspOwnerAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCspOwnerAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the result starts detached without parent layout
    // params.
    return ViewDataBinding.<FragmentCspOwnerAddressDetailBinding>inflateInternal(inflater, R.layout.fragment_csp_owner_address_detail, null, false, component);
  }

  @NonNull
  public static FragmentCspOwnerAddressDetailBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCspOwnerAddressDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of a fragment_csp_owner_address_detail tree, because
    // the lookup is keyed by that layout id.
    return (FragmentCspOwnerAddressDetailBinding)bind(component, view, R.layout.fragment_csp_owner_address_detail);
  }
}

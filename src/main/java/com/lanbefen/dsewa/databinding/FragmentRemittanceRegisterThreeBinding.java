/*
 * Gives typed access to the views of fragment_remittance_register_three. Each view with an id
 * becomes a final public field, set once by the protected constructor, and a CSPViewModel variable
 * is held in mViewmodel. Callers start from the static inflate and bind factories. The
 * non-deprecated overloads fetch DataBindingUtil's default component and forward to the deprecated
 * ones, which pass this layout's resource id to ViewDataBinding. The viewmodel is written through
 * the abstract setViewmodel and read through getViewmodel.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds one reference per view with an id in fragment_remittance_register_three, plus the viewmodel variable.
 */
public abstract class FragmentRemittanceRegisterThreeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so a binding always points at
   * the views it was built with; binding other views means creating a new instance.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etExpiryDate;

  @NonNull
  public final EditText etIdNoCitizenship;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etIdType;

  @NonNull
  public final EditText etIssueOfDate;

  @NonNull
  public final EditText etIssueOfDateCitizenship;

  @NonNull
  public final EditText etPlaceOfIssue;

  @NonNull
  public final EditText etPlaceOfIssueCitizenship;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final ImageView ivIdPhoto;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final RelativeLayout rlCitizenshipNumber;

  @NonNull
  public final RelativeLayout rlIssueDateCitizenship;

  @NonNull
  public final RelativeLayout rlPlaceOfIssue;

  @NonNull
  public final RelativeLayout rlPlaceOfIssueCitizenship;

  @NonNull
  public final RecyclerView rvOfficeItem;

  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected FragmentRemittanceRegisterThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, Button btnPrevious, Button btnSubmit,
      EditText etExpiryDate, EditText etIdNoCitizenship, EditText etIdNumber, EditText etIdType,
      EditText etIssueOfDate, EditText etIssueOfDateCitizenship, EditText etPlaceOfIssue,
      EditText etPlaceOfIssueCitizenship, ImageView ivCloseBottomSheet, ImageView ivIdPhoto,
      ImageView ivProfile, RelativeLayout rlCitizenshipNumber,
      RelativeLayout rlIssueDateCitizenship, RelativeLayout rlPlaceOfIssue,
      RelativeLayout rlPlaceOfIssueCitizenship, RecyclerView rvOfficeItem) {
    // The third argument is how many observable fields the binding watches; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnPrevious = btnPrevious;
    this.btnSubmit = btnSubmit;
    this.etExpiryDate = etExpiryDate;
    this.etIdNoCitizenship = etIdNoCitizenship;
    this.etIdNumber = etIdNumber;
    this.etIdType = etIdType;
    this.etIssueOfDate = etIssueOfDate;
    this.etIssueOfDateCitizenship = etIssueOfDateCitizenship;
    this.etPlaceOfIssue = etPlaceOfIssue;
    this.etPlaceOfIssueCitizenship = etPlaceOfIssueCitizenship;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.ivIdPhoto = ivIdPhoto;
    this.ivProfile = ivProfile;
    this.rlCitizenshipNumber = rlCitizenshipNumber;
    this.rlIssueDateCitizenship = rlIssueDateCitizenship;
    this.rlPlaceOfIssue = rlPlaceOfIssue;
    this.rlPlaceOfIssueCitizenship = rlPlaceOfIssueCitizenship;
    this.rvOfficeItem = rvOfficeItem;
  }

  /**
   * Implemented by the subclass; callers outside the package go through this, since mViewmodel is
   * protected.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    // Returns whatever the last setViewmodel call stored, or null before the first call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentRemittanceRegisterThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout params, and the new view is added to it only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceRegisterThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding type through its generic parameter; which instance it
    // builds is chosen by the library from the layout id.
    return ViewDataBinding.<FragmentRemittanceRegisterThreeBinding>inflateInternal(inflater, R.layout.fragment_remittance_register_three, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemittanceRegisterThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the work is done by the deprecated two-argument
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceRegisterThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // params, so the caller must add it to a container.
    return ViewDataBinding.<FragmentRemittanceRegisterThreeBinding>inflateInternal(inflater, R.layout.fragment_remittance_register_three, null, false, component);
  }

  @NonNull
  public static FragmentRemittanceRegisterThreeBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemittanceRegisterThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflation of fragment_remittance_register_three; the binding
    // returned by ViewDataBinding.bind is cast to this type.
    return (FragmentRemittanceRegisterThreeBinding)bind(component, view, R.layout.fragment_remittance_register_three);
  }
}

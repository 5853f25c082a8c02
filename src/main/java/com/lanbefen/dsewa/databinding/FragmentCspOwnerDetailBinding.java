/*
 * Declares the typed holder for the fragment_csp_owner_detail layout. It has nineteen public final
 * view references assigned once by the constructor, a viewmodel field written by the concrete
 * subclass through the abstract setViewmodel, and static factories that inflate the layout or wrap
 * an existing view. All factory paths end in a ViewDataBinding call keyed by
 * R.layout.fragment_csp_owner_detail, and the overloads without a component fill in
 * DataBindingUtil's default component. getViewmodel reads back the last stored viewmodel.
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
 * Holds one reference per view with an id in fragment_csp_owner_detail, plus the viewmodel variable.
 */
public abstract class FragmentCspOwnerDetailBinding extends ViewDataBinding {
  /**
   * The view fields are final and non-null, so the layout must hold a view for every id the
   * subclass maps.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAlterNativeNumber;

  @NonNull
  public final EditText etCategory;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFatherName;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etIdType;

  @NonNull
  public final EditText etIdTypeNumber;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etOccupancyType;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final EditText etPanNumber;

  @NonNull
  public final EditText etPhysicalHandicaped;

  @NonNull
  public final EditText etSpouseName;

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
  protected FragmentCspOwnerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout, Button btnPrevious, Button btnSubmit,
      EditText etAlterNativeNumber, EditText etCategory, EditText etDob, EditText etEmail,
      EditText etFatherName, EditText etGender, EditText etIdType, EditText etIdTypeNumber,
      EditText etMobileNumber, EditText etOccupancyType, EditText etOwnerName, EditText etPanNumber,
      EditText etPhysicalHandicaped, EditText etSpouseName, ImageView ivCloseBottomSheet,
      RecyclerView rvOfficeItem) {
    // The concrete subclass passes 0 local fields, so ViewDataBinding observes nothing on its
    // behalf.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnPrevious = btnPrevious;
    this.btnSubmit = btnSubmit;
    this.etAlterNativeNumber = etAlterNativeNumber;
    this.etCategory = etCategory;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFatherName = etFatherName;
    this.etGender = etGender;
    this.etIdType = etIdType;
    this.etIdTypeNumber = etIdTypeNumber;
    this.etMobileNumber = etMobileNumber;
    this.etOccupancyType = etOccupancyType;
    this.etOwnerName = etOwnerName;
    this.etPanNumber = etPanNumber;
    this.etPhysicalHandicaped = etPhysicalHandicaped;
    this.etSpouseName = etSpouseName;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rvOfficeItem = rvOfficeItem;
  }

  /**
   * The concrete subclass implements this, and setVariable routes the viewmodel id here.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    // Returns the reference unchanged: null before any set, or after a set with null.
    return mViewmodel;
  }

  @NonNull
  public static FragmentCspOwnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null when DataBindingUtil has none set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCspOwnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout params.
    return ViewDataBinding.<FragmentCspOwnerDetailBinding>inflateInternal(inflater, R.layout.fragment_csp_owner_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCspOwnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCspOwnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached, without parent layout params.
    return ViewDataBinding.<FragmentCspOwnerDetailBinding>inflateInternal(inflater, R.layout.fragment_csp_owner_detail, null, false, component);
  }

  @NonNull
  public static FragmentCspOwnerDetailBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCspOwnerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_csp_owner_detail tree, because the lookup is
    // keyed by that layout id.
    return (FragmentCspOwnerDetailBinding)bind(component, view, R.layout.fragment_csp_owner_detail);
  }
}

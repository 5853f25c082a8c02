/*
 * Declares a typed handle to the views of the CSP bank-detail layout, along with static factories
 * that create it. Each view field is final and assigned once in the constructor, so callers read
 * the fields straight after inflate or bind. The only mutable state is the CSPViewModel reference:
 * a subclass assigns it through setViewmodel and getViewmodel returns it. The inflate and bind
 * overloads without a component fetch the default DataBindingComponent and delegate to the
 * variants that take one. Those variants call into ViewDataBinding with this layout's resource id.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel;

public abstract class FragmentCspBankDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etAccountType;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etConnectivityType;

  @NonNull
  public final EditText etDevice;

  @NonNull
  public final EditText etEndTime;

  @NonNull
  public final EditText etIfscCode;

  @NonNull
  public final EditText etOffDay;

  @NonNull
  public final EditText etProvider;

  @NonNull
  public final EditText etStartTime;

  @NonNull
  public final ImageView ivCloseBottomSheet;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView rvOfficeItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Parameters run in alphabetical order of the field names, and a subclass must pass each view in
   * exactly this order. Swapping two views of the same type, such as etBank and etAccountType,
   * still compiles but binds each field to the wrong widget. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected FragmentCspBankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetLayout, Button btnPrevious, Button btnSubmit,
      EditText etAccountNumber, EditText etAccountType, EditText etBank,
      EditText etConnectivityType, EditText etDevice, EditText etEndTime, EditText etIfscCode,
      EditText etOffDay, EditText etProvider, EditText etStartTime, ImageView ivCloseBottomSheet,
      RadioButton rbNo, RadioButton rbYes, RecyclerView rvOfficeItem, TextView tvTitle,
      TextView tvTitle1, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnPrevious = btnPrevious;
    this.btnSubmit = btnSubmit;
    this.etAccountNumber = etAccountNumber;
    this.etAccountType = etAccountType;
    this.etBank = etBank;
    this.etConnectivityType = etConnectivityType;
    this.etDevice = etDevice;
    this.etEndTime = etEndTime;
    this.etIfscCode = etIfscCode;
    this.etOffDay = etOffDay;
    this.etProvider = etProvider;
    this.etStartTime = etStartTime;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rvOfficeItem = rvOfficeItem;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Implemented by the concrete subclass, which assigns mViewmodel; getViewmodel reads back
   * whatever that implementation stored.
   */
  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    // Returns null before any viewmodel has been assigned.
    return mViewmodel;
  }

  @NonNull
  public static FragmentCspBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself. When it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCspBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_csp_bank_detail and returns the binding that the
    // library creates for it, cast to this type.
    return ViewDataBinding.<FragmentCspBankDetailBinding>inflateInternal(inflater, R.layout.fragment_csp_bank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCspBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCspBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no parent layout parameters and is not attached
    // anywhere until the caller adds it.
    return ViewDataBinding.<FragmentCspBankDetailBinding>inflateInternal(inflater, R.layout.fragment_csp_bank_detail, null, false, component);
  }

  @NonNull
  public static FragmentCspBankDetailBinding bind(@NonNull View view) {
    // The view must be the root of a view tree already inflated from fragment_csp_bank_detail. The
    // library uses the layout id to choose the binding class, and the cast below relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCspBankDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library pick the matching binding class; the result is cast
    // to this abstract type.
    return (FragmentCspBankDetailBinding)bind(component, view, R.layout.fragment_csp_bank_detail);
  }
}

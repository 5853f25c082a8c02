/*
 * Holds typed references to the views of the activity_reigister layout and a LoginViewModel
 * variable, and supplies the static factories that create or attach such a holder. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind. Callers therefore get a subclass instance whose final view fields
 * were set once through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass's setViewModel writes the view model into
 * mViewModel, and getViewModel reads it back.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.ui.viewmodel.LoginViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setViewModel has no body here; instances come from the factories below, since
 * the constructor is protected.
 */
public abstract class ActivityReigisterBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a reference read from a
   * binding keeps pointing at the same view for that binding's life.
   */
  @NonNull
  public final Button buttonSignup;

  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final CardView cvCity;

  @NonNull
  public final CardView cvMobileNumber;

  @NonNull
  public final CardView cvPinCode;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etRefralCode;

  @NonNull
  public final EditText etState;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivPassword;

  /**
   * Typed as CircleImageView rather than ImageView, so callers can use that class's methods
   * without a cast.
   */
  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llDistrict;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFullName;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llIdProof;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPinCode;

  @NonNull
  public final LinearLayout llReferalCode;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final Spinner spIsProof;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Arguments must come in exactly this order, which is the field order and not the layout order.
   * Swapping two of one type, such as etCity and etCountry, still compiles but binds the wrong
   * view.
   */
  protected ActivityReigisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSignup, CheckBox cbAccept, CardView cvAddress, CardView cvCity,
      CardView cvMobileNumber, CardView cvPinCode, EditText etAddress, EditText etCity,
      EditText etCountry, EditText etDistrict, EditText etEmail, EditText etName,
      EditText etPassword, EditText etPhone, EditText etPincode, EditText etRefralCode,
      EditText etState, ImageView imageViewLogo, ImageView ivBack, ImageView ivCamera,
      ImageView ivClose, ImageView ivFront, ImageView ivGallery, ImageView ivPassword,
      CircleImageView ivProfileImage, LinearLayout llAddress, LinearLayout llCity,
      LinearLayout llCountry, LinearLayout llDistrict, LinearLayout llEmail,
      LinearLayout llFullName, LinearLayout llGender, LinearLayout llIdProof,
      LinearLayout llMobileNumber, LinearLayout llPassword, LinearLayout llPinCode,
      LinearLayout llReferalCode, LinearLayout llState, ConstraintLayout rootLayout, Spinner spGender,
      Spinner spIsProof, TextView tvBack, TextView tvPrivacyPolicy) {
    // Java requires the super call first; ViewDataBinding receives the component, the root view
    // and how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignup = buttonSignup;
    this.cbAccept = cbAccept;
    this.cvAddress = cvAddress;
    this.cvCity = cvCity;
    this.cvMobileNumber = cvMobileNumber;
    this.cvPinCode = cvPinCode;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDistrict = etDistrict;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPincode = etPincode;
    this.etRefralCode = etRefralCode;
    this.etState = etState;
    this.imageViewLogo = imageViewLogo;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivFront = ivFront;
    this.ivGallery = ivGallery;
    this.ivPassword = ivPassword;
    this.ivProfileImage = ivProfileImage;
    this.llAddress = llAddress;
    this.llCity = llCity;
    this.llCountry = llCountry;
    this.llDistrict = llDistrict;
    this.llEmail = llEmail;
    this.llFullName = llFullName;
    this.llGender = llGender;
    this.llIdProof = llIdProof;
    this.llMobileNumber = llMobileNumber;
    this.llPassword = llPassword;
    this.llPinCode = llPinCode;
    this.llReferalCode = llReferalCode;
    this.llState = llState;
    this.rootLayout = rootLayout;
    this.spGender = spGender;
    this.spIsProof = spIsProof;
    this.tvBack = tvBack;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  /**
   * getViewModel reads mViewModel directly, so an implementation has to store into that field for
   * the getter to return the new value.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Null until a setViewModel call has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityReigisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the tree is inflated with no parent and returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReigisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies LayoutParams for the inflated root; with attachToRoot true the tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReigisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation paths end in inflateInternal with R.layout.activity_reigister, so the result
    // belongs to this layout.
    return ViewDataBinding.<ActivityReigisterBinding>inflateInternal(inflater, com.lanbefen.dsewa.R.layout.activity_reigister, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReigisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so nothing is attached.
    return ViewDataBinding.<ActivityReigisterBinding>inflateInternal(inflater, com.lanbefen.dsewa.R.layout.activity_reigister, null, false, component);
  }

  public static ActivityReigisterBinding bind(@NonNull View view) {
    // For a tree that already exists, such as one set with setContentView; uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReigisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; view should be the
    // root of a tree inflated from activity_reigister.
    return (ActivityReigisterBinding)bind(component, view, com.lanbefen.dsewa.R.layout.activity_reigister);
  }
}

/*
 * Gives typed access to the views of the fragment_add_money layout and carries an
 * AddMoneyViewModel variable for it. Those views include an amount EditText, two radio buttons, a
 * providers RecyclerView, three CardViews, and instruction and status TextViews. The static
 * inflate and bind methods all end in ViewDataBinding with R.layout.fragment_add_money, and the
 * instance they return is a concrete subclass. The caller reads the final view fields directly and
 * may hand over a view model through setViewmodel, which that subclass implements.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel;

/**
 * Abstract because setViewmodel has no body here, so callers obtain instances only through the
 * static factories.
 */
public abstract class FragmentAddMoneyBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAdd;

  @NonNull
  public final CardView cvAdminAddMoney;

  @NonNull
  public final CardView cvUserAddMoney;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackEnd;

  @NonNull
  public final LinearLayout llAmountOption;

  @NonNull
  public final RadioButton rbBelow;

  /**
   * Typed as AppCompatRadioButton while rbBelow is a plain RadioButton; the cast that supplies it
   * must match the widget used in the layout.
   */
  @NonNull
  public final AppCompatRadioButton rbOther;

  /**
   * The binding only exposes this RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvProviders;

  @NonNull
  public final TextView tvAddNow;

  @NonNull
  public final TextView tvCompaint;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvMainInstruction;

  @NonNull
  public final TextView tvMainInstructionHindi;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AddMoneyViewModel mViewmodel;

  /**
   * The views arrive in this parameter order. The three CardView parameters and the eight TextView
   * parameters share types, so swapping two of them in a caller still compiles but wires a field
   * to the wrong view.
   */
  protected FragmentAddMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAdd, CardView cvAdminAddMoney, CardView cvUserAddMoney, EditText etAmount,
      ImageView ivBack, ImageView ivBackEnd, LinearLayout llAmountOption, RadioButton rbBelow,
      AppCompatRadioButton rbOther, RecyclerView rvProviders, TextView tvAddNow, TextView tvCompaint,
      TextView tvInstruction, TextView tvMainInstruction, TextView tvMainInstructionHindi,
      TextView tvNoData, TextView tvServiceCharge, TextView tvTitle) {
    // The superclass is set up with the component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAdd = cvAdd;
    this.cvAdminAddMoney = cvAdminAddMoney;
    this.cvUserAddMoney = cvUserAddMoney;
    this.etAmount = etAmount;
    this.ivBack = ivBack;
    this.ivBackEnd = ivBackEnd;
    this.llAmountOption = llAmountOption;
    this.rbBelow = rbBelow;
    this.rbOther = rbOther;
    this.rvProviders = rvProviders;
    this.tvAddNow = tvAddNow;
    this.tvCompaint = tvCompaint;
    this.tvInstruction = tvInstruction;
    this.tvMainInstruction = tvMainInstruction;
    this.tvMainInstructionHindi = tvMainInstructionHindi;
    this.tvNoData = tvNoData;
    this.tvServiceCharge = tvServiceCharge;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass; getViewmodel reads back whatever that implementation stores in
   * mViewmodel.
   */
  public abstract void setViewmodel(@Nullable AddMoneyViewModel viewmodel);

  @Nullable
  public AddMoneyViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated views are added to
   * root, as LayoutInflater does.
   */
  @NonNull
  public static FragmentAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link FragmentAddMoneyBinding#inflate(LayoutInflater, ViewGroup, boolean)} with default
   * bindingComponent.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static FragmentAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_money and returns the binding created for it;
    // component is passed through untyped.
    return ViewDataBinding.<FragmentAddMoneyBinding>inflateInternal(inflater, R.layout.fragment_add_money, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the root view
   * itself, for example by returning it from onCreateView.
   */
  @NonNull
  public static FragmentAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link FragmentAddMoneyBinding#inflate(LayoutInflater)} with default
   * bindingComponent.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static FragmentAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddMoneyBinding>inflateInternal(inflater, R.layout.fragment_add_money, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_add_money, using the default component.
   */
  @NonNull
  public static FragmentAddMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link FragmentAddMoneyBinding#bind(View)} with default bindingComponent.
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static FragmentAddMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns a general ViewDataBinding, so the result is cast to this
    // type; it is keyed by the same layout id that inflate uses.
    return (FragmentAddMoneyBinding)bind(component, view, R.layout.fragment_add_money);
  }
}

/*
 * Gives typed, non-null access to the thirteen id-bearing views of the fragment_home layout and
 * holds a HomeFragmentViewModel reference. Callers get an instance through inflate, which builds
 * the view tree from R.layout.fragment_home, or through bind, which wraps a tree that is already
 * inflated. Both paths hand the layout id to the ViewDataBinding base. The subclass then fills
 * every final view field once through the protected constructor. setViewmodel is left abstract, so
 * the subclass decides what storing a view model does.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.HomeFragmentViewModel;
import com.smarteist.autoimageslider.SliderView;

/**
 * Holds one reference per view with an id in fragment_home, plus the viewmodel variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final SliderView bottomBannerSlider;

  @NonNull
  public final CardView cvAddMoney;

  @NonNull
  public final CardView cvBottomBanner;

  @NonNull
  public final CardView cvCategories;

  @NonNull
  public final CardView cvReferEarn;

  @NonNull
  public final CardView cvTopBanner;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvStaticCategory;

  @NonNull
  public final SliderView topBannerSlider;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletBalanceNpr;

  /**
   * Written only by the subclass's setViewmodel and read by getViewmodel. It stays null until a
   * view model is set.
   */
  @Bindable
  protected HomeFragmentViewModel mViewmodel;

  /**
   * Parameters are in alphabetical field order and must match the order in which the subclass
   * passes slots.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderView bottomBannerSlider, CardView cvAddMoney, CardView cvBottomBanner,
      CardView cvCategories, CardView cvReferEarn, CardView cvTopBanner, ImageView ivNotification,
      RecyclerView rvCategories, RecyclerView rvStaticCategory, SliderView topBannerSlider,
      TextView tvInvite, TextView tvWalletBalance, TextView tvWalletBalanceNpr) {
    // _localFieldCount is the number of observable fields the base tracks for change callbacks.
    // FragmentHomeBindingImpl passes 0, so nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBannerSlider = bottomBannerSlider;
    this.cvAddMoney = cvAddMoney;
    this.cvBottomBanner = cvBottomBanner;
    this.cvCategories = cvCategories;
    this.cvReferEarn = cvReferEarn;
    this.cvTopBanner = cvTopBanner;
    this.ivNotification = ivNotification;
    this.rvCategories = rvCategories;
    this.rvStaticCategory = rvStaticCategory;
    this.topBannerSlider = topBannerSlider;
    this.tvInvite = tvInvite;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletBalanceNpr = tvWalletBalanceNpr;
  }

  /**
   * FragmentHomeBindingImpl only stores the value into mViewmodel. Setting it does not refresh any
   * view.
   */
  public abstract void setViewmodel(@Nullable HomeFragmentViewModel viewmodel);

  @Nullable
  public HomeFragmentViewModel getViewmodel() {
    // Returns whatever setViewmodel stored last, or null if it has never been called.
    return mViewmodel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout parameters for the inflated root view. With
    // attachToRoot true, the tree is also added to root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means no parent layout parameters are applied to the inflated
    // root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_home, because the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view came from another layout, the cast or the base lookup fails rather than
    // returning a partial binding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

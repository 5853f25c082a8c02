/*
 * Declares a typed handle for the CSP document-list layout: a submit button, a RecyclerView for
 * the list and a title. The views are final fields assigned once by the constructor. The
 * CSPViewModel reference is the only mutable state; a subclass writes it through setViewmodel and
 * getViewmodel reads it. The inflate and bind overloads without a component fetch the default
 * DataBindingComponent and delegate to the overloads that take one. Those call into
 * ViewDataBinding with R.layout.fragment_csp_document_list.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel;

public abstract class FragmentCspDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvDocumentList;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CSPViewModel mViewmodel;

  /**
   * Views must be passed in the declared parameter order (button, recycler view, text view), which
   * the subclass supplies from its view array.
   */
  protected FragmentCspDocumentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, RecyclerView rvDocumentList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.rvDocumentList = rvDocumentList;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewmodel(@Nullable CSPViewModel viewmodel);

  @Nullable
  public CSPViewModel getViewmodel() {
    // Returns null until a viewmodel has been set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentCspDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only shapes the layout parameters and the caller must add the
    // view. If it is true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCspDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCspDocumentListBinding>inflateInternal(inflater, R.layout.fragment_csp_document_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCspDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflating with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCspDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no parent layout parameters and remains detached.
    return ViewDataBinding.<FragmentCspDocumentListBinding>inflateInternal(inflater, R.layout.fragment_csp_document_list, null, false, component);
  }

  @NonNull
  public static FragmentCspDocumentListBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_csp_document_list tree; the layout
    // id passed below determines which binding class is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCspDocumentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCspDocumentListBinding)bind(component, view, R.layout.fragment_csp_document_list);
  }
}

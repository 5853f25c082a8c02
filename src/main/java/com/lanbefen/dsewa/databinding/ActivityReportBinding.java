/*
 * Holds typed references to eight views of activity_report, among them a PDFView from the barteksc
 * pdfviewer library. Its inflate and bind factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_report. It declares no view model variable, so the
 * view fields set by the protected constructor are all it carries.
 */
package com.lanbefen.dsewa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackEnd;

  @NonNull
  public final ImageView ivPickedImage;

  /**
   * Typed as PDFView so callers can use that library's methods on it without a cast.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow field order. etEndDate and etStartDate share a type, so swapping them
   * compiles but binds each field to the other's view.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEndDate, EditText etStartDate, ImageView ivBack, ImageView ivBackEnd,
      ImageView ivPickedImage, PDFView pdfView, Button submit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.ivBack = ivBack;
    this.ivBackEnd = ivBackEnd;
    this.ivPickedImage = ivPickedImage;
    this.pdfView = pdfView;
    this.submit = submit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the overload that inflates with no parent, so the
    // tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation paths end in inflateInternal with R.layout.activity_report.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, com.lanbefen.dsewa.R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, com.lanbefen.dsewa.R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    // For an existing tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; view should be the
    // root of a tree inflated from activity_report.
    return (ActivityReportBinding)bind(component, view, com.lanbefen.dsewa.R.layout.activity_report);
  }
}

/*
 * Concrete binding for the cancel-reason layout. It collects the nine views into an array, stores
 * them in the superclass fields and tracks whether a rebind is pending. The CoordinatorLayout in
 * slot 0 is both the root view and the rootLayout field. setVariable passes the view model to
 * setViewmodel, which only stores it. executeBindings only clears the dirty flags because nothing
 * in the layout reads the view model.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;
import com.lanbefen.dsewa.ui.viewmodel.CSPViewModel;

public class FragmentCancelReasonBindingImpl extends FragmentCancelReasonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots run from 1 to 8, and slot 0 is the root, so mapBindings receives a size of 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.image_view_logo, 2);
    sViewsWithIds.put(R.id.linearLayout2, 3);
    sViewsWithIds.put(R.id.et_reason, 4);
    sViewsWithIds.put(R.id.button_verify, 5);
    sViewsWithIds.put(R.id.bottom_sheet_layout, 6);
    sViewsWithIds.put(R.id.iv_close_bottom_sheet, 7);
    sViewsWithIds.put(R.id.rv_office_item, 8);
  }

  /**
   * All bits are set until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCancelReasonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentCancelReasonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type its parameter expects; if the layout does not match,
    // ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.Button) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    // The root is itself the rootLayout field, so its tag is cleared here before setRootTag stores
    // this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only flag this binding uses, and executeBindings resets it to zero.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 3 goes to the view model, and any other id returns false; a value of the wrong class
    // throws ClassCastException.
    if (3 == variableId) {
      setViewmodel((com.lanbefen.dsewa.ui.viewmodel.CSPViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable CSPViewModel Viewmodel) {
    // Stores the reference without setting a dirty bit, so no rebind follows.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are evaluated; this pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}

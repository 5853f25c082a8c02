/*
 * Concrete binding for the cash-deposit layout. It collects the layout's views into an 18-slot
 * array, casts each slot to the widget type its superclass field expects, and tracks pending
 * rebinds in one dirty-flag word. The LinearLayout in slot 0 is the top-level view and is kept
 * only in a private field. setVariable passes the view model to setViewmodel, which only stores
 * it. executeBindings only clears the dirty flags because no view expression reads the view model.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

public class FragmentCashDepositBindingImpl extends FragmentCashDepositBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots run from 1 to 17, and slot 0 is the top-level view, so mapBindings receives a size of
    // 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_back_end, 3);
    sViewsWithIds.put(R.id.tv_amount, 4);
    sViewsWithIds.put(R.id.tv_amount_start_bracket, 5);
    sViewsWithIds.put(R.id.iv_currency_sign, 6);
    sViewsWithIds.put(R.id.tv_amount_end_bracket, 7);
    sViewsWithIds.put(R.id.et_amount, 8);
    sViewsWithIds.put(R.id.et_deposit_date, 9);
    sViewsWithIds.put(R.id.et_bank_name, 10);
    sViewsWithIds.put(R.id.et_transaction_id, 11);
    sViewsWithIds.put(R.id.iv_scanner, 12);
    sViewsWithIds.put(R.id.iv_camera, 13);
    sViewsWithIds.put(R.id.iv_gallery, 14);
    sViewsWithIds.put(R.id.iv_dummy_image, 15);
    sViewsWithIds.put(R.id.iv_picked_image, 16);
    sViewsWithIds.put(R.id.submit, 17);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentCashDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are no included layouts, so sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentCashDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not in order here: the order follows the superclass parameters, so for example
    // etAmount takes slot 8 and etBankName takes slot 10. A cast that does not match the layout
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.Button) bindings[17]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the top-level view; setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only flag this binding sets, and executeBindings resets it to zero.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 3 is accepted, and it goes to the view model; any other id returns false, and a
    // value of the wrong class throws ClassCastException.
    if (3 == variableId) {
      setViewmodel((com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel Viewmodel) {
    // Stores the reference without marking anything dirty, so no rebind follows.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are evaluated; this pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change is ever handled.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

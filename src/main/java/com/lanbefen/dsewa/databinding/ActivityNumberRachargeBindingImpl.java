/*
 * Creates the working binding for the number recharge screen. It maps the inflated tree into a
 * 15-slot array with the id table below, then passes fourteen slots to the superclass as typed
 * views. Slot 0 is kept as the CoordinatorLayout root. No variables or observed fields exist, so
 * all behavior after construction is driven by mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings tests it, each under the object's lock.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for activity_number_racharge, a layout with no variables. Its only work is mapping views
 * and tracking the pending flag.
 */
public class ActivityNumberRachargeBindingImpl extends ActivityNumberRachargeBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot index. Slot 0 is the root, so 14 ids take
        // slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_phone_number, 2);
        sViewsWithIds.put(R.id.et_operator, 3);
        sViewsWithIds.put(R.id.et_circle, 4);
        sViewsWithIds.put(R.id.et_amount, 5);
        sViewsWithIds.put(R.id.rb_wallet, 6);
        sViewsWithIds.put(R.id.rb_remittance, 7);
        sViewsWithIds.put(R.id.submit, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.rv_plans, 11);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 12);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 13);
        sViewsWithIds.put(R.id.rv_office_item, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNumberRachargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 15 equals the top slot, 14 for rv_office_item, plus one; a new id at slot 15
        // needs 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Table order and argument order differ. For example, etAmount is the second argument but
     * reads slot 5, and etCircle reads slot 4. A slot whose view has another type throws
     * ClassCastException here.
     */
    private ActivityNumberRachargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the root view now that mapping has read it.
        this.mboundView0.setTag(null);
        // Ties this binding to the root so it can be retrieved from that view later.
        setRootTag(root);
        // Makes the new binding start dirty, with a rebind already requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit; only zero versus nonzero is
                // ever checked.
                mDirtyFlags = 0x1L;
        }
        // Requests that executeBindings run later; the flag stays set until then.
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
        // Keeps nothing and returns true whatever id or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was given 0 local fields, so no change notifications are handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so this reset is the entire pass; afterward
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}

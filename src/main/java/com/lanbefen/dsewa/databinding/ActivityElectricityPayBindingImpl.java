/*
 * Turns an inflated activity_electricity_pay tree into a binding. mapBindings fills a 27-slot
 * array, and the private constructor casts 26 of the slots into the parent's fields. It keeps slot
 * 0 as the CoordinatorLayout root, then invalidateAll flags a pass. mDirtyFlags is the only
 * mutable state: invalidateAll sets it, hasPendingBindings tests it and executeBindings zeroes it,
 * each while holding the instance's monitor. The layout has no variables, so setVariable and
 * onFieldChange have nothing to route.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for activity_electricity_pay, a layout with no variables. Its only work is mapping views
 * and tracking the pending flag.
 */
public class ActivityElectricityPayBindingImpl extends ActivityElectricityPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included-layout table is passed to mapBindings.
        sIncludes = null;
        // Maps each view id to a slot index. Slot 0 is the root, so 26 ids take
        // slots 1 to 26.
        sViewsWithIds = new SparseIntArray();
        // Each value must be unique and below the count given to mapBindings; otherwise two views
        // share one slot or the index falls outside the array.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.et_office, 5);
        sViewsWithIds.put(R.id.et_sc_number, 6);
        sViewsWithIds.put(R.id.et_customer_id, 7);
        sViewsWithIds.put(R.id.et_amount, 8);
        sViewsWithIds.put(R.id.rb_wallet, 9);
        sViewsWithIds.put(R.id.rb_remittance, 10);
        sViewsWithIds.put(R.id.tv_service_charge, 11);
        sViewsWithIds.put(R.id.tv_service_charge_amount, 12);
        sViewsWithIds.put(R.id.submit, 13);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 14);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 15);
        sViewsWithIds.put(R.id.rv_office_item, 16);
        sViewsWithIds.put(R.id.bottom_sheet_layout_confirm, 17);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet_confirm, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.tv_customer_id, 20);
        sViewsWithIds.put(R.id.tv_subscriber_number, 21);
        sViewsWithIds.put(R.id.tv_due_date, 22);
        sViewsWithIds.put(R.id.tv_total_payable, 23);
        sViewsWithIds.put(R.id.tv_your_payable, 24);
        sViewsWithIds.put(R.id.tv_cancel, 25);
        sViewsWithIds.put(R.id.tv_yes, 26);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityElectricityPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root slot plus the 26 ids above. The array returned here feeds the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the layout; a mismatch throws ClassCastException while
     * the binding is built.
     */
    private ActivityElectricityPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the layout root. It is kept here because the parent has no field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag now that mapBindings has read the layout's tags.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so looking up the binding from that view returns this
        // object.
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is compared only against zero, so 0x1 marks the binding as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observables, so there is no change notice to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only zeroes the flag; no view is read or changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

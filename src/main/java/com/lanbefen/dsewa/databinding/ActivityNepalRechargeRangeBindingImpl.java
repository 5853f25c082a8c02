/*
 * Creates the working binding for the recharge range screen. It maps the inflated tree into a
 * 17-slot array using the id table below and hands sixteen of those slots, cast to widget types,
 * to the superclass. Slot 0 stays here as the CoordinatorLayout root. Since the layout has no
 * variables and nothing is observed, the only moving part is mDirtyFlags: it is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under the
 * object's lock.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for activity_nepal_recharge_range, a layout with no variables. Its only work is mapping views
 * and tracking the pending flag.
 */
public class ActivityNepalRechargeRangeBindingImpl extends ActivityNepalRechargeRangeBinding {

    /**
     * Null, so no included layouts take part in slot mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static and shared by every instance; filled once in the block below and only read by
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot index. Slot 0 is the root, so 16 ids take
        // slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv_number_title, 5);
        sViewsWithIds.put(R.id.et_phone_number, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.et_amount, 8);
        sViewsWithIds.put(R.id.rb_wallet, 9);
        sViewsWithIds.put(R.id.rb_remittance, 10);
        sViewsWithIds.put(R.id.tv_service_charge, 11);
        sViewsWithIds.put(R.id.tv_service_charge_amount, 12);
        sViewsWithIds.put(R.id.submit, 13);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 14);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 15);
        sViewsWithIds.put(R.id.rv_office_item, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNepalRechargeRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 17 is the highest slot, 16 for rv_office_item, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read out of table order to match the superclass parameters. For example,
     * rvOfficeItem is ninth in the argument list but reads slot 16. A type mismatch in any cast
     * throws ClassCastException while the binding is being built.
     */
    private ActivityNepalRechargeRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root view's tag once mapping is done with it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Leaves the new binding dirty with a rebind requested, so the first check of
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this class uses; hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later, outside this synchronized block.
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
        // Ignores both arguments and always returns true, since no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, because super received 0, so no change event is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to views, the pass only resets the flag, which ends the
            // pending state until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds the concrete binding for the second registration layout. mapBindings uses the static
 * id-to-slot table to fill a 19-entry array from the root, and the private constructor casts each
 * entry into the superclass parameter order. One synchronized dirty-flag long records pending
 * work: invalidateAll raises it and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reads it. setVariable only recognises the viewmodel id.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for fragment_remittance_register_two. No expression reads the variables, so binding passes
 * only reset the flags.
 */
public class FragmentRemittanceRegisterTwoBindingImpl extends FragmentRemittanceRegisterTwoBinding {

    /**
     * Null since no included layout in this file needs its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot index. Slot 0 is the root, so 18 ids take
        // slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay in step with the indices read in the private constructor, or a
        // view lands in the wrong field or fails its cast.
        sViewsWithIds.put(R.id.et_temp_state, 1);
        sViewsWithIds.put(R.id.et_temp_district, 2);
        sViewsWithIds.put(R.id.et_temp_address, 3);
        sViewsWithIds.put(R.id.et_temp_house_number, 4);
        sViewsWithIds.put(R.id.et_postal_code, 5);
        sViewsWithIds.put(R.id.cb_same, 6);
        sViewsWithIds.put(R.id.et_state, 7);
        sViewsWithIds.put(R.id.et_district, 8);
        sViewsWithIds.put(R.id.rl_muncipality, 9);
        sViewsWithIds.put(R.id.et_muncipality, 10);
        sViewsWithIds.put(R.id.et_address, 11);
        sViewsWithIds.put(R.id.et_ward_number, 12);
        sViewsWithIds.put(R.id.et_house_number, 13);
        sViewsWithIds.put(R.id.btn_previous, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 16);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 17);
        sViewsWithIds.put(R.id.rv_office_item, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRemittanceRegisterTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the bindings array length: the largest slot in sViewsWithIds, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Trace: R.id.et_temp_state maps to slot 1, so bindings[1] fills the etTempState position, the
     * fourteenth view parameter. Many EditText slots sit side by side here, so a swapped index
     * still compiles but binds the wrong field.
     */
    private FragmentRemittanceRegisterTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        // The root sits in slot 0 and has to be a CoordinatorLayout for this cast to succeed.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the tag used during mapBindings; setRootTag then stores this binding on the root
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only non-zero versus zero matters, because no bit is tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Runs after the lock is released and only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding variable id of "viewmodel"
        if (3 == variableId) {
            // A non-null argument of another type fails this cast with ClassCastException.
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.CSPViewModel) variable);
        }
        else {
            // Unknown ids change nothing; returning false signals that this layout does not
            // declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.CSPViewModel Viewmodel) {
        // Only stores the reference; no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so it never treats a field change as making it
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Holds the same lock as the flag writers and readers, so hasPendingBindings cannot
            // see a half-finished update.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the remittance company profile form. One tree walk finds the
 * CoordinatorLayout root and eleven views that have ids, and the parent constructor stores them. A
 * dirty-flag long, guarded by this object's monitor, ties invalidateAll to hasPendingBindings and
 * executeBindings. Setting the view model through either setter only records the reference, and a
 * binding pass only resets the flags.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for fragment_remittance_company_profile. No expression reads the variables, so binding passes
 * only reset the flags.
 */
public class FragmentRemittanceCompanyProfileBindingImpl extends FragmentRemittanceCompanyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // Maps each view id to a slot index. Slot 0 is the root, so 11 ids take
        // slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        // Example: et_csp_name is slot 1, yet etCspName is the fifth view argument of the parent
        // constructor, because arguments follow alphabetical field order.
        sViewsWithIds.put(R.id.et_csp_name, 1);
        sViewsWithIds.put(R.id.et_registraction_type, 2);
        sViewsWithIds.put(R.id.et_registration_number, 3);
        sViewsWithIds.put(R.id.et_bussiness_type, 4);
        sViewsWithIds.put(R.id.et_contract_expiry_date, 5);
        sViewsWithIds.put(R.id.et_contract_renewl_date, 6);
        sViewsWithIds.put(R.id.et_pan_number, 7);
        sViewsWithIds.put(R.id.submit, 8);
        // Slots 9 to 11 are the bottom sheet container, its close icon and its list.
        sViewsWithIds.put(R.id.bottom_sheet_layout, 9);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 10);
        sViewsWithIds.put(R.id.rv_office_item, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 12 slots: slot 0 for the root plus slots 1 to 11 for the mapped ids.
     */
    public FragmentRemittanceCompanyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRemittanceCompanyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[8]
            );
        // Slot 0 holds the root, a CoordinatorLayout in this layout; the cast throws if the root
        // type changes.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once the mapping step has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups return it.
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled pass sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass, as the all-ones starting value already
                // does.
                mDirtyFlags = 0x2L;
        }
        // Requested outside the lock; the library later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same monitor that the writers take.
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
            // A null value passes the cast; an object that is not a CSPViewModel throws
            // ClassCastException.
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.CSPViewModel) variable);
        }
        else {
            // Unknown ids are reported as not handled.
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
        // No observables are registered, so change notices are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset so that hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

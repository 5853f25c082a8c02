/*
 * Concrete binding for the first remittance registration form. One tree walk finds the
 * CoordinatorLayout root and seventeen views that have ids, and the private constructor gives them
 * to the parent in field order. A synchronized long of dirty flags is shared by invalidateAll,
 * which sets a flag and schedules a pass, and by hasPendingBindings and executeBindings. The view
 * model setters only keep the reference, and a pass leaves the views unchanged.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for fragment_remittance_register_one. No expression reads the variables, so binding passes
 * only reset the flags.
 */
public class FragmentRemittanceRegisterOneBindingImpl extends FragmentRemittanceRegisterOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // Maps each view id to a slot index. Slot 0 is the root, so 17 ids take
        // slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        // Example: et_mobile_number is slot 1, but etMobileNumber is the eleventh view argument of
        // the parent constructor.
        sViewsWithIds.put(R.id.et_mobile_number, 1);
        sViewsWithIds.put(R.id.et_member_ship_id, 2);
        sViewsWithIds.put(R.id.et_first_name, 3);
        sViewsWithIds.put(R.id.et_middle_name, 4);
        sViewsWithIds.put(R.id.et_last_name, 5);
        sViewsWithIds.put(R.id.et_nationality, 6);
        sViewsWithIds.put(R.id.et_marital_status, 7);
        sViewsWithIds.put(R.id.et_dob, 8);
        sViewsWithIds.put(R.id.et_gender, 9);
        sViewsWithIds.put(R.id.et_father_name, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.et_occupancy_type, 12);
        sViewsWithIds.put(R.id.et_source_of_fund, 13);
        sViewsWithIds.put(R.id.submit, 14);
        // Slots 15 to 17 belong to the bottom sheet: its container, its close icon and its list.
        sViewsWithIds.put(R.id.bottom_sheet_layout, 15);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 16);
        sViewsWithIds.put(R.id.rv_office_item, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRemittanceRegisterOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: slot 0 for the root plus slots 1 to 17 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each view argument reads a fixed slot; adding or removing an id means updating both this
     * list and the table above.
     */
    private FragmentRemittanceRegisterOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.Button) bindings[14]
            );
        // The root is a CoordinatorLayout in this layout; this cast throws if the root type
        // differs.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once the mapping step has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that lookups for that view return it.
        setRootTag(root);
        // Placed last so the scheduled pass runs on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; the field starts at all ones, which
                // also counts.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; the library later runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the monitor that invalidateAll and executeBindings also hold.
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
            // A null value passes the cast; an object of another type throws ClassCastException.
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.CSPViewModel) variable);
        }
        else {
            // Other ids fall through and are reported as not handled.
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
        // Nothing is observed, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset to zero so that no pass is reported pending until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

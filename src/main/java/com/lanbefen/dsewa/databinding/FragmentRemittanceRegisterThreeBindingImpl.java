/*
 * Builds the concrete binding for the third registration layout from a root view. mapBindings
 * walks the root using the static id-to-slot table and fills a 20-entry array, which the private
 * constructor casts and passes to the superclass in parameter order. All mutable state is one
 * dirty-flag long guarded by synchronized(this). invalidateAll sets it and requests a rebind,
 * executeBindings resets it, and hasPendingBindings reports it. setVariable accepts only the
 * viewmodel id.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for fragment_remittance_register_three. No expression reads the variables, so binding passes
 * only reset the flags.
 */
public class FragmentRemittanceRegisterThreeBindingImpl extends FragmentRemittanceRegisterThreeBinding {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot index. Slot 0 is the root, so 19 ids take
        // slots 1 to 19.
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the index the private constructor reads; changing one side
        // alone hands a view to the wrong field or fails its cast.
        sViewsWithIds.put(R.id.et_id_type, 1);
        sViewsWithIds.put(R.id.et_id_number, 2);
        sViewsWithIds.put(R.id.rl_place_of_issue, 3);
        sViewsWithIds.put(R.id.et_place_of_issue, 4);
        sViewsWithIds.put(R.id.et_issue_of_date, 5);
        sViewsWithIds.put(R.id.et_expiry_date, 6);
        sViewsWithIds.put(R.id.rl_citizenship_number, 7);
        sViewsWithIds.put(R.id.et_id_no_citizenship, 8);
        sViewsWithIds.put(R.id.rl_place_of_issue_citizenship, 9);
        sViewsWithIds.put(R.id.et_place_of_issue_citizenship, 10);
        sViewsWithIds.put(R.id.rl_issue_date_citizenship, 11);
        sViewsWithIds.put(R.id.et_issue_of_date_citizenship, 12);
        sViewsWithIds.put(R.id.iv_profile, 13);
        sViewsWithIds.put(R.id.iv_id_photo, 14);
        sViewsWithIds.put(R.id.btn_previous, 15);
        sViewsWithIds.put(R.id.btn_submit, 16);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 17);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 18);
        sViewsWithIds.put(R.id.rv_office_item, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRemittanceRegisterThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array and must equal the highest slot in sViewsWithIds
        // plus one; adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Trace: R.id.et_id_type maps to slot 1, and bindings[1] fills the etIdType position, the
     * seventh view parameter. Swapping two same-typed slots, such as the buttons at 15 and 16,
     * would still compile but wire the wrong widget.
     */
    private FragmentRemittanceRegisterThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        // Slot 0 holds the layout root, which must be a CoordinatorLayout or this cast throws.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the root carried for mapBindings; setRootTag then records this binding on
        // the root so the library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; executeBindings reads no individual bit,
                // so only zero versus non-zero matters.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags are 0x2, so this returns true until the scheduled
            // pass sets them to 0.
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
            // A non-null value that is not a CSPViewModel throws ClassCastException here.
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.CSPViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, telling the caller this
            // layout has no such variable.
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
        // With no observable fields registered (the superclass got a count of 0), this reports no
        // change and never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Takes the same lock as invalidateAll and hasPendingBindings, so a concurrent check
            // sees either the old flags or 0.
            mDirtyFlags = 0;
        }
    }
}

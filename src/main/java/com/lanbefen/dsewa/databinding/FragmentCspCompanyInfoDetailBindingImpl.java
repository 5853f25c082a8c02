/*
 * Implements the CSP company-info binding. Twenty view ids are mapped to array slots, and
 * mapBindings fills a 21-element array with those views and the CoordinatorLayout root. The
 * private constructor casts each slot and passes it to the abstract parent in that class's
 * parameter order. After construction the methods only track whether a bind pass is pending
 * through mDirtyFlags. executeBindings clears that flag and updates no view, and setVariable
 * stores the CSPViewModel for id 3 only.
 */
package com.lanbefen.dsewa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanbefen.dsewa.R;

public class FragmentCspCompanyInfoDetailBindingImpl extends FragmentCspCompanyInfoDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 hold these ids and slot 0 holds the root, giving the array size of 21 used
        // below. A new view id needs both a slot here and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_house_number, 2);
        sViewsWithIds.put(R.id.et_road_name, 3);
        sViewsWithIds.put(R.id.et_city, 4);
        sViewsWithIds.put(R.id.et_pin_code, 5);
        sViewsWithIds.put(R.id.et_country, 6);
        sViewsWithIds.put(R.id.et_state, 7);
        sViewsWithIds.put(R.id.et_district, 8);
        sViewsWithIds.put(R.id.et_proof_type, 9);
        sViewsWithIds.put(R.id.tv_title1, 10);
        sViewsWithIds.put(R.id.et_contact_person_name, 11);
        sViewsWithIds.put(R.id.et_mobile_number, 12);
        sViewsWithIds.put(R.id.et_alter_native_number, 13);
        sViewsWithIds.put(R.id.et_landline_number, 14);
        sViewsWithIds.put(R.id.et_email, 15);
        sViewsWithIds.put(R.id.btn_previous, 16);
        sViewsWithIds.put(R.id.btn_submit, 17);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 18);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 19);
        sViewsWithIds.put(R.id.rv_office_item, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * All bits are set at start, so the binding reports pending work from the moment it is
     * created.
     */
    private long mDirtyFlags = -1L;
    public FragmentCspCompanyInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCspCompanyInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's alphabetical parameters, not the slot numbers. For
        // example, etAlterNativeNumber is taken from slot 13, etCity from 4 and
        // etContactPersonName from 11, and the final two TextViews come from slots 1 and 10.
        // Because most arguments are EditTexts, a slip here puts a view in the wrong field without
        // any runtime error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes a first bind pass pending and schedules it once the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the instance lock shared with executeBindings and hasPendingBindings,
                // so a set and a clear do not interleave.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a bind pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled. Other ids return false with no change to state.
        if (3 == variableId) {
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.CSPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.CSPViewModel Viewmodel) {
        // Stores the reference without marking anything dirty or requesting a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole bind pass, which makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for activity_remitance_transaction_detail. The static table maps 22 view ids to
 * slots 1 through 22, mapBindings fills a 23-slot array from the root, and the private constructor
 * passes each slot, cast to its type, to the parent. The root LinearLayout in slot 0 is kept in a
 * private field only to clear its tag. The ProfileViewModel arrives through setVariable or
 * setViewmodel and is only stored. mDirtyFlags, guarded by synchronized(this), tracks whether a
 * binding pass is pending.
 */
package com.lanbefen.dsewa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRemitanceTransactionDetailBindingImpl extends ActivityRemitanceTransactionDetailBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because 0 is the root; iv_back in slot 1 becomes ivBack through the
        // first cast below.
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.iv_back, 1);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_title, 2);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.iv_back_end, 3);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.iv_service_provider, 4);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_amount, 5);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_date, 6);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_status, 7);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_service_charge, 8);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_payout_amount, 9);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_payout_amount_value, 10);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_refernce_id, 11);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_reference_id, 12);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_reference_id_value, 13);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_refrence_number, 14);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_refrence_number_value, 15);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_icn_number, 16);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_icn_number, 17);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_icn_number_value, 18);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_view_full_detail, 19);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_download, 20);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_download, 21);
        // Slot 22 is the highest, so mapBindings is asked for 23 entries.
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.submit, 22);
    }
    /**
     * The parent declares no field for the root, so this holds slot 0 here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRemitanceTransactionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because no statement may precede a this
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityRemitanceTransactionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table; for example, submit takes bindings[22] since submit was
        // put at 22. The field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag that mapBindings read, then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so all fields are set before any pass; it replaces the initial all-ones flags
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, cast to ProfileViewModel; any other id returns false and
        // stores nothing.
        if (3 == variableId) {
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel Viewmodel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every change, as no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes no view; after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

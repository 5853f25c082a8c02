/*
 * Fills in the ActivityTransactionDetailBinding view fields and tracks whether a rebind is
 * pending. A static table maps each view id to a slot number. The public constructor asks
 * mapBindings for a 21-slot array, with slot 0 being the root LinearLayout, and the private
 * constructor casts each slot into the field the parent constructor expects. invalidateAll sets a
 * dirty flag and requests a rebind, and executeBindings only clears that flag again.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

public class ActivityTransactionDetailBindingImpl extends ActivityTransactionDetailBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. For example,
        // R.id.cv_detail maps to 4, so bindings[4] is cast to CardView and becomes cvDetail. Slots
        // must be unique and below the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back_end, 3);
        sViewsWithIds.put(R.id.cv_detail, 4);
        sViewsWithIds.put(R.id.iv_service_provider, 5);
        sViewsWithIds.put(R.id.tv_provider_name, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_amount, 9);
        sViewsWithIds.put(R.id.tv_service_provider, 10);
        sViewsWithIds.put(R.id.tv_service_provider_value, 11);
        sViewsWithIds.put(R.id.tv_processing, 12);
        sViewsWithIds.put(R.id.tv_processing_value, 13);
        sViewsWithIds.put(R.id.tv_processed_by, 14);
        sViewsWithIds.put(R.id.tv_processed_by_value, 15);
        sViewsWithIds.put(R.id.tv_transaction_code, 16);
        sViewsWithIds.put(R.id.tv_transaction_code_value, 17);
        sViewsWithIds.put(R.id.ll_download, 18);
        sViewsWithIds.put(R.id.tv_download, 19);
        sViewsWithIds.put(R.id.submit, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTransactionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot, 20, which leaves slot 0 for the root; adding a
        // view id to the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means the binding observes no fields. Each cast must agree with
        // the widget type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set; it also
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write visible to hasPendingBindings and executeBindings when they
        // run on another thread.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks ViewDataBinding to schedule executeBindings.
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
        // 3 is the generated id of the "viewmodel" variable
        if (3 == variableId) {
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel Viewmodel) {
        // Only stores the reference; it neither sets a dirty bit nor requests a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flag to 0 makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}

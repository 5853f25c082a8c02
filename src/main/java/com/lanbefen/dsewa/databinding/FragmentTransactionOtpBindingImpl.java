/*
 * Connects the inflated transaction OTP screen to its typed view fields and accepts a CSPViewModel
 * under one variable id. The static table gives eight view ids slots, and the public constructor
 * has the library fill a nine-entry array. The private constructor passes every slot, including
 * the CoordinatorLayout root at slot 0, to the superclass. A dirty-flag word guarded by the
 * instance lock starts all ones, is set by invalidateAll, is checked by hasPendingBindings and is
 * zeroed by executeBindings.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for fragment_transaction_otp. No expression reads the variables, so binding passes
 * only reset the flags.
 */
public class FragmentTransactionOtpBindingImpl extends FragmentTransactionOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot index. Slot 0 is the root, so 8 ids take
        // slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.image_view_logo, 2);
        sViewsWithIds.put(R.id.linearLayout2, 3);
        sViewsWithIds.put(R.id.tv_otp_description, 4);
        sViewsWithIds.put(R.id.otp_view, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_resend, 7);
        sViewsWithIds.put(R.id.button_verify, 8);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTransactionOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers the root slot and the eight ids. The array is built before the
        // instance exists, which is why a second constructor receives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.mukesh.OtpView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The superclass keeps the root as rootLayout, so there is no separate root field here.
        // Its plain tag is cleared.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so that lookups from that view find it.
        setRootTag(root);
        // Runs only after every field is assigned, because it schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bit value 2, not 1. hasPendingBindings only tests for non-zero, so this
                // still marks the binding pending.
                mDirtyFlags = 0x2L;
        }
        // Requested outside the lock, after the flags are updated.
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
        // 3 is the binding variable id of "viewmodel"
        if (3 == variableId) {
            // The cast throws ClassCastException if the object is not a CSPViewModel. A null
            // passes the cast and clears the stored reference.
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.CSPViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that the variable was not
            // accepted.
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
        // No observable field is watched, so changes never trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the view model, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}

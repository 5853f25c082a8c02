/*
 * Resolves the fragment_notification view tree into three typed view fields and tracks whether a
 * binding pass is pending. mapBindings fills a four-slot array from the root and the id table, and
 * the private constructor casts the slots into the superclass fields. It then tags the root and
 * calls invalidateAll to schedule the first pass. mDirtyFlags is the only mutable state.
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings zeroes it, each under
 * the instance lock.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for fragment_notification.
 * No expression reads the variables, so binding passes only reset the flags.
 */
public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included from other layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view id to a slot index; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The private constructor reads these slots. Slot 1 becomes tvTitle, slot 2 rvOrders, and
        // slot 3 tvNoData.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_orders, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Requires a LinearLayout as the root element, or construction throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings consumed, before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass immediately.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit. Only non-zero matters.
                mDirtyFlags = 0x2L;
        }
        // Requests a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only an id other than 3 reports false, so the caller learns the variable is not part of
        // this layout.
        boolean variableSet = true;
        // 3 is the binding variable id of "viewmodel"
        if (3 == variableId) {
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces any earlier view model, and null clears it.
     */
    @Override
    public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.NotificationViewModel Viewmodel) {
        // Only stores the reference; no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never has a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending state without reading the view model. The list and texts are not
            // updated from it.
            mDirtyFlags = 0;
        }
    }
}

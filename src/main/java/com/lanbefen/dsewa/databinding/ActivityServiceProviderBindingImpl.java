/*
 * Connects the service-provider screen's views to typed fields and accepts a
 * ServiceProviderViewModel without pushing anything into the views. Construction maps a 5-slot
 * array, casts the slots into the superclass fields and calls invalidateAll. setVariable routes id
 * 2 to setViewModel, which only stores the reference. invalidateAll, hasPendingBindings and
 * executeBindings set, test and clear mDirtyFlags under the instance lock.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for activity_service_provider.
 * No expression reads the variables, so binding passes only reset the flags.
 */
public class ActivityServiceProviderBindingImpl extends ActivityServiceProviderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null since no other binding layout is included.
        sIncludes = null;
        // Maps each view id to a slot index; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow the superclass order: rv_providers is slot 3 but the second
        // constructor argument, and tv_title is slot 2 but the last one.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_providers, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityServiceProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityServiceProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the rebind it schedules finds them in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; because hasPendingBindings only tests for nonzero, any bit makes
                // the binding pending.
                mDirtyFlags = 0x2L;
        }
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
        // 2 is the binding variable id of "viewModel"
        if (2 == variableId) {
            // A value of another type throws ClassCastException here, while null is stored as is.
            setViewModel((com.lanbefen.dsewa.ui.viewmodel.ServiceProviderViewModel) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false, so the caller can tell the
            // variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanbefen.dsewa.ui.viewmodel.ServiceProviderViewModel ViewModel) {
        // Only stores the reference; no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to zero ends the pending state; the stored view model is never read during
            // the pass.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the profile layout. One tree walk finds the root and the ten views that
 * have ids, and the results go to the parent constructor. Then invalidateAll marks the binding
 * dirty. A single long of dirty flags, guarded by this object's monitor, is the only state shared
 * by invalidateAll, hasPendingBindings and executeBindings. invalidateAll sets a bit and schedules
 * a pass, and the pass clears the flags again. The view model setters only keep the reference.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for fragment_profile.
 * No expression reads the variables, so binding passes only reset the flags.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // Maps each view id to a slot index; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Example: iv_edit goes into slot 3, yet ivEdit is the second view argument of the parent
        // constructor, so slot numbers and argument order differ.
        sViewsWithIds.put(R.id.iv_back_end, 1);
        sViewsWithIds.put(R.id.iv_user_image, 2);
        sViewsWithIds.put(R.id.iv_edit, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_dealer_name, 5);
        sViewsWithIds.put(R.id.tv_user_email, 6);
        sViewsWithIds.put(R.id.tv_user_mobile, 7);
        sViewsWithIds.put(R.id.view_location, 8);
        sViewsWithIds.put(R.id.rl_user_location, 9);
        sViewsWithIds.put(R.id.tv_user_location, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the tree under root and returns an array of 11 slots: slot 0 for the root
     * plus slots 1 to 10 for the ten ids in the table.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Slot 0 holds the layout root, which this layout declares as a LinearLayout; a different
        // root type would make this cast throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once the mapping step has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups for that view return this
        // object.
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; the initial all-ones value counts
                // too.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; it schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the writers take, so a flag set on another thread is
            // seen here.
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
            // A null value passes the cast and clears the field; an object of another type throws
            // ClassCastException.
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel) variable);
        }
        else {
            // Any other id is reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.ProfileViewModel Viewmodel) {
        // Only stores the reference; no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change notice is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset to zero so that hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

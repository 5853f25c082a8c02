/*
 * Resolves the fragment_home view tree into the superclass's view fields and tracks whether a
 * binding pass is pending. The public constructor runs mapBindings over the root with the
 * id-to-slot table. The private constructor casts each slot into its field, tags the root, and
 * calls invalidateAll to schedule the first pass. mDirtyFlags is the only mutable state.
 * invalidateAll makes it non-zero, hasPendingBindings tests it, and executeBindings sets it back
 * to zero, each under the instance lock.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for fragment_home.
 * No expression reads the variables, so binding passes only reset the flags.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to a slot index; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must stay in step with the indexes read in the private constructor.
        // For example, slot 1 here becomes ivNotification there.
        sViewsWithIds.put(R.id.iv_notification, 1);
        sViewsWithIds.put(R.id.cv_top_banner, 2);
        sViewsWithIds.put(R.id.top_banner_slider, 3);
        sViewsWithIds.put(R.id.tv_wallet_balance_npr, 4);
        sViewsWithIds.put(R.id.tv_wallet_balance, 5);
        sViewsWithIds.put(R.id.cv_add_money, 6);
        sViewsWithIds.put(R.id.rv_static_category, 7);
        sViewsWithIds.put(R.id.cv_categories, 8);
        sViewsWithIds.put(R.id.rv_categories, 9);
        sViewsWithIds.put(R.id.cv_bottom_banner, 10);
        sViewsWithIds.put(R.id.bottom_banner_slider, 11);
        sViewsWithIds.put(R.id.cv_refer_earn, 12);
        sViewsWithIds.put(R.id.tv_invite, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slot 0 for the root plus the 13 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (com.smarteist.autoimageslider.SliderView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.smarteist.autoimageslider.SliderView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The cast requires the layout's root element to be a LinearLayout. Any other root type
        // throws ClassCastException when the binding is built.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already consumed, before setRootTag
        // attaches this binding to the same root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first binding pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with a single bit. hasPendingBindings
                // only cares that it is non-zero.
                mDirtyFlags = 0x2L;
        }
        // Asks the base to schedule a pass, which ends in executeBindings clearing the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever bit it is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Assumes success. Any id other than 3 turns this to false so the caller can tell the
        // variable is unknown to this layout.
        boolean variableSet = true;
        // 3 is the binding variable id of "viewmodel"
        if (3 == variableId) {
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces any earlier value, and null clears it.
     */
    @Override
    public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.HomeFragmentViewModel Viewmodel) {
        // Only stores the reference; no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without reading the view model, so no view is updated from
            // it.
            mDirtyFlags = 0;
        }
    }
}

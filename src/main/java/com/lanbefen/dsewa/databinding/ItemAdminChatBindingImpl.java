/*
 * Binds the admin chat item layout, giving nine views slots 1 to 9 and the LinearLayout root slot
 * 0. The public constructor has the library fill a ten-entry array. The private one reorders those
 * slots into the superclass parameter order, so slot numbers and argument positions differ, and
 * then keeps and tags the root. A dirty-flag word guarded by the instance lock starts all ones, is
 * set by invalidateAll, is read by hasPendingBindings and is cleared by executeBindings, which
 * writes nothing to the views.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for item_admin_chat, a layout with no variables.
 * Its only work is mapping views and tracking the pending flag.
 */
public class ItemAdminChatBindingImpl extends ItemAdminChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot index; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not field order. For example, slot 9 (iv_user1) becomes
        // the third superclass argument.
        sViewsWithIds.put(R.id.ll_admin, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.tv_posted_date, 4);
        sViewsWithIds.put(R.id.ll_user, 5);
        sViewsWithIds.put(R.id.iv_image1, 6);
        sViewsWithIds.put(R.id.tv_message1, 7);
        sViewsWithIds.put(R.id.tv_posted_date1, 8);
        sViewsWithIds.put(R.id.iv_user1, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAdminChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus the nine ids. Adding an id to the table needs a larger
        // size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAdminChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 holds the root, and the cast fails if the root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Called last so that the first pass sees fully set fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so notifications never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
}

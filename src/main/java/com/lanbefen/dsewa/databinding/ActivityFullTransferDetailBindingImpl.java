/*
 * Concrete binding for the transfer detail layout. It maps 32 id-bearing views plus the root into
 * 33 slots and hands them to the superclass. It keeps a single dirty flag that the constructor
 * sets and executeBindings clears. There are no variables and no observables, so setVariable,
 * onFieldChange and executeBindings do no view work. The binding's behaviour is limited to view
 * lookup and the pending-binding state.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for activity_full_transfer_detail, a layout with no variables. Its only work is mapping views
 * and tracking the pending flag.
 */
public class ActivityFullTransferDetailBindingImpl extends ActivityFullTransferDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so every slot holds a plain view from this layout.
        sIncludes = null;
        // Maps each view id to a slot index. Slot 0 is the root, so 32 ids take
        // slots 1 to 32.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.iv_edit, 3);
        sViewsWithIds.put(R.id.tv_sender_name, 4);
        sViewsWithIds.put(R.id.tv_sender_gender, 5);
        sViewsWithIds.put(R.id.tv_sender_country, 6);
        sViewsWithIds.put(R.id.tv_sender_id, 7);
        sViewsWithIds.put(R.id.tv_sender_address, 8);
        sViewsWithIds.put(R.id.tv_sender_mobile, 9);
        sViewsWithIds.put(R.id.tv_sender_email, 10);
        sViewsWithIds.put(R.id.tv_receiver_name, 11);
        sViewsWithIds.put(R.id.tv_receiver_gender, 12);
        sViewsWithIds.put(R.id.tv_receiver_country, 13);
        sViewsWithIds.put(R.id.tv_receiver_relation_ship, 14);
        sViewsWithIds.put(R.id.tv_receiver_address, 15);
        sViewsWithIds.put(R.id.tv_receiver_mobile, 16);
        sViewsWithIds.put(R.id.tv_transfer_amount, 17);
        sViewsWithIds.put(R.id.tv_service_charge, 18);
        sViewsWithIds.put(R.id.tv_collected_amount, 19);
        sViewsWithIds.put(R.id.tv_exchange_rate, 20);
        sViewsWithIds.put(R.id.tv_payout_currency, 21);
        sViewsWithIds.put(R.id.tv_payout_amount, 22);
        sViewsWithIds.put(R.id.tv_sending_branch, 23);
        sViewsWithIds.put(R.id.tv_payment_mode, 24);
        sViewsWithIds.put(R.id.tv_purpose_of_remitance, 25);
        sViewsWithIds.put(R.id.tv_source_of_fund, 26);
        sViewsWithIds.put(R.id.tv_status, 27);
        sViewsWithIds.put(R.id.tv_transaction_date, 28);
        sViewsWithIds.put(R.id.tv_paid_date, 29);
        sViewsWithIds.put(R.id.tv_cancel_date, 30);
        sViewsWithIds.put(R.id.ll_download, 31);
        sViewsWithIds.put(R.id.submit, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFullTransferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 = 32 mapped ids + 1 root slot; slot indexes run 0 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Slots follow the order in sViewsWithIds (iv_back 1, tv_sender_name 4), while superclass
     * parameters are alphabetical. The reads therefore jump around: llDownload takes slot 31 and
     * submit takes 32 before tvCancelDate takes 30. Reordering either side without the other puts
     * the wrong view in a field, or throws on the cast.
     */
    private ActivityFullTransferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            );
        // The layout's outermost view must be a LinearLayout, or this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag on the next line then records this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here, because no variable needs a flag bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Here that is only 0x1 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, this is never asked to react to a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is the reset to 0; no view is touched.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the send-transaction layout. A static table assigns each view id a slot number,
 * mapBindings walks the inflated tree once and fills a 34-entry array by those slots, and the
 * private constructor casts each slot into the matching superclass field. The mDirtyFlags word
 * records whether a rebind is pending. Construction ends with invalidateAll, which sets one bit
 * and schedules a rebind, and executeBindings later clears the word. executeBindings writes to no
 * view, so storing a model changes nothing on screen.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

public class FragmentSendTransactionBindingImpl extends FragmentSendTransactionBinding {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the array index that the constructor reads back. For example,
        // R.id.et_amount maps to 23 and bindings[23] becomes etAmount. Index 0 is absent here
        // because the constructor reads the root from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_sender_name, 2);
        sViewsWithIds.put(R.id.et_sender_mobile_number, 3);
        sViewsWithIds.put(R.id.et_sender_occupancy_type, 4);
        sViewsWithIds.put(R.id.et_receiver_name, 5);
        sViewsWithIds.put(R.id.et_address, 6);
        sViewsWithIds.put(R.id.et_gender, 7);
        sViewsWithIds.put(R.id.et_receiver_mobile_number, 8);
        sViewsWithIds.put(R.id.et_receiver_city, 9);
        sViewsWithIds.put(R.id.et_source_of_fund, 10);
        sViewsWithIds.put(R.id.et_relationship, 11);
        sViewsWithIds.put(R.id.et_payment_mode, 12);
        sViewsWithIds.put(R.id.rb_payment_type, 13);
        sViewsWithIds.put(R.id.rb_cash, 14);
        sViewsWithIds.put(R.id.rb_bank, 15);
        sViewsWithIds.put(R.id.ll_bank_detail, 16);
        sViewsWithIds.put(R.id.rl_bank, 17);
        sViewsWithIds.put(R.id.et_bank_id, 18);
        sViewsWithIds.put(R.id.rl_branch, 19);
        sViewsWithIds.put(R.id.et_branch_id, 20);
        sViewsWithIds.put(R.id.rl_account_number, 21);
        sViewsWithIds.put(R.id.et_account_number, 22);
        sViewsWithIds.put(R.id.et_amount, 23);
        sViewsWithIds.put(R.id.et_amount_collected, 24);
        sViewsWithIds.put(R.id.et_amount_payable, 25);
        sViewsWithIds.put(R.id.tv_payout_currency, 26);
        sViewsWithIds.put(R.id.et_service_charge, 27);
        sViewsWithIds.put(R.id.et_exchange_rate, 28);
        sViewsWithIds.put(R.id.cb_beneficiary, 29);
        sViewsWithIds.put(R.id.submit, 30);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 31);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 32);
        sViewsWithIds.put(R.id.rv_office_item, 33);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * Public entry used by the library after inflation or for bind.
     */
    public FragmentSendTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 34 covers the highest index, 33, plus one. A smaller size would leave
        // the later ids with no slot to be written into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSendTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means that no observable is watched. Arguments follow the
        // superclass parameter order, not slot order: bindings[31] comes first because
        // bottomSheetLayout is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            );
        // The root view sits at index 0. Its tag is cleared and setRootTag then records this
        // binding on root, so a later bind on that view can find the existing binding.
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the binding variable id of the view model
        if (3 == variableId) {
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.CSPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.CSPViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

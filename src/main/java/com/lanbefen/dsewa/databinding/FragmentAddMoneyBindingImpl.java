/*
 * Connects the add-money layout to its view fields and to an optional AddMoneyViewModel. The
 * public constructor uses the id-to-slot table to collect the layout's views into a 19-slot array.
 * The private constructor then casts each slot to its widget type and passes the views to the
 * superclass. One dirty-flag word tracks pending work: construction marks the binding dirty and
 * requests a rebind, and executeBindings only clears the flags because no view expression reads
 * the view model.
 */
package com.lanbefen.dsewa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbefen.dsewa.R;

public class FragmentAddMoneyBindingImpl extends FragmentAddMoneyBinding {

    /**
     * The layout includes no sub-layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back_end, 3);
        sViewsWithIds.put(R.id.cv_admin_add_money, 4);
        sViewsWithIds.put(R.id.rv_providers, 5);
        sViewsWithIds.put(R.id.cv_user_add_money, 6);
        sViewsWithIds.put(R.id.rb_below, 7);
        sViewsWithIds.put(R.id.rb_other, 8);
        sViewsWithIds.put(R.id.tv_main_instruction, 9);
        sViewsWithIds.put(R.id.tv_instruction, 10);
        sViewsWithIds.put(R.id.tv_main_instruction_hindi, 11);
        sViewsWithIds.put(R.id.tv_service_charge, 12);
        sViewsWithIds.put(R.id.ll_amount_option, 13);
        sViewsWithIds.put(R.id.et_amount, 14);
        sViewsWithIds.put(R.id.cv_add, 15);
        sViewsWithIds.put(R.id.tv_add_now, 16);
        sViewsWithIds.put(R.id.tv_compaint, 17);
        sViewsWithIds.put(R.id.tv_no_data, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be one more than the highest slot in sViewsWithIds: slot 18 is the
        // highest, so the size is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAddMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false. Each cast must match the widget type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the top-level view; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so the first executeBindings
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets; requestRebind schedules executeBindings,
                // which resets the word to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it goes to the view model. Any other id returns
        // false so the caller knows this layout has no such variable. A value of the wrong class
        // throws ClassCastException.
        if (3 == variableId) {
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.AddMoneyViewModel Viewmodel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a rebind pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

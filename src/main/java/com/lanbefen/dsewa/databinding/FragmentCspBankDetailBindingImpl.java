/*
 * Implements the CSP bank-detail binding. A static id-to-slot table lets mapBindings collect the
 * layout's twenty identified views, plus the CoordinatorLayout root, into one array. The private
 * constructor casts those views and passes them to the abstract parent in its field order. After
 * construction every method works only on mDirtyFlags: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 * setVariable accepts a single id and stores the CSPViewModel it is given.
 */
package com.lanbefen.dsewa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanbefen.dsewa.R;

public class FragmentCspBankDetailBindingImpl extends FragmentCspBankDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty ids take slots 1 to 20 and slot 0 is the root, which is why 21 is passed to
        // mapBindings. Adding a view id here also means raising that count and adding its cast to
        // the constructor call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_bank, 2);
        sViewsWithIds.put(R.id.et_account_type, 3);
        sViewsWithIds.put(R.id.et_account_number, 4);
        sViewsWithIds.put(R.id.et_ifsc_code, 5);
        sViewsWithIds.put(R.id.tv_title1, 6);
        sViewsWithIds.put(R.id.et_device, 7);
        sViewsWithIds.put(R.id.et_connectivity_type, 8);
        sViewsWithIds.put(R.id.et_provider, 9);
        sViewsWithIds.put(R.id.tv_title2, 10);
        sViewsWithIds.put(R.id.et_start_time, 11);
        sViewsWithIds.put(R.id.et_end_time, 12);
        sViewsWithIds.put(R.id.rb_yes, 13);
        sViewsWithIds.put(R.id.rb_no, 14);
        sViewsWithIds.put(R.id.et_off_day, 15);
        sViewsWithIds.put(R.id.btn_previous, 16);
        sViewsWithIds.put(R.id.btn_submit, 17);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 18);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 19);
        sViewsWithIds.put(R.id.rv_office_item, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending even before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public FragmentCspBankDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCspBankDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts line up with the parent's alphabetical parameters. For example, bottomSheetLayout
        // comes from slot 18, btnPrevious from 16 and btnSubmit from 17. The radio buttons arrive
        // as rbNo from slot 14, then rbYes from 13. If this order drifts from the table, two
        // same-typed views trade fields with no error at runtime.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Removes the tag that mapBindings used to locate the root; setRootTag then records this
        // binding on the root so the view can lead back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first bind pass to be scheduled as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the instance lock so it cannot interleave with the clear in
                // executeBindings. requestRebind runs after the lock is released.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts. For any other id the method returns false
        // and leaves the stored viewmodel untouched.
        if (3 == variableId) {
            setViewmodel((com.lanbefen.dsewa.ui.viewmodel.CSPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.lanbefen.dsewa.ui.viewmodel.CSPViewModel Viewmodel) {
        // Assigns the field only. The dirty flags stay as they are and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is all a bind pass does here, so after it runs hasPendingBindings
            // returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}

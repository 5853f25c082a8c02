/*
 * Maps the root ScrollView and the thirteen id-bearing views of the login layout into a 14-slot
 * array, then passes them to the superclass and marks itself dirty. Each binding pass only clears
 * one long of dirty flags under this object's lock. As a result, hasPendingBindings is true from
 * construction until the first executeBindings runs. Setting the view model, directly or by
 * variable id, stores the reference without touching any view.
 */
package com.lanbefen.dsewa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.R;

/**
 * Concrete binding for activity_login.
 * No expression reads the variables, so binding passes only reset the flags.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot index; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each number is the array index that mapBindings fills for that id; for example,
        // btn_login lands in slot 11, which the constructor reads for btnLogin.
        sViewsWithIds.put(R.id.tv_description, 1);
        sViewsWithIds.put(R.id.ll_mobile_number, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.cv_password, 4);
        sViewsWithIds.put(R.id.ll_password, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.iv_password, 7);
        sViewsWithIds.put(R.id.rl_remember_me, 8);
        sViewsWithIds.put(R.id.remember_me, 9);
        sViewsWithIds.put(R.id.tv_forgot, 10);
        sViewsWithIds.put(R.id.btn_login, 11);
        sViewsWithIds.put(R.id.tv_sign_up, 12);
        sViewsWithIds.put(R.id.tv_need_help, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super tells the base class that no observable fields are tracked, which
     * matches onFieldChange always returning false.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each read from its slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 holds the root. Its tag is cleared, then setRootTag stores this binding on the
        // root view so the library can find it from that view later.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every field is assigned; it also
        // replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with the reset in executeBindings on another
        // thread; requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is pending; once executeBindings stores 0, this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ends true only when the id matches, so callers that set variables by id can tell whether
        // this layout accepted the value.
        boolean variableSet = true;
        // 2 is the binding variable id of "viewModel"
        if (2 == variableId) {
            setViewModel((com.lanbefen.dsewa.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanbefen.dsewa.ui.viewmodel.LoginViewModel ViewModel) {
        // Only stores the reference; no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no view reads a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

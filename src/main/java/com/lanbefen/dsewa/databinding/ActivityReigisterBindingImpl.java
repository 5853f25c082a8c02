/*
 * Concrete binding for activity_reigister. A static table maps 42 view ids to slots 1 through 42,
 * mapBindings walks the root view and fills a 43-slot array, and the private constructor passes
 * each slot, cast to its type, up to the parent constructor. The view model reaches it through
 * setVariable or setViewModel and is only stored. Rebinding state lives in mDirtyFlags:
 * invalidateAll sets it and schedules a pass, hasPendingBindings reads it, and executeBindings
 * clears it, each inside synchronized(this).
 */
package com.lanbefen.dsewa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReigisterBindingImpl extends ActivityReigisterBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built once in the static block and shared by all instances.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with the array slot mapBindings stores that view in. For
        // example, image_view_logo lands in slot 1, which the constructor casts to ImageView for
        // imageViewLogo. Slot 0 is kept for the root, so numbering starts at 1.
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.image_view_logo, 1);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_full_name, 2);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_name, 3);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_email, 4);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_email, 5);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.cv_mobile_number, 6);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_mobile_number, 7);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_phone, 8);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_gender, 9);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.sp_gender, 10);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_referal_code, 11);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_refral_code, 12);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_password, 13);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_password, 14);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.iv_password, 15);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.cv_address, 16);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_address, 17);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_address, 18);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.cv_pin_code, 19);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_pin_code, 20);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_pincode, 21);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.cv_city, 22);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_city, 23);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_city, 24);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_state, 25);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_state, 26);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_country, 27);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_country, 28);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_district, 29);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.et_district, 30);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.ll_id_proof, 31);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.sp_is_proof, 32);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.iv_front, 33);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.iv_back, 34);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.iv_profile_image, 35);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.iv_camera, 36);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.iv_gallery, 37);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.cb_accept, 38);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_privacy_policy, 39);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.button_signup, 40);
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.tv_back, 41);
        // The highest slot is 42, hence the 43 requested from mapBindings below; adding an id here
        // means raising that count too.
        sViewsWithIds.put(com.lanbefen.dsewa.R.id.iv_close, 42);
    }

    public ActivityReigisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run inside the this(...) argument, since Java allows no statement
        // before a this call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityReigisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot picked for each argument must match the table. For example, buttonSignup gets
        // bindings[40] because button_signup was put at 40, and rootLayout gets the root at
        // bindings[0]. The field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[40]
            , (android.widget.CheckBox) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            );
        // Clears the tag the root carried for mapBindings; setRootTag then records this binding on
        // the root view so a later bind on it can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before a binding pass. The mDirtyFlags initializer
        // ran right after super returned, and this call overwrites its all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; any nonzero value is enough for hasPendingBindings to
                // report true.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked like the writers, so the long is never read half-written and the latest write is
        // visible.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and forwarded, cast to LoginViewModel. Any other id
        // stores nothing and returns false, and an object of another class under id 2 throws
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((com.lanbefen.dsewa.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanbefen.dsewa.ui.viewmodel.LoginViewModel ViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, so no view changes
        // as a result.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a field count of 0, no observable is registered to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes no view; a pass only zeroes the flags, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

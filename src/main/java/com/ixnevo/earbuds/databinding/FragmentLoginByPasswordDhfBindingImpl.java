/*
 * Binds the password login layout to a phone number string and a LoginViewModel. The phone number
 * fills the phone field and decides whether a toggle icon and a label are visible. The view
 * model's pwdVisibleMLD LiveData, observed at local id 0, switches the password toggle drawable
 * and a show/hide label. Setters and the observer set bits in mDirtyFlags, and executeBindings
 * consumes them under the object lock, updating only the views tied to the bits that were set.
 */
package com.ixnevo.earbuds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

public class FragmentLoginByPasswordDhfBindingImpl extends FragmentLoginByPasswordDhfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 11 are views found by id. Slots 1 to 3, 12 and 13 are tagged views with bound
        // expressions, and slot 0 is the root. Fourteen slots in total, matching the count passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_phone_number, 4);
        sViewsWithIds.put(R.id.cl_password, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.user_agreement_view, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.btn_tourist, 9);
        sViewsWithIds.put(R.id.tv_account_register, 10);
        sViewsWithIds.put(R.id.tv_forgot_password, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView12 shares the phone toggle's visibility, and mboundView13 shows the hide or show
     * string; neither has an id field in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;

    public FragmentLoginByPasswordDhfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots from the root by tag and id, as laid out in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLoginByPasswordDhfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, the pwdVisibleMLD LiveData at local id 0; each
        // cast must match its slot's view type.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (dhf.lib.common.ui.UserAgreementView) bindings[7]
            );
        this.etPhoneNumber.setTag(null);
        this.ivPhoneNumberToggle.setTag(null);
        this.ivPwdToggle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views reflect the initial null inputs.
        invalidateAll();
    }

    /**
     * 0x8 is the full-refresh bit, and both masks in executeBindings (0xa and 0xd) contain it, so
     * every bound view is updated.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 58 and 42 come from the binding's id table; any other id returns false, and a value of
     * the wrong type throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: phoneNumber, 42: loginViewModel
        if (58 == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setLoginViewModel((dhf.lib.common.viewModule.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, which only the 0xa mask tests, so a new phone number never reloads the
     * password drawable.
     */
    @Override
    public void setPhoneNumber(@Nullable java.lang.String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Marking bit 0x4 makes the next pass read pwdVisibleMLD from the new model and move the
     * LiveData registration to it.
     */
    @Override
    public void setLoginViewModel(@Nullable dhf.lib.common.viewModule.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelPwdVisibleMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value changed; setting bit 0x1 and returning true requests a
     * rebind.
     */
    private boolean onChangeLoginViewModelPwdVisibleMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoginViewModelPwdVisibleMLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets new bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneNumber = mPhoneNumber;
        dhf.lib.common.viewModule.LoginViewModel loginViewModel = mLoginViewModel;
        boolean isEmpty = false;
        android.graphics.drawable.Drawable androidxAppcompatContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> loginViewModelPwdVisibleMLD = null;
        java.lang.Integer loginViewModelPwdVisibleMLDGetValue = null;
        boolean loginViewModelPwdVisibleMLDGetValueInt1 = false;
        int ivPhoneNumberToggleViewVISIBLEViewINVISIBLE = 0;

        // 0xa is bit 0x2 (phoneNumber) or 0x8 (full refresh). For example, null or "" gives
        // INVISIBLE, which keeps the views' layout space, while "123" gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read TextUtils.isEmpty(phoneNumber)
            isEmpty = android.text.TextUtils.isEmpty(phoneNumber);
            if((dirtyFlags & 0xaL) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read TextUtils.isEmpty(phoneNumber) ? View.INVISIBLE : View.VISIBLE
            ivPhoneNumberToggleViewVISIBLEViewINVISIBLE = ((isEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // 0xd is bit 0x1 (LiveData value), 0x4 (new view model) or 0x8 (full refresh).
        if ((dirtyFlags & 0xdL) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.pwdVisibleMLD
                    loginViewModelPwdVisibleMLD = loginViewModel.pwdVisibleMLD;
                }
                // Runs even with a null LiveData, so an observer left on an earlier view model is
                // removed.
                updateLiveDataRegistration(0, loginViewModelPwdVisibleMLD);


                if (loginViewModelPwdVisibleMLD != null) {
                    // read loginViewModel.pwdVisibleMLD.getValue()
                    loginViewModelPwdVisibleMLDGetValue = loginViewModelPwdVisibleMLD.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.pwdVisibleMLD.getValue()) == 1
                loginViewModelPwdVisibleMLDGetValueInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelPwdVisibleMLDGetValue)) == (1);
            if((dirtyFlags & 0xdL) != 0) {
                if(loginViewModelPwdVisibleMLDGetValueInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.pwdVisibleMLD.getValue()) == 1 ? @drawable/log_on_icon_password_selected : @drawable/log_on_icon_password_default
            androidxAppcompatContent = (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPwdToggle.getContext(), loginViewModelPwdVisibleMLDGetValueInt1 ? R.drawable.log_on_icon_password_selected : R.drawable.log_on_icon_password_default));
        }
        // The phone text and both visibilities are written together, so the toggle icon and
        // mboundView12 always agree.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, phoneNumber);
            this.ivPhoneNumberToggle.setVisibility(ivPhoneNumberToggleViewVISIBLEViewINVISIBLE);
            this.mboundView12.setVisibility(ivPhoneNumberToggleViewVISIBLEViewINVISIBLE);
        }
        // The drawable and the hide/show text come from the same comparison, so they cannot
        // disagree.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPwdToggle, androidxAppcompatContent);
            this.mboundView13.setText(loginViewModelPwdVisibleMLDGetValueInt1 ? R.string.hide : R.string.show);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.pwdVisibleMLD
        flag 1 (0x2L): phoneNumber
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

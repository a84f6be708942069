/*
 * Connects the password-login views to their data. The phone number fills the number field and
 * decides whether its toggle icon shows, and the view model's pwdVisibleMLD LiveData chooses the
 * password toggle drawable. Each setter and the LiveData callback set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears all bits under the lock and updates only
 * the views whose bits were set. Setting a new LoginViewModel re-registers slot 0, so the replaced
 * model's LiveData no longer drives the icon.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

/**
 * Binds the password login layout to phoneNumber and loginViewModel, and observes
 * loginViewModel.pwdVisibleMLD.
 */
public class FragmentLoginByPasswordBindingImpl extends FragmentLoginByPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. The slot numbers must
        // match the casts in the private constructor, and slot 0 is kept for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.btn_login_one_key, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_phone_number, 4);
        sViewsWithIds.put(R.id.iv_phone_number_toggle, 5);
        sViewsWithIds.put(R.id.iv_pwd_toggle, 6);
        sViewsWithIds.put(R.id.tv_account_register, 7);
        sViewsWithIds.put(R.id.tv_forgot_password, 8);
        sViewsWithIds.put(R.id.user_agreement_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginByPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginByPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-value slot, local field 0, which executeBindings later fills
        // with pwdVisibleMLD.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (dhf.lib.common.ui.UserAgreementView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag lets setRootTag store this binding on the root, so a later bind
        // on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-views bit and belongs to both masks used in executeBindings.
                // Replacing the pending bits with it therefore loses no work.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings clears the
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
        // Any id other than phoneNumber and loginViewModel returns false, so a caller setting
        // variables by id can tell the layout does not take it.
        if (BR.phoneNumber == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (BR.loginViewModel == variableId) {
            setLoginViewModel((dhf.lib.common.viewModule.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneNumber(@Nullable java.lang.String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            // Bit 0x2 selects only the phone-number bindings in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.phoneNumber);
        super.requestRebind();
    }

    @Override
    public void setLoginViewModel(@Nullable dhf.lib.common.viewModule.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x4 re-reads the view model and re-registers its LiveData, and leaves the
            // phone-number bindings alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loginViewModel);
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
    private boolean onChangeLoginViewModelPwdVisibleMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoginViewModelPwdVisibleMLD, int fieldId) {
        // Only a whole-object change marks the icon dirty. Any other field id returns false, and
        // no rebind follows.
        if (fieldId == BR._all) {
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
        // The flags are copied and zeroed in one locked step. A setter that runs during the pass
        // therefore sets a fresh bit that is bound in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneNumber = mPhoneNumber;
        boolean isEmpty = false;
        int ivPhoneNumberToggleViewVISIBLEViewINVISIBLE = 0;

        // 0xa is phoneNumber (0x2) or all (0x8). For example, null or "" gives isEmpty true and an
        // INVISIBLE toggle, while "123" gives VISIBLE. INVISIBLE keeps the icon's space in the
        // layout.
        if ((dirtyFlags & 0xaL) != 0) {
            // read TextUtils.isEmpty(phoneNumber)
            isEmpty = android.text.TextUtils.isEmpty(phoneNumber);


            // read TextUtils.isEmpty(phoneNumber) ? View.INVISIBLE : View.VISIBLE
            ivPhoneNumberToggleViewVISIBLEViewINVISIBLE = ((isEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, phoneNumber);
            this.ivPhoneNumberToggle.setVisibility(ivPhoneNumberToggleViewVISIBLEViewINVISIBLE);
        }
        dhf.lib.common.viewModule.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> loginViewModelPwdVisibleMLD = null;
        java.lang.Integer loginViewModelPwdVisibleMLDGetValue = null;
        boolean loginViewModelPwdVisibleMLDGetValueInt1 = false;
        android.graphics.drawable.Drawable androidxAppcompatContent = null;

        // 0xd is pwdVisibleMLD (0x1), loginViewModel (0x4) or all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.pwdVisibleMLD
                    loginViewModelPwdVisibleMLD = loginViewModel.pwdVisibleMLD;
                }
                // This runs even when the model or its LiveData is null, which drops any earlier
                // registration in slot 0. A non-null LiveData is registered so its changes reach
                // onFieldChange.
                updateLiveDataRegistration(0, loginViewModelPwdVisibleMLD);


                if (loginViewModelPwdVisibleMLD != null) {
                    // read loginViewModel.pwdVisibleMLD.getValue()
                    loginViewModelPwdVisibleMLDGetValue = loginViewModelPwdVisibleMLD.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.pwdVisibleMLD.getValue()) == 1
                loginViewModelPwdVisibleMLDGetValueInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelPwdVisibleMLDGetValue)) == (1);


            // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.pwdVisibleMLD.getValue()) == 1 ? @drawable/log_on_icon_password_selected : @drawable/log_on_icon_password_default
            androidxAppcompatContent = (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPwdToggle.getContext(), loginViewModelPwdVisibleMLDGetValueInt1 ? R.drawable.log_on_icon_password_selected : R.drawable.log_on_icon_password_default));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPwdToggle, androidxAppcompatContent);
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

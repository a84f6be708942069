/*
 * Binds the password variant of the phone-binding screen. It shows a phone number in an edit
 * field, hides the number's toggle icon when the number is empty, and swaps the password-toggle
 * icon according to the view model's pwdVisibleMLD LiveData. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. The bit layout is listed above
 * mDirtyFlags, and the masks in executeBindings follow it.
 */
package dhf.lib.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentBindingByPasswordBindingImpl extends FragmentBindingByPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have only an id go to binding slots 4 to 9. Slot 0 is the root, and slots 1
        // to 3 are the tagged views that bindings update.
        sViewsWithIds.put(R.id.layout_topbar, 4);
        sViewsWithIds.put(R.id.cl_phone_number, 5);
        sViewsWithIds.put(R.id.cl_password, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.tv_switch_way, 8);
        sViewsWithIds.put(R.id.btn_binding, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBindingByPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots match indices 0 to 9, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBindingByPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0 is pwdVisibleMLD. The top bar is wrapped with
        // ViewTopbarBinding.bind only when its view was found; otherwise layoutTopbar is null.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (bindings[4] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((View) bindings[4]) : null
            , (android.widget.TextView) bindings[8]
            );
        // The tags used to find these views during mapping are cleared once the views are in hand.
        this.etPhoneNumber.setTag(null);
        this.ivPhoneNumberToggle.setTag(null);
        this.ivPwdToggle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every expression dirty, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any partial bits. Because 0x8 lies inside
                // both masks used in executeBindings, every view refreshes.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave state untouched and return false, so callers can tell whether this
        // layout declares the variable.
        if (dhf.lib.common.BR.phoneNumber == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (dhf.lib.common.BR.loginViewModel == variableId) {
            setLoginViewModel((dhf.lib.common.viewModule.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneNumber(@Nullable java.lang.String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            // Bit 0x2 drives only the phone text and the toggle visibility in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dhf.lib.common.BR.phoneNumber);
        super.requestRebind();
    }
    public void setLoginViewModel(@Nullable dhf.lib.common.viewModule.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x4 forces the LiveData to be read and registered again, because the new model
            // may hold a different pwdVisibleMLD instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(dhf.lib.common.BR.loginViewModel);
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
        // A LiveData change is reported with BR._all. Any other field id is ignored and returns
        // false, so no rebind is requested.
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
        synchronized(this) {
            // The flags are taken and zeroed inside one lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneNumber = mPhoneNumber;
        boolean textUtilsIsEmptyPhoneNumber = false;
        int phoneNumberToggleVisibility = 0;
        java.lang.Integer loginViewModelPwdVisibleMLDGetValue = null;
        boolean loginViewModelPwdVisibleMLDGetValueSafeUnboxInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> loginViewModelPwdVisibleMLD = null;
        dhf.lib.common.viewModule.LoginViewModel loginViewModel = mLoginViewModel;
        android.graphics.drawable.Drawable pwdToggleDrawable = null;

        // Mask 0xa is phone number (0x2) or full invalidate (0x8). Example: setPhoneNumber("")
        // sets 0x2, isEmpty is true, and the toggle becomes INVISIBLE; a null number is handled
        // the same way.
        if ((dirtyFlags & 0xaL) != 0) {

                // read TextUtils.isEmpty(phoneNumber)
                textUtilsIsEmptyPhoneNumber = android.text.TextUtils.isEmpty(phoneNumber);
            if((dirtyFlags & 0xaL) != 0) {
                if(textUtilsIsEmptyPhoneNumber) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read TextUtils.isEmpty(phoneNumber) ? View.INVISIBLE : View.VISIBLE
                phoneNumberToggleVisibility = ((textUtilsIsEmptyPhoneNumber) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Mask 0xd is pwdVisibleMLD (0x1), loginViewModel (0x4) or full invalidate (0x8). A change
        // to the phone number alone skips this block and leaves the icon as it was.
        if ((dirtyFlags & 0xdL) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.pwdVisibleMLD
                    loginViewModelPwdVisibleMLD = loginViewModel.pwdVisibleMLD;
                }
                // This is called even when the model is null. Passing null drops the observer on
                // any LiveData seen earlier, so slot 0 tracks only the current model's LiveData.
                updateLiveDataRegistration(0, loginViewModelPwdVisibleMLD);

                // safeUnbox turns a null value into 0, so a missing model, missing LiveData or
                // unset value all pick the default icon. Only exactly 1 picks the selected icon; 0
                // or 2 pick the default.
                if (loginViewModelPwdVisibleMLD != null) {
                    // read loginViewModel.pwdVisibleMLD.getValue()
                    loginViewModelPwdVisibleMLDGetValue = loginViewModelPwdVisibleMLD.getValue();
                }

                // read safeUnbox(loginViewModel.pwdVisibleMLD.getValue()) == 1
                loginViewModelPwdVisibleMLDGetValueSafeUnboxInt1 = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelPwdVisibleMLDGetValue) == 1;
            if((dirtyFlags & 0xdL) != 0) {
                if(loginViewModelPwdVisibleMLDGetValueSafeUnboxInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read safeUnbox(loginViewModel.pwdVisibleMLD.getValue()) == 1 ? R.drawable.log_on_icon_password_selected : R.drawable.log_on_icon_password_default
                pwdToggleDrawable = AppCompatResources.getDrawable(this.ivPwdToggle.getContext(), ((loginViewModelPwdVisibleMLDGetValueSafeUnboxInt1) ? (R.drawable.log_on_icon_password_selected) : (R.drawable.log_on_icon_password_default)));
        }
        // Views are written only after all values are computed, and each write is guarded by the
        // same mask that computed its value.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, phoneNumber);
            this.ivPhoneNumberToggle.setVisibility(phoneNumberToggleVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPwdToggle, pwdToggleDrawable);
        }
    }
    // dirty flags: 0x1 loginViewModel.pwdVisibleMLD, 0x2 phoneNumber, 0x4 loginViewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

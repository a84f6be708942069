/*
 * Binds the register variant of the phone-binding screen: a password field whose toggle icon
 * follows pwdVisibleMLD, and an included SMS-code layout that receives the view model's
 * smsCodeViewModel. The included layout is a child binding. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are forwarded to it. Setters and change callbacks set bits
 * in mDirtyFlags. executeBindings takes and clears those bits, refreshes the icon and the child's
 * variable as the masks allow, then runs the child's own pass.
 */
package dhf.lib.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentBindingByRegisterBindingImpl extends FragmentBindingByRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. The include sits inside the view in slot 1, and its child binding
        // is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_get_sms_code_new"},
            new int[] {4},
            new int[] {R.layout.layout_get_sms_code_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with only an id take slots 3, 5, 6 and 7. Slot 2 is the tagged password-toggle
        // icon and slot 0 is the root.
        sViewsWithIds.put(R.id.layout_topbar, 3);
        sViewsWithIds.put(R.id.cl_register_password, 5);
        sViewsWithIds.put(R.id.et_register_password, 6);
        sViewsWithIds.put(R.id.btn_binding, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentBindingByRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBindingByRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the SMS-code child binding and slot 1 is
        // pwdVisibleMLD, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding) bindings[4]
            , (bindings[3] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((View) bindings[3]) : null
            );
        this.ivPwdToggle.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutSmsCode);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also redraws the SMS-code area.
        layoutSmsCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because it is only executed from this
        // binding's pass.
        if (layoutSmsCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (dhf.lib.common.BR.loginViewModel == variableId) {
            setLoginViewModel((dhf.lib.common.viewModule.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable dhf.lib.common.viewModule.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(dhf.lib.common.BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included layout is observed with the same
        // lifecycle as this screen.
        layoutSmsCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSmsCode((dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPwdVisibleMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSmsCode(dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding LayoutSmsCode, int fieldId) {
        // Sets 0x1 on any BR._all notification from the child; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPwdVisibleMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoginViewModelPwdVisibleMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dhf.lib.common.viewModule.SmsCodeViewModel loginViewModelSmsCodeViewModel = null;
        java.lang.Integer loginViewModelPwdVisibleMLDGetValue = null;
        boolean loginViewModelPwdVisibleMLDGetValueSafeUnboxInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> loginViewModelPwdVisibleMLD = null;
        dhf.lib.common.viewModule.LoginViewModel loginViewModel = mLoginViewModel;
        android.graphics.drawable.Drawable pwdToggleDrawable = null;

        // Mask 0xe is pwdVisibleMLD (0x2), loginViewModel (0x4) or full invalidate (0x8). The
        // child-change bit 0x1 is in neither mask used here; the child's changes are handled by
        // executeBindingsOn at the end.
        if ((dirtyFlags & 0xeL) != 0) {

                // Mask 0xc leaves out the LiveData bit, so a pwdVisibleMLD change re-reads the
                // icon state but does not touch smsCodeViewModel.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.smsCodeViewModel
                        loginViewModelSmsCodeViewModel = loginViewModel.smsCodeViewModel;
                    }
                }

                if (loginViewModel != null) {
                    // read loginViewModel.pwdVisibleMLD
                    loginViewModelPwdVisibleMLD = loginViewModel.pwdVisibleMLD;
                }
                // Registered again on each matching pass. A null model passes null, which drops
                // the observer on any earlier LiveData in slot 1.
                updateLiveDataRegistration(1, loginViewModelPwdVisibleMLD);

                // A null value unboxes to 0 and gets the default icon; only 1 picks the selected
                // icon.
                if (loginViewModelPwdVisibleMLD != null) {
                    // read loginViewModel.pwdVisibleMLD.getValue()
                    loginViewModelPwdVisibleMLDGetValue = loginViewModelPwdVisibleMLD.getValue();
                }

                // read safeUnbox(loginViewModel.pwdVisibleMLD.getValue()) == 1
                loginViewModelPwdVisibleMLDGetValueSafeUnboxInt1 = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelPwdVisibleMLDGetValue) == 1;
            if((dirtyFlags & 0xeL) != 0) {
                if(loginViewModelPwdVisibleMLDGetValueSafeUnboxInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read safeUnbox(loginViewModel.pwdVisibleMLD.getValue()) == 1 ? R.drawable.log_on_icon_password_selected : R.drawable.log_on_icon_password_default
                pwdToggleDrawable = AppCompatResources.getDrawable(this.ivPwdToggle.getContext(), ((loginViewModelPwdVisibleMLDGetValueSafeUnboxInt1) ? (R.drawable.log_on_icon_password_selected) : (R.drawable.log_on_icon_password_default)));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPwdToggle, pwdToggleDrawable);
        }
        // Example: a pwdVisibleMLD change gives flags 0x2, so the icon updates above and this
        // block is skipped. setLoginViewModel gives 0x4, and both blocks run.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutSmsCode.setSmsCodeViewModel(loginViewModelSmsCodeViewModel);
        }
        // Runs after the child's variable is set, so the child binds the new smsCodeViewModel in
        // this same pass.
        executeBindingsOn(layoutSmsCode);
    }
    // dirty flags: 0x1 layoutSmsCode, 0x2 loginViewModel.pwdVisibleMLD, 0x4 loginViewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

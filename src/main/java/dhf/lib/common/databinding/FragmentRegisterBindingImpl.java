/*
 * Binds fragment_register to a LoginViewModel. mapBindings fills an eight-slot array: the root,
 * five id-mapped views, the included SMS-code binding at slot 4 and a TextView at slot 7. The
 * dirty mask has four bits: 0x1 the include changed, 0x2 pwdVisibleMLD changed, 0x4 the view model
 * was replaced and 0x8 full invalidate. executeBindings passes smsCodeViewModel down when 0x4 or
 * 0x8 is set. When 0x2, 0x4 or 0x8 is set it re-derives the toggle icon and the show/hide label
 * from pwdVisibleMLD, and it always finishes with the include's own pending bindings.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the include.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the bindings array. setIncludes(0, ...) says the include sits
        // directly under the root view (index 0) and that its binding, inflated from
        // layout_get_sms_code_new, goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"layout_get_sms_code_new"}
            , new int[] {4}
            , new int[] {dhf.lib.common.R.layout.layout_get_sms_code_new});
        // Slot 4 is missing from this table because the include fills it. Slot 7 has no id entry
        // either; its TextView is read from the array and its tag cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_binding, 1);
        sViewsWithIds.put(R.id.et_register_password, 2);
        sViewsWithIds.put(R.id.iv_pwd_toggle, 3);
        sViewsWithIds.put(R.id.layout_topbar, 5);
        sViewsWithIds.put(R.id.user_agreement_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, five id-mapped views, the included binding and the TextView at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched, 0 for layoutSmsCode and 1 for pwdVisibleMLD, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding) bindings[4]
            , (bindings[5] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[5]) : null
            , (dhf.lib.common.ui.UserAgreementView) bindings[6]
            );
        // Registers layoutSmsCode as contained in this binding, tying it to local field 0 and this
        // binding's rebind cycle.
        setContainedBinding(this.layoutSmsCode);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The label whose text flips between show and hide with the password visibility state.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x8 and invalidates the include, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both test masks in executeBindings (0xc and 0xe), so a full
                // invalidate refreshes the SMS-code model as well as the icon and label.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the include too makes the closing executeBindingsOn call refresh it as
        // well.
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
        // A clean mask here still reports pending work if the included layout has unbound changes.
        if (layoutSmsCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.loginViewModel is handled; other ids return false and change nothing.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((dhf.lib.common.viewModule.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable dhf.lib.common.viewModule.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x4 is in both 0xc and 0xe, so a new view model re-points the include and re-reads
            // pwdVisibleMLD. For example, setting it from null to a model whose pwdVisibleMLD
            // holds 1 yields the selected icon and the hide label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        // notifyPropertyChanged alerts observers of this binding, and requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the include so that its LiveData-backed expressions are
        // observed under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSmsCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the include and 1 is pwdVisibleMLD; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSmsCode((dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPwdVisibleMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSmsCode(dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding LayoutSmsCode, int fieldId) {
        // Only a BR._all notification sets 0x1; a single-property notification returns false.
        // Since 0x1 is outside 0xc and 0xe, a pass triggered only by it skips both blocks and just
        // runs executeBindingsOn(layoutSmsCode).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPwdVisibleMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoginViewModelPwdVisibleMLD, int fieldId) {
        // A LiveData change arrives as BR._all. Setting 0x2 lets the 0xe block re-read the value
        // without re-pointing the SMS-code model.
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
        // Stays null when the view model is null, so clearing the view model also clears the
        // include's SMS-code model.
        dhf.lib.common.viewModule.SmsCodeViewModel loginViewModelSmsCodeViewModel = null;
        // Read once into a local, so the whole pass uses a single view model even if the setter
        // runs again meanwhile.
        dhf.lib.common.viewModule.LoginViewModel loginViewModel = mLoginViewModel;

        // 0xc is 0x4 | 0x8: runs when the view model is replaced or everything is invalidated, not
        // when only pwdVisibleMLD changed.
        if ((dirtyFlags & 0xcL) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.smsCodeViewModel
                    loginViewModelSmsCodeViewModel = loginViewModel.smsCodeViewModel;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutSmsCode.setSmsCodeViewModel(loginViewModelSmsCodeViewModel);
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> loginViewModelPwdVisibleMLD = null;
        java.lang.Integer loginViewModelPwdVisibleMLDGetValue = null;
        boolean loginViewModelPwdVisibleMLDGetValueInt1 = false;
        android.graphics.drawable.Drawable androidxAppcompatContent = null;

        // 0xe is 0x2 | 0x4 | 0x8, so any of a LiveData change, a new view model or a full
        // invalidate refreshes the icon and label.
        if ((dirtyFlags & 0xeL) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.pwdVisibleMLD
                    loginViewModelPwdVisibleMLD = loginViewModel.pwdVisibleMLD;
                }
                // Re-registering on each pass moves the observer to the current LiveData, or drops
                // it when the view model is null.
                updateLiveDataRegistration(1, loginViewModelPwdVisibleMLD);


                // safeUnbox turns a null value into 0, so a null view model or an unset LiveData
                // gives the default icon and the show label. Only the value 1 selects
                // log_on_icon_password_selected with the hide text; 0, 2 or null give
                // log_on_icon_password_default with show.
                if (loginViewModelPwdVisibleMLD != null) {
                    // read loginViewModel.pwdVisibleMLD.getValue()
                    loginViewModelPwdVisibleMLDGetValue = loginViewModelPwdVisibleMLD.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.pwdVisibleMLD.getValue()) == 1
                loginViewModelPwdVisibleMLDGetValueInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelPwdVisibleMLDGetValue)) == (1);


            // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.pwdVisibleMLD.getValue()) == 1 ? @drawable/log_on_icon_password_selected : @drawable/log_on_icon_password_default
            androidxAppcompatContent = (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPwdToggle.getContext(), loginViewModelPwdVisibleMLDGetValueInt1 ? R.drawable.log_on_icon_password_selected : R.drawable.log_on_icon_password_default));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The icon and the label are updated in the same masked block from the same boolean,
            // so they always agree after a pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPwdToggle, androidxAppcompatContent);
            this.mboundView7.setText(loginViewModelPwdVisibleMLDGetValueInt1 ? R.string.hide : R.string.show);
        }
        // Runs last, after any new SMS-code model was handed to the include in this pass, so the
        // include binds against that model.
        executeBindingsOn(layoutSmsCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSmsCode
        flag 1 (0x2L): loginViewModel.pwdVisibleMLD
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

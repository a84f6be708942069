/*
 * Concrete binding for the code-login layout that copies the LoginViewModel's smsCodeViewModel
 * field into the included SMS code binding. The constructor maps seven slots, with the root at 0,
 * the include at 3 and the views at 1, 2, 4, 5 and 6, then registers the child with
 * setContainedBinding and invalidates. setLoginViewModel sets flag 0x2 and invalidateAll sets 0x4,
 * and executeBindings tests the mask against 0x6 so either flag re-reads the field before the
 * child is flushed with executeBindingsOn. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are forwarded to the child as well.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentLoginByCodeBindingImpl extends FragmentLoginByCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the include sits directly under the root at slot 0 and takes slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"layout_get_sms_code_new"}
            , new int[] {3}
            , new int[] {dhf.lib.common.R.layout.layout_get_sms_code_new});
        // Ids skip slot 3 because the include occupies it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.btn_login_one_key, 2);
        sViewsWithIds.put(R.id.tv_account_register, 4);
        sViewsWithIds.put(R.id.tv_forgot_password, 5);
        sViewsWithIds.put(R.id.user_agreement_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginByCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginByCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for the included binding and handled by
        // onChangeLayoutSmsCode.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (dhf.lib.common.ui.UserAgreementView) bindings[6]
            );
        // The child's rebind requests now go through this binding, so one pass updates both.
        setContainedBinding(this.layoutSmsCode);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. Because 0x4 lies inside the 0x6 mask, it also makes
                // executeBindings push the SMS model again.
                mDirtyFlags = 0x4L;
        }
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
        // Work pending in the SMS code layout counts as pending here.
        if (layoutSmsCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only loginViewModel is accepted; any other id returns false.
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
            // Bit 0x2 per the mapping below, which is one of the two bits that executeBindings
            // tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner as this binding.
        layoutSmsCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSmsCode((dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSmsCode(dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding LayoutSmsCode, int fieldId) {
        // Only BR._all marks the include dirty (0x1); other property ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dhf.lib.common.viewModule.SmsCodeViewModel loginViewModelSmsCodeViewModel = null;
        dhf.lib.common.viewModule.LoginViewModel loginViewModel = mLoginViewModel;

        // After setLoginViewModel the mask is 0x2, and 0x2 & 0x6 is non-zero, so the field is
        // read. A child change alone gives 0x1, and 0x1 & 0x6 is 0, so the child's model is left
        // as it is.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null model leaves the local null, so the child is handed null.
                if (loginViewModel != null) {
                    // read loginViewModel.smsCodeViewModel
                    loginViewModelSmsCodeViewModel = loginViewModel.smsCodeViewModel;
                }
        }
        // Same test as above, so the child is updated only when the model or a full refresh is
        // pending.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutSmsCode.setSmsCodeViewModel(loginViewModelSmsCodeViewModel);
        }
        // Always runs the child's pending bindings, even when no bit in 0x6 was set, so changes
        // made on the child side still reach its views.
        executeBindingsOn(layoutSmsCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSmsCode
        flag 1 (0x2L): loginViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

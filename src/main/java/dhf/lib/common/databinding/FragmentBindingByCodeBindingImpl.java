/*
 * Implements the fragment_binding_by_code binding, which includes layout_get_sms_code_new as a
 * nested binding and feeds it the login view model's smsCodeViewModel. Invalidation, pending
 * checks and the lifecycle owner are passed on to the nested binding, so both halves refresh
 * together. Changes reported by the nested binding set bit 0x1. executeBindings pushes the nested
 * variable only when the view-model or invalidate bit is set, then always runs the nested
 * binding's own pass.
 */
package dhf.lib.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentBindingByCodeBindingImpl extends FragmentBindingByCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 6 slots; the include sits under slot 1, the inner ConstraintLayout, and
        // its binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"layout_get_sms_code_new"}
            , new int[] {3}
            , new int[] {dhf.lib.common.R.layout.layout_get_sms_code_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_topbar, 2);
        sViewsWithIds.put(R.id.tv_switch_way, 4);
        sViewsWithIds.put(R.id.btn_binding, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentBindingByCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBindingByCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: index 0 watches layoutSmsCode, matching the case 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding) bindings[3]
            , (bindings[2] != null) ? ViewTopbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[4]
            );
        // Registers the nested binding as local field 0, so its change notifications arrive in
        // onFieldChange.
        this.setContainedBinding(this.layoutSmsCode);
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
                // 0x4 is the invalidate bit; together with the view-model bit 0x2 it forms the
                // mask 0x6.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding as well, otherwise its views would keep stale values
        // after invalidateAll.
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
        // Also reports pending work left in the nested binding, not just in this binding's own
        // bits.
        if (layoutSmsCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x2 marks a view model change, which makes the next pass push smsCodeViewModel
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner, so it observes under the same
        // lifecycle as this binding.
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
        // Only a whole-binding change (BR._all) sets bit 0x1; that bit lies outside mask 0x6, so
        // it only triggers the rebind that runs executeBindingsOn.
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

        // A null view model leaves smsCodeViewModel null, and that null is still passed to the
        // nested binding below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.smsCodeViewModel
                    loginViewModelSmsCodeViewModel = loginViewModel.smsCodeViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutSmsCode.setSmsCodeViewModel(loginViewModelSmsCodeViewModel);
        }
        // Runs the nested binding's pending work on every pass, whatever this binding's own bits
        // were.
        executeBindingsOn(layoutSmsCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

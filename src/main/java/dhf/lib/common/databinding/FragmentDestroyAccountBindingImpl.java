/*
 * Binds the account-removal screen. Its only bound value is the view model's smsCodeViewModel,
 * which is passed down to an included SMS-code layout. The include sits on the root LinearLayout,
 * and its child binding receives invalidation, pending checks and the lifecycle owner. Setting the
 * model or invalidating sets bits in mDirtyFlags. executeBindings then hands the current
 * smsCodeViewModel to the child and runs the child's own pass.
 */
package dhf.lib.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentDestroyAccountBindingImpl extends FragmentDestroyAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the top bar at 1, the child binding at 2 and the confirm
        // button at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_get_sms_code_new"},
            new int[] {2},
            new int[] {dhf.lib.common.R.layout.layout_get_sms_code_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_topbar, 1);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDestroyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDestroyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, slot 0, for the child binding; no LiveData is observed
        // directly here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding) bindings[2]
            , (bindings[1] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((View) bindings[1]) : null
            );
        // Makes this binding the child's container, so the child's rebind requests go through
        // here.
        setContainedBinding(this.layoutSmsCode);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any other bits with 0x4. That bit lies inside mask 0x6, so the child's
                // variable is set again.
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
        // Child work counts as pending because it only runs from this binding's executeBindings.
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
            // Bit 0x2 makes the next pass read smsCodeViewModel again from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dhf.lib.common.BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the SMS-code layout follows this screen's lifecycle.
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
        // Only BR._all sets 0x1. That bit is outside mask 0x6, so the child's own pass handles it.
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
        dhf.lib.common.viewModule.LoginViewModel loginViewModel = mLoginViewModel;
        dhf.lib.common.viewModule.SmsCodeViewModel loginViewModelSmsCodeViewModel = null;

        // Mask 0x6 is loginViewModel (0x2) or full invalidate (0x4). A null model leaves
        // smsCodeViewModel null, and the child is given null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.smsCodeViewModel
                    loginViewModelSmsCodeViewModel = loginViewModel.smsCodeViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutSmsCode.setSmsCodeViewModel(loginViewModelSmsCodeViewModel);
        }
        // Runs after setSmsCodeViewModel, so the child binds the new value in the same pass.
        executeBindingsOn(layoutSmsCode);
    }
    // dirty flags: 0x1 layoutSmsCode, 0x2 loginViewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

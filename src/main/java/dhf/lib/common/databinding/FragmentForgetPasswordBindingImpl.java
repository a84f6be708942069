/*
 * Concrete binding for the forget-password screen. It maps the inflated tree into a 14-slot array
 * and casts those slots into the base class fields. It then tracks changes in a bit mask: bit 0 is
 * the toolbar binding, bit 1 the SMS-code binding, bit 2 the LoginViewModel and bit 3 a full
 * invalidation. setLoginViewModel and invalidateAll set bits and request a rebind. executeBindings
 * then takes and clears the mask and passes the model's toolbar and SMS-code view models into the
 * two nested bindings before running their own pending bindings. The lifecycle owner and
 * invalidation are also passed down to both nested bindings.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;

public class FragmentForgetPasswordBindingImpl extends FragmentForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the scroll-view root, 1 the LinearLayout, 2 and 3 the two includes, and 4
        // to 13 the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The first argument, 1, says both includes sit inside the view in slot 1. The toolbar
        // include is stored at slot 2 and the SMS-code include at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar", "layout_get_sms_code_new"},
            new int[] {2, 3},
            new int[] {dhf.lib.common.R.layout.layout_toolbar,
                dhf.lib.common.R.layout.layout_get_sms_code_new});
        // Views that have an id but no binding expression, each given a fixed slot from 4 to 13.
        // The casts in the private constructor depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dhf.lib.common.R.id.top_view, 4);
        sViewsWithIds.put(dhf.lib.common.R.id.tv_tips1, 5);
        sViewsWithIds.put(dhf.lib.common.R.id.cl_forget_password, 6);
        sViewsWithIds.put(dhf.lib.common.R.id.et_forget_password, 7);
        sViewsWithIds.put(dhf.lib.common.R.id.iv_forget_hide_password, 8);
        sViewsWithIds.put(dhf.lib.common.R.id.cl_verify_password, 9);
        sViewsWithIds.put(dhf.lib.common.R.id.et_verify_password, 10);
        sViewsWithIds.put(dhf.lib.common.R.id.iv_verify_hide_password, 11);
        sViewsWithIds.put(dhf.lib.common.R.id.user_agreement_view, 12);
        sViewsWithIds.put(dhf.lib.common.R.id.btn_confirm, 13);
    }
    @NonNull
    private final dhf.lib.base.ui.ElasticScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases in onFieldChange. Each cast reads the
        // slot assigned in the static block, for example bindings[13] for the confirm button.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (dhf.lib.common.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (dhf.lib.common.ui.UserAgreementView) bindings[12]
            );
        // Marks both nested bindings as contained in this one. executeBindings then runs their
        // pending work itself through executeBindingsOn.
        this.setContainedBinding(this.include);
        this.setContainedBinding(this.layoutSmsCode);
        this.mboundView0 = (dhf.lib.base.ui.ElasticScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can return
        // it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidation bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set. It falls inside the 0xc mask that executeBindings tests, so a
                // full invalidation always re-reads the LoginViewModel.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated as well. Otherwise their own expressions would not
        // be re-evaluated on a full refresh.
        include.invalidateAll();
        layoutSmsCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts both here and in either nested binding. Any one of the three
            // makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (layoutSmsCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.loginViewModel is accepted. Any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (BR.loginViewModel == variableId) {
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
            // Bit 2 marks the view model as changed. Because the bit is OR-ed into the mask,
            // pending bits from other changes are kept.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners observing this binding that its loginViewModel property has a new value,
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both nested bindings, so their lifecycle-aware observations
        // follow this fragment's owner.
        include.setLifecycleOwner(lifecycleOwner);
        layoutSmsCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((dhf.lib.common.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutSmsCode((dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(dhf.lib.common.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only a whole-object change, BR._all, marks the toolbar bit. A change to a single
        // property of the nested binding returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSmsCode(dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding LayoutSmsCode, int fieldId) {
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
            // Copies the mask and clears it under the lock. A change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dhf.lib.common.viewModule.LoginViewModel loginViewModel = mLoginViewModel;
        dhf.lib.common.viewModule.ToolbarViewModel loginViewModelToolbarViewModel = null;
        dhf.lib.common.viewModule.SmsCodeViewModel loginViewModelSmsCodeViewModel = null;

        // The 0xc mask covers bit 2 (model set) and bit 3 (invalidate all). For example, a
        // toolbar-only change leaves the mask at 0x1, and 0x1 & 0xc = 0, so the models are not
        // re-pushed.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null LoginViewModel both locals stay null, and null is then set on both
                // nested bindings.
                if (loginViewModel != null) {
                    // read loginViewModel.smsCodeViewModel
                    loginViewModelSmsCodeViewModel = loginViewModel.smsCodeViewModel;
                    // read loginViewModel.toolbarViewModel
                    loginViewModelToolbarViewModel = loginViewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.include.setToolbarViewModel(loginViewModelToolbarViewModel);
            this.layoutSmsCode.setSmsCodeViewModel(loginViewModelSmsCodeViewModel);
        }
        // Runs the nested bindings' pending work on every pass, even when neither of their models
        // was replaced.
        executeBindingsOn(include);
        executeBindingsOn(layoutSmsCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): layoutSmsCode
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

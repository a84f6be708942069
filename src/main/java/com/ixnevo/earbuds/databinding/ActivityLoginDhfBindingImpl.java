/*
 * Concrete binding for the login layout. It maps the inflated view tree into a 15-slot array,
 * hands the views to the base class, and on each binding pass reads LoginViewModel.loginModeMLD to
 * style two tabs. Mode 1 highlights the password tab and mode 2 highlights the code tab, using
 * color_text_title and selectTextSize; the other tab gets color_text_title_sub1 and
 * unSelectTextSize. Bit 0x1 of mDirtyFlags means the LiveData value changed, 0x2 that a new model
 * was set and 0x4 a full invalidation. Every access to the flags is guarded by synchronized(this).
 */
package com.ixnevo.earbuds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixnevo.earbuds.R;

import dhf.lib.home.databinding.ViewTopbarBinding;

public class ActivityLoginDhfBindingImpl extends ActivityLoginDhfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 are filled from tagged views,
        // as the constructor casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_topbar, 4);
        sViewsWithIds.put(R.id.launcher_container, 5);
        sViewsWithIds.put(R.id.cl_login_container, 6);
        sViewsWithIds.put(R.id.cl_choose_container, 7);
        sViewsWithIds.put(R.id.view_base_line, 8);
        sViewsWithIds.put(R.id.ll_other_login, 9);
        sViewsWithIds.put(R.id.ll_login, 10);
        sViewsWithIds.put(R.id.iv_tourist_login, 11);
        sViewsWithIds.put(R.id.tv_id_login, 12);
        sViewsWithIds.put(R.id.tv_wechat_login, 13);
        sViewsWithIds.put(R.id.tv_google_login, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginDhfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-slot array in which each view sits at its
        // mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginDhfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only slot 0, the loginModeMLD LiveData, is observed; slot
        // 4 is wrapped with ViewTopbarBinding.bind only when that view exists.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (bindings[4] != null) ? ViewTopbarBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once the views are mapped, leaving only the root tag set
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLoginByCode.setTag(null);
        this.tvLoginByPassword.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, so the tabs are styled even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits; it falls inside the 0x7 mask, so every
                // expression is recomputed.
                mDirtyFlags = 0x4L;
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
        // Id 42 is the login view model; any other id returns false and stores nothing.
        if (42 == variableId) {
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
            // Bit 0x2 forces the next pass to read the LiveData again from the new model and to
            // register it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loginModeMLD registration made in executeBindings.
                return onChangeLoginViewModelLoginModeMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoginModeMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoginViewModelLoginModeMLD, int fieldId) {
        // Only fieldId 0, the LiveData's value change, marks the bindings dirty; other ids return
        // false.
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
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> loginViewModelLoginModeMLD = null;
        java.lang.Integer loginViewModelLoginModeMLDGetValue = null;
        int loginViewModelUnSelectTextSize = 0;
        int androidxDatabindingViewDataBindingSafeUnboxInt1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxInt0 = 0;
        int loginViewModelSelectTextSize = 0;
        int tvLoginByCodeAndroidColorColorTextTitleSubTv1TvLoginByCodeAndroidColorColorTextTitle = 0;
        int tvLoginByPasswordAndroidColorColorTextTitleSubTv1TvLoginByPasswordAndroidColorColorTextTitle = 0;
        dhf.lib.common.viewModule.LoginViewModel loginViewModel = mLoginViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxInt0Int1 = false;
        boolean loginViewModelLoginMode2 = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (loginViewModel != null) {
                    // read LoginViewModel.loginModeMLD
                    loginViewModelLoginModeMLD = loginViewModel.loginModeMLD;
                }

                // Registers slot 0 on the current LiveData, so later value changes come back
                // through onFieldChange.
                updateLiveDataRegistration(0, loginViewModelLoginModeMLD);


                if (loginViewModelLoginModeMLD != null) {
                    // read LoginViewModel.loginModeMLD.getValue()
                    loginViewModelLoginModeMLDGetValue = loginViewModelLoginModeMLD.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModel.loginModeMLD.getValue())
            androidxDatabindingViewDataBindingSafeUnboxInt0 = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelLoginModeMLDGetValue);
            // safeUnbox turns a null value into 0, so a missing model or an empty LiveData counts
            // as mode 0, in which neither tab is highlighted.
            androidxDatabindingViewDataBindingSafeUnboxInt1 = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelLoginModeMLDGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModel.loginModeMLD.getValue()) == 1
            androidxDatabindingViewDataBindingSafeUnboxInt0Int1 = (androidxDatabindingViewDataBindingSafeUnboxInt0) == (1);
            // read androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModel.loginModeMLD.getValue()) == 2
            loginViewModelLoginMode2 = (androidxDatabindingViewDataBindingSafeUnboxInt1) == (2);
            // Branch bits record which size getters are needed: mode 1 sets 0x40 and 0x400,
            // otherwise 0x20 and 0x200; mode 2 sets 0x10 and 0x100, otherwise 0x8 and 0x80.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxInt0Int1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(loginViewModelLoginMode2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModel.loginModeMLD.getValue()) == 1 ? @color/color_text_title : @color/color_text_title_sub1
                tvLoginByPasswordAndroidColorColorTextTitleSubTv1TvLoginByPasswordAndroidColorColorTextTitle = ((androidxDatabindingViewDataBindingSafeUnboxInt0Int1) ? (getColorFromResource(tvLoginByPassword, R.color.color_text_title)) : (getColorFromResource(tvLoginByPassword, R.color.color_text_title_sub1)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModel.loginModeMLD.getValue()) == 2 ? @color/color_text_title : @color/color_text_title_sub1
                tvLoginByCodeAndroidColorColorTextTitleSubTv1TvLoginByCodeAndroidColorColorTextTitle = ((loginViewModelLoginMode2) ? (getColorFromResource(tvLoginByCode, R.color.color_text_title)) : (getColorFromResource(tvLoginByCode, R.color.color_text_title_sub1)));
        }
        // 0x500 is 0x400 or 0x100, meaning one of the tabs is selected. For example, mode 1 sets
        // 0x400, so selectTextSize is read, while mode 0 sets neither bit and leaves the value at
        // 0, unused.
        if ((dirtyFlags & 0x500L) != 0) {

                if (loginViewModel != null) {
                    // read LoginViewModel.selectTextSize
                    loginViewModelSelectTextSize = loginViewModel.getSelectTextSize();
                }
        }
        // 0x280 is 0x200 or 0x80, meaning at least one tab is unselected; in modes 0, 1 and 2 one
        // of these bits is always set, so unSelectTextSize is read.
        if ((dirtyFlags & 0x280L) != 0) {

                if (loginViewModel != null) {
                    // read LoginViewModel.unSelectTextSize
                    loginViewModelUnSelectTextSize = loginViewModel.getUnSelectTextSize();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModel.loginModeMLD.getValue()) == 1 ? LoginViewModel.selectTextSize : LoginViewModel.unSelectTextSize
                androidxDatabindingViewDataBindingSafeUnboxInt1 = ((androidxDatabindingViewDataBindingSafeUnboxInt0Int1) ? (loginViewModelSelectTextSize) : (loginViewModelUnSelectTextSize));
                // read androidx.databinding.ViewDataBinding.safeUnbox(LoginViewModel.loginModeMLD.getValue()) == 2 ? LoginViewModel.selectTextSize : LoginViewModel.unSelectTextSize
                androidxDatabindingViewDataBindingSafeUnboxInt0 = ((loginViewModelLoginMode2) ? (loginViewModelSelectTextSize) : (loginViewModelUnSelectTextSize));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Views are only updated when a bit in 0x7 was pending, so a pass with nothing pending
            // leaves them untouched.
            TextViewBindingAdapter.setTextSize(this.tvLoginByCode, androidxDatabindingViewDataBindingSafeUnboxInt0);
            this.tvLoginByCode.setTextColor(tvLoginByCodeAndroidColorColorTextTitleSubTv1TvLoginByCodeAndroidColorColorTextTitle);
            TextViewBindingAdapter.setTextSize(this.tvLoginByPassword, androidxDatabindingViewDataBindingSafeUnboxInt1);
            this.tvLoginByPassword.setTextColor(tvLoginByPasswordAndroidColorColorTextTitleSubTv1TvLoginByPasswordAndroidColorColorTextTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

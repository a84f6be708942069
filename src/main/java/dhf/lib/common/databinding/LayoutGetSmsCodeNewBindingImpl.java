/*
 * Binds the SMS-code layout: phoneNumber is written into etPhoneNumber, and edits flow back
 * through an InverseBindingListener. The setters and that listener set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * whose inputs changed. Whether phoneNumber is empty decides the visibility of the toggle icon and
 * of an extra TextView.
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
 * phoneNumber is two-way bound to etPhoneNumber and drives the clear toggle. The send button
 * and its countdown are run by the hosting SmsCodeFragment from smsCodeViewModel.
 */
public class LayoutGetSmsCodeNewBindingImpl extends LayoutGetSmsCodeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone_number, 1);
        sViewsWithIds.put(R.id.et_verification_code, 2);
        sViewsWithIds.put(R.id.iv_phone_number_toggle, 3);
        sViewsWithIds.put(R.id.tv_send_sms, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public LayoutGetSmsCodeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root, 1 to 4 come from sViewsWithIds, and 5 has no id
        // entry but is filled by mapBindings and becomes mboundView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutGetSmsCodeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument says this binding has no observable local fields, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, replacing the all-ones value mDirtyFlags is declared with by
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and every check in executeBindings includes it; the
                // assignment replaces any bits already set rather than adding to them.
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
        // Any id other than these two returns false, so callers can tell the variable does not
        // belong to this layout.
        if (BR.phoneNumber == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (BR.smsCodeViewModel == variableId) {
            setSmsCodeViewModel((dhf.lib.common.viewModule.SmsCodeViewModel) variable);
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
            // Bit 0x1 makes the next pass rewrite the text and both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneNumber);
        super.requestRebind();
    }

    @Override
    public void setSmsCodeViewModel(@Nullable dhf.lib.common.viewModule.SmsCodeViewModel SmsCodeViewModel) {
        this.mSmsCodeViewModel = SmsCodeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.smsCodeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    private androidx.databinding.InverseBindingListener etPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phoneNumber
            //         is phoneNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            // Edits go back through setPhoneNumber, so mPhoneNumber follows the field and
            // visibility is rechecked on each change; for example, deleting the last character
            // hides the toggle.
            setPhoneNumber(callbackArg_0);
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during the pass
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneNumber = mPhoneNumber;
        boolean isEmpty = false;
        int ivPhoneNumberToggleViewVISIBLEViewINVISIBLE = 0;

        // 0x5 means phoneNumber changed (0x1) or a full refresh (0x4). TextUtils.isEmpty treats
        // null and "" alike: either gives INVISIBLE, while "13" gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // read TextUtils.isEmpty(phoneNumber)
            isEmpty = android.text.TextUtils.isEmpty(phoneNumber);


            // read TextUtils.isEmpty(phoneNumber) ? View.INVISIBLE : View.VISIBLE
            ivPhoneNumberToggleViewVISIBLEViewINVISIBLE = ((isEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, phoneNumber);
            this.ivPhoneNumberToggle.setVisibility(ivPhoneNumberToggleViewVISIBLEViewINVISIBLE);
            this.mboundView5.setVisibility(ivPhoneNumberToggleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full refresh installs the watcher, so it is set up once rather than on every
            // number change; its last argument is the listener that feeds edits back into
            // phoneNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneNumber
        flag 1 (0x2L): smsCodeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the unbind-account layout's views to FragmentThirdAccountUnbindBinding and tracks changes
 * to its ThirdAccountBindViewModel. mapBindings fills five slots. The private constructor casts
 * the button, image and name view, and wraps slot 3 as a ViewTopbarBinding. setBindViewModel sets
 * dirty bit 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings clears the
 * bits, which hasPendingBindings checks.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentThirdAccountUnbindBindingImpl extends FragmentThirdAccountUnbindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Here the included top bar is slot 3, not slot 1, because the ids are listed
        // alphabetically. For example, btn_unbind comes first in slot 1.
        sViewsWithIds.put(R.id.btn_unbind, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.layout_topbar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentThirdAccountUnbindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 5 counts the root slot plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentThirdAccountUnbindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes through ViewTopbarBinding.bind when present, and layoutTopbar gets null when
        // it is absent.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (bindings[3] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is requested only after the views and root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2, the full-rebind flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x2 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.bindViewModel returns false and leaves the model unchanged. A
        // mistyped value fails at the cast.
        if (BR.bindViewModel == variableId) {
            setBindViewModel((dhf.lib.common.viewModule.ThirdAccountBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindViewModel(@Nullable dhf.lib.common.viewModule.ThirdAccountBindViewModel BindViewModel) {
        this.mBindViewModel = BindViewModel;
        synchronized(this) {
            // The OR preserves a pending 0x2, so after construction the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the new model before the rebind is queued.
        notifyPropertyChanged(BR.bindViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the same lock the setters use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the no-device screen. It locates six views by id plus the root, passes them
 * to the superclass, then requests a first rebind. executeBindings only consumes and clears the
 * dirty bits and updates no views. setNoneDeviceViewModel just stores the reference for the
 * getter, without marking anything dirty.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentNoneDeviceBindingImpl extends FragmentNoneDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are filled by id. Slot 0 is the root, which is why mapBindings is given
        // seven entries.
        sViewsWithIds.put(R.id.rv_device_list, 1);
        sViewsWithIds.put(R.id.trans_rel, 2);
        sViewsWithIds.put(R.id.ai_text_icon, 3);
        sViewsWithIds.put(R.id.rv_trans_list, 4);
        sViewsWithIds.put(R.id.rv_icon_list, 5);
        sViewsWithIds.put(R.id.banner, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNoneDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNoneDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: the text icon is slot 3 and the banner slot
        // 6. Each cast must therefore match the id mapped above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.zhpan.bannerview.BannerViewPager) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was found by its tag, and that tag is cleared once the view is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 0x2 alone replaces any bits already set, and a rebind is then
                // requested.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller can tell the variable was not taken.
        if (BR.noneDeviceViewModel == variableId) {
            setNoneDeviceViewModel((dhf.lib.home.viewModel.NoneDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoneDeviceViewModel(@Nullable dhf.lib.home.viewModel.NoneDeviceViewModel NoneDeviceViewModel) {
        // The model is only stored: no flag is set, no property change is sent and no rebind is
        // requested.
        this.mNoneDeviceViewModel = NoneDeviceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock makes hasPendingBindings return false; nothing else
            // changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noneDeviceViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the device colour layout. Five ids map to slots 1 to 5 of the array that
 * mapBindings fills, and the constructor casts them into the superclass fields. One
 * DeviceSettingViewModel variable is accepted through setVariable, which routes it to the typed
 * setter. The dirty flag marks a rebind as pending, and executeBindings only clears it.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentModifyColorBindingImpl extends FragmentModifyColorBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layout_topbar, 1);
        viewsWithIds.put(R.id.choose_device_color, 2);
        viewsWithIds.put(R.id.choose_device_color_hint, 3);
        viewsWithIds.put(R.id.rl_device_colors, 4);
        viewsWithIds.put(R.id.tv_confirm, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public FragmentModifyColorBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size of 6 is the root slot plus five id slots; the array must be one larger than the
        // highest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private FragmentModifyColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the included top bar, so it is wrapped with ViewTopbarBinding.bind, or left
        // null when the layout lacks it. A field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (bindings[1] != null) ? ViewTopbarBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only (0x2). Any nonzero value keeps hasPendingBindings true.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.deviceSettingViewModel is matched, and other ids return false. A value of
        // another type makes the cast throw.
        if (BR.deviceSettingViewModel == variableId) {
            setDeviceSettingViewModel((dhf.lib.home.viewModel.DeviceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceSettingViewModel(@androidx.annotation.Nullable dhf.lib.home.viewModel.DeviceSettingViewModel DeviceSettingViewModel) {
        // Stores the model without requesting a rebind; executeBindings reads nothing from it.
        this.mDeviceSettingViewModel = DeviceSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

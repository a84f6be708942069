/*
 * Collects the two views of the LED settings layout, the function RecyclerView and the top bar,
 * and keeps one DeviceSettingViewModel. The public constructor asks mapBindings for a three-slot
 * array, and the private constructor passes slot 1 as the list and wraps slot 2 in a
 * ViewTopbarBinding. invalidateAll, hasPendingBindings and executeBindings share the dirty-flag
 * field under this object's monitor. A rebind pass only clears that field.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for fragment_led_setting: top bar and the LED function list.
 */
public class FragmentLedSettingBindingImpl extends FragmentLedSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the order the private constructor reads them: 1 is the list
        // and 2 is the top bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_led_settings_func, 1);
        sViewsWithIds.put(R.id.topbar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLedSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are the root at index 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLedSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot 2, when no view has the top bar id, yields a null nested binding instead of
        // a bind call on null.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (bindings[2] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[2]) : null
            );
        // Slot 0 must be a ConstraintLayout or the cast throws. Its tag is then cleared and the
        // root is re-tagged with this binding so later lookups find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag makes hasPendingBindings true until executeBindings runs.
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
        // Only this variable id is accepted; other ids return false and leave the model unchanged.
        if (dhf.lib.home.BR.deviceSettingViewModel == variableId) {
            setDeviceSettingViewModel((dhf.lib.home.viewModel.DeviceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceSettingViewModel(@Nullable dhf.lib.home.viewModel.DeviceSettingViewModel DeviceSettingViewModel) {
        // Only stores the model; nothing is marked dirty and no view is updated from it.
        this.mDeviceSettingViewModel = DeviceSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the model, so a rebind only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

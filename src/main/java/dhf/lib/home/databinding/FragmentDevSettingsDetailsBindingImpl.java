/*
 * Binds the device-settings details layout to typed view references. The static table gives each
 * view with an id a slot, the public constructor has mapBindings fill a seven-slot array from the
 * view tree, and the private constructor passes those slots to the superclass and tags the root.
 * The layout has no binding expressions, so invalidateAll, requestRebind and executeBindings only
 * set and clear the dirty flag, and the view model stored by setVariable is never read here.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public class FragmentDevSettingsDetailsBindingImpl extends FragmentDevSettingsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view and ids take slots 1 to 6, which is why mapBindings is
        // asked for 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.ll_dev_settings_details_anc, 2);
        sViewsWithIds.put(R.id.tv_dev_settings_details_anc, 3);
        sViewsWithIds.put(R.id.tv_dev_settings_details_anc_mode, 4);
        sViewsWithIds.put(R.id.tv_dev_settings_details_action, 5);
        sViewsWithIds.put(R.id.rv_dev_settings_func_list, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDevSettingsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No local observable fields are tracked, so the superclass is given a count of 0 and
        // onFieldChange can always answer false.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDevSettingsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 (the
        // LinearLayout) and slot 6 (the RecyclerView) come before the top bar in slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (bindings[1] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared and the root is then tagged with this binding, so the
        // binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind as pending; hasPendingBindings reports true until
                // executeBindings zeroes the flag.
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
        // Any other variable id leaves state unchanged and returns false; a value of the wrong
        // type makes the cast throw.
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
        // Only the reference is stored; no flag is set and no rebind is requested, because
        // executeBindings writes nothing to the views.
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

/*
 * Concrete binding for the key-setting layout. It fills six view slots, wraps the top-bar include
 * in its own binding and has no binding expressions to evaluate. Its dirty flags only record that
 * a first pass is pending. The model setter stores its value without scheduling work, and
 * executeBindings just clears the flags.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentJlearbudsKeySettingBindingImpl extends FragmentJlearbudsKeySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 come from these IDs; slot 0 is the root LinearLayout, found by mapBindings
        // from its layout tag.
        sViewsWithIds.put(R.id.layout_topbar, 1);
        sViewsWithIds.put(R.id.iv_big_logo, 2);
        sViewsWithIds.put(R.id.scrollable, 3);
        sViewsWithIds.put(R.id.rv_device_settings_key_list, 4);
        sViewsWithIds.put(R.id.click_reste, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentJlearbudsKeySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentJlearbudsKeySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , bindings[1] != null ? dhf.lib.home.databinding.ViewTopbarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (dhf.lib.base.ui.ElasticScrollView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the pending first pass, so hasPendingBindings returns true until
                // executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.deviceSettingViewModel == variableId) {
            setDeviceSettingViewModel((dhf.lib.home.viewModel.DeviceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no flag is set, no property change is sent and no rebind is asked
     * for, because executeBindings reads nothing from it.
     */
    public void setDeviceSettingViewModel(@Nullable dhf.lib.home.viewModel.DeviceSettingViewModel DeviceSettingViewModel) {
        this.mDeviceSettingViewModel = DeviceSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no LiveData or observable is registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Consumes the pending flags; no view is changed by this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceSettingViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

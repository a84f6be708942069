/*
 * Builds the compart-setting binding by filling a 27-slot array with one pass over the inflated
 * tree. The parent constructor receives those views, and the included top bar slot is wrapped in
 * its own binding. A dirty-flag long records pending work: invalidateAll sets it, requestRebind
 * schedules executeBindings, and executeBindings only clears it without touching any view. The
 * single variable arrives either through its typed setter or through setVariable keyed by
 * BR.deviceSettingViewModel.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentJlearbudsCompartSettingBindingImpl extends FragmentJlearbudsCompartSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ids take slots 1 to 26 in the order listed. Slot 1 holds the
        // root view of the included top bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_topbar, 1);
        sViewsWithIds.put(R.id.cl_storehouse_name, 2);
        sViewsWithIds.put(R.id.iv_storehouse_name, 3);
        sViewsWithIds.put(R.id.tv_storehouse_name, 4);
        sViewsWithIds.put(R.id.iv_storehouse_name_arrow, 5);
        sViewsWithIds.put(R.id.tv_storehouse_name_value, 6);
        sViewsWithIds.put(R.id.cl_mic, 7);
        sViewsWithIds.put(R.id.iv_mic, 8);
        sViewsWithIds.put(R.id.tv_mic, 9);
        sViewsWithIds.put(R.id.iv_mic_arrow, 10);
        sViewsWithIds.put(R.id.tv_mic_value, 11);
        sViewsWithIds.put(R.id.cl_ota, 12);
        sViewsWithIds.put(R.id.iv_ota, 13);
        sViewsWithIds.put(R.id.tv_ota, 14);
        sViewsWithIds.put(R.id.cl_screen_protection, 15);
        sViewsWithIds.put(R.id.iv_screen_protection, 16);
        sViewsWithIds.put(R.id.tv_screen_protection, 17);
        sViewsWithIds.put(R.id.cl_modify_color, 18);
        sViewsWithIds.put(R.id.iv_modify_color, 19);
        sViewsWithIds.put(R.id.tv_modify_color, 20);
        sViewsWithIds.put(R.id.cl_factory_reset, 21);
        sViewsWithIds.put(R.id.iv_factory_reset, 22);
        sViewsWithIds.put(R.id.tv_factory_reset, 23);
        sViewsWithIds.put(R.id.cl_message, 24);
        sViewsWithIds.put(R.id.iv_message_image, 25);
        sViewsWithIds.put(R.id.iv_message_text, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentJlearbudsCompartSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length: the root slot plus 26 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentJlearbudsCompartSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots appear out of sequence; for
        // example, clFactoryReset comes first but reads bindings[21], matching
        // R.id.cl_factory_reset above. Slot 1 is not cast to a view but passed through
        // ViewTopbarBinding.bind, and it yields null when mapBindings found no view with that id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (bindings[1] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag so that setRootTag can mark the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings runs;
                // requestRebind schedules that run.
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
        // Only BR.deviceSettingViewModel is accepted. The value is cast, so an object of another
        // type throws ClassCastException, while null passes and clears the model. Any other id
        // returns false and changes nothing.
        if (BR.deviceSettingViewModel == variableId) {
            setDeviceSettingViewModel((dhf.lib.home.viewModel.DeviceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceSettingViewModel(@Nullable dhf.lib.home.viewModel.DeviceSettingViewModel deviceSettingViewModel) {
        // Stores the reference that getDeviceSettingViewModel reads. It sets no dirty bit and
        // requests no rebind.
        this.mDeviceSettingViewModel = deviceSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, and this method always returns false, so no change
        // notification marks the binding dirty.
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

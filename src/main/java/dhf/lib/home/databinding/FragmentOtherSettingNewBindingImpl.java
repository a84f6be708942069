/*
 * Collects the views of the other settings screen: eight ConstraintLayout rows, their icons and
 * arrows, the top bar, one SwitchButton, and their label and value TextViews. It accepts one
 * DeviceSettingViewModel variable. The public constructor asks mapBindings for a 33-slot array,
 * and the private constructor passes slots 1–32 to the superclass in a fixed order. Slot 20
 * becomes a nested ViewTopbarBinding. The dirty-flag field is shared by invalidateAll,
 * hasPendingBindings and executeBindings under this object's monitor, and a rebind pass only
 * clears it.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binds the other setting (new) layout; the layout has no binding expressions, so this only collects views.
 */
public class FragmentOtherSettingNewBindingImpl extends FragmentOtherSettingNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's slot must match the cast at that position in the private constructor: 1–8
        // ConstraintLayout rows, 9–19 ImageViews, 20 the top bar, 21 the SwitchButton and 22–32
        // TextViews. Adding a view shifts every later index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_ear_detection, 1);
        sViewsWithIds.put(R.id.cl_factory_reset, 2);
        sViewsWithIds.put(R.id.cl_light_setting, 3);
        sViewsWithIds.put(R.id.cl_mic, 4);
        sViewsWithIds.put(R.id.cl_modify_color, 5);
        sViewsWithIds.put(R.id.cl_modify_name, 6);
        sViewsWithIds.put(R.id.cl_ota, 7);
        sViewsWithIds.put(R.id.cl_work_mode, 8);
        sViewsWithIds.put(R.id.iv_ear_detection, 9);
        sViewsWithIds.put(R.id.iv_factory_reset, 10);
        sViewsWithIds.put(R.id.iv_light_setting, 11);
        sViewsWithIds.put(R.id.iv_mic, 12);
        sViewsWithIds.put(R.id.iv_mic_arrow, 13);
        sViewsWithIds.put(R.id.iv_modify_color, 14);
        sViewsWithIds.put(R.id.iv_modify_name, 15);
        sViewsWithIds.put(R.id.iv_modify_name_arrow, 16);
        sViewsWithIds.put(R.id.iv_ota, 17);
        sViewsWithIds.put(R.id.iv_work_mode, 18);
        sViewsWithIds.put(R.id.iv_work_mode_arrow, 19);
        // This slot holds the root of an included top bar layout, so the constructor binds it as a
        // nested binding instead of casting it.
        sViewsWithIds.put(R.id.layout_topbar, 20);
        sViewsWithIds.put(R.id.sb_ear_detection, 21);
        sViewsWithIds.put(R.id.tv_ear_detection, 22);
        sViewsWithIds.put(R.id.tv_factory_reset, 23);
        sViewsWithIds.put(R.id.tv_light_setting, 24);
        sViewsWithIds.put(R.id.tv_mic, 25);
        sViewsWithIds.put(R.id.tv_mic_value, 26);
        sViewsWithIds.put(R.id.tv_modify_color, 27);
        sViewsWithIds.put(R.id.tv_modify_name, 28);
        sViewsWithIds.put(R.id.tv_modify_name_value, 29);
        sViewsWithIds.put(R.id.tv_ota, 30);
        sViewsWithIds.put(R.id.tv_work_mode, 31);
        sViewsWithIds.put(R.id.tv_work_mode_value, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOtherSettingNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots are the root at index 0 plus the 32 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentOtherSettingNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With local field count 0 no observable fields are tracked. A null slot 20 yields a null
        // top bar binding instead of a bind call on null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (bindings[20] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[20]) : null
            , (dhf.lib.base.ui.SwitchButton) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // Slot 0 must be a ConstraintLayout or the cast throws. Clearing its tag, then re-tagging
        // the root with this binding, lets a later bind on the same view find this instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Re-tags the root with this binding instead of the layout tag that was just cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one nonzero bit and then schedules a rebind; hasPendingBindings stays true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true right after construction, since the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the deviceSettingViewModel id and returns false for any other; a value of
        // the wrong type throws ClassCastException on the cast.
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
        // Stores the model only; it does not mark the binding dirty and no view reads it.
        this.mDeviceSettingViewModel = DeviceSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression depends on the model, so the pass just resets the pending state under
            // the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Collects the views of the earbuds settings screen: ten ConstraintLayout rows, their icons and
 * arrows, the top bar, two SwitchButtons and their label and value TextViews. It accepts one
 * DeviceSettingViewModel variable. The public constructor asks mapBindings for a 41-slot array,
 * and the private constructor hands slots 1–40 to the superclass by position. The top bar slot is
 * wrapped in its own ViewTopbarBinding rather than passed as a raw view. The dirty-flag field is
 * guarded by this object's monitor, and a rebind pass only clears it, because no view value comes
 * from the view model.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binds the jlearbuds other setting layout; the layout has no binding expressions, so this only collects views.
 */
public class FragmentJlearbudsOtherSettingBindingImpl extends FragmentJlearbudsOtherSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the id order below, and each index must match the cast at the same position
        // in the private constructor. Slots 1–10 are ConstraintLayout rows, 11–24 ImageViews, 25
        // the top bar, 26–27 SwitchButtons and 28–40 TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl3d_model, 1);
        sViewsWithIds.put(R.id.cl_ear_detection, 2);
        sViewsWithIds.put(R.id.cl_factory_reset, 3);
        sViewsWithIds.put(R.id.cl_light_setting, 4);
        sViewsWithIds.put(R.id.cl_mic, 5);
        sViewsWithIds.put(R.id.cl_modify_color, 6);
        sViewsWithIds.put(R.id.cl_modify_name, 7);
        sViewsWithIds.put(R.id.cl_ota, 8);
        sViewsWithIds.put(R.id.cl_tools_name, 9);
        sViewsWithIds.put(R.id.cl_work_mode, 10);
        sViewsWithIds.put(R.id.iv3d_model, 11);
        sViewsWithIds.put(R.id.iv_ear_detection, 12);
        sViewsWithIds.put(R.id.iv_factory_reset, 13);
        sViewsWithIds.put(R.id.iv_light_setting, 14);
        sViewsWithIds.put(R.id.iv_mic, 15);
        sViewsWithIds.put(R.id.iv_mic_arrow, 16);
        sViewsWithIds.put(R.id.iv_modify_color, 17);
        sViewsWithIds.put(R.id.iv_modify_name, 18);
        sViewsWithIds.put(R.id.iv_modify_name_arrow, 19);
        sViewsWithIds.put(R.id.iv_ota, 20);
        sViewsWithIds.put(R.id.iv_tools_name, 21);
        sViewsWithIds.put(R.id.iv_tools_name_arrow, 22);
        sViewsWithIds.put(R.id.iv_work_mode, 23);
        sViewsWithIds.put(R.id.iv_work_mode_arrow, 24);
        // Slot 25 holds an included layout's root and is turned into a nested ViewTopbarBinding in
        // the private constructor instead of being cast.
        sViewsWithIds.put(R.id.layout_topbar, 25);
        sViewsWithIds.put(R.id.sb3d_model_enable, 26);
        sViewsWithIds.put(R.id.sb_ear_detection, 27);
        sViewsWithIds.put(R.id.tv3d_model, 28);
        sViewsWithIds.put(R.id.tv_ear_detection, 29);
        sViewsWithIds.put(R.id.tv_factory_reset, 30);
        sViewsWithIds.put(R.id.tv_light_setting, 31);
        sViewsWithIds.put(R.id.tv_mic, 32);
        sViewsWithIds.put(R.id.tv_mic_value, 33);
        sViewsWithIds.put(R.id.tv_modify_color, 34);
        sViewsWithIds.put(R.id.tv_modify_name, 35);
        sViewsWithIds.put(R.id.tv_modify_name_value, 36);
        sViewsWithIds.put(R.id.tv_ota, 37);
        sViewsWithIds.put(R.id.tv_tools_name, 38);
        sViewsWithIds.put(R.id.tv_work_mode, 39);
        sViewsWithIds.put(R.id.tv_work_mode_value, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentJlearbudsOtherSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots are the root at index 0 plus the 40 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentJlearbudsOtherSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. If slot 25 is null, because
        // the layout has no view with that id, the top bar argument is null rather than a failed
        // bind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (bindings[25] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[25]) : null
            , (dhf.lib.base.ui.SwitchButton) bindings[26]
            , (dhf.lib.base.ui.SwitchButton) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            );
        // Slot 0 is the layout's root ConstraintLayout; a root of any other type throws
        // ClassCastException here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag that mapBindings matched on, then the next line re-tags the root
        // with this binding.
        this.mboundView0.setTag(null);
        // Lets a later bind on this root view find the existing binding.
        setRootTag(root);
        // Sets the pending state and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit is enough: hasPendingBindings only checks for nonzero, and
                // executeBindings resets to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll runs, because the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the deviceSettingViewModel id. Other ids return false and store
        // nothing, and a value of the wrong type throws ClassCastException.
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
        // The assignment neither marks the binding dirty nor schedules a rebind, and
        // executeBindings reads nothing from it.
        this.mDeviceSettingViewModel = DeviceSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps the pending state consistent
            // when both run on different threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

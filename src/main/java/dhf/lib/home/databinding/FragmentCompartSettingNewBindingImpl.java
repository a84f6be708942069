/*
 * Concrete binding for fragment_compart_setting_new. It locates all 27 views once and hands them
 * to the base constructor, but applies no expression to any view. The view-model setter only
 * stores the reference, and executeBindings only clears mDirtyFlags. As a result, invalidateAll,
 * hasPendingBindings and the rebind cycle do no more than set and reset the pending state.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

public class FragmentCompartSettingNewBindingImpl extends FragmentCompartSettingNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 1 to 26 of the bindings array; slot 0, the LinearLayout root, is not
        // in this table.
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

    public FragmentCompartSettingNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at index 0 plus the 26 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentCompartSettingNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the base constructor's parameter list; neighbours
        // often share a type, so a swapped index still compiles. Slot 1 is wrapped in its own
        // ViewTopbarBinding when mapBindings filled it; otherwise null is passed.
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
        // Clears the marker tag on the root; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer, replacing it with 0x2 and scheduling one
        // bind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and the only place it is read is the
                // non-zero test in hasPendingBindings.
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
        // Only the deviceSettingViewModel id is handled; any other id returns false, so the caller
        // can tell the variable is not part of this layout.
        if (BR.deviceSettingViewModel == variableId) {
            setDeviceSettingViewModel((DeviceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel DeviceSettingViewModel) {
        // Stores the reference only. No dirty bit, property notification or rebind request
        // follows, and executeBindings reads nothing from it.
        this.mDeviceSettingViewModel = DeviceSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock used by invalidateAll ends the pending state;
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

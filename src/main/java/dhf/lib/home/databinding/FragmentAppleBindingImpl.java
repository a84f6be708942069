/*
 * Holds the views of the device screen layout (battery frame, large logo, rename row, key list,
 * name and title text) and accepts one AppleViewModel variable. The public constructor asks
 * mapBindings to fill a seven-slot array from the root view, and the private constructor passes
 * slots 1–6 to the superclass by fixed index. The dirty-flag field is shared by invalidateAll,
 * hasPendingBindings and executeBindings, all guarded by this object's monitor. No view is ever
 * written from the view model: a rebind pass only clears the flags.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for fragment_apple: device picture, name, battery container and the key list.
 */
public class FragmentAppleBindingImpl extends FragmentAppleBinding  {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve as nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, so the index order here must match
        // the casts in the private constructor; for example R.id.tv_name goes to slot 5 and is
        // cast to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_battery, 1);
        sViewsWithIds.put(R.id.iv_big_logo, 2);
        sViewsWithIds.put(R.id.rl_modify_name, 3);
        sViewsWithIds.put(R.id.rv_device_settings_key_list, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root view at index 0 plus the six id-mapped views at 1–6; an id
        // missing from the inflated layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAppleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout; the cast fails with ClassCastException if the
        // layout root is a different type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view that mapBindings used to locate it, so the tag does not
        // stay on the view.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind or lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this single bit is enough for
                // hasPendingBindings to report true until executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction (all bits set) or after invalidateAll, and false only after
            // executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the deviceSettingViewModel id is accepted; the cast throws ClassCastException for
        // any other non-null type, while null passes and clears the stored model.
        if (dhf.lib.home.BR.deviceSettingViewModel == variableId) {
            setDeviceSettingViewModel((dhf.lib.home.viewModel.AppleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceSettingViewModel(@Nullable dhf.lib.home.viewModel.AppleViewModel DeviceSettingViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mDeviceSettingViewModel = DeviceSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so there are no observed fields whose
        // changes need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so a rebind pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

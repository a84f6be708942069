/*
 * Concrete binding for the upgrade screen that maps the inflated views into the base fields, keeps
 * a dirty-flag word guarded by the instance lock, and stores the view model. The constructor maps
 * the views, tags the root, then marks the binding dirty so a rebind is requested. executeBindings
 * only clears the flags and writes no view property.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentUpgradeBindingImpl extends FragmentUpgradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the six ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_upgrade_topbar, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.rl_current_version, 3);
        sViewsWithIds.put(R.id.tv_current_version, 4);
        sViewsWithIds.put(R.id.rl_firmware_upgrade, 5);
        sViewsWithIds.put(R.id.tv_upgrade_btn, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the root plus the six views with ids; sIncludes is null, so no
        // included layout gets special handling.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: rlFirmwareUpgrade takes
        // slot 5 and tvCurrentVersion takes slot 4. Slot 1 is wrapped by ViewTopbarBinding.bind
        // only when a view was found, otherwise null is passed.
        super(bindingComponent, root, 0
            , bindings[1] != null ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed, so after construction they equal 0x2
                // and hasPendingBindings stays true until executeBindings runs.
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
        // Any other id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.upgradeViewModel == variableId) {
            setUpgradeViewModel((dhf.lib.home.viewModel.UpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpgradeViewModel(@Nullable dhf.lib.home.viewModel.UpgradeViewModel UpgradeViewModel) {
        this.mUpgradeViewModel = UpgradeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding is pending even before invalidateAll sets it to
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

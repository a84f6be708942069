/*
 * Concrete binding for fragment_add_device. mapBindings fills a six-slot array from the root, and
 * the private constructor turns slot 1 into a nested ViewTopbarBinding while casting the other
 * slots directly. setVariable accepts only BR.deviceConnectViewModel and forwards it to the
 * setter, which stores the reference. The dirty-flag word records pending work: invalidateAll sets
 * it to 0x2, hasPendingBindings tests it and executeBindings clears it.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for fragment_add_device: top bar, scanning animation and hint, search-again button and the list of found devices.
 */
public class FragmentAddDeviceBindingImpl extends FragmentAddDeviceBinding  {

    /**
     * There is no include table, so the top bar slot is found by its id like the other views and
     * is wrapped afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot order fixes the constructor's argument order. For example,
        // R.id.rc_add_device_list maps to 4, so bindings[4] becomes the RecyclerView, and
        // R.id.tv_scanning_hint maps to 5 for the hint text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_add_device_topbar, 1);
        sViewsWithIds.put(R.id.cl_searching_again, 2);
        sViewsWithIds.put(R.id.iv_search_angain, 3);
        sViewsWithIds.put(R.id.rc_add_device_list, 4);
        sViewsWithIds.put(R.id.tv_scanning_hint, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] holds the top bar's root view, which ViewTopbarBinding.bind wraps; if no
        // view was found there, the field receives null instead.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and requests a rebind, so a binding just built always reports pending
        // work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes all hold this monitor, which lets them happen from different
        // threads.
        synchronized(this) {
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
        // For example, passing BR.deviceConnectViewModel with a view model stores it and returns
        // true; any other id returns false and changes nothing.
        if (dhf.lib.home.BR.deviceConnectViewModel == variableId) {
            setDeviceConnectViewModel((dhf.lib.home.viewModel.DeviceConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceConnectViewModel(@Nullable dhf.lib.home.viewModel.DeviceConnectViewModel DeviceConnectViewModel) {
        // Only the field is assigned; the dirty flags stay as they were.
        this.mDeviceConnectViewModel = DeviceConnectViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has no expressions to evaluate and only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

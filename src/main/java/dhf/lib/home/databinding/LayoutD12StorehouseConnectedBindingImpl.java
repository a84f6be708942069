/*
 * Finds the views of layout_d12_storehouse_connected and writes the storehouse battery string from
 * D12HomeViewModel into one text view. The constructor maps the view tree into a seven-slot array,
 * passes the slots to the parent constructor and calls invalidateAll so a first pass is queued.
 * setD12HomeViewModel and invalidateAll mark bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits, reads
 * getStorehouseBatteryString from the model and applies it. Model internals are not observed, so a
 * changed string shows only after the model is set again or invalidateAll runs.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.D12HomeViewModel;

public class LayoutD12StorehouseConnectedBindingImpl extends LayoutD12StorehouseConnectedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_d12_storehouse_battery, 2);
        sViewsWithIds.put(R.id.iv_d12_storehouse_battery, 3);
        sViewsWithIds.put(R.id.text_d12_storehouse_battery, 4);
        sViewsWithIds.put(R.id.cl_earbuds_battery_left, 5);
        sViewsWithIds.put(R.id.iv_earbuds_battery_left, 6);
    }

    public LayoutD12StorehouseConnectedBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutD12StorehouseConnectedBindingImpl(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        // Slot 1 becomes tvEarbudsBatteryLeft, the view executeBindings writes to. Slot 4,
        // textD12StorehouseBattery, receives no value from this binding.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.clD12AllConnected.setTag(null);
        this.tvEarbudsBatteryLeft.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no model set, the text view is given null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment is enough, because bit 0x2 by itself passes the 0x3 mask.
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
        if (BR.d12HomeViewModel == variableId) {
            setD12HomeViewModel((D12HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setD12HomeViewModel(@Nullable D12HomeViewModel D12HomeViewModel) {
        this.mD12HomeViewModel = D12HomeViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so both reasons for rebinding stay recorded until
            // executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.d12HomeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a model set during this pass leaves bits behind
        // for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String d12HomeViewModelStorehouseBatteryString = null;
        dhf.lib.home.viewModel.D12HomeViewModel d12HomeViewModel = mD12HomeViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null model leaves the string null, and the view is cleared.
            if (d12HomeViewModel != null) {
                // read d12HomeViewModel.storehouseBatteryString
                d12HomeViewModelStorehouseBatteryString = d12HomeViewModel.getStorehouseBatteryString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the storehouse string into tvEarbudsBatteryLeft, the only view this class
            // updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarbudsBatteryLeft, d12HomeViewModelStorehouseBatteryString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): d12HomeViewModel
        flag 1 (0x2L): null
      flag mapping end*/
}

/*
 * Fills the battery layout's three value texts from a D12HomeViewModel. setD12HomeViewModel or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the object lock, reads the left, right and storehouse strings from the model once, and
 * writes them into the matching texts. The images, progress bars and containers are only looked up
 * here and never written. No observable fields are registered, so later changes inside the model
 * reach the screen only after another set or invalidateAll call.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class LayoutBatteryAllNewBindingImpl extends LayoutBatteryAllNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bindings occupy slots 4 to 12 of the bindings array, while slots 0
        // to 3 hold the root and the three bound texts.
        sViewsWithIds.put(R.id.left, 4);
        sViewsWithIds.put(R.id.progress_left, 5);
        sViewsWithIds.put(R.id.iv_battery_left, 6);
        sViewsWithIds.put(R.id.storehouse, 7);
        sViewsWithIds.put(R.id.progress_storehouse, 8);
        sViewsWithIds.put(R.id.iv_battery_storehouse, 9);
        sViewsWithIds.put(R.id.right, 10);
        sViewsWithIds.put(R.id.progress_right, 11);
        sViewsWithIds.put(R.id.iv_battery_right, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. Starting at -1 keeps the binding
     * pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutBatteryAllNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 through 12, the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutBatteryAllNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match what mapBindings filled; for example, slot 6 is iv_battery_left
        // and slot 12 is iv_battery_right. Text slots 1, 3 and 2 are the left, right and
        // storehouse values.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (dhf.lib.home.ui.EllipseProgressBar) bindings[5]
                , (dhf.lib.home.ui.EllipseProgressBar) bindings[11]
                , (dhf.lib.home.ui.EllipseProgressBar) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Slot 0 is the layout root, kept only so that its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBatteryLeftValue.setTag(null);
        this.tvBatteryRightValue.setTag(null);
        this.tvBatteryStorehouseValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone makes executeBindings read and write all three texts again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false. A value of another type makes the cast throw
        // ClassCastException.
        if (BR.d12HomeViewModel == variableId) {
            setD12HomeViewModel((dhf.lib.home.viewModel.D12HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setD12HomeViewModel(@Nullable dhf.lib.home.viewModel.D12HomeViewModel D12HomeViewModel) {
        this.mD12HomeViewModel = D12HomeViewModel;
        synchronized (this) {
            // Set under the lock shared with executeBindings, so a model set during a pass
            // triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.d12HomeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the bits in one locked step, so bits set after this point start a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String d12HomeViewModel2EarbudsBatteryRightString = null;
        dhf.lib.home.viewModel.D12HomeViewModel d12HomeViewModel = mD12HomeViewModel;
        java.lang.String d12HomeViewModelStorehouseBatteryString = null;
        java.lang.String d12HomeViewModelEarbudsBatteryLeftString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, and those nulls are still passed to
                // the text adapter below.
                if (d12HomeViewModel != null) {
                    // read d12HomeViewModel.earbudsBatteryRightString
                    d12HomeViewModel2EarbudsBatteryRightString = d12HomeViewModel.getEarbudsBatteryRightString();
                    // read d12HomeViewModel.storehouseBatteryString
                    d12HomeViewModelStorehouseBatteryString = d12HomeViewModel.getStorehouseBatteryString();
                    // read d12HomeViewModel.earbudsBatteryLeftString
                    d12HomeViewModelEarbudsBatteryLeftString = d12HomeViewModel.getEarbudsBatteryLeftString();
                }
        }
        // Uses the same 0x3 mask as the reads above, so the texts are written exactly when the
        // strings were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryLeftValue, d12HomeViewModelEarbudsBatteryLeftString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryRightValue, d12HomeViewModel2EarbudsBatteryRightString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryStorehouseValue, d12HomeViewModelStorehouseBatteryString);
        }
    }
}

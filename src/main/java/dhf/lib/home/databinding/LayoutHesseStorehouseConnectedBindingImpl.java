/*
 * Implements the storehouse binding by mapping the inflated views into array slots, handing them
 * to the base class, and keeping one text view in step with the view model's storehouse battery
 * string. mDirtyFlags records pending work: setHesseHomeViewModel ORs in 0x1 and invalidateAll
 * sets 0x2, and each then asks for a rebind. executeBindings takes and clears the flags under the
 * lock. If either bit was set, it reads the string from the model and writes it to
 * tvEarbudsBatteryLeft.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.HNSSEHomeViewModel;

public class LayoutHesseStorehouseConnectedBindingImpl extends LayoutHesseStorehouseConnectedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps five view ids to their slot in the bindings array; slots 0 and 1 (the root and
        // tvEarbudsBatteryLeft) are not listed here by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_d12_storehouse_battery, 2);
        sViewsWithIds.put(R.id.iv_d12_storehouse_battery, 3);
        sViewsWithIds.put(R.id.text_d12_storehouse_battery, 4);
        sViewsWithIds.put(R.id.cl_earbuds_battery_left, 5);
        sViewsWithIds.put(R.id.iv_earbuds_battery_left, 6);
    }

    public LayoutHesseStorehouseConnectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index 0 to 6 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHesseStorehouseConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tags on the two views not mapped by id, then tags the root with this binding
        // before the first rebind is queued.
        this.clD12AllConnected.setTag(null);
        this.tvEarbudsBatteryLeft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 bit is dropped, which is harmless because
                // executeBindings tests both bits with the same mask 0x3.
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
        // Returns false for any other variable id so callers know this layout lacks it; a value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.hesseHomeViewModel == variableId) {
            setHesseHomeViewModel((HNSSEHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHesseHomeViewModel(@Nullable HNSSEHomeViewModel HesseHomeViewModel) {
        this.mHesseHomeViewModel = HesseHomeViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hesseHomeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a setter call during this pass sets its bit again and
        // queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HNSSEHomeViewModel hesseHomeViewModel = mHesseHomeViewModel;
        String hesseHomeViewModelStorehouseBatteryString = null;

        // Example: after only a model change the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // string is read; with a null model it stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (hesseHomeViewModel != null) {
                    // read hesseHomeViewModel.storehouseBatteryString
                    hesseHomeViewModelStorehouseBatteryString = hesseHomeViewModel.getStorehouseBatteryString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvEarbudsBatteryLeft, hesseHomeViewModelStorehouseBatteryString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hesseHomeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

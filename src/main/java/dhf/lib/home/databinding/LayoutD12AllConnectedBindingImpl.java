/*
 * Concrete data binding for layout_d12_all_connected. It keeps a bitmask of dirty inputs and, when
 * a rebind runs, copies three strings from the D12HomeViewModel into three TextViews. Setting the
 * view model or calling invalidateAll sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the mask under a lock and updates the texts only if a relevant bit was set. No
 * observable fields are tracked, so later changes inside the model appear only after the model is
 * set again or invalidateAll is called.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class LayoutD12AllConnectedBindingImpl extends LayoutD12AllConnectedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six views found by plain id are mapped to slots 4 to 9 of the bindings array. Slots
        // 0 to 3 are filled by mapBindings through binding tags: the root and the three TextViews
        // the view model writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_earbuds_battery_left, 4);
        sViewsWithIds.put(R.id.iv_earbuds_battery_left, 5);
        sViewsWithIds.put(R.id.cl_d12_storehouse, 6);
        sViewsWithIds.put(R.id.iv_d12_storehouse, 7);
        sViewsWithIds.put(R.id.cl_earbuds_battery_right, 8);
        sViewsWithIds.put(R.id.iv_earbuds_battery_right, 9);
    }

    public LayoutD12AllConnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array for slots 0 to 9, matching the ten view fields the
        // superclass takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutD12AllConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameter list, not slot order. For example,
        // tvStorehouseBattery comes from slot 2 while tvEarbudsBatteryRight comes from slot 3. The
        // 0 means no observable local fields are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // These clear the binding tags on the four tagged views once they have been matched.
        this.clD12AllConnected.setTag(null);
        this.tvEarbudsBatteryLeft.setTag(null);
        this.tvEarbudsBatteryRight.setTag(null);
        this.tvStorehouseBattery.setTag(null);
        setRootTag(root);
        // This sets the initial dirty state so the first pass writes all three texts even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the mask. Bit 0x2 marks a full invalidation, while
                // bit 0x1 is the view model.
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
        // The view model is the only variable here. Any other id returns false so callers know it
        // was not accepted.
        if (BR.d12HomeViewModel == variableId) {
            setD12HomeViewModel((dhf.lib.home.viewModel.D12HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setD12HomeViewModel(@Nullable dhf.lib.home.viewModel.D12HomeViewModel D12HomeViewModel) {
        this.mD12HomeViewModel = D12HomeViewModel;
        synchronized(this) {
            // Bit 0x1 records that the model reference changed. Both this bit and the invalidation
            // bit fall under the 0x3 mask checked in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.d12HomeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed together under the lock. A set call that arrives
            // during the pass therefore starts a new pending rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String d12HomeViewModelEarbudsBatteryRightStringJavaLangString = null;
        java.lang.String d12HomeViewModelStorehouseBatteryStringJavaLangString = null;
        dhf.lib.home.viewModel.D12HomeViewModel d12HomeViewModel = mD12HomeViewModel;
        java.lang.String d12HomeViewModelEarbudsBatteryLeftStringJavaLangString = null;

        // 0x3 covers both bits, so either a new view model or invalidateAll triggers the read.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the model is null, the three strings stay null and the TextViews are given
                // null.
                if (d12HomeViewModel != null) {
                    // read d12HomeViewModel.earbudsBatteryRightString
                    d12HomeViewModelEarbudsBatteryRightStringJavaLangString = d12HomeViewModel.getEarbudsBatteryRightString();
                    // read d12HomeViewModel.storehouseBatteryString
                    d12HomeViewModelStorehouseBatteryStringJavaLangString = d12HomeViewModel.getStorehouseBatteryString();
                    // read d12HomeViewModel.earbudsBatteryLeftString
                    d12HomeViewModelEarbudsBatteryLeftStringJavaLangString = d12HomeViewModel.getEarbudsBatteryLeftString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs under the same mask as the read. For example, with the mask at 0x1, all
            // three texts are rewritten from the freshly set model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarbudsBatteryLeft, d12HomeViewModelEarbudsBatteryLeftStringJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarbudsBatteryRight, d12HomeViewModelEarbudsBatteryRightStringJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorehouseBattery, d12HomeViewModelStorehouseBatteryStringJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): d12HomeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

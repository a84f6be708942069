/*
 * Finds the views of layout_d12_earbuds_connected and keeps the two earbud battery text views in
 * step with D12HomeViewModel. Construction maps the view tree into a ten-slot array, hands the
 * slots to the parent constructor and calls invalidateAll, so a first binding pass is queued.
 * Changes travel through a two-bit mDirtyFlags mask guarded by the instance lock.
 * setD12HomeViewModel and invalidateAll set bits and request a rebind, and executeBindings later
 * takes and clears the mask, reads the left and right strings from the model and writes them to
 * the text views. Nothing inside the model is observed, so new strings appear only after the model
 * is set again or invalidateAll is called.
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

public class LayoutD12EarbudsConnectedBindingImpl extends LayoutD12EarbudsConnectedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_d12_storehouse_battery, 3);
    sViewsWithIds.put(R.id.iv_d12_storehouse_battery, 4);
    sViewsWithIds.put(R.id.text_d12_storehouse_battery, 5);
    sViewsWithIds.put(R.id.cl_earbuds_battery_left, 6);
    sViewsWithIds.put(R.id.iv_earbuds_battery_left, 7);
    sViewsWithIds.put(R.id.cl_earbuds_battery_right, 8);
    sViewsWithIds.put(R.id.iv_earbuds_battery_right, 9);
  }

  public LayoutD12EarbudsConnectedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LayoutD12EarbudsConnectedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must line up with the parent constructor's parameter order. Slot 1 becomes
    // tvEarbudsBatteryLeft and slot 2 tvEarbudsBatteryRight, so swapping them would swap the sides
    // shown. The 0 is the count of observed local fields, consistent with onFieldChange never
    // reporting a change.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags on the views that are not in the id table, once mapping has finished.
    this.clD12AllConnected.setTag(null);
    this.tvEarbudsBatteryLeft.setTag(null);
    this.tvEarbudsBatteryRight.setTag(null);
    setRootTag(root);
    // Queues the first pass so the text views are filled even if no model is ever set; with a null
    // model both get null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x2 alone already passes the 0x3 mask in executeBindings,
        // so a pending 0x1 bit adds nothing.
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
      // ORs in 0x1 so a pending invalidate bit survives; for example, right after construction the
      // mask goes from 0x2 to 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.d12HomeViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears it under the lock, so a setter call during the view updates sets
    // fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String d12HomeViewModelEarbudsBatteryRightString = null;
    java.lang.String d12HomeViewModelEarbudsBatteryLeftString = null;
    dhf.lib.home.viewModel.D12HomeViewModel d12HomeViewModel = mD12HomeViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null model both strings stay null, and both text views receive null text.
            if (d12HomeViewModel != null) {
                // read d12HomeViewModel.earbudsBatteryRightString
                d12HomeViewModelEarbudsBatteryRightString = d12HomeViewModel.getEarbudsBatteryRightString();
                // read d12HomeViewModel.earbudsBatteryLeftString
                d12HomeViewModelEarbudsBatteryLeftString = d12HomeViewModel.getEarbudsBatteryLeftString();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass that has either bit set, even when only one
            // string changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarbudsBatteryLeft, d12HomeViewModelEarbudsBatteryLeftString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarbudsBatteryRight, d12HomeViewModelEarbudsBatteryRightString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): d12HomeViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}

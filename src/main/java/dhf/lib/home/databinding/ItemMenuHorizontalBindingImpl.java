/*
 * Concrete binding for item_menu_horizontal: the root's children are gathered into an array by ID
 * and handed to the parent constructor as typed fields. A single dirty-flag word records pending
 * work. invalidateAll at the end of construction sets it and requests a rebind, and
 * executeBindings clears it when the rebind runs. setVariable handles only BR.historyDevice,
 * storing the device without touching any view.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.home.BR;
import dhf.lib.home.R;

public class ItemMenuHorizontalBindingImpl extends ItemMenuHorizontalBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives the image slot 1 and the hint slot 2; with the root at slot 0, mapBindings needs 3
   * slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_item_history_device_img, 1);
    sViewsWithIds.put(R.id.tv_item_hint, 2);
  }

  /**
   * All bits set initially; invalidateAll in the constructor overwrites it straight away.
   */
  private long mDirtyFlags = -1L;

  public ItemMenuHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMenuHorizontalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array slots match the ID map: root, image, hint, in the order the parent constructor
    // expects.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Removes the root's layout tag, which mapBindings has already used, before setRootTag links
    // this binding to the root.
    this.clItemHistoryDeviceMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value keeps hasPendingBindings true until the scheduled executeBindings resets
        // it.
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
    // Unknown IDs give false so the caller knows nothing was set; a value that is not a
    // HistoryDevice fails the cast.
    if (BR.historyDevice == variableId) {
      setHistoryDevice((HistoryDevice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHistoryDevice(@Nullable HistoryDevice HistoryDevice) {
    this.mHistoryDevice = HistoryDevice;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears pending state under the lock; nothing from mHistoryDevice is pushed into the views
      // here.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever triggers a rebind.
    return false;
  }
}

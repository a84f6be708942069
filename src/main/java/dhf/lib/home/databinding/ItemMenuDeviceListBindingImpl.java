/*
 * Concrete binding for item_menu_device_list: it maps the layout's views into an array, passes
 * them to the abstract parent's fields, and tracks pending work in a dirty-flag word. Construction
 * ends with invalidateAll, which marks the binding dirty and asks for a rebind. When the library
 * later runs executeBindings, the flags are reset to zero. setVariable accepts only
 * BR.historyDevice, and the device is stored without writing to any view.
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

public class ItemMenuDeviceListBindingImpl extends ItemMenuDeviceListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns each child ID its slot in the bindings array; slot 0 is the root, so mapBindings is
   * asked for 4 slots for the root plus these three IDs.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_item_history_device_img, 1);
    sViewsWithIds.put(R.id.tv_item_name, 2);
    sViewsWithIds.put(R.id.tv_item_hint, 3);
  }

  /**
   * Starts as all bits set; the constructor's invalidateAll replaces it before any binding runs.
   */
  private long mDirtyFlags = -1L;

  public ItemMenuDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMenuDeviceListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The hint is bindings[3] and the name bindings[2] because the parent constructor takes hint
    // before name, while the ID map gives tv_item_name slot 2 and tv_item_hint slot 3.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the layout tag that mapBindings read from the root before setRootTag attaches this
    // binding to the root view.
    this.clItemHistoryDeviceMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings clears it.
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
    // Any other variable ID returns false so the caller can tell it was not handled; a value of
    // the wrong type throws ClassCastException on the cast.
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
      // Only resets the flags under the same lock the other methods use; no view is written from
      // mHistoryDevice here.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the library that no observed field change needs a rebind.
    return false;
  }
}

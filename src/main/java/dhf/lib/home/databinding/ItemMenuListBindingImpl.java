/*
 * Concrete binding for item_menu_list: it collects the image and name views into an array by ID
 * and passes them, with the root, to the parent's typed fields. Pending work is tracked in one
 * dirty-flag word, set by invalidateAll at the end of construction and reset to zero by
 * executeBindings. setVariable answers only BR.historyDevice and stores the device;
 * executeBindings never copies it into a view.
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

public class ItemMenuListBindingImpl extends ItemMenuListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the image to slot 1 and the name text to slot 2; slot 0 is the root, so 3 slots are
   * requested from mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_item_history_device_img, 1);
    sViewsWithIds.put(R.id.tv_item_history_device_name, 2);
  }

  /**
   * Begins with every bit set, then the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public ItemMenuListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMenuListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order matches the ID map and the parent constructor: root, image, name.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root's layout tag was needed only by mapBindings; it is cleared before setRootTag ties
    // this binding to the root.
    this.clItemHistoryDeviceMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Nonzero, so hasPendingBindings reports true until executeBindings has run.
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
    // Returns false for any other variable ID; passing a non-HistoryDevice object here throws
    // ClassCastException.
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
      // The only work is resetting the flags under the lock; the stored device is not written to
      // any view.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, field changes never request a rebind.
    return false;
  }
}

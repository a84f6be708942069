/*
 * Builds the device-type list binding by finding the layout's views by id and placing them in the
 * base class's fields. Pending work is tracked in the mDirtyFlags word. The layout binds no
 * expressions, so executeBindings only clears the flags, and setting the view model stores the
 * value without scheduling a rebind. The constructor calls invalidateAll, which sets one flag and
 * requests the first binding pass.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentDeviceTypeListBindingImpl extends FragmentDeviceTypeListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills: top bar at 1, text field
    // at 2 and list at 3, while slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_topbar, 1);
    sViewsWithIds.put(R.id.et_device, 2);
    sViewsWithIds.put(R.id.rv_problem_type, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDeviceTypeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 passed here is the size of the bindings array, one slot each for the root and the
    // three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentDeviceTypeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If no top bar view was found in slot 1, viewTopbar receives null instead of a
    // ViewTopbarBinding.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (bindings[1] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[1]) : null
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding as the root view's tag so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings report true until executeBindings next runs.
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
    if (BR.deviceTypeListViewModel == variableId) {
      setDeviceTypeListViewModel((dhf.lib.common.viewModule.DeviceTypeListViewModel) variable);
    }
    else {
      // Returning false tells the caller that this layout declares no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeviceTypeListViewModel(@Nullable dhf.lib.common.viewModule.DeviceTypeListViewModel DeviceTypeListViewModel) {
    // No dirty flag is set and no rebind is requested, because no view in this layout reads the
    // model.
    this.mDeviceTypeListViewModel = DeviceTypeListViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, the only work left is marking the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the concrete binding for fragment_d40_barrage. The constructor gathers the views into an
 * indexed array, hands three of them to the base class and keeps the LinearLayout root for itself.
 * It then marks itself dirty. A long bit set, mDirtyFlags, tracks pending work and is only touched
 * under this object's lock. invalidateAll raises it and executeBindings clears it without writing
 * to any view.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

public class FragmentD40BarrageBindingImpl extends FragmentD40BarrageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_icon, 1);
    sViewsWithIds.put(R.id.barrage_new, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1;
  public FragmentD40BarrageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentD40BarrageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag on the root, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending: after this call hasPendingBindings returns true
        // until executeBindings resets the flags to 0.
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
    // Only the deviceSettingViewModel id is accepted. Any other id leaves the binding untouched
    // and returns false.
    if (BR.deviceSettingViewModel == variableId) {
      setDeviceSettingViewModel((DeviceSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel DeviceSettingViewModel) {
    // Stores the reference only: it sets no dirty bit and requests no rebind.
    this.mDeviceSettingViewModel = DeviceSettingViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and there is never a change to
    // act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Writes no view values. Clearing the flags is the only effect, and it makes
        // hasPendingBindings false.
        mDirtyFlags = 0;
    }
  }
}

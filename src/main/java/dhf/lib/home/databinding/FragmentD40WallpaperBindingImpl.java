/*
 * Builds the concrete binding for fragment_d40_wallpaper. The constructor indexes the views, hands
 * three of them to the base class, keeps the LinearLayout root and marks itself dirty. The
 * mDirtyFlags bit set is only changed under this object's lock. invalidateAll raises it and
 * requests a rebind, and executeBindings clears it without touching any view. The stored view
 * model is kept for the getter but not applied here.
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

public class FragmentD40WallpaperBindingImpl extends FragmentD40WallpaperBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so the three ids take slots 1 to 3 and mapBindings allocates 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_icon, 1);
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.update_icon, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll lowers it to 0x2.
   */
  private long mDirtyFlags = -1;
  public FragmentD40WallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentD40WallpaperBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order here (1 back_icon, 2 recycler, 3 update_icon) matches the superclass
    // parameter order, so the indexes run in sequence.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single set bit is enough: any nonzero value keeps hasPendingBindings true until the
        // flags go back to 0.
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
    // Only the deviceSettingViewModel id is handled. Any other id returns false and changes
    // nothing.
    if (BR.deviceSettingViewModel == variableId) {
      setDeviceSettingViewModel((DeviceSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel DeviceSettingViewModel) {
    // Keeps the reference only: it sets no dirty bit and requests no rebind.
    this.mDeviceSettingViewModel = DeviceSettingViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields there are no observables, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Writes no view values. Clearing the flags is the only effect.
        mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for item_permission_info that copies a PermissionInfoBean's name into the title
 * and its grant state into the switch. setInfo and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * the values to the views. Bit 0x1 tracks info and 0x2 a full invalidate.
 */
package dhf.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.BR;

public class ItemPermissionInfoBindingImpl extends ItemPermissionInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with just the
   * invalidate-all bit.
   */
  private long mDirtyFlags = -1;

  public ItemPermissionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the number of view slots; no included layouts or id-only views are registered, so
    // sIncludes and sViewsWithIds stay null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPermissionInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (dhf.lib.base.ui.SwitchButton) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that mapBindings used to find these views.
    this.clContainer.setTag(null);
    this.sbEnable.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Schedules a first bind, so the views are set (from a null info) even if setInfo is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier info bit is dropped; 0x2 alone still passes the
      // 0x3 mask in executeBindings.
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
    // Returns false for any id other than BR.info, letting the caller know the variable is not
    // handled here; a value that is not a PermissionInfoBean throws ClassCastException in the
    // cast.
    if (BR.info == variableId) {
      setInfo((dhf.lib.base.bean.PermissionInfoBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInfo(@Nullable dhf.lib.base.bean.PermissionInfoBean Info) {
    // The bean is stored before the bit is set, so a rebind that sees the bit also reads the new
    // value.
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is observed, so later changes inside the bean reach
    // the views only after another setInfo or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a setInfo that arrives during this pass sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    dhf.lib.base.bean.PermissionInfoBean info = mInfo;
    java.lang.String infoName = null;
    boolean infoIsGrant = false;

    // Mask 0x3 is info or invalidate-all. A null info leaves infoName null and infoIsGrant false,
    // so the switch is unchecked and the title is given null text.
    if ((dirtyFlags & 0x3L) != 0) {

      if (info != null) {
        // read info.name
        infoName = info.getName();
        // read info.isGrant()
        infoIsGrant = info.isGrant();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sbEnable, infoIsGrant);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, infoName);
    }
  }
  /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}

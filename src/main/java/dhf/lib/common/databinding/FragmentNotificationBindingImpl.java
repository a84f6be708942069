/*
 * Builds the concrete binding for fragment_notification. It finds the root, the top bar and the
 * list in one pass, wraps the top bar in its own binding, and passes both to the parent. A
 * dirty-flag word tracks whether a rebind is pending: invalidateAll at the end of construction
 * sets it, and executeBindings clears it without writing views. The NotificationViewModel can be
 * set directly or through setVariable, and either way it is only stored.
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
import dhf.lib.common.viewModule.NotificationViewModel;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 holds the root, so the two ids take slots 1 and 2.
    sViewsWithIds.put(R.id.layout_topbar, 1);
    sViewsWithIds.put(R.id.rv_personal_info, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentNotificationBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 is the array length: the two views with ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * If no view was found for slot 1, layoutTopbar is left null; otherwise ViewTopbarBinding.bind
   * wraps it. The list is cast straight from slot 2.
   */
  private FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // the included top bar comes back as a plain view and is bound here
    super(bindingComponent, root, 0
        , (bindings[1] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((View) bindings[1]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root ConstraintLayout's tag before setRootTag ties root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of the flags with 0x2L and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a rebind is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the NotificationViewModel id is accepted; other ids return false. A value of the
      // wrong type makes the cast throw.
      if (BR.notificationViewModel == variableId) {
        setNotificationViewModel((NotificationViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setNotificationViewModel(@Nullable NotificationViewModel NotificationViewModel) {
    // Stores the reference only, without setting a flag or requesting a rebind.
    this.mNotificationViewModel = NotificationViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags; no view is touched.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the concrete binding for fragment_day_heart. The constructor takes the RecyclerView from
 * slot 1 for the base class, keeps the ConstraintLayout root from slot 0, then marks itself dirty.
 * mDirtyFlags is only changed under this object's lock. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without updating any view, so the HeartViewModel is only
 * stored.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.HeartViewModel;

public class FragmentDayHeartBindingImpl extends FragmentDayHeartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // One id uses slot 1 and the root uses slot 0, so mapBindings is asked for 2 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_day, 1);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1;
  public FragmentDayHeartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentDayHeartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    // The root must be a ConstraintLayout; a different layout root type makes this cast throw.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // After this call hasPendingBindings returns true, because 0x2 is nonzero, until
        // executeBindings stores 0.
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
    // Only heartViewModel is accepted. Any other id returns false and leaves the binding as it
    // was.
    if (BR.heartViewModel == variableId) {
      setHeartViewModel((HeartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeartViewModel(@Nullable HeartViewModel HeartViewModel) {
    // Stores the reference without setting a dirty bit or requesting a rebind.
    this.mHeartViewModel = HeartViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no local observables (count 0), so nothing is ever reported as changed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Applies nothing to the views. It only resets the flags to 0.
        mDirtyFlags = 0;
    }
  }
}

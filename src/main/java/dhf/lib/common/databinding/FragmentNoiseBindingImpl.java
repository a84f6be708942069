/*
 * Creates the concrete fragment_noise binding. It scans the tree into a two-slot array (the
 * ConstraintLayout root and the RecyclerView), casts the slots into the parent's field, tags the
 * root and marks the binding dirty. The WhiteNoiseViewModel is only stored and feeds no view. The
 * dirty flag alone decides hasPendingBindings: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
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

public class FragmentNoiseBindingImpl extends FragmentNoiseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so the only mapped id takes slot 1.
    sViewsWithIds.put(R.id.vp2_wallpaper_container, 1);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentNoiseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 is the root plus the one mapped id.
    this(bindingComponent, root, 
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentNoiseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view of another type under that id throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // The root is cast to ConstraintLayout; a different root type in the layout fails here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flag value and leaves a rebind pending until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only bit set anywhere in this class; storing a view model sets none.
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
    // Any other id leaves state as it is and returns false.
    if (BR.whiteNoiseViewModel == variableId) {
      // A value of another type throws ClassCastException; null is accepted.
      setWhiteNoiseViewModel((dhf.lib.common.viewModule.WhiteNoiseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWhiteNoiseViewModel(
      @Nullable dhf.lib.common.viewModule.WhiteNoiseViewModel WhiteNoiseViewModel) {
    // Only keeps the reference; no dirty bit and no rebind request follow.
    this.mWhiteNoiseViewModel = WhiteNoiseViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated; running a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}

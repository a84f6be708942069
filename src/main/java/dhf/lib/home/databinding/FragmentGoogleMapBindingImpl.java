/*
 * Resolves the map frame by id, keeps the search device view model, and tracks pending work in one
 * dirty-flag word. The constructor maps views, tags the root, and calls invalidateAll to request a
 * first pass. setVariable routes the view model id to the typed setter and rejects other ids. The
 * setter only stores the reference: it neither sets a flag nor requests a rebind, and
 * executeBindings reads nothing from it, so setting the view model does not change any view.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentGoogleMapBindingImpl extends FragmentGoogleMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The only id'd view, placed in slot 1 after the root.
    sViewsWithIds.put(R.id.fl_google_map, 1);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentGoogleMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: root in slot 0 and the frame in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentGoogleMapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 as the whole-binding invalidation bit, so hasPendingBindings reports true
        // until executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Compares against the id for searchDeviceViewModel; any other id returns false so the caller
    // knows the value was not taken.
    if (BR.searchDeviceViewModel == variableId) {
      setSearchDeviceViewModel((dhf.lib.home.viewModel.SearchDeviceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchDeviceViewModel(
      @Nullable dhf.lib.home.viewModel.SearchDeviceViewModel SearchDeviceViewModel) {
    this.mSearchDeviceViewModel = SearchDeviceViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, since no view reads the view model.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

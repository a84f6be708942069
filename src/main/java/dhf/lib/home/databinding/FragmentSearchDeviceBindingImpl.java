/*
 * Concrete binding for the search-device layout. It finds each view once, stores it in the
 * parent's fields and tracks pending work in a dirty-flag word. Construction maps the view tree
 * into a 13-slot array, hands the slots to the parent, tags the root and invalidates everything so
 * a first pass is scheduled. executeBindings only clears the flags, and setting the view model
 * just stores the reference.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentSearchDeviceBindingImpl extends FragmentSearchDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Keys are view ids from R.id and values are slots in the array that mapBindings fills. The
    // values run from 1 to 12; slot 0 has no entry and holds the root layout taken below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_fragment_map, 1);
    sViewsWithIds.put(R.id.cl_bottom, 2);
    sViewsWithIds.put(R.id.iv_search_black, 3);
    sViewsWithIds.put(R.id.iv_device_img, 4);
    sViewsWithIds.put(R.id.tv_device_name, 5);
    sViewsWithIds.put(R.id.tv_connect_status, 6);
    sViewsWithIds.put(R.id.iv_location, 7);
    sViewsWithIds.put(R.id.tv_search_device_location, 8);
    sViewsWithIds.put(R.id.tv_device_status_tips, 9);
    sViewsWithIds.put(R.id.fl_search_container, 10);
    sViewsWithIds.put(R.id.iv_back, 11);
    sViewsWithIds.put(R.id.iv_search_note, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentSearchDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is one more than the highest slot, 12, so every mapped view has a place. Raising any
    // index above 12 needs this count raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentSearchDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order. For example, clBottom
    // comes from slot 2 and flFragmentMap from slot 1, matching sViewsWithIds, so a change on one
    // side must be matched on the other. A local field count of 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag once it is held in a field. setRootTag then stores this binding
    // on the root, so the view can later be matched to this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a pass, so executeBindings runs at least once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the word becomes just flag 1 (0x2), the flag with no
        // variable in the mapping below. Flag 0 would belong to the view model.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the word under the same lock the writers use. Any nonzero value, such as 0x2 right
      // after construction, means work is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the one declared variable id is accepted. A value of another type makes the cast throw
    // ClassCastException, and any other id returns false with nothing stored.
    if (BR.searchDeviceViewModel == variableId) {
      setSearchDeviceViewModel((dhf.lib.home.viewModel.SearchDeviceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSearchDeviceViewModel(@Nullable dhf.lib.home.viewModel.SearchDeviceViewModel SearchDeviceViewModel) {
    // Only stores the reference; it sets no dirty flag and requests no rebind, so no view changes
    // when the model is replaced.
    this.mSearchDeviceViewModel = SearchDeviceViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears all pending flags without writing any view, so hasPendingBindings returns false
      // until the next invalidation.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchDeviceViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}

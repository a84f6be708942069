/*
 * Builds the concrete binding for fragment_noise_free. It finds the root and the 16 views that
 * have ids in one pass, hands them to the abstract parent, and keeps a word of dirty flags that
 * tells whether a rebind is pending. Construction ends with invalidateAll, which sets the flags
 * nonzero and requests a rebind; executeBindings later clears them without writing to any view.
 * The model can be set directly or through setVariable under its BR id, and the setter only stores
 * it.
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
import dhf.lib.common.viewModule.WhiteNoiseFreeViewModel;

public class FragmentNoiseFreeBindingImpl extends FragmentNoiseFreeBinding {

  /**
   * This layout has no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // take slots 1 to 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.free_noise_backgroud, 1);
    sViewsWithIds.put(R.id.free_noise_backgroud_white, 2);
    sViewsWithIds.put(R.id.layout_topbar, 3);
    sViewsWithIds.put(R.id.tv_topbar_left, 4);
    sViewsWithIds.put(R.id.tv_topbar_title, 5);
    sViewsWithIds.put(R.id.tv_topbar_right, 6);
    sViewsWithIds.put(R.id.free_noise_image, 7);
    sViewsWithIds.put(R.id.free_noise_play, 8);
    sViewsWithIds.put(R.id.tv_name, 9);
    sViewsWithIds.put(R.id.free_noise_vip, 10);
    sViewsWithIds.put(R.id.free_text_view, 11);
    sViewsWithIds.put(R.id.free_noise_free, 12);
    sViewsWithIds.put(R.id.nosie_click_view, 13);
    sViewsWithIds.put(R.id.nosie_click, 14);
    sViewsWithIds.put(R.id.ciock_image, 15);
    sViewsWithIds.put(R.id.time_text, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentNoiseFreeBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 17 is the length of the bindings array: 16 views with ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentNoiseFreeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent lists its parameters in field-name order, not slot order, so each argument picks
    // its slot by id. For example, ciockImage comes first but reads bindings[15], matching
    // R.id.ciock_image above. If the map and these indexes drift apart, a cast fails or a field
    // gets the wrong view. The 0 is the local field count, because nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears any tag on the root ConstraintLayout; setRootTag then ties root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
    // 0x2L.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are written under the instance lock, the same lock hasPendingBindings and
    // executeBindings use; requestRebind is called after the lock is released.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, so this returns true from construction until
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the WhiteNoiseFreeViewModel id is accepted; any other id returns false and leaves the
      // model as it was. A value of another type under this id makes the cast throw
      // ClassCastException.
      if (BR.whiteNoiseFreeViewModel == variableId) {
        setWhiteNoiseFreeViewModel((WhiteNoiseFreeViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setWhiteNoiseFreeViewModel(@Nullable WhiteNoiseFreeViewModel WhiteNoiseFreeViewModel) {
    // Only stores the reference: no flag is set and no rebind is requested.
    this.mWhiteNoiseFreeViewModel = WhiteNoiseFreeViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change is never reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only work done here; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the sound-box dial layout, which holds views only and no variables. The
 * constructor maps the view tree into a 12-slot array using the id table, passes eleven slots to
 * the parent and keeps slot 0 as the root RelativeLayout. It then tags the root and invalidates.
 * Because nothing is bound from data, executeBindings only clears the dirty flag and setVariable
 * has nothing to store.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public class FragmentSoundBoxDailBindingImpl extends FragmentSoundBoxDailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps each view id to its slot; the values run from 1 to 11, and slot 0 is the root, which
    // has no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.back_icon, 2);
    sViewsWithIds.put(R.id.title_name, 3);
    sViewsWithIds.put(R.id.rl_img_icon, 4);
    sViewsWithIds.put(R.id.imageIcon, 5);
    sViewsWithIds.put(R.id.rl_img_square, 6);
    sViewsWithIds.put(R.id.imageIcon_square, 7);
    sViewsWithIds.put(R.id.add_rel, 8);
    sViewsWithIds.put(R.id.updateRel, 9);
    sViewsWithIds.put(R.id.updateIv, 10);
    sViewsWithIds.put(R.id.updateTv, 11);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentSoundBoxDailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots cover the indices 0 to 11 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentSoundBoxDailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go out in the parent's field order, not slot order: addRel is slot 8 and titleBar is
    // slot 1. A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (dhf.lib.base.ui.CircleImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Drops the root's layout tag before setRootTag puts this binding on it, so the view can later
    // be matched to this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in the mapping below. Assigning it resets the word to that single
        // bit.
        mDirtyFlags = 0x1L;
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
    // Reports true for every id and value while storing nothing, because this layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; no view is written here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

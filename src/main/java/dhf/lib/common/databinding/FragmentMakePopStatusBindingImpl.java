/*
 * Builds the concrete binding for fragment_make_pop_status. The public constructor scans the view
 * tree into a six-slot array, and the private constructor casts each slot into the parent's typed
 * fields, tags the root and marks the binding dirty. The class keeps no variables or observed
 * fields, so a rebind only clears the dirty flag: hasPendingBindings is true after invalidateAll
 * and false once executeBindings has run.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;

public class FragmentMakePopStatusBindingImpl extends FragmentMakePopStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so ids start at 1; for example, rv_items lands in
    // bindings[4] and becomes rvItems.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_topbar, 1);
    sViewsWithIds.put(R.id.cl_make_pop, 2);
    sViewsWithIds.put(R.id.iv_wallpaper_img, 3);
    sViewsWithIds.put(R.id.rv_items, 4);
    sViewsWithIds.put(R.id.vp2_container, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMakePopStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings runs inside the this(...) call because Java allows no statement before it; 6 is
    // the root plus the five mapped ids.
    this(bindingComponent, root, 
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMakePopStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast to the parent's declared view types, so a layout with a different view type
    // fails here with ClassCastException. Slot 1 is the top bar's root view, wrapped in its own
    // binding, or null when it was not found.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (dhf.lib.base.ui.RoundCornerCacheImgView) bindings[3]
        , bindings[1] != null ? ViewTopbarBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's plain tag after the scan has read it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so the binding can later be looked up from the view.
    setRootTag(root);
    // mDirtyFlags starts at -1; this call replaces it with the real flag and leaves a rebind
    // pending until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only bit this class sets; any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it immediately.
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
    // Any id gets true, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count passed up was 0, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to views; running a rebind only resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}

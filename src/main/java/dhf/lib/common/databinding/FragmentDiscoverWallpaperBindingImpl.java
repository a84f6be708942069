/*
 * Builds the discover-wallpaper binding by finding the layout's views by id and handing them to
 * the base class fields. Pending work is tracked in mDirtyFlags. No binding expressions exist in
 * this layout, so executeBindings only clears the flags, and the popup view model setter just
 * stores its value. The constructor ends with invalidateAll, which sets one flag and requests the
 * first pass.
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

public class FragmentDiscoverWallpaperBindingImpl extends FragmentDiscoverWallpaperBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers: left image at 1, list at 2, right image at 3 and pager at 4, with slot 0
    // reserved for the root LinearLayoutCompat.
    sViewsWithIds.put(R.id.tv_theme_left, 1);
    sViewsWithIds.put(R.id.rv_item, 2);
    sViewsWithIds.put(R.id.tv_theme_right, 3);
    sViewsWithIds.put(R.id.vp2_discover_wallpaper_container, 4);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public FragmentDiscoverWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDiscoverWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor, not the slot order, so slot 2 (the list)
    // comes before slot 1 (the left image).
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Stores this binding as the root view's tag, then invalidateAll marks it dirty so the first
    // pass gets scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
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
    if (BR.popupWindowViewModel == variableId) {
      setPopupWindowViewModel((dhf.lib.common.viewModule.PopupWindowViewModel) variable);
    }
    else {
      // Returning false signals that the given variable id is not declared for this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPopupWindowViewModel(@Nullable dhf.lib.common.viewModule.PopupWindowViewModel PopupWindowViewModel) {
    // No dirty bit is set and no rebind is requested, because no view in this layout reads the
    // model.
    this.mPopupWindowViewModel = PopupWindowViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound from expressions, so the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

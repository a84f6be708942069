/*
 * Resolves the views of the photo setting layout by id, passes them to the base class, and tracks
 * pending work in one dirty-flag word. Construction maps views, tags the root with this binding,
 * then calls invalidateAll, which marks the binding dirty and requests a pass. The layout declares
 * no variables or observable fields, so executeBindings only clears the flags and onFieldChange
 * never reports a change.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public class FragmentGlassesPhotoSettingBindingImpl extends FragmentGlassesPhotoSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array filled by mapBindings; slot 0 is reserved for the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no included layouts registered, the top bar is found as a plain view in slot 1 and
    // wrapped separately in the constructor.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_topbar, 1);
    sViewsWithIds.put(R.id.rl_pic_watermark, 2);
    sViewsWithIds.put(R.id.tv_title_1, 3);
    sViewsWithIds.put(R.id.sb_picture_watermark, 4);
    sViewsWithIds.put(R.id.tv_title_2, 5);
    sViewsWithIds.put(R.id.sb_auto_save, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentGlassesPhotoSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the array size: the root in slot 0 plus the six id'd views in slots 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentGlassesPhotoSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not the slot order: sb_auto_save sits in slot 6
    // but fills the third view parameter. The top bar binding is created only when slot 1 was
    // found.
    super(bindingComponent, root, 0
        , (bindings[1] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[1]) : null
        , (android.widget.RelativeLayout) bindings[2]
        , (dhf.lib.base.ui.SwitchButton) bindings[6]
        , (dhf.lib.base.ui.SwitchButton) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag that mapBindings read; setRootTag then stores this binding on the root
    // so later lookups on that view return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough here, since there are no variables to flag one by one.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a pass was requested but has not run yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      // Nothing is bound from expressions, so resetting the flags completes the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

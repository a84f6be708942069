/*
 * Builds the concrete binding for fragment_d40_home. The constructor collects six views by index,
 * hands five to the base class in its parameter order and keeps the ElasticScrollView root. It
 * then marks itself dirty. The mDirtyFlags bit set, guarded by this object's lock, is raised by
 * invalidateAll and cleared by executeBindings. The Context passed in through setVariable or
 * setContext is stored but never applied to a view.
 */
package dhf.lib.home.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.ElasticScrollView;
import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentD40HomeBindingImpl extends FragmentD40HomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 1 to 5 and the root takes slot 0, which is why mapBindings is asked for 6
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.device_name, 1);
    sViewsWithIds.put(R.id.device_icon, 2);
    sViewsWithIds.put(R.id.wallpaper_rel, 3);
    sViewsWithIds.put(R.id.barrage_rel, 4);
    sViewsWithIds.put(R.id.ota_rel, 5);
  }

  @NonNull
  private final ElasticScrollView mboundView0;

  /**
   * All bits are set at first; the constructor's invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1;
  public FragmentD40HomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentD40HomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array is read out of index order to fit the superclass parameters: slot 4 is
    // barrage_rel, 2 is device_icon, 1 is device_name, 5 is ota_rel and 3 is wallpaper_rel.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[3]
        );
    // The root must be an ElasticScrollView; if the layout's root type changes, this cast throws
    // ClassCastException.
    this.mboundView0 = (ElasticScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero flag value keeps hasPendingBindings true until executeBindings resets it to
        // 0.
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
    // Only the context id is taken. Any other id changes nothing and returns false.
    if (BR.context == variableId) {
      setContext((Context) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContext(@Nullable Context Context) {
    // Stores the Context without setting a dirty bit or requesting a rebind.
    this.mContext = Context;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Applies nothing to the views. It only clears the flags so hasPendingBindings reports
        // false.
        mDirtyFlags = 0;
    }
  }
}

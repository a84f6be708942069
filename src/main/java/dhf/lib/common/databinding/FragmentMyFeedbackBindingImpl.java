/*
 * Creates the concrete fragment_my_feedback binding. It scans the tree into a four-slot array,
 * with the LinearLayout root in slot 0, then wraps slot 1 as the top bar binding and casts slots 2
 * and 3 to the tab layout and pager. The HelpAndFeedbackViewModel variable is accepted through
 * setVariable or its setter and only stored. The dirty flag alone drives hasPendingBindings:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without touching
 * views.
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

public class FragmentMyFeedbackBindingImpl extends FragmentMyFeedbackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The top bar, tab layout and pager take slots 1 to 3 in that order, after the root.
    sViewsWithIds.put(R.id.layout_topbar, 1);
    sViewsWithIds.put(R.id.tb_dial_header, 2);
    sViewsWithIds.put(R.id.vp2_feedback_container, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMyFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root plus the three mapped ids.
    this(bindingComponent, root, 
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentMyFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the top bar's root view, wrapped in its own binding, or null if it was not found;
    // slots 2 and 3 are cast straight to TabLayout and ViewPager2, and a different view type there
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , bindings[1] != null ? ViewTopbarBinding.bind((android.view.View) bindings[1]) : null
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    // The cast requires a LinearLayout root in the layout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the initial -1 flag value, so a rebind stays pending until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the only bit this class sets, and the setter below never marks one.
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
    // Any other id is ignored and reported with false.
    if (BR.helpAndFeedbackViewModel == variableId) {
      // A value that is not a HelpAndFeedbackViewModel throws ClassCastException; null is passed
      // through.
      setHelpAndFeedbackViewModel((dhf.lib.common.viewModule.HelpAndFeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHelpAndFeedbackViewModel(
      @Nullable dhf.lib.common.viewModule.HelpAndFeedbackViewModel HelpAndFeedbackViewModel) {
    // Stores the reference without setting a dirty bit or requesting a rebind.
    this.mHelpAndFeedbackViewModel = HelpAndFeedbackViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Binds nothing to views; it only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}

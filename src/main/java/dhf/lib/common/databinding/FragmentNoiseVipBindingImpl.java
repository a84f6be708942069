/*
 * Builds the concrete binding for fragment_noise_vip. It finds the root and the 17 views that have
 * ids in one pass, passes them to the abstract parent, and keeps a word of dirty flags that marks
 * a pending rebind. The constructor ends with invalidateAll, which sets the flags nonzero and
 * requests a rebind; executeBindings later resets them to zero and writes no view. The model is
 * set directly or through setVariable by its BR id, and in both cases it is only stored.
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
import dhf.lib.common.viewModule.WhiteNoiseVipViewModel;

public class FragmentNoiseVipBindingImpl extends FragmentNoiseVipBinding {

  /**
   * No included layouts here, so mapBindings gets null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Assigns each id a slot in the bindings array from 1 to 17; slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.free_noise_backgroud, 1);
    sViewsWithIds.put(R.id.layout_topbar, 2);
    sViewsWithIds.put(R.id.tv_topbar_left, 3);
    sViewsWithIds.put(R.id.tv_topbar_title, 4);
    sViewsWithIds.put(R.id.tv_topbar_right, 5);
    sViewsWithIds.put(R.id.free_noise_play, 6);
    sViewsWithIds.put(R.id.free_noise_play_text, 7);
    sViewsWithIds.put(R.id.tv_name, 8);
    sViewsWithIds.put(R.id.pople_size, 9);
    sViewsWithIds.put(R.id.music_time_size, 10);
    sViewsWithIds.put(R.id.noise_message_view, 11);
    sViewsWithIds.put(R.id.tv_message, 12);
    sViewsWithIds.put(R.id.table_list, 13);
    sViewsWithIds.put(R.id.tv_message_text, 14);
    sViewsWithIds.put(R.id.tv_about, 15);
    sViewsWithIds.put(R.id.music_list, 16);
    sViewsWithIds.put(R.id.start_vip, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentNoiseVipBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 18 is the array length: 17 views with ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentNoiseVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes its views in field-name order, so each argument picks its slot by id. For
    // example, musicList reads bindings[16] because R.id.music_list maps to 16, and startVip reads
    // bindings[17]. A mismatch between the map and these indexes either fails a cast or puts the
    // wrong view in a field. The local field count is 0 because nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears any tag on the root ConstraintLayout before setRootTag ties root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones value from the field initializer with 0x2L and requests the first
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Written under the instance lock shared with hasPendingBindings and executeBindings;
    // requestRebind runs after the lock is released.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, so this stays true until executeBindings clears the word.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts only the WhiteNoiseVipViewModel id and returns false for any other id. A value of
      // the wrong type under this id makes the cast throw ClassCastException.
      if (BR.whiteNoiseVipViewModel == variableId) {
        setWhiteNoiseVipViewModel((WhiteNoiseVipViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setWhiteNoiseVipViewModel(@Nullable WhiteNoiseVipViewModel WhiteNoiseVipViewModel) {
    // Keeps the reference and nothing else; no flag is set and no rebind is requested.
    this.mWhiteNoiseVipViewModel = WhiteNoiseVipViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the whole of the work; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the notification dialog binding and switches between the wallpaper image and a
 * placeholder row according to noImage. setNoImage stores the value, sets dirty bit 0x1, notifies
 * property observers and requests a rebind. invalidateAll sets bit 0x4. executeBindings takes a
 * snapshot of the flags under the lock, clears them, and whenever either of those bits is set it
 * shows exactly one of the two views. The view model setter only stores its value.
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

public class FragmentDialogNotificationBindingImpl extends FragmentDialogNotificationBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 4 to 6 are mapped by id here; mapBindings fills slots 0 to 3 without this map.
    sViewsWithIds.put(R.id.layout_topbar, 4);
    sViewsWithIds.put(R.id.layout_item, 5);
    sViewsWithIds.put(R.id.resone_text, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView3;

  public FragmentDialogNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover the root, the two inner layouts, the wallpaper, the two includes and the
    // text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentDialogNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the wallpaper, 5 the notification item, 4 the top bar and 6 the text; each include
    // yields null if its view is missing.
    super(bindingComponent, root, 0
        , (dhf.lib.base.ui.RoundCornerCacheImgView) bindings[2]
        , (bindings[5] != null) ? dhf.lib.common.databinding.ItemNotificationBinding.bind((android.view.View) bindings[5]) : null
        , (bindings[4] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[4]) : null
        , (android.widget.TextView) bindings[6]
        );
    this.ivWallpaperImg.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 lies inside the 0x5 mask tested in executeBindings, so a full invalidation also
        // applies the visibilities on the first pass.
        mDirtyFlags = 0x4L;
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
    if (BR.noImage == variableId) {
      setNoImage((Boolean) variable);
    }
    else if (BR.dialogNotificationViewModel == variableId) {
      setDialogNotificationViewModel((dhf.lib.common.viewModule.DialogNotificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNoImage(@Nullable Boolean NoImage) {
    this.mNoImage = NoImage;
    synchronized(this) {
      // Bit 0x1 records that noImage changed, so the next pass recomputes the visibilities.
      mDirtyFlags |= 0x1L;
    }
    // Lets observers registered on this binding react to the new noImage value before the views
    // are rebound.
    notifyPropertyChanged(BR.noImage);
    super.requestRebind();
  }

  @Override
  public void setDialogNotificationViewModel(@Nullable dhf.lib.common.viewModule.DialogNotificationViewModel DialogNotificationViewModel) {
    this.mDialogNotificationViewModel = DialogNotificationViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags inside the lock means a setter running during this pass sets fresh bits
      // for the following pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean noImage = mNoImage;
    // These start as VISIBLE, but the views are only touched when the 0x5 mask matches, so the
    // defaults never reach a view on their own.
    int notNoImageViewVISIBLEViewGONE = View.VISIBLE;
    int noImageViewVISIBLEViewGONE;

    if ((dirtyFlags & 0x5L) != 0) {
        // safeUnbox turns a null noImage into false. So for null or FALSE, the wallpaper is
        // VISIBLE and row 3 is GONE; for TRUE, the wallpaper is GONE and row 3 is VISIBLE.
        boolean safeUnboxNoImage = ViewDataBinding.safeUnbox(noImage);
        if((dirtyFlags & 0x5L) != 0) {
            if(safeUnboxNoImage) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        boolean notNoImage = !safeUnboxNoImage;
        noImageViewVISIBLEViewGONE = safeUnboxNoImage ? View.VISIBLE : View.GONE;
        if((dirtyFlags & 0x5L) != 0) {
            if(notNoImage) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // The wallpaper is visible only when notNoImage is true; otherwise it is switched to GONE
        // here.
        if(!notNoImage) {
            notNoImageViewVISIBLEViewGONE = View.GONE;
        }
    }
    else {
        noImageViewVISIBLEViewGONE = View.VISIBLE;
    }
    // the wallpaper is hidden and the placeholder row shown when there is no image
    if ((dirtyFlags & 0x5L) != 0) {
        this.ivWallpaperImg.setVisibility(notNoImageViewVISIBLEViewGONE);
        this.mboundView3.setVisibility(noImageViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

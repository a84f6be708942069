/*
 * Applies the isCircle flag to an inflated screensaver item by switching which of two inner
 * container layouts is visible. setIsCircle, reached directly or through setVariable, stores the
 * value, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings later snapshots and clears the bits under the object lock, then sets both
 * visibilities if either bit was set. Every read and write of mDirtyFlags is synchronized on this,
 * so a setter on another thread cannot lose its bit between the snapshot and the clear.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class ItemScreensaverSelectBindingImpl extends ItemScreensaverSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.iv_select_circle, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ItemScreensaverSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemScreensaverSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (dhf.lib.base.ui.RoundCornerCacheImgView) bindings[3]
            , (dhf.lib.base.ui.CircleImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inner layouts' tags after mapping, so only the root carries a tag once
        // setRootTag runs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. executeBindings tests the mask 0x3, so this
                // bit alone is enough to reapply both visibilities.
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout. A non-Boolean value passed for isCircle fails the cast with a
        // ClassCastException.
        if (BR.isCircle == variableId) {
            setIsCircle((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCircle(@Nullable Boolean IsCircle) {
        this.mIsCircle = IsCircle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies isCircle observers before the rebind, so listeners see the new value at once
        // while the views update on the next pass.
        notifyPropertyChanged(BR.isCircle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear, inside the lock: a setter that runs during the rest of this method
            // sets a fresh bit and triggers another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCircle = mIsCircle;
        int isCircleBoxMboundView1AndroidViewViewGONEViewVISIBLE = 0;
        int isCircleBoxMboundView2AndroidViewViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // a null isCircle unboxes to false
                isCircleBoxMboundView1AndroidViewViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(isCircle))) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                isCircleBoxMboundView2AndroidViewViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isCircle))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(isCircleBoxMboundView1AndroidViewViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(isCircleBoxMboundView2AndroidViewViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCircle
        flag 1 (0x2L): null
    flag mapping end*/
}

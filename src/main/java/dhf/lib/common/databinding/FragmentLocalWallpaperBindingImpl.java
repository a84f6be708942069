/*
 * Concrete binding for the local wallpaper layout, which nests an included layout_empty_wallpaper
 * binding beside nine id'd views. The constructor maps an 11-slot array, passes slots 1 to 10 to
 * the parent with slot 3 already a LayoutEmptyWallpaperBinding, registers that child with
 * setContainedBinding, tags the root and invalidates. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the child so both stay in step, and a
 * whole-binding change reported for local field 0 sets flag 0x1. Setting the PopupWindowViewModel
 * only raises flag 0x2, since executeBindings binds no expressions of its own.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentLocalWallpaperBindingImpl extends FragmentLocalWallpaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. setIncludes(0, ...) places the include directly under the root at slot 0
        // and stores its binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"layout_empty_wallpaper"}
            , new int[] {3}
            , new int[] {dhf.lib.common.R.layout.layout_empty_wallpaper});
        // Slot 3 is absent from the id map because the include occupies it, so ids use 1, 2 and 4
        // to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_custom_pop, 1);
        sViewsWithIds.put(R.id.iv_custom_pop_img, 2);
        sViewsWithIds.put(R.id.rl_custom_pop_add, 4);
        sViewsWithIds.put(R.id.rv_local_wallpaper, 5);
        sViewsWithIds.put(R.id.tv_custom_pop, 6);
        sViewsWithIds.put(R.id.tv_custom_pop_btn, 7);
        sViewsWithIds.put(R.id.tv_custom_pop_title, 8);
        sViewsWithIds.put(R.id.tv_local_pop, 9);
        sViewsWithIds.put(R.id.tv_reset_custom_pop, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLocalWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the child binding for the include and stores it in slot 3 before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLocalWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, which onFieldChange dispatches as
        // id 0 to the included binding's handler.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (dhf.lib.base.ui.RoundCornerImageView) bindings[2]
            , (dhf.lib.common.databinding.LayoutEmptyWallpaperBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Links the child to this binding so that its rebind requests go through this one rather
        // than running on their own.
        setContainedBinding(this.layoutEmptyWallpaper);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag. The child is invalidated too, so both rebind from
                // scratch on the next pass.
                mDirtyFlags = 0x4L;
        }
        layoutEmptyWallpaper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so one
        // executePendingBindings call flushes both.
        if (layoutEmptyWallpaper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // popupWindowViewModel is the only variable this layout accepts; other ids return false.
        if (BR.popupWindowViewModel == variableId) {
            setPopupWindowViewModel((dhf.lib.common.viewModule.PopupWindowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopupWindowViewModel(@Nullable dhf.lib.common.viewModule.PopupWindowViewModel PopupWindowViewModel) {
        this.mPopupWindowViewModel = PopupWindowViewModel;
        synchronized(this) {
            // Bit 0x2 per the flag mapping below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.popupWindowViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so any lifecycle-aware data in it follows this layout's
        // owner.
        layoutEmptyWallpaper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyWallpaper((dhf.lib.common.databinding.LayoutEmptyWallpaperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmptyWallpaper(dhf.lib.common.databinding.LayoutEmptyWallpaperBinding LayoutEmptyWallpaper, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0x1 and returns true. Any other property
        // id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own pass, which touches no views,
        // so the include is updated in the same call.
        executeBindingsOn(layoutEmptyWallpaper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmptyWallpaper
        flag 1 (0x2L): popupWindowViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

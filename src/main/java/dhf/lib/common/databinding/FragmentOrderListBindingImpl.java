/*
 * Binds the order-list layout, whose only data binding is the included empty-wallpaper layout.
 * That child binding is linked as contained, shares this binding's lifecycle owner and is
 * invalidated with it. It also counts toward hasPendingBindings and has its pending bindings run
 * at the end of each executeBindings. onFieldChange routes slot 0 to it. This binding takes no
 * variables of its own.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the bindings array. The include sits under view 0 (the root), takes slot
        // 1 and uses layout_empty_wallpaper, so mapBindings creates its binding directly.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_empty_wallpaper"}
            , new int[] {1}
            , new int[] {dhf.lib.common.R.layout.layout_empty_wallpaper});
        sViewsWithIds = new SparseIntArray();
        // The top bar is found by id as a plain view in slot 2, and the constructor wraps it
        // afterwards.
        sViewsWithIds.put(R.id.layout_topbar, 2);
        sViewsWithIds.put(R.id.rv_items, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed slot 0 for the included binding.
        super(bindingComponent, root, 1
            , (dhf.lib.common.databinding.LayoutEmptyWallpaperBinding) bindings[1]
            , (bindings[2] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Links the child to this binding as its container.
        setContainedBinding(this.layoutEmptyWallpaper);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh reach its views.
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
        // Pending work in the child counts, so this reports true even when only the child still
        // has bindings to run.
        if (layoutEmptyWallpaper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so every id is rejected.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets any LiveData the child observes follow the same lifecycle.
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
        // Only a whole-object change marks bit 0x1. executeBindings does not test that bit, since
        // the child pass runs every time.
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
        // Runs the child's pending bindings, if any, within this same pass.
        executeBindingsOn(layoutEmptyWallpaper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmptyWallpaper
        flag 1 (0x2L): null
    flag mapping end*/
}

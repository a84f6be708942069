/*
 * Builds the wallpaper-list binding and keeps it in step with its included empty-state binding.
 * The static include table makes mapBindings put a LayoutEmptyWallpaperBinding, not a raw view, in
 * slot 1, and the constructor registers it with setContainedBinding. From then on, lifecycle calls
 * are forwarded. invalidateAll and setLifecycleOwner reach the child, and hasPendingBindings also
 * asks the child. executeBindings runs the child's pending bindings after clearing its own bits.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.base.ui.ViewPager2RecycleView;

public class FragmentThemeitemWallpaperBindingImpl extends FragmentThemeitemWallpaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include lives under slot 0 (the root) and receives slot 1; the 6 given to the table
        // matches the binding count passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_wallpaper"},
            new int[] {1},
            new int[] {R.layout.layout_empty_wallpaper});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.smart_header, 3);
        sViewsWithIds.put(R.id.rv_items, 4);
        sViewsWithIds.put(R.id.smart_footer, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentThemeitemWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentThemeitemWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0, which onFieldChange routes to the included
        // binding.
        super(bindingComponent, root, 1
            , (LayoutEmptyWallpaperBinding) bindings[1]
            , (ViewPager2RecycleView) bindings[4]
            , (BallPulseFooter) bindings[5]
            , (MaterialHeader) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks this binding as the child's container, so a rebind the child requests is passed up
        // to this binding.
        setContainedBinding(this.layoutEmptyWallpaper);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding requests its own rebind, so both report
        // pending work when the rebind runs.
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
        // Pending work in the child alone is enough: with this binding's flags at 0 but the child
        // dirty, the result is still true.
        if (layoutEmptyWallpaper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts every id and stores nothing, as this binding holds no variables of its own.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyWallpaper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyWallpaper((LayoutEmptyWallpaperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmptyWallpaper(LayoutEmptyWallpaperBinding LayoutEmptyWallpaper, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property of the child returns false and is left to the child.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child runs after this binding's bits are zeroed, so a change reported during the
        // child's pass sets a fresh bit instead of being wiped.
        executeBindingsOn(layoutEmptyWallpaper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmptyWallpaper
        flag 1 (0x2L): null
    flag mapping end*/
}

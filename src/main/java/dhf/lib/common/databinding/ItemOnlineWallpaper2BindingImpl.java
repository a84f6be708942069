/*
 * Concrete binding for item_online_wallpaper2 that records changed variables as bits in
 * mDirtyFlags and applies only those changes when executeBindings runs. Setters store the value,
 * set a bit under the lock, notify observers and request a rebind. executeBindings takes and
 * clears the mask, then attaches the image click listener and sets the title text. An image click
 * goes through mCallback1 into _internalCallbackOnClick, which reads the click callback and
 * position current at the moment of the click.
 */
package dhf.lib.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class ItemOnlineWallpaper2BindingImpl extends ItemOnlineWallpaper2Binding implements dhf.lib.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_vip_tag is looked up by id and stored at index 3; mapBindings fills the other
     * indexes from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_vip_tag, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOnlineWallpaper2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, indexes 0 to 3: root, image, title and VIP tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOnlineWallpaper2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (dhf.lib.base.ui.RoundCornerCacheImgView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags that mapBindings used, so the views' tags are free again.
        this.ivItemWallpaperImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemWallpaperTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new dhf.lib.common.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full rebind; the setters use 0x1 for title, 0x2 for position and
                // 0x8 for click.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that executeBindings never checks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for unknown ids so the caller knows the value was not taken. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.url == variableId) {
            setUrl((String) variable);
        }
        else if (BR.click == variableId) {
            setClick((dhf.lib.common.adapter.OnlineWallpaperItemAdapter2.ItemClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the dirty bit is set before the rebind is requested, so the next
     * executeBindings sees the change.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
    }
    public void setClick(@Nullable dhf.lib.common.adapter.OnlineWallpaperItemAdapter2.ItemClickCallback Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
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
            // Reading and zeroing under one lock means a setter that runs during binding sets its
            // bit for the next pass, and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Integer position = mPosition;
        dhf.lib.common.adapter.OnlineWallpaperItemAdapter2.ItemClickCallback click = mClick;

        // The listener is attached only on a full rebind. It reads mClick when clicked, so a later
        // setClick needs no new listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivItemWallpaperImg.setOnClickListener(mCallback1);
        }
        // 0x11 is the title bit or the full-rebind bit. After setTitle("A") the mask is 0x1, so
        // the text is updated; after only setPosition it is 0x2, and 0x2 & 0x11 = 0 leaves the
        // text as it is.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemWallpaperTitle, title);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // click
        dhf.lib.common.adapter.OnlineWallpaperItemAdapter2.ItemClickCallback click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // A click with no callback set does nothing; a null position is passed to itemClick as it
        // is.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            // position

            click.itemClick(position);
        }
    }
}

/*
 * Concrete binding for item_photo_device_image. mapBindings fills a six-slot array from the view
 * hierarchy. Slots 1 to 5 go to the parent's view fields, and slot 0, the root RelativeLayout, is
 * kept here. Its dirty flags only signal a pending rebind, because the layout has no variables or
 * observed fields and executeBindings writes nothing to views.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public class ItemPhotoDeviceImageBindingImpl extends ItemPhotoDeviceImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order differs from the parent's argument order. item_delete is slot 5 but is the first
     * view argument, so the constructor passes bindings[5] first.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_image, 1);
        sViewsWithIds.put(R.id.rl_img_square, 2);
        sViewsWithIds.put(R.id.item_image_square, 3);
        sViewsWithIds.put(R.id.item_mask, 4);
        sViewsWithIds.put(R.id.item_delete, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemPhotoDeviceImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPhotoDeviceImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (dhf.lib.base.ui.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set from its initializer, which runs after super
        // returns. This call then narrows it to 0x1L and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll uses means hasPendingBindings reads
        // false once the rebind has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

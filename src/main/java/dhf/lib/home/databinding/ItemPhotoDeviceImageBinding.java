/*
 * Gives typed access to the five views of the item_photo_device_image layout, among them a
 * CircleImageView and a RelativeLayout. The static factories all end in the library's
 * inflateInternal or bind with R.layout.item_photo_device_image, which produces the concrete
 * subclass. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * class declares no bindable variables.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.CircleImageView;
import dhf.lib.home.R;

public abstract class ItemPhotoDeviceImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemDelete;

    @NonNull
    public final CircleImageView itemImage;

    @NonNull
    public final ImageView itemImageSquare;

    @NonNull
    public final ImageView itemMask;

    @NonNull
    public final RelativeLayout rlImgSquare;

    /**
     * Stores the views the subclass has found. The subclass must pass them in this argument order
     * when it picks entries from its bindings array.
     */
    protected ItemPhotoDeviceImageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView itemDelete, CircleImageView itemImage,
        ImageView itemImageSquare, ImageView itemMask, RelativeLayout rlImgSquare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDelete = itemDelete;
        this.itemImage = itemImage;
        this.itemImageSquare = itemImageSquare;
        this.itemMask = itemMask;
        this.rlImgSquare = rlImgSquare;
    }

    /**
     * With attachToRoot true the new view is added to root, so root must then be non-null. With
     * false, root only gives layout parameters.
     */
    @NonNull
    public static ItemPhotoDeviceImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoDeviceImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPhotoDeviceImageBinding)inflateInternal(inflater, R.layout.item_photo_device_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPhotoDeviceImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoDeviceImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent until
        // a caller adds it.
        return (ItemPhotoDeviceImageBinding)inflateInternal(inflater, R.layout.item_photo_device_image, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_photo_device_image layout, because the bind
     * call names that layout id.
     */
    @NonNull
    public static ItemPhotoDeviceImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoDeviceImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPhotoDeviceImageBinding)bind(component, view, R.layout.item_photo_device_image);
    }
}

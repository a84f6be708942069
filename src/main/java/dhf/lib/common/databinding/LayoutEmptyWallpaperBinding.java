/*
 * Declares typed fields for three views of layout_empty_wallpaper on top of ViewDataBinding, with
 * no bindable variable. The inflate overloads funnel into ViewDataBinding.inflateInternal, and the
 * bind overloads into ViewDataBinding.bind, always with this layout ID. The variants without a
 * component argument supply DataBindingUtil.getDefaultComponent(). Because no variable is
 * declared, callers set content on these views directly rather than through a bean.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;

public abstract class LayoutEmptyWallpaperBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEmptyWallpaper;

    @NonNull
    public final TextView tvMakePop;

    @NonNull
    public final TextView tvNotData;

    /**
     * The views arrive already resolved, and the constructor only stores them after the base class
     * records the root.
     */
    protected LayoutEmptyWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView ivEmptyWallpaper, TextView tvMakePop, TextView tvNotData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmptyWallpaper = ivEmptyWallpaper;
        this.tvMakePop = tvMakePop;
        this.tvNotData = tvNotData;
    }

    @NonNull
    public static LayoutEmptyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutEmptyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal adds the tree to root only when attachToRoot is true.
        return ViewDataBinding.<LayoutEmptyWallpaperBinding>inflateInternal(inflater, R.layout.layout_empty_wallpaper, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEmptyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutEmptyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes are not applied until the caller
        // adds the view.
        return ViewDataBinding.<LayoutEmptyWallpaperBinding>inflateInternal(inflater, R.layout.layout_empty_wallpaper, null, false, component);
    }

    @NonNull
    public static LayoutEmptyWallpaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutEmptyWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to this class.
        return (LayoutEmptyWallpaperBinding)bind(component, view, R.layout.layout_empty_wallpaper);
    }
}

/*
 * Binding class for the fragment_local_wallpaper layout. It keeps final references to a list of
 * local wallpapers, a nested empty-state binding and a group of views in a custom pop area: a
 * container, a rounded image, an add area, a title, body text and button texts. It carries one
 * bindable PopupWindowViewModel, which a subclass sets through the abstract setter. The static
 * inflate and bind factories resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_local_wallpaper. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.ui.RoundCornerImageView;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.PopupWindowViewModel;

public abstract class FragmentLocalWallpaperBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCustomPop;

    /**
     * Typed as the library's RoundCornerImageView, so the corner-rounding API is available without
     * a cast.
     */
    @NonNull
    public final RoundCornerImageView ivCustomPopImg;

    /**
     * A nested binding for the empty-wallpaper include rather than a View. Its views and any
     * variables it has are reached through this object.
     */
    @NonNull
    public final LayoutEmptyWallpaperBinding layoutEmptyWallpaper;

    @NonNull
    public final RelativeLayout rlCustomPopAdd;

    @NonNull
    public final RecyclerView rvLocalWallpaper;

    @NonNull
    public final TextView tvCustomPop;

    @NonNull
    public final TextView tvCustomPopBtn;

    @NonNull
    public final TextView tvCustomPopTitle;

    @NonNull
    public final TextView tvLocalPop;

    @NonNull
    public final TextView tvResetCustomPop;

    /**
     * Null until the subclass setter stores a model, so the getter may return null.
     */
    @Bindable
    protected PopupWindowViewModel mPopupWindowViewModel;

    /**
     * The subclass passes the views it took from its mapped binding array. _localFieldCount sets
     * how many observable slots the base class reserves.
     */
    protected FragmentLocalWallpaperBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clCustomPop, RoundCornerImageView ivCustomPopImg,
        LayoutEmptyWallpaperBinding layoutEmptyWallpaper, RelativeLayout rlCustomPopAdd,
        RecyclerView rvLocalWallpaper, TextView tvCustomPop, TextView tvCustomPopBtn,
        TextView tvCustomPopTitle, TextView tvLocalPop, TextView tvResetCustomPop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCustomPop = clCustomPop;
        this.ivCustomPopImg = ivCustomPopImg;
        this.layoutEmptyWallpaper = layoutEmptyWallpaper;
        this.rlCustomPopAdd = rlCustomPopAdd;
        this.rvLocalWallpaper = rvLocalWallpaper;
        this.tvCustomPop = tvCustomPop;
        this.tvCustomPopBtn = tvCustomPopBtn;
        this.tvCustomPopTitle = tvCustomPopTitle;
        this.tvLocalPop = tvLocalPop;
        this.tvResetCustomPop = tvResetCustomPop;
    }

    /**
     * The subclass implements this setter. Whether setting the model triggers a rebind depends on
     * that implementation.
     */
    public abstract void setPopupWindowViewModel(@Nullable PopupWindowViewModel popupWindowViewModel);

    @Nullable
    public PopupWindowViewModel getPopupWindowViewModel() {
        return mPopupWindowViewModel;
    }

    @NonNull
    public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root immediately, as with LayoutInflater.
        return ViewDataBinding.<FragmentLocalWallpaperBinding>inflateInternal(inflater, R.layout.fragment_local_wallpaper, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root's layout params stay unresolved until the view is
        // attached elsewhere.
        return ViewDataBinding.<FragmentLocalWallpaperBinding>inflateInternal(inflater, R.layout.fragment_local_wallpaper, null, false, component);
    }

    @NonNull
    public static FragmentLocalWallpaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentLocalWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from fragment_local_wallpaper.
        return (FragmentLocalWallpaperBinding)bind(component, view, R.layout.fragment_local_wallpaper);
    }
}

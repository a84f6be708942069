/*
 * Gives typed access to the eight views of the item_music layout and holds one bindable
 * LocalMusicInfo value. Callers create instances through the static factories. Each factory ends
 * in the library's inflateInternal or bind with R.layout.item_music, so the concrete subclass is
 * built; the overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass
 * implements setMusicInfo, and getMusicInfo reads back the protected field that setMusicInfo
 * writes.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.bean.LocalMusicInfo;

public abstract class ItemMusicBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final ConstraintLayout clInfo;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout lcInfo;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * Stays null until setMusicInfo, or setVariable with the musicInfo id, stores a value.
     */
    @Bindable
    protected LocalMusicInfo mMusicInfo;

    /**
     * The view arguments arrive in the order declared here. The subclass matches this order by
     * picking the right slot from its bindings array for each parameter.
     */
    protected ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cbSelect, ConstraintLayout clInfo, ImageView ivIcon,
        LinearLayout lcInfo, TextView tvDelete, TextView tvHint, TextView tvTitle, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
        this.clInfo = clInfo;
        this.ivIcon = ivIcon;
        this.lcInfo = lcInfo;
        this.tvDelete = tvDelete;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    /**
     * Implemented by the subclass. setVariable with BR.musicInfo also routes here.
     */
    public abstract void setMusicInfo(@Nullable LocalMusicInfo musicInfo);

    @Nullable
    public LocalMusicInfo getMusicInfo() {
        return mMusicInfo;
    }

    /**
     * With attachToRoot true the new view is added to root, so root must then be non-null. With
     * false, root is used only for layout parameters.
     */
    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMusicBinding)inflateInternal(inflater, R.layout.item_music, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemMusicBinding)inflateInternal(inflater, R.layout.item_music, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_music layout, because the bind call names that
     * layout id.
     */
    @NonNull
    public static ItemMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMusicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMusicBinding)bind(component, view, R.layout.item_music);
    }
}

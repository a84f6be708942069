/*
 * Gives typed access to the eight views of the item_screen_protection layout, among them a
 * RoundCornerImageView, a CircleImageView and a ProgressBar. Instances come from inflating that
 * layout or from wrapping a view already inflated from it. Every static factory ends in the
 * library's inflateInternal or bind with R.layout.item_screen_protection, which yields the
 * concrete subclass. The overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * and the class declares no bindable variables.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.ui.RoundCornerImageView;
import dhf.lib.home.R;

public abstract class ItemScreenProtectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clImg;

    @NonNull
    public final ConstraintLayout clScreenProtection;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RoundCornerImageView ivImg;

    @NonNull
    public final CircleImageView ivImgCircle;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final RelativeLayout rlClick;

    /**
     * Takes the views the subclass has already located, in this argument order. _localFieldCount
     * goes to the base class as the number of observed local fields.
     */
    protected ItemScreenProtectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clImg, ConstraintLayout clScreenProtection,
        ImageView ivAdd, ImageView ivDelete, RoundCornerImageView ivImg,
        CircleImageView ivImgCircle, ProgressBar pbProgress, RelativeLayout rlClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clImg = clImg;
        this.clScreenProtection = clScreenProtection;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.ivImg = ivImg;
        this.ivImgCircle = ivImgCircle;
        this.pbProgress = pbProgress;
        this.rlClick = rlClick;
    }

    /**
     * With attachToRoot true the new view is added to root, so root must then be non-null. With
     * false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemScreenProtectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScreenProtectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemScreenProtectionBinding)inflateInternal(inflater, R.layout.item_screen_protection, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent through the component overload, so the result has no
     * parent layout parameters.
     */
    @NonNull
    public static ItemScreenProtectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScreenProtectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemScreenProtectionBinding)inflateInternal(inflater, R.layout.item_screen_protection, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_screen_protection layout. The cast relies on
     * the library returning this type for that layout id.
     */
    @NonNull
    public static ItemScreenProtectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScreenProtectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemScreenProtectionBinding)bind(component, view, R.layout.item_screen_protection);
    }
}

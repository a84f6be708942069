/*
 * Gives typed access to the three views of the item_modify_color layout: a check box, the root
 * constraint layout and an image button. Instances come from inflating that layout or from
 * wrapping a view already inflated from it. Every factory method ends in the library's
 * inflateInternal or bind with R.layout.item_modify_color, and that call builds the concrete
 * subclass. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public abstract class ItemModifyColorBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final ConstraintLayout clDevice;

    @NonNull
    public final ImageButton ivDevice;

    /**
     * Receives the views the subclass has already found. _localFieldCount goes to the base class
     * as the number of observed local fields.
     */
    protected ItemModifyColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cbCheck, ConstraintLayout clDevice, ImageButton ivDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.clDevice = clDevice;
        this.ivDevice = ivDevice;
    }

    /**
     * With attachToRoot true the new view is added to root, so root must then be non-null. With
     * false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemModifyColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemModifyColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemModifyColorBinding)inflateInternal(inflater, R.layout.item_modify_color, root, attachToRoot, component);
    }

    @NonNull
    public static ItemModifyColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemModifyColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemModifyColorBinding)inflateInternal(inflater, R.layout.item_modify_color, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_modify_color layout, because the bind call
     * below names that layout id.
     */
    @NonNull
    public static ItemModifyColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemModifyColorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemModifyColorBinding)bind(component, view, R.layout.item_modify_color);
    }
}

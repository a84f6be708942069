/*
 * Declares the notification settings screen's views and a NotificationSettingViewModel slot. The
 * views are the pop notification row with its icon, title and SwitchButton, an included top bar,
 * and a RecyclerView. The inflate and bind factories all end in ViewDataBinding's inflateInternal
 * or bind with the fragment_notification_setting layout. When no component is given, they use
 * DataBindingUtil's default. The subclass fills the final fields through the constructor and
 * implements the setter.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.ui.SwitchButton;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.NotificationSettingViewModel;

public abstract class FragmentNotificationSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout ivPopNotification;
    @NonNull
    public final ImageView ivPopSwitchIcon;
    /**
     * This holds the included top bar's own binding rather than a plain view, so the top bar's
     * inner views are reached through it.
     */
    @NonNull
    public final ViewTopbarBinding layoutTopbar;
    @NonNull
    public final RecyclerView rvPersonalInfo;
    @NonNull
    public final SwitchButton sbPop;
    @NonNull
    public final TextView tvPopSwitchTitle;
    /**
     * The subclass's setter assigns this field and getNotificationSettingViewModel returns it; it
     * is null until a model is set.
     */
    @Bindable
    protected NotificationSettingViewModel mNotificationSettingViewModel;

    protected FragmentNotificationSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout ivPopNotification, ImageView ivPopSwitchIcon,
        ViewTopbarBinding layoutTopbar, RecyclerView rvPersonalInfo, SwitchButton sbPop,
        TextView tvPopSwitchTitle) {
        // This passes the count of observed local fields on to ViewDataBinding before the views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPopNotification = ivPopNotification;
        this.ivPopSwitchIcon = ivPopSwitchIcon;
        this.layoutTopbar = layoutTopbar;
        this.rvPersonalInfo = rvPersonalInfo;
        this.sbPop = sbPop;
        this.tvPopSwitchTitle = tvPopSwitchTitle;
    }

    /**
     * Each subclass decides what storing the model triggers.
     */
    public abstract void setNotificationSettingViewModel(
            @Nullable NotificationSettingViewModel notificationSettingViewModel);

    @Nullable
    public NotificationSettingViewModel getNotificationSettingViewModel() {
        return mNotificationSettingViewModel;
    }

    @NonNull
    public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only lends layout parameters; with true, the inflated
        // view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // This deprecated overload takes an explicit component instead of the default one.
        return ViewDataBinding.<FragmentNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_notification_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This inflates with no parent and no attachment.
        return ViewDataBinding.<FragmentNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_notification_setting, null, false, component);
    }

    public static FragmentNotificationSettingBinding bind(@NonNull View view) {
        // This wraps an already inflated view instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationSettingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // This binds with the fragment_notification_setting layout id and casts the result to this
        // type.
        return (FragmentNotificationSettingBinding)bind(component, view, R.layout.fragment_notification_setting);
    }
}

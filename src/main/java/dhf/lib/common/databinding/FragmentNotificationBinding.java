/*
 * Binds the fragment_notification layout and exposes its top bar as a nested ViewTopbarBinding and
 * its list as a RecyclerView, together with a nullable NotificationViewModel. Each static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_notification, using the default component when none is given. A subclass
 * supplies both members through the constructor and implements the model setter.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.NotificationViewModel;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  /**
   * This is a child binding, not a view, so the top bar's own views are reached through its
   * fields.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final RecyclerView rvPersonalInfo;

  /**
   * Stays null until the subclass setter stores a model; the getter returns it as it is.
   */
  @Bindable
  protected NotificationViewModel mNotificationViewModel;

  /**
   * Stores the two members as given and forwards the rest to ViewDataBinding; it does no lookup
   * itself.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTopbarBinding layoutTopbar, RecyclerView rvPersonalInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopbar = layoutTopbar;
    this.rvPersonalInfo = rvPersonalInfo;
  }

  public abstract void setNotificationViewModel(@Nullable NotificationViewModel notificationViewModel);

  @Nullable
  public NotificationViewModel getNotificationViewModel() {
    return mNotificationViewModel;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.fragment_notification.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}

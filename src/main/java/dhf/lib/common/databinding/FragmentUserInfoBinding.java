/*
 * Holds typed references to the avatar image, the included top bar binding and the personal-info
 * list of the user info layout, and offers static factories that either inflate that layout or
 * attach to a view already built from it. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands the
 * layout id to ViewDataBinding. The views reach the final fields only through the protected
 * constructor, which FragmentUserInfoBindingImpl calls.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * This is a nested binding for the included top bar rather than a plain view, so the bar's own
   * views are reached through it.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final RecyclerView rvPersonalInfo;

  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      ViewTopbarBinding layoutTopbar,
      RecyclerView rvPersonalInfo) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // FragmentUserInfoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.layoutTopbar = layoutTopbar;
    this.rvPersonalInfo = rvPersonalInfo;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the inflater can still use root's layout params while
    // the new view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root gets no layout params from a container and the
    // caller attaches it.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here: the existing hierarchy under view is mapped and the result is cast
    // to this type.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}

/*
 * Declares the typed binding for the earphone connect layout: final references to the top bar
 * binding, two images and three texts, plus the bindable view model slot. Each inflate overload
 * ends in inflateInternal with R.layout.fragment_earphone_connect, and each bind overload hands
 * the existing view to the superclass bind with the same layout id; the overloads without a
 * component use DataBindingUtil's default component. The view model is written only through the
 * abstract setter, which a subclass supplies, and read back through its getter.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.EarphoneConnectViewModel;

public abstract class FragmentEarphoneConnectBinding extends ViewDataBinding {
  @NonNull
  public final ViewTopbarBinding clConnectTopbar;

  @NonNull
  public final ImageView connectStatusIv;

  @NonNull
  public final ImageView ivConnectImg;

  @NonNull
  public final TextView tvConnectDeviceMsg;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvConnectValue;

  @Bindable
  protected EarphoneConnectViewModel mEarphoneConnectViewModel;

  protected FragmentEarphoneConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTopbarBinding clConnectTopbar, ImageView connectStatusIv, ImageView ivConnectImg,
      TextView tvConnectDeviceMsg, TextView tvConnectStatus, TextView tvConnectValue) {
    // The local field count tells the superclass how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clConnectTopbar = clConnectTopbar;
    this.connectStatusIv = connectStatusIv;
    this.ivConnectImg = ivConnectImg;
    this.tvConnectDeviceMsg = tvConnectDeviceMsg;
    this.tvConnectStatus = tvConnectStatus;
    this.tvConnectValue = tvConnectValue;
  }

  /**
   * A subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setEarphoneConnectViewModel(@Nullable EarphoneConnectViewModel earphoneConnectViewModel);

  @Nullable
  public EarphoneConnectViewModel getEarphoneConnectViewModel() {
    return mEarphoneConnectViewModel;
  }

  @NonNull
  public static FragmentEarphoneConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarphoneConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast here to this type.
    return ViewDataBinding.<FragmentEarphoneConnectBinding>inflateInternal(inflater, R.layout.fragment_earphone_connect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarphoneConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarphoneConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path never attaches the view, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentEarphoneConnectBinding>inflateInternal(inflater, R.layout.fragment_earphone_connect, null, false, component);
  }

  public static FragmentEarphoneConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarphoneConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from fragment_earphone_connect.
    return (FragmentEarphoneConnectBinding)bind(component, view, R.layout.fragment_earphone_connect);
  }
}

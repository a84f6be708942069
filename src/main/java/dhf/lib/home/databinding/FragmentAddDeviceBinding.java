/*
 * Gives typed access to the views of the fragment_add_device layout: a top bar exposed as its own
 * nested ViewTopbarBinding, a ConstraintLayout container, an image, a RecyclerView and a hint
 * text. It also carries one bindable DeviceConnectViewModel, whose setter is implemented by the
 * concrete subclass and whose getter returns the stored value. Instances come from the static
 * inflate and bind methods. Each non-deprecated overload adds DataBindingUtil's default component
 * and forwards to its deprecated counterpart, which passes the fragment_add_device layout id to
 * ViewDataBinding.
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

import dhf.lib.home.R;
import dhf.lib.home.viewModel.DeviceConnectViewModel;

/**
 * Binding for fragment_add_device: top bar, scanning animation and hint, search-again button and the list of found devices.
 */
public abstract class FragmentAddDeviceBinding extends ViewDataBinding {
  /**
   * A binding of its own rather than a plain view, so the top bar's inner views are reached
   * through this object.
   */
  @NonNull
  public final ViewTopbarBinding clAddDeviceTopbar;

  @NonNull
  public final ConstraintLayout clSearchingAgain;

  @NonNull
  public final ImageView ivSearchAngain;

  @NonNull
  public final RecyclerView rcAddDeviceList;

  @NonNull
  public final TextView tvScanningHint;

  /**
   * Holds the view model given to setDeviceConnectViewModel or to setVariable with
   * BR.deviceConnectViewModel, and is null until then.
   */
  @Bindable
  protected DeviceConnectViewModel mDeviceConnectViewModel;

  /**
   * The subclass builds clAddDeviceTopbar from the view in its slot before calling this, and the
   * other four views are stored as passed.
   */
  protected FragmentAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewTopbarBinding clAddDeviceTopbar, ConstraintLayout clSearchingAgain, ImageView ivSearchAngain, RecyclerView rcAddDeviceList, TextView tvScanningHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddDeviceTopbar = clAddDeviceTopbar;
    this.clSearchingAgain = clSearchingAgain;
    this.ivSearchAngain = ivSearchAngain;
    this.rcAddDeviceList = rcAddDeviceList;
    this.tvScanningHint = tvScanningHint;
  }

  /**
   * Implemented by the subclass; it is also the path taken by setVariable for
   * BR.deviceConnectViewModel.
   */
  public abstract void setDeviceConnectViewModel(@Nullable DeviceConnectViewModel deviceConnectViewModel);

  @Nullable
  public DeviceConnectViewModel getDeviceConnectViewModel() {
    // Returns the last value stored by the setter, or null if nothing has been set.
    return mDeviceConnectViewModel;
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fragment_add_device tells ViewDataBinding which binding class to create for
    // the inflated views.
    return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, R.layout.fragment_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is returned detached for the caller to place.
    return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, R.layout.fragment_add_device, null, false, component);
  }

  public static FragmentAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for an existing view of this layout; the cast
    // narrows the result.
    return (FragmentAddDeviceBinding)bind(component, view, R.layout.fragment_add_device);
  }
}

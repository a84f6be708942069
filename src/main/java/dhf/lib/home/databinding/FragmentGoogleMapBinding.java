/*
 * Exposes the map container view of the fragment_google_map layout together with a bindable
 * SearchDeviceViewModel variable. Callers get the binding through the static inflate or bind
 * overloads, which hand the layout id to ViewDataBinding, then supply the view model through the
 * abstract setter, which the concrete subclass implements. The getter only returns the stored
 * reference.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.SearchDeviceViewModel;

public abstract class FragmentGoogleMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGoogleMap;

  /**
   * Written by the subclass setter, directly or through setVariable; stays null until a view model
   * is supplied.
   */
  @Bindable
  protected SearchDeviceViewModel mSearchDeviceViewModel;

  /**
   * Receives the frame view already resolved by the subclass, which keeps it for the binding's
   * lifetime.
   */
  protected FragmentGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGoogleMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGoogleMap = flGoogleMap;
  }

  /**
   * Declared here so callers can hold the base type while the layout-specific subclass decides how
   * the value is stored.
   */
  public abstract void setSearchDeviceViewModel(
      @Nullable SearchDeviceViewModel searchDeviceViewModel);

  @Nullable
  public SearchDeviceViewModel getSearchDeviceViewModel() {
    return mSearchDeviceViewModel;
  }

  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_google_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes take effect only once the caller
    // attaches the view.
    return ViewDataBinding.<FragmentGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_google_map, null, false, component);
  }

  public static FragmentGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoogleMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_google_map; the cast holds because the library builds
    // the class registered for that layout.
    return (FragmentGoogleMapBinding)bind(component, view, R.layout.fragment_google_map);
  }
}

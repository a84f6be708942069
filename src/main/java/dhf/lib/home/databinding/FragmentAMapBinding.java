/*
 * Gives typed access to the single map view of the fragment_a_map layout and carries one bindable
 * variable, a SearchDeviceViewModel. The variable's setter is abstract and is implemented by the
 * concrete subclass; the getter here returns whatever that setter stored. The static inflate and
 * bind methods create the binding. Each non-deprecated overload adds DataBindingUtil's default
 * component and forwards to its deprecated twin, which hands the fragment_a_map layout id to
 * ViewDataBinding.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.SearchDeviceViewModel;

/**
 * Binding for fragment_a_map: one map view.
 */
public abstract class FragmentAMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView mvAMap;

  /**
   * Written only by the subclass's setter, which setVariable also reaches; it stays null until a
   * view model is set.
   */
  @Bindable
  protected SearchDeviceViewModel mSearchDeviceViewModel;

  /**
   * The map view is stored once here, and the subclass passes 0 as the local field count.
   */
  protected FragmentAMapBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView mvAMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mvAMap = mvAMap;
  }

  /**
   * The subclass implementation is what runs when setVariable is called with
   * BR.searchDeviceViewModel.
   */
  public abstract void setSearchDeviceViewModel(@Nullable SearchDeviceViewModel searchDeviceViewModel);

  @Nullable
  public SearchDeviceViewModel getSearchDeviceViewModel() {
    // Returns null if no view model has been set yet.
    return mSearchDeviceViewModel;
  }

  @NonNull
  public static FragmentAMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAMapBinding>inflateInternal(inflater, R.layout.fragment_a_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent and is not attached; the caller places it.
    return ViewDataBinding.<FragmentAMapBinding>inflateInternal(inflater, R.layout.fragment_a_map, null, false, component);
  }

  public static FragmentAMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAMapBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id; the cast returns it as this
    // type.
    return (FragmentAMapBinding)bind(component, view, R.layout.fragment_a_map);
  }
}

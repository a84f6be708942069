/*
 * Gives typed access to the WebView and ProgressBar of fragment_tian_map, plus one bindable
 * SearchDeviceViewModel variable. The subclass implements the variable's setter, and the getter
 * here returns the stored field. The static inflate and bind methods all resolve to
 * ViewDataBinding calls with this layout id; they differ only in parent, attach flag and binding
 * component.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.SearchDeviceViewModel;

public abstract class FragmentTianMapBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final WebView wvTianMap;

  /**
   * May be null. It is set through the typed setter or through setVariable with
   * BR.searchDeviceViewModel.
   */
  @Bindable
  protected SearchDeviceViewModel mSearchDeviceViewModel;

  /**
   * _localFieldCount is 0 from the subclass, so no observable fields are watched.
   */
  protected FragmentTianMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbWeb, WebView wvTianMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbWeb = pbWeb;
    this.wvTianMap = wvTianMap;
  }

  public abstract void setSearchDeviceViewModel(@Nullable SearchDeviceViewModel searchDeviceViewModel);

  @Nullable
  public SearchDeviceViewModel getSearchDeviceViewModel() {
    return mSearchDeviceViewModel;
  }

  @NonNull
  public static FragmentTianMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTianMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTianMapBinding>inflateInternal(inflater, R.layout.fragment_tian_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTianMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTianMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and without parent
    // layout params.
    return ViewDataBinding.<FragmentTianMapBinding>inflateInternal(inflater, R.layout.fragment_tian_map, null, false, component);
  }

  public static FragmentTianMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTianMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_tian_map, because the cast assumes the runtime produced a
    // binding of this type.
    return (FragmentTianMapBinding)bind(component, view, R.layout.fragment_tian_map);
  }
}

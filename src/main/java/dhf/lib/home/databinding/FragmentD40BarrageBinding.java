/*
 * Connects the fragment_d40_barrage layout to code. It holds final references to two TextViews and
 * a RecyclerView, and a bindable DeviceSettingViewModel slot. Callers get an instance from
 * inflate, which builds the view tree from the layout, or from bind, which wraps a tree already
 * built from it. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated ones, and those call ViewDataBinding with this layout's id and
 * return the concrete subclass it builds. The view model is written through the abstract setter,
 * so the subclass decides what a change triggers.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

public abstract class FragmentD40BarrageBinding extends ViewDataBinding {
  @NonNull
  public final TextView backIcon;

  @NonNull
  public final TextView barrageNew;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Written only by the subclass setter and read by getDeviceSettingViewModel; it is null until a
   * view model is set.
   */
  @Bindable
  protected DeviceSettingViewModel mDeviceSettingViewModel;

  protected FragmentD40BarrageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backIcon, TextView barrageNew, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.barrageNew = barrageNew;
    this.recycler = recycler;
  }

  public abstract void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel deviceSettingViewModel);

  @Nullable
  public DeviceSettingViewModel getDeviceSettingViewModel() {
    return mDeviceSettingViewModel;
  }

  @NonNull
  public static FragmentD40BarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers never have to supply the
    // deprecated component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40BarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentD40BarrageBinding>inflateInternal(inflater, R.layout.fragment_d40_barrage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentD40BarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40BarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree is not added to any container and
    // the caller must place its root.
    return ViewDataBinding.<FragmentD40BarrageBinding>inflateInternal(inflater, R.layout.fragment_d40_barrage, null, false, component);
  }

  @NonNull
  public static FragmentD40BarrageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40BarrageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must be the root of a
    // fragment_d40_barrage tree.
    return (FragmentD40BarrageBinding)bind(component, view, R.layout.fragment_d40_barrage);
  }
}

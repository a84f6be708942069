/*
 * Connects the fragment_d40_wallpaper layout to code. It holds final references to a back
 * TextView, a RecyclerView and an update TextView, and a bindable DeviceSettingViewModel slot.
 * Instances come either from inflate, which builds the view tree from the layout, or from bind,
 * which wraps a tree already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with this
 * layout's id. The view model goes in through the abstract setter and comes back out through the
 * getter.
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

public abstract class FragmentD40WallpaperBinding extends ViewDataBinding {
  @NonNull
  public final TextView backIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView updateIcon;

  /**
   * Only the subclass setter writes this field. It stays null until a view model is set.
   */
  @Bindable
  protected DeviceSettingViewModel mDeviceSettingViewModel;

  /**
   * The views are passed in the order backIcon, recycler, updateIcon, and each is stored once in a
   * final field.
   */
  protected FragmentD40WallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backIcon, RecyclerView recycler, TextView updateIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.recycler = recycler;
    this.updateIcon = updateIcon;
  }

  public abstract void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel deviceSettingViewModel);

  @Nullable
  public DeviceSettingViewModel getDeviceSettingViewModel() {
    return mDeviceSettingViewModel;
  }

  @NonNull
  public static FragmentD40WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers skip the deprecated component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentD40WallpaperBinding>inflateInternal(inflater, R.layout.fragment_d40_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentD40WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentD40WallpaperBinding>inflateInternal(inflater, R.layout.fragment_d40_wallpaper, null, false, component);
  }

  @NonNull
  public static FragmentD40WallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40WallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view must be the root of a fragment_d40_wallpaper tree.
    return (FragmentD40WallpaperBinding)bind(component, view, R.layout.fragment_d40_wallpaper);
  }
}

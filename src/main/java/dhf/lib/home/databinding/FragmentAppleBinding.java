/*
 * Gives typed access to the six views of the fragment_apple layout: a battery FrameLayout, a large
 * logo, a RelativeLayout, a RecyclerView and two text views. It also carries one bindable variable
 * of type AppleViewModel, which is stored under the name mDeviceSettingViewModel. Its setter is
 * abstract and left to a subclass, while the getter returns the stored value. The static inflate
 * and bind methods create the binding, with the non-deprecated overloads adding DataBindingUtil's
 * default component before calling the deprecated ones that pass the fragment_apple layout id.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.AppleViewModel;

/**
 * Binding for fragment_apple: device picture, name, battery container and the key list.
 */
public abstract class FragmentAppleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBattery;

  @NonNull
  public final ImageView ivBigLogo;

  @NonNull
  public final RelativeLayout rlModifyName;

  @NonNull
  public final RecyclerView rvDeviceSettingsKeyList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Despite its name, this field holds an AppleViewModel; it is null until the subclass setter
   * stores one.
   */
  @Bindable
  protected AppleViewModel mDeviceSettingViewModel;

  /**
   * Stores the six views exactly as passed; _localFieldCount is forwarded to ViewDataBinding
   * unchanged.
   */
  protected FragmentAppleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBattery, ImageView ivBigLogo, RelativeLayout rlModifyName, RecyclerView rvDeviceSettingsKeyList, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBattery = flBattery;
    this.ivBigLogo = ivBigLogo;
    this.rlModifyName = rlModifyName;
    this.rvDeviceSettingsKeyList = rvDeviceSettingsKeyList;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the concrete subclass, which decides what happens when the view model is set.
   */
  public abstract void setDeviceSettingViewModel(@Nullable AppleViewModel deviceSettingViewModel);

  @Nullable
  public AppleViewModel getDeviceSettingViewModel() {
    // Returns the last value stored by the subclass setter, or null if none has been stored.
    return mDeviceSettingViewModel;
  }

  @NonNull
  public static FragmentAppleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentAppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates fragment_apple and returns the binding class registered for that
    // layout id.
    return ViewDataBinding.<FragmentAppleBinding>inflateInternal(inflater, R.layout.fragment_apple, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached, so the caller must add it.
    return ViewDataBinding.<FragmentAppleBinding>inflateInternal(inflater, R.layout.fragment_apple, null, false, component);
  }

  public static FragmentAppleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAppleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding class for an existing view from the layout id; the
    // cast returns it as this type.
    return (FragmentAppleBinding)bind(component, view, R.layout.fragment_apple);
  }
}

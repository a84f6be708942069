/*
 * Declares the views and a bindable MusicManagementViewModel slot for the music management layout,
 * along with static factories that inflate fragment_music_management or attach to an existing view
 * of it. Every inflate overload reaches ViewDataBinding.inflateInternal, and the short forms add
 * the default component. The subclass hands in the views through the constructor and implements
 * setMusicManagement.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.MusicManagementViewModel;

public abstract class FragmentMusicManagementBinding extends ViewDataBinding {
  /**
   * Holds a binding for the included top bar rather than the bar's view.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final LinearLayout llNoMusic;

  @NonNull
  public final RecyclerView sdBleDeviceMusic;

  /**
   * Typed as ImageView, so calls on it are limited to ImageView methods.
   */
  @NonNull
  public final ImageView tvLocalMusic;

  @Bindable
  protected MusicManagementViewModel mMusicManagement;

  protected FragmentMusicManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTopbarBinding layoutTopbar, LinearLayout llNoMusic,
      RecyclerView sdBleDeviceMusic, ImageView tvLocalMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopbar = layoutTopbar;
    this.llNoMusic = llNoMusic;
    this.sdBleDeviceMusic = sdBleDeviceMusic;
    this.tvLocalMusic = tvLocalMusic;
  }

  public abstract void setMusicManagement(@Nullable MusicManagementViewModel musicManagement);

  /**
   * Returns the stored model, or null if none has been assigned.
   */
  @Nullable
  public MusicManagementViewModel getMusicManagement() {
    return mMusicManagement;
  }

  @NonNull
  public static FragmentMusicManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicManagementBinding>inflateInternal(inflater, R.layout.fragment_music_management, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root to a hierarchy.
   */
  @NonNull
  public static FragmentMusicManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicManagementBinding>inflateInternal(inflater, R.layout.fragment_music_management, null, false, component);
  }

  public static FragmentMusicManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through to the base bind. The cast assumes the result was built for
   * fragment_music_management.
   */
  @Deprecated
  public static FragmentMusicManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMusicManagementBinding)bind(component, view, R.layout.fragment_music_management);
  }
}

/*
 * Exposes the views of the fragment_sound_box_home layout and five bindable values: a connected
 * state, a connecting state, a device name, a progress number and a version string. The getters
 * return the stored fields directly. The setters are abstract, so the subclass decides which
 * changes mark views dirty and trigger a rebind. Instances come from the static inflate overloads,
 * which inflate this layout through ViewDataBinding, or from bind on a view already inflated from
 * it.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public abstract class FragmentSoundBoxHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumPhoto;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final RelativeLayout deviceIconRel;

  @NonNull
  public final LinearLayout dialScreen;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout musicRel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvProgress;

  /**
   * Boxed types allow null, which stands for a value never set; the getters pass that null through
   * unchanged.
   */
  @Bindable
  protected Boolean mIsConnected;

  @Bindable
  protected Boolean mIsConnecting;

  @Bindable
  protected String mDeviceName;

  /**
   * Kept as a boxed Integer so it can be null. The subclass reads a null as 0 before showing it.
   */
  @Bindable
  protected Integer mProgress;

  @Bindable
  protected String mVersion;

  /**
   * Each view is stored once in a final field. The subclass passes its root view as llDevice, so
   * that field is also the layout's top view.
   */
  protected FragmentSoundBoxHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout albumPhoto, ImageView deviceIcon, RelativeLayout deviceIconRel,
      LinearLayout dialScreen, ImageView ivBg, LinearLayout llDevice, LinearLayout musicRel,
      ProgressBar progress, TextView tvConnecting, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumPhoto = albumPhoto;
    this.deviceIcon = deviceIcon;
    this.deviceIconRel = deviceIconRel;
    this.dialScreen = dialScreen;
    this.ivBg = ivBg;
    this.llDevice = llDevice;
    this.musicRel = musicRel;
    this.progress = progress;
    this.tvConnecting = tvConnecting;
    this.tvProgress = tvProgress;
  }

  public abstract void setIsConnected(@Nullable Boolean isConnected);

  @Nullable
  public Boolean getIsConnected() {
    // Returns the last stored value, or null before any set.
    return mIsConnected;
  }

  public abstract void setIsConnecting(@Nullable Boolean isConnecting);

  @Nullable
  public Boolean getIsConnecting() {
    return mIsConnecting;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  /**
   * In the subclass this value drives both the bar position and text such as 45%. The views update
   * only when the value goes through this setter.
   */
  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    return mVersion;
  }

  @NonNull
  public static FragmentSoundBoxHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload called with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundBoxHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sound_box_home with the given parent; the returned binding starts with all
    // five values null.
    return ViewDataBinding.<FragmentSoundBoxHomeBinding>inflateInternal(inflater, R.layout.fragment_sound_box_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoundBoxHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundBoxHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated top view gets no container layout parameters.
    return ViewDataBinding.<FragmentSoundBoxHomeBinding>inflateInternal(inflater, R.layout.fragment_sound_box_home, null, false, component);
  }

  public static FragmentSoundBoxHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoundBoxHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; no new views are created.
    return (FragmentSoundBoxHomeBinding)bind(component, view, R.layout.fragment_sound_box_home);
  }
}

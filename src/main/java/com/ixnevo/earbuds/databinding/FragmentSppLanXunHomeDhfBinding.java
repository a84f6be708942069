/*
 * Provides typed access to the fragment_spp_lan_xun_home_dhf layout. It exposes thirty-six final
 * view fields, among them three SwitchButton toggles, several ConstraintLayout and LinearLayout
 * containers, and the TextViews and ImageViews for battery values and firmware versions. It also
 * declares three bindable variables: a JLearbudsHomeViewModel, a Boolean for showEarbudsOta and a
 * String for versions. Each has a getter here and an abstract setter that a concrete subclass
 * implements. The static inflate and bind overloads pass R.layout.fragment_spp_lan_xun_home_dhf to
 * ViewDataBinding, and the library then builds the subclass, which hands every located view to the
 * protected constructor in parameter order.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

import dhf.lib.base.ui.SwitchButton;
import dhf.lib.home.viewModel.JLearbudsHomeViewModel;

public abstract class FragmentSppLanXunHomeDhfBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bestModeRel;

  @NonNull
  public final SwitchButton bestSwitchSb;

  @NonNull
  public final LinearLayout cinemaRel;

  @NonNull
  public final SwitchButton cinemaSwitchSb;

  @NonNull
  public final LinearLayout eqGameRel;

  @NonNull
  public final ImageView eqIv;

  @NonNull
  public final LinearLayout eqLl;

  @NonNull
  public final LinearLayout flBattery;

  @NonNull
  public final ImageView gameIv;

  @NonNull
  public final LinearLayout gameLl;

  @NonNull
  public final LinearLayout gamingRel;

  @NonNull
  public final SwitchButton gamingSwitchSb;

  @NonNull
  public final ImageView ivBatteryLeft;

  @NonNull
  public final ImageView ivBatteryRight;

  @NonNull
  public final ImageView ivBigLogo;

  @NonNull
  public final ImageView ivEarbudsUpdateHint;

  @NonNull
  public final LinearLayout keySetRel;

  @NonNull
  public final ConstraintLayout mh1EqRel;

  @NonNull
  public final ConstraintLayout mh1GameRel;

  @NonNull
  public final LinearLayout modeGameIcon;

  @NonNull
  public final TextView modeGameTv;

  @NonNull
  public final LinearLayout modeIcon;

  @NonNull
  public final LinearLayout modeMusicIcon;

  @NonNull
  public final TextView modeMusicTv;

  @NonNull
  public final ConstraintLayout modeRel;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final LinearLayout musicModeRel;

  @NonNull
  public final RelativeLayout oneKeyRel;

  @NonNull
  public final LinearLayout searchDeviceRel;

  @NonNull
  public final TextView soundModeName;

  @NonNull
  public final TextView soundModeNameMh1;

  @NonNull
  public final TextView soundTips;

  @NonNull
  public final TextView tvBatteryLeftValue;

  @NonNull
  public final TextView tvBatteryRightValue;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersions;

  /**
   * Protected so the subclass setter can store it directly; it is null until set.
   */
  @Bindable
  protected JLearbudsHomeViewModel mJlearbudsHomeViewModel;

  /**
   * A boxed Boolean, so there are three states: null before any call, true and false. Null is
   * distinct from false.
   */
  @Bindable
  protected Boolean mShowEarbudsOta;

  /**
   * Null until setVersions is called; the field stores the given String as is.
   */
  @Bindable
  protected String mVersions;

  /**
   * Parameters run in alphabetical order of the field names, and the subclass must pass views in
   * exactly that order. Many parameters share a type, such as LinearLayout, so swapping two of
   * them still compiles but binds the wrong view to a field.
   */
  protected FragmentSppLanXunHomeDhfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bestModeRel, SwitchButton bestSwitchSb,
      LinearLayout cinemaRel, SwitchButton cinemaSwitchSb, LinearLayout eqGameRel, ImageView eqIv,
      LinearLayout eqLl, LinearLayout flBattery, ImageView gameIv, LinearLayout gameLl,
      LinearLayout gamingRel, SwitchButton gamingSwitchSb, ImageView ivBatteryLeft,
      ImageView ivBatteryRight, ImageView ivBigLogo, ImageView ivEarbudsUpdateHint,
      LinearLayout keySetRel, ConstraintLayout mh1EqRel, ConstraintLayout mh1GameRel,
      LinearLayout modeGameIcon, TextView modeGameTv, LinearLayout modeIcon,
      LinearLayout modeMusicIcon, TextView modeMusicTv, ConstraintLayout modeRel, TextView modeTitle,
      LinearLayout musicModeRel, RelativeLayout oneKeyRel, LinearLayout searchDeviceRel,
      TextView soundModeName, TextView soundModeNameMh1, TextView soundTips,
      TextView tvBatteryLeftValue, TextView tvBatteryRightValue, TextView tvDeviceName,
      TextView tvFirmwareVersions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestModeRel = bestModeRel;
    this.bestSwitchSb = bestSwitchSb;
    this.cinemaRel = cinemaRel;
    this.cinemaSwitchSb = cinemaSwitchSb;
    this.eqGameRel = eqGameRel;
    this.eqIv = eqIv;
    this.eqLl = eqLl;
    this.flBattery = flBattery;
    this.gameIv = gameIv;
    this.gameLl = gameLl;
    this.gamingRel = gamingRel;
    this.gamingSwitchSb = gamingSwitchSb;
    this.ivBatteryLeft = ivBatteryLeft;
    this.ivBatteryRight = ivBatteryRight;
    this.ivBigLogo = ivBigLogo;
    this.ivEarbudsUpdateHint = ivEarbudsUpdateHint;
    this.keySetRel = keySetRel;
    this.mh1EqRel = mh1EqRel;
    this.mh1GameRel = mh1GameRel;
    this.modeGameIcon = modeGameIcon;
    this.modeGameTv = modeGameTv;
    this.modeIcon = modeIcon;
    this.modeMusicIcon = modeMusicIcon;
    this.modeMusicTv = modeMusicTv;
    this.modeRel = modeRel;
    this.modeTitle = modeTitle;
    this.musicModeRel = musicModeRel;
    this.oneKeyRel = oneKeyRel;
    this.searchDeviceRel = searchDeviceRel;
    this.soundModeName = soundModeName;
    this.soundModeNameMh1 = soundModeNameMh1;
    this.soundTips = soundTips;
    this.tvBatteryLeftValue = tvBatteryLeftValue;
    this.tvBatteryRightValue = tvBatteryRightValue;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersions = tvFirmwareVersions;
  }

  /**
   * A concrete subclass implements the storage, and it decides whether setting the model schedules
   * a rebind.
   */
  public abstract void setJlearbudsHomeViewModel(
      @Nullable JLearbudsHomeViewModel jlearbudsHomeViewModel);

  @Nullable
  public JLearbudsHomeViewModel getJlearbudsHomeViewModel() {
    // Returns the last stored model, or null if none was set.
    return mJlearbudsHomeViewModel;
  }

  /**
   * null is accepted and clears the stored flag back to its unset state.
   */
  public abstract void setShowEarbudsOta(@Nullable Boolean showEarbudsOta);

  @Nullable
  public Boolean getShowEarbudsOta() {
    // The result may be null; unboxing it into a plain boolean, as in if (getShowEarbudsOta()),
    // throws NullPointerException when nothing was set.
    return mShowEarbudsOta;
  }

  /**
   * Accepts null, which is also the value before any call.
   */
  public abstract void setVersions(@Nullable String versions);

  @Nullable
  public String getVersions() {
    // Returns the last stored string, or null.
    return mVersions;
  }

  @NonNull
  public static FragmentSppLanXunHomeDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSppLanXunHomeDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the inflated tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSppLanXunHomeDhfBinding>inflateInternal(inflater, R.layout.fragment_spp_lan_xun_home_dhf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSppLanXunHomeDhfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view has no container layout parameters until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSppLanXunHomeDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree that the caller must add itself.
    return ViewDataBinding.<FragmentSppLanXunHomeDhfBinding>inflateInternal(inflater, R.layout.fragment_spp_lan_xun_home_dhf, null, false, component);
  }

  public static FragmentSppLanXunHomeDhfBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_spp_lan_xun_home_dhf; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSppLanXunHomeDhfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library maps this layout id to this binding type.
    return (FragmentSppLanXunHomeDhfBinding)bind(component, view, R.layout.fragment_spp_lan_xun_home_dhf);
  }
}

/*
 * Gives typed access to the 22 views of fragment_spp_lan_xun_home and to three bindable variables:
 * a JLearbudsHomeViewModel, a Boolean and a String. The subclass turns the Boolean into the
 * visibility of ivEarbudsUpdateHint and the String into the text of tvFirmwareVersions. The views
 * are final fields filled once by the subclass constructor. The variables live in protected fields
 * that the abstract setters write and the getters here read back. The static inflate and bind
 * factories route through ViewDataBinding with this layout id and either the default or a given
 * component.
 */
package dhf.lib.home.databinding;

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

import dhf.lib.base.ui.SwitchButton;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.JLearbudsHomeViewModel;

public abstract class FragmentSppLanXunHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flBattery;

  @NonNull
  public final ImageView ivBatteryLeft;

  @NonNull
  public final ImageView ivBatteryRight;

  @NonNull
  public final ImageView ivBigLogo;

  /**
   * Its visibility is the one view state the subclass derives from a variable, namely
   * mShowEarbudsOta.
   */
  @NonNull
  public final ImageView ivEarbudsUpdateHint;

  @NonNull
  public final LinearLayout keySetRel;

  @NonNull
  public final ImageView modeGameIcon;

  @NonNull
  public final TextView modeGameTv;

  @NonNull
  public final ConstraintLayout modeIcon;

  @NonNull
  public final ImageView modeMusicIcon;

  @NonNull
  public final TextView modeMusicTv;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final LinearLayout musicModeRel;

  /**
   * Typed as the base library's SwitchButton, so the view in the layout must be of that class.
   */
  @NonNull
  public final SwitchButton musicSwitchSb;

  @NonNull
  public final RelativeLayout oneKeyRel;

  @NonNull
  public final LinearLayout searchDeviceRel;

  @NonNull
  public final TextView soundModeName;

  @NonNull
  public final TextView soundTips;

  @NonNull
  public final TextView tvBatteryLeftValue;

  @NonNull
  public final TextView tvBatteryRightValue;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Receives the mVersions text on each rebind that has the versions bit or the full-refresh bit
   * set.
   */
  @NonNull
  public final TextView tvFirmwareVersions;

  /**
   * Set through the typed setter or through setVariable with BR.jlearbudsHomeViewModel. It may be
   * null.
   */
  @Bindable
  protected JLearbudsHomeViewModel mJlearbudsHomeViewModel;

  /**
   * A nullable boxed Boolean. The subclass unboxes it with safeUnbox, so null counts as false and
   * hides the update hint.
   */
  @Bindable
  protected Boolean mShowEarbudsOta;

  /**
   * Null is allowed and is handed as is to the firmware-version TextView.
   */
  @Bindable
  protected String mVersions;

  /**
   * _localFieldCount is 0 from the subclass, so no observable fields are registered. The view
   * arguments arrive in the same order as the field declarations.
   */
  protected FragmentSppLanXunHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout flBattery, ImageView ivBatteryLeft,
      ImageView ivBatteryRight, ImageView ivBigLogo, ImageView ivEarbudsUpdateHint,
      LinearLayout keySetRel, ImageView modeGameIcon, TextView modeGameTv,
      ConstraintLayout modeIcon, ImageView modeMusicIcon, TextView modeMusicTv, TextView modeTitle,
      LinearLayout musicModeRel, SwitchButton musicSwitchSb, RelativeLayout oneKeyRel,
      LinearLayout searchDeviceRel, TextView soundModeName, TextView soundTips,
      TextView tvBatteryLeftValue, TextView tvBatteryRightValue, TextView tvDeviceName,
      TextView tvFirmwareVersions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBattery = flBattery;
    this.ivBatteryLeft = ivBatteryLeft;
    this.ivBatteryRight = ivBatteryRight;
    this.ivBigLogo = ivBigLogo;
    this.ivEarbudsUpdateHint = ivEarbudsUpdateHint;
    this.keySetRel = keySetRel;
    this.modeGameIcon = modeGameIcon;
    this.modeGameTv = modeGameTv;
    this.modeIcon = modeIcon;
    this.modeMusicIcon = modeMusicIcon;
    this.modeMusicTv = modeMusicTv;
    this.modeTitle = modeTitle;
    this.musicModeRel = musicModeRel;
    this.musicSwitchSb = musicSwitchSb;
    this.oneKeyRel = oneKeyRel;
    this.searchDeviceRel = searchDeviceRel;
    this.soundModeName = soundModeName;
    this.soundTips = soundTips;
    this.tvBatteryLeftValue = tvBatteryLeftValue;
    this.tvBatteryRightValue = tvBatteryRightValue;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersions = tvFirmwareVersions;
  }

  public abstract void setJlearbudsHomeViewModel(@Nullable JLearbudsHomeViewModel jlearbudsHomeViewModel);

  @Nullable
  public JLearbudsHomeViewModel getJlearbudsHomeViewModel() {
    return mJlearbudsHomeViewModel;
  }

  /**
   * In the subclass this sets dirty bit 0x2, fires a property change for BR.showEarbudsOta and
   * schedules a rebind.
   */
  public abstract void setShowEarbudsOta(@Nullable Boolean showEarbudsOta);

  @Nullable
  public Boolean getShowEarbudsOta() {
    return mShowEarbudsOta;
  }

  /**
   * In the subclass this sets dirty bit 0x1, fires a property change for BR.versions and schedules
   * a rebind that rewrites tvFirmwareVersions.
   */
  public abstract void setVersions(@Nullable String versions);

  @Nullable
  public String getVersions() {
    return mVersions;
  }

  @NonNull
  public static FragmentSppLanXunHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSppLanXunHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated variant takes an explicit binding component and otherwise inflates the same
    // layout.
    return ViewDataBinding.<FragmentSppLanXunHomeBinding>inflateInternal(inflater, R.layout.fragment_spp_lan_xun_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSppLanXunHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSppLanXunHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<FragmentSppLanXunHomeBinding>inflateInternal(inflater, R.layout.fragment_spp_lan_xun_home, null, false, component);
  }

  public static FragmentSppLanXunHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSppLanXunHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires a view inflated from fragment_spp_lan_xun_home, because the cast assumes the
    // runtime returned a binding of this type.
    return (FragmentSppLanXunHomeBinding)bind(component, view, R.layout.fragment_spp_lan_xun_home);
  }
}

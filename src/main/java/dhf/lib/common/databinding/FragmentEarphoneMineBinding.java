/*
 * Binds the fragment_earphone_mine layout to typed fields: there is one final reference per view
 * with an id, plus two bindable variables, a nullable Boolean tourist flag and an
 * EarphoneMineViewModel. The static inflate and bind factories resolve the layout through
 * ViewDataBinding, using DataBindingUtil's default component. The concrete subclass
 * FragmentEarphoneMineBindingImpl fills the view fields from its mapped bindings array and decides
 * what the variable setters do. Callers get an instance from a factory, set the variables, and
 * read views straight from the public fields.
 */
package dhf.lib.common.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.ui.SpaceNumberProgressBar;
import dhf.lib.base.ui.SpeciallyDesignedTextView;
import dhf.lib.base.ui.SwitchButton;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.EarphoneMineViewModel;

public abstract class FragmentEarphoneMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aiConnectRel;

  @NonNull
  public final RelativeLayout bindRel;

  @NonNull
  public final LinearLayout clMembership;

  @NonNull
  public final ConstraintLayout clPermissionSetting;

  @NonNull
  public final ConstraintLayout clResetPop;

  @NonNull
  public final View clResetPopLine;

  @NonNull
  public final ConstraintLayout clTourist;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final LinearLayout clVipEntrance;

  @NonNull
  public final LinearLayout cloudRel;

  @NonNull
  public final TextView connectBluetoothMac;

  @NonNull
  public final TextView connectBluetoothName;

  @NonNull
  public final TextView connectBluetoothUnbind;

  @NonNull
  public final TextView connectState;

  @NonNull
  public final ConstraintLayout idSpaceView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCopyUid;

  @NonNull
  public final ImageView ivMessge;

  @NonNull
  public final ImageView ivPopPermissionIcon;

  @NonNull
  public final ImageView ivPopResetIcon;

  @NonNull
  public final ImageView ivPopSwitchIcon;

  @NonNull
  public final CircleImageView ivTouristAvatar;

  @NonNull
  public final ImageView ivVipCrown;

  @NonNull
  public final LinearLayout popRel;

  @NonNull
  public final ConstraintLayout popSwitchRel;

  @NonNull
  public final View popSwitchRelLine;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SwitchButton sbPop;

  @NonNull
  public final SpaceNumberProgressBar spaceBar;

  @NonNull
  public final SwitchButton spacePop;

  @NonNull
  public final TextView spaceSize;

  @NonNull
  public final TextView textSpace;

  @NonNull
  public final TextView textVip;

  @NonNull
  public final SpaceNumberProgressBar transBar;

  @NonNull
  public final TextView transTime;

  @NonNull
  public final LinearLayout transTimeRel;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvPopPermissionTime;

  @NonNull
  public final TextView tvPopPermissionTitle;

  @NonNull
  public final TextView tvPopResetTitle;

  @NonNull
  public final TextView tvPopSwitchTimeTips;

  @NonNull
  public final TextView tvPopSwitchTitle;

  @NonNull
  public final TextView tvTouristAvatar;

  @NonNull
  public final TextView tvTouristLogin;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipClick;

  @NonNull
  public final TextView tvVipHint;

  @NonNull
  public final SpeciallyDesignedTextView tvVipTitle;

  @NonNull
  public final SpaceNumberProgressBar vipBar;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final LinearLayout vipTimeRel;

  /**
   * Last value given to setIsTourist; null is allowed, and the subclass treats it as false when it
   * rebinds.
   */
  @Bindable
  protected Boolean mIsTourist;

  /**
   * Last value given to setEarphoneMineViewModel; the subclass's executeBindings never reads it,
   * and the getter returns it.
   */
  @Bindable
  protected EarphoneMineViewModel mEarphoneMineViewModel;

  /**
   * Takes the views in the same order as the fields. FragmentEarphoneMineBindingImpl casts each
   * entry of its bindings array to the matching type in this order, so adding, removing or
   * reordering a parameter here must be matched there, or views land in the wrong fields or fail
   * the cast.
   */
  protected FragmentEarphoneMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aiConnectRel, RelativeLayout bindRel, LinearLayout clMembership,
      ConstraintLayout clPermissionSetting, ConstraintLayout clResetPop, View clResetPopLine,
      ConstraintLayout clTourist, ConstraintLayout clUserInfo, LinearLayout clVipEntrance,
      LinearLayout cloudRel, TextView connectBluetoothMac, TextView connectBluetoothName,
      TextView connectBluetoothUnbind, TextView connectState, ConstraintLayout idSpaceView,
      CircleImageView ivAvatar, ImageView ivCopyUid, ImageView ivMessge,
      ImageView ivPopPermissionIcon, ImageView ivPopResetIcon, ImageView ivPopSwitchIcon,
      CircleImageView ivTouristAvatar, ImageView ivVipCrown, LinearLayout popRel,
      ConstraintLayout popSwitchRel, View popSwitchRelLine, RecyclerView rvMenu, SwitchButton sbPop,
      SpaceNumberProgressBar spaceBar, SwitchButton spacePop, TextView spaceSize,
      TextView textSpace, TextView textVip, SpaceNumberProgressBar transBar, TextView transTime,
      LinearLayout transTimeRel, TextView tvAccount, TextView tvPopPermissionTime,
      TextView tvPopPermissionTitle, TextView tvPopResetTitle, TextView tvPopSwitchTimeTips,
      TextView tvPopSwitchTitle, TextView tvTouristAvatar, TextView tvTouristLogin,
      TextView tvUsername, TextView tvVip, TextView tvVipClick, TextView tvVipHint,
      SpeciallyDesignedTextView tvVipTitle, SpaceNumberProgressBar vipBar, TextView vipTime,
      LinearLayout vipTimeRel) {
    // The base class is set up before the fields are assigned; _localFieldCount is the number of
    // observable fields it tracks, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiConnectRel = aiConnectRel;
    this.bindRel = bindRel;
    this.clMembership = clMembership;
    this.clPermissionSetting = clPermissionSetting;
    this.clResetPop = clResetPop;
    this.clResetPopLine = clResetPopLine;
    this.clTourist = clTourist;
    this.clUserInfo = clUserInfo;
    this.clVipEntrance = clVipEntrance;
    this.cloudRel = cloudRel;
    this.connectBluetoothMac = connectBluetoothMac;
    this.connectBluetoothName = connectBluetoothName;
    this.connectBluetoothUnbind = connectBluetoothUnbind;
    this.connectState = connectState;
    this.idSpaceView = idSpaceView;
    this.ivAvatar = ivAvatar;
    this.ivCopyUid = ivCopyUid;
    this.ivMessge = ivMessge;
    this.ivPopPermissionIcon = ivPopPermissionIcon;
    this.ivPopResetIcon = ivPopResetIcon;
    this.ivPopSwitchIcon = ivPopSwitchIcon;
    this.ivTouristAvatar = ivTouristAvatar;
    this.ivVipCrown = ivVipCrown;
    this.popRel = popRel;
    this.popSwitchRel = popSwitchRel;
    this.popSwitchRelLine = popSwitchRelLine;
    this.rvMenu = rvMenu;
    this.sbPop = sbPop;
    this.spaceBar = spaceBar;
    this.spacePop = spacePop;
    this.spaceSize = spaceSize;
    this.textSpace = textSpace;
    this.textVip = textVip;
    this.transBar = transBar;
    this.transTime = transTime;
    this.transTimeRel = transTimeRel;
    this.tvAccount = tvAccount;
    this.tvPopPermissionTime = tvPopPermissionTime;
    this.tvPopPermissionTitle = tvPopPermissionTitle;
    this.tvPopResetTitle = tvPopResetTitle;
    this.tvPopSwitchTimeTips = tvPopSwitchTimeTips;
    this.tvPopSwitchTitle = tvPopSwitchTitle;
    this.tvTouristAvatar = tvTouristAvatar;
    this.tvTouristLogin = tvTouristLogin;
    this.tvUsername = tvUsername;
    this.tvVip = tvVip;
    this.tvVipClick = tvVipClick;
    this.tvVipHint = tvVipHint;
    this.tvVipTitle = tvVipTitle;
    this.vipBar = vipBar;
    this.vipTime = vipTime;
    this.vipTimeRel = vipTimeRel;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind
   * that switches view visibility.
   */
  public abstract void setIsTourist(@Nullable Boolean isTourist);

  @Nullable
  public Boolean getIsTourist() {
    return mIsTourist;
  }

  /**
   * The subclass stores the view model without marking anything dirty, so setting it does not by
   * itself change any view.
   */
  public abstract void setEarphoneMineViewModel(
      @Nullable EarphoneMineViewModel earphoneMineViewModel);

  @Nullable
  public EarphoneMineViewModel getEarphoneMineViewModel() {
    return mEarphoneMineViewModel;
  }

  /**
   * Main entry point: inflates fragment_earphone_mine under root, attaching it only when
   * attachToRoot is true, with the default binding component.
   */
  @NonNull
  public static FragmentEarphoneMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarphoneMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, typed as this
    // class; component is annotated nullable.
    return ViewDataBinding.<FragmentEarphoneMineBinding>inflateInternal(inflater, R.layout.fragment_earphone_mine, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and the caller must add it to
   * a container itself.
   */
  @NonNull
  public static FragmentEarphoneMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarphoneMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEarphoneMineBinding>inflateInternal(inflater, R.layout.fragment_earphone_mine, null, false, component);
  }

  /**
   * Wraps an already inflated root view of fragment_earphone_mine instead of inflating a new one.
   */
  @NonNull
  public static FragmentEarphoneMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarphoneMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id tells the base class
    // which binding to create for the view.
    return (FragmentEarphoneMineBinding)bind(component, view, R.layout.fragment_earphone_mine);
  }
}

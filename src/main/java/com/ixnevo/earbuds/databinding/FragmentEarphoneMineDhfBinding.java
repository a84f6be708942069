/*
 * Exposes typed references to the views of the fragment_earphone_mine_dhf layout and two bindable
 * variables: an EarphoneMineViewModel and a Boolean tourist flag. All view references are final
 * and filled once by the constructor. The two variables start null and change only through
 * abstract setters left to a subclass, and their getters return whatever was stored. The static
 * inflate and bind methods resolve the layout id through the data binding library, passing the
 * default component unless a deprecated overload supplies one.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.R;

import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.ui.SpaceNumberProgressBar;
import dhf.lib.base.ui.SpeciallyDesignedTextView;
import dhf.lib.base.ui.SwitchButton;
import dhf.lib.common.viewModule.EarphoneMineViewModel;

public abstract class FragmentEarphoneMineDhfBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aiConnectRel;

  @NonNull
  public final LinearLayout clMembership;

  @NonNull
  public final ConstraintLayout clPermissionSetting;

  @NonNull
  public final ConstraintLayout clResetPop;

  /**
   * Typed as a plain View rather than a layout class, so only View methods are available on this
   * reference.
   */
  @NonNull
  public final View clResetPopLine;

  @NonNull
  public final ConstraintLayout clTourist;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final LinearLayout clVipEntrance;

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

  /**
   * Shares the CircleImageView type with ivTouristAvatar, so swapping the two in the constructor
   * call would still compile.
   */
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

  /**
   * Shows nothing until a caller sets an adapter and a layout manager; this class sets neither.
   */
  @NonNull
  public final RecyclerView rvMenu;

  /**
   * sbPop and spacePop share the SwitchButton type, so their constructor positions must not be
   * swapped.
   */
  @NonNull
  public final SwitchButton sbPop;

  /**
   * spaceBar, transBar and vipBar share the SpaceNumberProgressBar type; mixing up their
   * constructor positions compiles but binds the wrong bar to each field.
   */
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

  /**
   * The only view typed as SpeciallyDesignedTextView; the other text fields are plain TextView.
   */
  @NonNull
  public final SpeciallyDesignedTextView tvVipTitle;

  @NonNull
  public final SpaceNumberProgressBar vipBar;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final LinearLayout vipTimeRel;

  /**
   * Null until setEarphoneMineViewModel runs.
   */
  @Bindable
  protected EarphoneMineViewModel mEarphoneMineViewModel;

  /**
   * A boxed Boolean, so it can be null before setIsTourist runs; unboxing the result of
   * getIsTourist() into a boolean would then throw NullPointerException.
   */
  @Bindable
  protected Boolean mIsTourist;

  /**
   * Takes 50 views in field-declaration order and assigns each to the field of the same name;
   * because many share a type, a misordered argument list compiles and misbinds views.
   */
  protected FragmentEarphoneMineDhfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aiConnectRel, LinearLayout clMembership,
      ConstraintLayout clPermissionSetting, ConstraintLayout clResetPop, View clResetPopLine,
      ConstraintLayout clTourist, ConstraintLayout clUserInfo, LinearLayout clVipEntrance,
      TextView connectBluetoothMac, TextView connectBluetoothName, TextView connectBluetoothUnbind,
      TextView connectState, ConstraintLayout idSpaceView, CircleImageView ivAvatar,
      ImageView ivCopyUid, ImageView ivMessge, ImageView ivPopPermissionIcon,
      ImageView ivPopResetIcon, ImageView ivPopSwitchIcon, CircleImageView ivTouristAvatar,
      ImageView ivVipCrown, LinearLayout popRel, ConstraintLayout popSwitchRel, View popSwitchRelLine,
      RecyclerView rvMenu, SwitchButton sbPop, SpaceNumberProgressBar spaceBar,
      SwitchButton spacePop, TextView spaceSize, TextView textSpace, TextView textVip,
      SpaceNumberProgressBar transBar, TextView transTime, LinearLayout transTimeRel,
      TextView tvAccount, TextView tvPopPermissionTime, TextView tvPopPermissionTitle,
      TextView tvPopResetTitle, TextView tvPopSwitchTimeTips, TextView tvPopSwitchTitle,
      TextView tvTouristAvatar, TextView tvTouristLogin, TextView tvUsername, TextView tvVip,
      TextView tvVipClick, TextView tvVipHint, SpeciallyDesignedTextView tvVipTitle,
      SpaceNumberProgressBar vipBar, TextView vipTime, LinearLayout vipTimeRel) {
    // _localFieldCount goes straight to the base class, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiConnectRel = aiConnectRel;
    this.clMembership = clMembership;
    this.clPermissionSetting = clPermissionSetting;
    this.clResetPop = clResetPop;
    this.clResetPopLine = clResetPopLine;
    this.clTourist = clTourist;
    this.clUserInfo = clUserInfo;
    this.clVipEntrance = clVipEntrance;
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
   * Abstract: the subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setEarphoneMineViewModel(
      @Nullable EarphoneMineViewModel earphoneMineViewModel);

  @Nullable
  public EarphoneMineViewModel getEarphoneMineViewModel() {
    return mEarphoneMineViewModel;
  }

  /**
   * Accepts null, matching the nullable field that getIsTourist reads.
   */
  public abstract void setIsTourist(@Nullable Boolean isTourist);

  @Nullable
  public Boolean getIsTourist() {
    return mIsTourist;
  }

  @NonNull
  public static FragmentEarphoneMineDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarphoneMineDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarphoneMineDhfBinding>inflateInternal(inflater, R.layout.fragment_earphone_mine_dhf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarphoneMineDhfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarphoneMineDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentEarphoneMineDhfBinding>inflateInternal(inflater, R.layout.fragment_earphone_mine_dhf, null, false, component);
  }

  public static FragmentEarphoneMineDhfBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarphoneMineDhfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_earphone_mine_dhf for the library to return a
    // binding of this type.
    return (FragmentEarphoneMineDhfBinding)bind(component, view, R.layout.fragment_earphone_mine_dhf);
  }
}

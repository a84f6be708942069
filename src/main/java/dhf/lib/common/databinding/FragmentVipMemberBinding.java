/*
 * Abstract data-binding class for the R.layout.fragment_vip_member layout. It holds final
 * references to the layout's views and the five bindable variables, while
 * FragmentVipMemberBindingImpl supplies the setters and the code that copies variable values into
 * views. Callers get an instance through inflate or bind, then call the setters. Each setter
 * schedules executeBindings, which reads the protected fields declared here. The views are
 * resolved once in the constructor and never reassigned, so the references stay valid for the
 * binding's lifetime.
 */
package dhf.lib.common.databinding;

import android.content.Context;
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

import dhf.lib.base.bean.NewVipMemberBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.ui.ElasticScrollView;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.VipMemberViewModel;

public abstract class FragmentVipMemberBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout in this layout, while FragmentWallpaperDetailBinding declares a
   * field of the same name as a TextView, so code shared between the two must not assume one type.
   */
  @NonNull
  public final ConstraintLayout btnWallpaperDetailState;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUserImg;

  @NonNull
  public final ConstraintLayout clUserVip;

  @NonNull
  public final ConstraintLayout clVipPackage;

  @NonNull
  public final CircleImageView ivUserImg;

  @NonNull
  public final ImageView ivVipService;

  /**
   * This is a nested binding for the included top bar, not a plain view; its own views are reached
   * through this object.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipActivate;

  /**
   * None of the bindable variables feeds the three RecyclerView fields in executeBindings, so
   * adapters and data must be attached by the caller.
   */
  @NonNull
  public final RecyclerView rlTimePackage;

  @NonNull
  public final RecyclerView rlVipBenefits;

  @NonNull
  public final RecyclerView rlVipPackage;

  @NonNull
  public final ElasticScrollView svTime;

  @NonNull
  public final ElasticScrollView svVip;

  @NonNull
  public final TextView tvMembershipBenefits;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipActivate;

  @NonNull
  public final TextView tvVipActivateHint;

  @NonNull
  public final TextView tvVipExpiration;

  @NonNull
  public final TextView tvVipPackageHint;

  @NonNull
  public final TextView tvVipService;

  /**
   * Read by executeBindings to compute the text of tvVipActivate through getSelectPrice and of
   * tvVipPackageHint through getDiscountsValue; a null value leaves both texts null.
   */
  @Bindable
  protected VipMemberViewModel mVipMember;

  /**
   * Only its display name is used, as the text of tvUserName.
   */
  @Bindable
  protected UserInfo mUserInfo;

  /**
   * Drives the visibility of clVipPackage and tvVip and, together with mContext, the text of
   * tvVipActivateHint.
   */
  @Bindable
  protected UserInfo.MemberInfoDTO mMemberInfo;

  /**
   * Passed to getVipHint and getDiscountsValue, so changing it refreshes both hint texts but not
   * any visibility.
   */
  @Bindable
  protected Context mContext;

  /**
   * Argument to both VipMemberViewModel calls; changing it recomputes tvVipActivate and
   * tvVipPackageHint.
   */
  @Bindable
  protected NewVipMemberBean mVipPackage;

  /**
   * Receives views already looked up from the inflated layout. _localFieldCount is the number of
   * observable objects the binding tracks, and FragmentVipMemberBindingImpl passes 0.
   */
  protected FragmentVipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnWallpaperDetailState, ConstraintLayout clTop, ConstraintLayout clUserImg,
      ConstraintLayout clUserVip, ConstraintLayout clVipPackage, CircleImageView ivUserImg,
      ImageView ivVipService, ViewTopbarBinding layoutTopbar, LinearLayout llSwitch,
      LinearLayout llTime, LinearLayout llVip, LinearLayout llVipActivate,
      RecyclerView rlTimePackage, RecyclerView rlVipBenefits, RecyclerView rlVipPackage,
      ElasticScrollView svTime, ElasticScrollView svVip, TextView tvMembershipBenefits,
      TextView tvUserName, TextView tvVip, TextView tvVipActivate, TextView tvVipActivateHint,
      TextView tvVipExpiration, TextView tvVipPackageHint, TextView tvVipService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWallpaperDetailState = btnWallpaperDetailState;
    this.clTop = clTop;
    this.clUserImg = clUserImg;
    this.clUserVip = clUserVip;
    this.clVipPackage = clVipPackage;
    this.ivUserImg = ivUserImg;
    this.ivVipService = ivVipService;
    this.layoutTopbar = layoutTopbar;
    this.llSwitch = llSwitch;
    this.llTime = llTime;
    this.llVip = llVip;
    this.llVipActivate = llVipActivate;
    this.rlTimePackage = rlTimePackage;
    this.rlVipBenefits = rlVipBenefits;
    this.rlVipPackage = rlVipPackage;
    this.svTime = svTime;
    this.svVip = svVip;
    this.tvMembershipBenefits = tvMembershipBenefits;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
    this.tvVipActivate = tvVipActivate;
    this.tvVipActivateHint = tvVipActivateHint;
    this.tvVipExpiration = tvVipExpiration;
    this.tvVipPackageHint = tvVipPackageHint;
    this.tvVipService = tvVipService;
  }

  /**
   * Implemented in FragmentVipMemberBindingImpl: each setter stores the value, marks its dirty bit
   * and schedules a rebind, so views update later rather than inside the call.
   */
  public abstract void setVipMember(@Nullable VipMemberViewModel vipMember);

  /**
   * Each getter returns the value last given to its setter, or null if none was set.
   */
  @Nullable
  public VipMemberViewModel getVipMember() {
    return mVipMember;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  public abstract void setMemberInfo(@Nullable UserInfo.MemberInfoDTO memberInfo);

  @Nullable
  public UserInfo.MemberInfoDTO getMemberInfo() {
    return mMemberInfo;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setVipPackage(@Nullable NewVipMemberBean vipPackage);

  @Nullable
  public NewVipMemberBean getVipPackage() {
    return mVipPackage;
  }

  /**
   * Inflates R.layout.fragment_vip_member using the default binding component; attachToRoot
   * decides whether the new view is added to root.
   */
  @NonNull
  public static FragmentVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal both inflates the layout id and creates this binding for it, using the
   * explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipMemberBinding>inflateInternal(inflater, R.layout.fragment_vip_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and the caller must add getRoot()
   * itself.
   */
  @NonNull
  public static FragmentVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipMemberBinding>inflateInternal(inflater, R.layout.fragment_vip_member, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_vip_member instead of inflating a new one.
   */
  public static FragmentVipMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVipMemberBinding)bind(component, view, R.layout.fragment_vip_member);
  }
}

/*
 * Holds typed references to the firmware upgrade screen's views and the UpgradeViewModel bound to
 * it. The inflate overloads build a new view tree from R.layout.fragment_upgrade, while bind wraps
 * a tree that already exists. Both hand the work to ViewDataBinding, which creates the concrete
 * subclass; that subclass fills the final view fields once through the protected constructor.
 * Afterwards only the view model reference changes, through the abstract setter.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.UpgradeViewModel;

/**
 * 固件升级
 */
public abstract class FragmentUpgradeBinding extends ViewDataBinding {
  /**
   * A binding for the included top bar layout rather than a plain view, so the bar's children are
   * reached through its own fields.
   */
  @NonNull
  public final ViewTopbarBinding clUpgradeTopbar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlCurrentVersion;

  @NonNull
  public final RelativeLayout rlFirmwareUpgrade;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvUpgradeBtn;

  @Bindable
  protected UpgradeViewModel mUpgradeViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and subclasses pass
   * in the views they have already looked up.
   */
  protected FragmentUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTopbarBinding clUpgradeTopbar, ImageView ivImg, RelativeLayout rlCurrentVersion,
      RelativeLayout rlFirmwareUpgrade, TextView tvCurrentVersion, TextView tvUpgradeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUpgradeTopbar = clUpgradeTopbar;
    this.ivImg = ivImg;
    this.rlCurrentVersion = rlCurrentVersion;
    this.rlFirmwareUpgrade = rlFirmwareUpgrade;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvUpgradeBtn = tvUpgradeBtn;
  }

  /**
   * The subclass decides whether storing the model also refreshes any views.
   */
  public abstract void setUpgradeViewModel(@Nullable UpgradeViewModel upgradeViewModel);

  @Nullable
  public UpgradeViewModel getUpgradeViewModel() {
    return mUpgradeViewModel;
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentUpgradeBinding>inflateInternal(inflater, R.layout.fragment_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters in the XML root are not resolved against a container.
    return ViewDataBinding.<FragmentUpgradeBinding>inflateInternal(inflater, R.layout.fragment_upgrade, null, false, component);
  }

  public static FragmentUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, so the view must come from
    // fragment_upgrade.
    return (FragmentUpgradeBinding)bind(component, view, R.layout.fragment_upgrade);
  }
}

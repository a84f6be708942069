/*
 * Exposes typed references to three views of the activity_welcome_dhf layout, plus one bindable
 * WelcomeViewModel variable. The static inflate and bind methods pass the layout id to the data
 * binding library, which builds the concrete subclass and returns it as this type. The view
 * references are fixed at construction, while the view model is set later through the abstract
 * setter.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;
import com.zhpan.bannerview.BannerViewPager;

import dhf.lib.common.viewModule.WelcomeViewModel;

public abstract class ActivityWelcomeDhfBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final TextView tvExperienceNow;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Read by getWelcomeViewModel and written only by the subclass setter, so it stays null until a
   * view model is set.
   */
  @Bindable
  protected WelcomeViewModel mWelcomeViewModel;

  /**
   * Stores each view reference once; _localFieldCount tells the base class how many observable
   * fields the subclass tracks.
   */
  protected ActivityWelcomeDhfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, TextView tvExperienceNow, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.tvExperienceNow = tvExperienceNow;
    this.tvWelcome = tvWelcome;
  }

  public abstract void setWelcomeViewModel(@Nullable WelcomeViewModel welcomeViewModel);

  @Nullable
  public WelcomeViewModel getWelcomeViewModel() {
    return mWelcomeViewModel;
  }

  @NonNull
  public static ActivityWelcomeDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent(), so callers never
    // supply a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeDhfBinding>inflateInternal(inflater, R.layout.activity_welcome_dhf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeDhfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and the
    // caller must add it to a container.
    return ViewDataBinding.<ActivityWelcomeDhfBinding>inflateInternal(inflater, R.layout.activity_welcome_dhf, null, false, component);
  }

  public static ActivityWelcomeDhfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeDhfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the activity_welcome_dhf layout, because the library builds the
    // binding from that layout id.
    return (ActivityWelcomeDhfBinding)bind(component, view, R.layout.activity_welcome_dhf);
  }
}

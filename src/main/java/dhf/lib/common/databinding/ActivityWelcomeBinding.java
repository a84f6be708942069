/*
 * Abstract binding for the activity_welcome layout. It exposes the banner pager and three text
 * views, and holds a bindable WelcomeViewModel whose setter is left to the implementation. The
 * inflate overloads create the layout and the bind overloads attach to an inflated view; each one
 * without a component uses DataBindingUtil's default component.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.WelcomeViewModel;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final TextView tvExperienceNow;

  @NonNull
  public final TextView tvTouristAvatar;

  @NonNull
  public final TextView tvWelcome;

  @Bindable
  protected WelcomeViewModel mWelcomeViewModel;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView,
      TextView tvExperienceNow,
      TextView tvTouristAvatar,
      TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.tvExperienceNow = tvExperienceNow;
    this.tvTouristAvatar = tvTouristAvatar;
    this.tvWelcome = tvWelcome;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setWelcomeViewModel(@Nullable WelcomeViewModel welcomeViewModel);

  @Nullable
  public WelcomeViewModel getWelcomeViewModel() {
    // Returns null until setWelcomeViewModel has been called.
    return mWelcomeViewModel;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_welcome and returns the binding created for its root.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view through the layout id.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}

/*
 * Declares the earphone home fragment layout's binding type. It holds non-null references to
 * thirteen views and a bindable EarphoneHomeViewModel, and leaves the model setter to a subclass.
 * The static inflate and bind methods all resolve to R.layout.fragment_earphone_home. The
 * overloads without a component pass DataBindingUtil's default component, and the overloads that
 * take one are deprecated.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.ui.PlayerView;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.EarphoneHomeViewModel;

public abstract class FragmentEarphoneHomeBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ImageView devicePicture;

  @NonNull
  public final FrameLayout flFragmentContent;

  @NonNull
  public final ConstraintLayout homeRel;

  @NonNull
  public final PlayerView musicPlayer;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout titleRel;

  @NonNull
  public final CircleImageView topIcon;

  @NonNull
  public final ImageView topMessage;

  @NonNull
  public final ImageView topMore;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final CircleImageView topTourist;

  @NonNull
  public final ImageView topVip;

  /**
   * Set only through the subclass's setEarphoneHomeViewModel; it stays null until then.
   */
  @Bindable
  protected EarphoneHomeViewModel mEarphoneHomeViewModel;

  /**
   * Stores the views in the order the subclass passes them. _localFieldCount goes to the base
   * class, which uses it to size its observed-field tracking.
   */
  protected FragmentEarphoneHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, ImageView devicePicture, FrameLayout flFragmentContent,
      ConstraintLayout homeRel, PlayerView musicPlayer, RelativeLayout rlCheck,
      RelativeLayout titleRel, CircleImageView topIcon, ImageView topMessage, ImageView topMore,
      TextView topTitle, CircleImageView topTourist, ImageView topVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.devicePicture = devicePicture;
    this.flFragmentContent = flFragmentContent;
    this.homeRel = homeRel;
    this.musicPlayer = musicPlayer;
    this.rlCheck = rlCheck;
    this.titleRel = titleRel;
    this.topIcon = topIcon;
    this.topMessage = topMessage;
    this.topMore = topMore;
    this.topTitle = topTitle;
    this.topTourist = topTourist;
    this.topVip = topVip;
  }

  /**
   * The implementing class decides whether setting the model also refreshes any view.
   */
  public abstract void setEarphoneHomeViewModel(@Nullable EarphoneHomeViewModel earphoneHomeViewModel);

  @Nullable
  public EarphoneHomeViewModel getEarphoneHomeViewModel() {
    // May return null if no model has been set.
    return mEarphoneHomeViewModel;
  }

  @NonNull
  public static FragmentEarphoneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarphoneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_earphone_home and returns the binding object linked to that layout.
    return ViewDataBinding.<FragmentEarphoneHomeBinding>inflateInternal(inflater, R.layout.fragment_earphone_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarphoneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarphoneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the layout's root gets no parent-derived layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentEarphoneHomeBinding>inflateInternal(inflater, R.layout.fragment_earphone_home, null, false, component);
  }

  @NonNull
  public static FragmentEarphoneHomeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarphoneHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_earphone_home layout, since the base bind looks up
    // the binding by that layout id.
    return (FragmentEarphoneHomeBinding) bind(component, view, R.layout.fragment_earphone_home);
  }
}

/*
 * Holds direct references to the views of the fragment_noise_vip layout, including two
 * RecyclerViews, along with a nullable WhiteNoiseVipViewModel. It gives static factories that
 * inflate that layout or attach to a view already inflated from it. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_noise_vip, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views, passes them through
 * the protected constructor and implements the model setter. Callers then read the final fields
 * directly.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.WhiteNoiseVipViewModel;

public abstract class FragmentNoiseVipBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so each one keeps the view
   * found when the layout was bound.
   */
  @NonNull
  public final ImageView freeNoiseBackgroud;

  @NonNull
  public final ImageView freeNoisePlay;

  @NonNull
  public final TextView freeNoisePlayText;

  @NonNull
  public final ConstraintLayout layoutTopbar;

  /**
   * Only the RecyclerView itself is held here; the binding attaches no adapter or layout manager,
   * so the caller must set them.
   */
  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final TextView musicTimeSize;

  @NonNull
  public final ConstraintLayout noiseMessageView;

  @NonNull
  public final TextView popleSize;

  @NonNull
  public final TextView startVip;

  @NonNull
  public final RecyclerView tableList;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopbarLeft;

  @NonNull
  public final TextView tvTopbarRight;

  @NonNull
  public final TextView tvTopbarTitle;

  /**
   * Holds the current model and stays null until the subclass setter stores one; the getter
   * returns it unchanged.
   */
  @Bindable
  protected WhiteNoiseVipViewModel mWhiteNoiseVipViewModel;

  /**
   * Stores each view argument in the field of the same name after forwarding the component, root
   * and local field count to ViewDataBinding. Arguments are matched by position, so a subclass
   * must supply the 17 views in this exact order.
   */
  protected FragmentNoiseVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView freeNoiseBackgroud, ImageView freeNoisePlay, TextView freeNoisePlayText,
      ConstraintLayout layoutTopbar, RecyclerView musicList, TextView musicTimeSize,
      ConstraintLayout noiseMessageView, TextView popleSize, TextView startVip,
      RecyclerView tableList, TextView tvAbout, TextView tvMessage, TextView tvMessageText,
      TextView tvName, TextView tvTopbarLeft, TextView tvTopbarRight, TextView tvTopbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeNoiseBackgroud = freeNoiseBackgroud;
    this.freeNoisePlay = freeNoisePlay;
    this.freeNoisePlayText = freeNoisePlayText;
    this.layoutTopbar = layoutTopbar;
    this.musicList = musicList;
    this.musicTimeSize = musicTimeSize;
    this.noiseMessageView = noiseMessageView;
    this.popleSize = popleSize;
    this.startVip = startVip;
    this.tableList = tableList;
    this.tvAbout = tvAbout;
    this.tvMessage = tvMessage;
    this.tvMessageText = tvMessageText;
    this.tvName = tvName;
    this.tvTopbarLeft = tvTopbarLeft;
    this.tvTopbarRight = tvTopbarRight;
    this.tvTopbarTitle = tvTopbarTitle;
  }

  /**
   * Abstract, so the concrete binding decides what setting the model does.
   */
  public abstract void setWhiteNoiseVipViewModel(@Nullable WhiteNoiseVipViewModel whiteNoiseVipViewModel);

  @Nullable
  public WhiteNoiseVipViewModel getWhiteNoiseVipViewModel() {
    return mWhiteNoiseVipViewModel;
  }

  @NonNull
  public static FragmentNoiseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload; root and
    // attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoiseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_noise_vip and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<FragmentNoiseVipBinding>inflateInternal(inflater, R.layout.fragment_noise_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoiseVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoiseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<FragmentNoiseVipBinding>inflateInternal(inflater, R.layout.fragment_noise_vip, null, false, component);
  }

  @NonNull
  public static FragmentNoiseVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoiseVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from R.layout.fragment_noise_vip, the layout id passed to
    // ViewDataBinding.bind.
    return (FragmentNoiseVipBinding)bind(component, view, R.layout.fragment_noise_vip);
  }
}

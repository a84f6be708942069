/*
 * Holds direct references to the views of the fragment_noise_free layout and a nullable
 * WhiteNoiseFreeViewModel, and gives static factories that either inflate that layout or attach to
 * a view already inflated from it. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_noise_free, and
 * the overloads without a component fill in DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views, passes them through the protected constructor and implements the model
 * setter. Callers then read the final view fields directly.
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

import dhf.lib.common.R;
import dhf.lib.common.viewModule.WhiteNoiseFreeViewModel;

public abstract class FragmentNoiseFreeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from the views the subclass
   * looked up; being final, they keep pointing at the same views for the life of the binding.
   */
  @NonNull
  public final ImageView ciockImage;

  @NonNull
  public final ImageView freeNoiseBackgroud;

  @NonNull
  public final ImageView freeNoiseBackgroudWhite;

  @NonNull
  public final ImageView freeNoiseFree;

  @NonNull
  public final ImageView freeNoiseImage;

  @NonNull
  public final ImageView freeNoisePlay;

  @NonNull
  public final ImageView freeNoiseVip;

  @NonNull
  public final ConstraintLayout freeTextView;

  @NonNull
  public final ConstraintLayout layoutTopbar;

  @NonNull
  public final ImageView nosieClick;

  @NonNull
  public final ConstraintLayout nosieClickView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopbarLeft;

  @NonNull
  public final TextView tvTopbarRight;

  @NonNull
  public final TextView tvTopbarTitle;

  /**
   * Holds the current model and stays null until the subclass setter stores one;
   * getWhiteNoiseFreeViewModel returns it as it is.
   */
  @Bindable
  protected WhiteNoiseFreeViewModel mWhiteNoiseFreeViewModel;

  /**
   * Does no lookup of its own: it forwards the component, root and local field count to
   * ViewDataBinding and stores each view in the field of the same name. Arguments are matched by
   * position, so a subclass must pass the views in exactly this order.
   */
  protected FragmentNoiseFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ciockImage, ImageView freeNoiseBackgroud, ImageView freeNoiseBackgroudWhite,
      ImageView freeNoiseFree, ImageView freeNoiseImage, ImageView freeNoisePlay,
      ImageView freeNoiseVip, ConstraintLayout freeTextView, ConstraintLayout layoutTopbar,
      ImageView nosieClick, ConstraintLayout nosieClickView, TextView timeText, TextView tvName,
      TextView tvTopbarLeft, TextView tvTopbarRight, TextView tvTopbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciockImage = ciockImage;
    this.freeNoiseBackgroud = freeNoiseBackgroud;
    this.freeNoiseBackgroudWhite = freeNoiseBackgroudWhite;
    this.freeNoiseFree = freeNoiseFree;
    this.freeNoiseImage = freeNoiseImage;
    this.freeNoisePlay = freeNoisePlay;
    this.freeNoiseVip = freeNoiseVip;
    this.freeTextView = freeTextView;
    this.layoutTopbar = layoutTopbar;
    this.nosieClick = nosieClick;
    this.nosieClickView = nosieClickView;
    this.timeText = timeText;
    this.tvName = tvName;
    this.tvTopbarLeft = tvTopbarLeft;
    this.tvTopbarRight = tvTopbarRight;
    this.tvTopbarTitle = tvTopbarTitle;
  }

  /**
   * Left abstract so the concrete binding decides what storing the model involves.
   */
  public abstract void setWhiteNoiseFreeViewModel(@Nullable WhiteNoiseFreeViewModel whiteNoiseFreeViewModel);

  @Nullable
  public WhiteNoiseFreeViewModel getWhiteNoiseFreeViewModel() {
    return mWhiteNoiseFreeViewModel;
  }

  @NonNull
  public static FragmentNoiseFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload, passing root and
    // attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoiseFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoiseFreeBinding>inflateInternal(inflater, R.layout.fragment_noise_free, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoiseFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoiseFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned binding's root view is not
    // attached to any parent.
    return ViewDataBinding.<FragmentNoiseFreeBinding>inflateInternal(inflater, R.layout.fragment_noise_free, null, false, component);
  }

  @NonNull
  public static FragmentNoiseFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoiseFreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_noise_free, the
    // layout id handed to ViewDataBinding.bind here.
    return (FragmentNoiseFreeBinding)bind(component, view, R.layout.fragment_noise_free);
  }
}

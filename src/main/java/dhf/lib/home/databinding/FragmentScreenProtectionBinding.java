/*
 * Exposes the views and bindable values of the fragment_screen_protection layout. The views
 * include square and circular image variants for the current and chosen items, countdown labels,
 * two lists, a cropping area, a progress bar and an included top bar. Four values are kept in
 * protected fields with public getters: two countdown strings, a circle flag and a
 * ScreenProtectionViewModel. Their setters are abstract, so the concrete binding decides how a new
 * value reaches the views. Instances come from inflate or bind, which route through
 * ViewDataBinding to the concrete subclass.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.ui.RoundCornerCacheImgView;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.ScreenProtectionViewModel;

/**
 * Binding for fragment_screen_protection: current screensaver preview, local/online lists, custom entry and transfer progress.
 */
public abstract class FragmentScreenProtectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChoice;

  @NonNull
  public final ConstraintLayout clClick;

  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final ConstraintLayout clLocal;

  @NonNull
  public final ConstraintLayout clScreenProtection;

  @NonNull
  public final CardView cvChoice;

  /**
   * Has a cv prefix but is typed as CircleImageView. By contrast, cvChoice and cvCurrentChoice are
   * CardViews.
   */
  @NonNull
  public final CircleImageView cvClickCircle;

  @NonNull
  public final CardView cvCurrentChoice;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final ImageView ivCurrentChoice;

  @NonNull
  public final CircleImageView ivCurrentChoiceCircle;

  @NonNull
  public final RoundCornerCacheImgView ivScreenProtection;

  @NonNull
  public final CircleImageView ivScreenProtectionCircle;

  /**
   * A nested binding for the included top bar, not a view; the bar's views are reached through its
   * fields.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rlChoice;

  @NonNull
  public final RelativeLayout rlCropping;

  @NonNull
  public final RecyclerView rlLocal;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvCurrentChoiceCountdown;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvScreenProtectionCountdown;

  @NonNull
  public final View viewInterval;

  @Bindable
  protected String mScreenProtectionCountdown;

  @Bindable
  protected String mCurrentChoiceCountdown;

  /**
   * A boxed Boolean, so it has three states: true, false, and null before anything is set.
   */
  @Bindable
  protected Boolean mIsCircle;

  /**
   * The view model the layout reads from. It is null until setScreenProtection has been called.
   */
  @Bindable
  protected ScreenProtectionViewModel mScreenProtection;

  /**
   * All 24 arguments are positional and listed alphabetically, matching the field order; one is a
   * nested binding, the rest are views. Several share a type: five ConstraintLayouts, five
   * TextViews and three CircleImageViews. A misordered argument therefore still compiles but
   * silently swaps views.
   */
  protected FragmentScreenProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clChoice, ConstraintLayout clClick, ConstraintLayout clCustom, ConstraintLayout clLocal, ConstraintLayout clScreenProtection, CardView cvChoice, CircleImageView cvClickCircle, CardView cvCurrentChoice, ImageView ivChoice, ImageView ivCurrentChoice, CircleImageView ivCurrentChoiceCircle, RoundCornerCacheImgView ivScreenProtection, CircleImageView ivScreenProtectionCircle, ViewTopbarBinding layoutTopbar, ProgressBar pbProgress, RecyclerView rlChoice, RelativeLayout rlCropping, RecyclerView rlLocal, TextView tvChoice, TextView tvCurrentChoiceCountdown, TextView tvCustom, TextView tvLocal, TextView tvScreenProtectionCountdown, View viewInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChoice = clChoice;
    this.clClick = clClick;
    this.clCustom = clCustom;
    this.clLocal = clLocal;
    this.clScreenProtection = clScreenProtection;
    this.cvChoice = cvChoice;
    this.cvClickCircle = cvClickCircle;
    this.cvCurrentChoice = cvCurrentChoice;
    this.ivChoice = ivChoice;
    this.ivCurrentChoice = ivCurrentChoice;
    this.ivCurrentChoiceCircle = ivCurrentChoiceCircle;
    this.ivScreenProtection = ivScreenProtection;
    this.ivScreenProtectionCircle = ivScreenProtectionCircle;
    this.layoutTopbar = layoutTopbar;
    this.pbProgress = pbProgress;
    this.rlChoice = rlChoice;
    this.rlCropping = rlCropping;
    this.rlLocal = rlLocal;
    this.tvChoice = tvChoice;
    this.tvCurrentChoiceCountdown = tvCurrentChoiceCountdown;
    this.tvCustom = tvCustom;
    this.tvLocal = tvLocal;
    this.tvScreenProtectionCountdown = tvScreenProtectionCountdown;
    this.viewInterval = viewInterval;
  }

  /**
   * Abstract, so storing the string and applying it to the views is left to the concrete binding.
   * getScreenProtectionCountdown below only reads the protected field.
   */
  public abstract void setScreenProtectionCountdown(@Nullable String screenProtectionCountdown);

  @Nullable
  public String getScreenProtectionCountdown() {
    return mScreenProtectionCountdown;
  }

  /**
   * Follows the same pattern for the current-choice label, and a null string is accepted.
   */
  public abstract void setCurrentChoiceCountdown(@Nullable String currentChoiceCountdown);

  @Nullable
  public String getCurrentChoiceCountdown() {
    return mCurrentChoiceCountdown;
  }

  /**
   * Accepts null as well as true or false.
   */
  public abstract void setIsCircle(@Nullable Boolean isCircle);

  @Nullable
  public Boolean getIsCircle() {
    return mIsCircle;
  }

  public abstract void setScreenProtection(@Nullable ScreenProtectionViewModel screenProtection);

  /**
   * Returns whatever the field holds, which is null until a view model has been stored.
   */
  @Nullable
  public ScreenProtectionViewModel getScreenProtection() {
    return mScreenProtection;
  }

  @NonNull
  public static FragmentScreenProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentScreenProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from the fragment_screen_protection layout id. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentScreenProtectionBinding>inflateInternal(inflater, R.layout.fragment_screen_protection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentScreenProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentScreenProtectionBinding>inflateInternal(inflater, R.layout.fragment_screen_protection, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_screen_protection instead of creating new views.
   */
  public static FragmentScreenProtectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentScreenProtectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScreenProtectionBinding)bind(component, view, R.layout.fragment_screen_protection);
  }
}

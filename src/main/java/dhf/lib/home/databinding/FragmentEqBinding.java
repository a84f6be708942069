/*
 * Declares the EQ fragment layout's binding type. It holds fifteen non-null references: fourteen
 * views and the nested topbar binding. It also holds three bindable inputs, an EqViewModel and two
 * Boolean flags, whose setters are abstract and whose getters return the stored fields. The static
 * inflate and bind methods all resolve to R.layout.fragment_eq, using DataBindingUtil's default
 * component when none is given; the overloads that take a component are deprecated.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;
import dhf.lib.base.ui.ViewPager2RecycleView;
import dhf.lib.home.ui.VolumeRotatingView;
import dhf.lib.home.viewModel.EqViewModel;

public abstract class FragmentEqBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final ConstraintLayout clCustomEq;

  /**
   * A nested binding object for the included topbar, not a view; reach the topbar's views through
   * its own fields.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final VolumeRotatingView rotatBass;

  @NonNull
  public final VolumeRotatingView rotatHeight;

  @NonNull
  public final VolumeRotatingView rotatMain;

  @NonNull
  public final RecyclerView rvEqMode;

  @NonNull
  public final ViewPager2RecycleView rvVsbs;

  @NonNull
  public final TextView tvGain0;

  @NonNull
  public final TextView tvGain12;

  @NonNull
  public final TextView tvGainNegative12;

  @NonNull
  public final TextView tvMainVolume;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * These three inputs change only through the abstract setters, and each stays null until its
   * setter is called.
   */
  @Bindable
  protected EqViewModel mEqViewModel;

  /**
   * A boxed Boolean, so callers of the getter must allow for null as well as true and false.
   */
  @Bindable
  protected Boolean mHasHighAndLow;

  @Bindable
  protected Boolean mHasCustomVolume;

  /**
   * Stores each reference in the order the subclass passes them. Reordering these parameters
   * requires the same change in every subclass constructor call.
   */
  protected FragmentEqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCustom, ConstraintLayout clCustomEq, ViewTopbarBinding layoutTopbar,
      RelativeLayout rlCheck, VolumeRotatingView rotatBass, VolumeRotatingView rotatHeight,
      VolumeRotatingView rotatMain, RecyclerView rvEqMode, ViewPager2RecycleView rvVsbs,
      TextView tvGain0, TextView tvGain12, TextView tvGainNegative12, TextView tvMainVolume,
      TextView tvReset, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCustom = clCustom;
    this.clCustomEq = clCustomEq;
    this.layoutTopbar = layoutTopbar;
    this.rlCheck = rlCheck;
    this.rotatBass = rotatBass;
    this.rotatHeight = rotatHeight;
    this.rotatMain = rotatMain;
    this.rvEqMode = rvEqMode;
    this.rvVsbs = rvVsbs;
    this.tvGain0 = tvGain0;
    this.tvGain12 = tvGain12;
    this.tvGainNegative12 = tvGainNegative12;
    this.tvMainVolume = tvMainVolume;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing class decides which views, if any, depend on this model.
   */
  public abstract void setEqViewModel(@Nullable EqViewModel eqViewModel);

  @Nullable
  public EqViewModel getEqViewModel() {
    return mEqViewModel;
  }

  /**
   * Null is accepted; what null means for the layout depends on the implementing class.
   */
  public abstract void setHasHighAndLow(@Nullable Boolean hasHighAndLow);

  @Nullable
  public Boolean getHasHighAndLow() {
    return mHasHighAndLow;
  }

  /**
   * Null is accepted here too, and getHasCustomVolume returns whatever was last set.
   */
  public abstract void setHasCustomVolume(@Nullable Boolean hasCustomVolume);

  @Nullable
  public Boolean getHasCustomVolume() {
    return mHasCustomVolume;
  }

  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_eq and returns the binding object linked to it.
    return ViewDataBinding.<FragmentEqBinding>inflateInternal(inflater, R.layout.fragment_eq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view gets no parent-derived layout parameters.
    return ViewDataBinding.<FragmentEqBinding>inflateInternal(inflater, R.layout.fragment_eq, null, false, component);
  }

  @NonNull
  public static FragmentEqBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEqBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_eq layout, because the base bind looks up the
    // binding by that layout id.
    return (FragmentEqBinding) bind(component, view, R.layout.fragment_eq);
  }
}

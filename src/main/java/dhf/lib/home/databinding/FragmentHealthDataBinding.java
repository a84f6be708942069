/*
 * Gives typed access to the health data screen: containers and icons for heart rate, HRV and blood
 * oxygen, rows for user profile and sport figures with value and unit text views, and an included
 * top bar binding. Three nullable Integer variables carry whether the oxygen, HRV and sport parts
 * should show; their setters are abstract so the concrete subclass decides how a new value is
 * stored and applied, while the getters return whatever was last stored. Static inflate and bind
 * overloads hand the fragment_health_data layout id to ViewDataBinding, and the library then
 * builds the subclass that resolves every view and calls the protected constructor.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public abstract class FragmentHealthDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeartRate;

  @NonNull
  public final ConstraintLayout clHrv;

  @NonNull
  public final ConstraintLayout clOxy;

  @NonNull
  public final ImageView ivHealthHeart;

  @NonNull
  public final ImageView ivHeartRate;

  @NonNull
  public final ImageView ivHrv;

  @NonNull
  public final ImageView ivHrvCount;

  @NonNull
  public final ImageView ivOxy;

  @NonNull
  public final ImageView ivOxyCount;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llCalorie;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSportData;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * Unlike the other fields this is a nested binding, so the top bar's own views are reached
   * through it.
   */
  @NonNull
  public final ViewTopbarBinding topbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeUnit;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvHealthHeart;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvHrvCount;

  @NonNull
  public final TextView tvOxyCount;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Boxed Integer, so null is a possible value besides any number; it stays null until setShowOxy
   * stores a value.
   */
  @Bindable
  protected Integer mShowOxy;

  @Bindable
  protected Integer mShowHrv;

  @Bindable
  protected Integer mShowSport;

  /**
   * The parameters are in alphabetical order of field name, not layout order, so a subclass must
   * pass each resolved view in exactly this sequence or views land in the wrong fields.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentHealthDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeartRate, ConstraintLayout clHrv, ConstraintLayout clOxy,
      ImageView ivHealthHeart, ImageView ivHeartRate, ImageView ivHrv, ImageView ivHrvCount,
      ImageView ivOxy, ImageView ivOxyCount, LinearLayout llAge, LinearLayout llCalorie,
      LinearLayout llData, LinearLayout llDistance, LinearLayout llHeight, LinearLayout llSex,
      LinearLayout llSportData, LinearLayout llStep, LinearLayout llUserInfo, LinearLayout llWeight,
      RelativeLayout rlUserInfo, ViewTopbarBinding topbar, TextView tvAge, TextView tvAgeUnit,
      TextView tvCalorie, TextView tvCalorieUnit, TextView tvDistance, TextView tvDistanceUnit,
      TextView tvHealthHeart, TextView tvHeight, TextView tvHeightUnit, TextView tvHrvCount,
      TextView tvOxyCount, TextView tvSex, TextView tvStep, TextView tvStepUnit, TextView tvWeight,
      TextView tvWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeartRate = clHeartRate;
    this.clHrv = clHrv;
    this.clOxy = clOxy;
    this.ivHealthHeart = ivHealthHeart;
    this.ivHeartRate = ivHeartRate;
    this.ivHrv = ivHrv;
    this.ivHrvCount = ivHrvCount;
    this.ivOxy = ivOxy;
    this.ivOxyCount = ivOxyCount;
    this.llAge = llAge;
    this.llCalorie = llCalorie;
    this.llData = llData;
    this.llDistance = llDistance;
    this.llHeight = llHeight;
    this.llSex = llSex;
    this.llSportData = llSportData;
    this.llStep = llStep;
    this.llUserInfo = llUserInfo;
    this.llWeight = llWeight;
    this.rlUserInfo = rlUserInfo;
    this.topbar = topbar;
    this.tvAge = tvAge;
    this.tvAgeUnit = tvAgeUnit;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvHealthHeart = tvHealthHeart;
    this.tvHeight = tvHeight;
    this.tvHeightUnit = tvHeightUnit;
    this.tvHrvCount = tvHrvCount;
    this.tvOxyCount = tvOxyCount;
    this.tvSex = tvSex;
    this.tvStep = tvStep;
    this.tvStepUnit = tvStepUnit;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  /**
   * Implemented by the subclass, which owns how a new value marks the binding for rebinding.
   */
  public abstract void setShowOxy(@Nullable Integer show);

  @Nullable
  public Integer getShowOxy() {
    // Returns the stored value unchanged, which may be null.
    return mShowOxy;
  }

  public abstract void setShowHrv(@Nullable Integer show);

  @Nullable
  public Integer getShowHrv() {
    return mShowHrv;
  }

  public abstract void setShowSport(@Nullable Integer show);

  @Nullable
  public Integer getShowSport() {
    return mShowSport;
  }

  @NonNull
  public static FragmentHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params, and attachToRoot true also adds
    // the view to root.
    return ViewDataBinding.<FragmentHealthDataBinding>inflateInternal(inflater, R.layout.fragment_health_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout_ attributes apply only once the
    // caller attaches the view.
    return ViewDataBinding.<FragmentHealthDataBinding>inflateInternal(inflater, R.layout.fragment_health_data, null, false, component);
  }

  public static FragmentHealthDataBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which must be the root of fragment_health_data.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding class registered for this layout id.
    return (FragmentHealthDataBinding)bind(component, view, R.layout.fragment_health_data);
  }
}

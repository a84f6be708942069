/*
 * Declares the seven views of a measurement row: a card background, an icon, and text views for
 * day, time, type, value and unit. It also provides the inflate and bind entry points for the
 * item_heart_rate_analysis_new layout. The non-deprecated overloads add the default data binding
 * component and forward to their deprecated twins. Those twins call inflateInternal or the base
 * bind with the layout id. The constructor is the only place the final view fields are set, and a
 * subclass supplies the views it found in the layout.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for item_heart_rate_analysis_new: one measurement row (icon, day, time, type, value, unit).
 */
public abstract class ItemHeartRateAnalysisNewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivIconDescribe;

  @NonNull
  public final TextView tvHeartRateDescribeDay;

  @NonNull
  public final TextView tvHeartRateDescribeTime;

  @NonNull
  public final TextView tvHeartRateDescribeType;

  @NonNull
  public final TextView tvHeartRateDescribeUnit;

  @NonNull
  public final TextView tvHeartRateDescribeValue;

  /**
   * The parameter order must match the order in which the subclass passes its slots: cvBg from
   * slot 1 through tvHeartRateDescribeValue from slot 7.
   */
  protected ItemHeartRateAnalysisNewBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvBg, ImageView ivIconDescribe, TextView tvHeartRateDescribeDay, TextView tvHeartRateDescribeTime, TextView tvHeartRateDescribeType, TextView tvHeartRateDescribeUnit, TextView tvHeartRateDescribeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.ivIconDescribe = ivIconDescribe;
    this.tvHeartRateDescribeDay = tvHeartRateDescribeDay;
    this.tvHeartRateDescribeTime = tvHeartRateDescribeTime;
    this.tvHeartRateDescribeType = tvHeartRateDescribeType;
    this.tvHeartRateDescribeUnit = tvHeartRateDescribeUnit;
    this.tvHeartRateDescribeValue = tvHeartRateDescribeValue;
  }

  @NonNull
  public static ItemHeartRateAnalysisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the row is added to root. If it is false, root only supplies layout
    // parameters, so an adapter would normally pass false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemHeartRateAnalysisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeartRateAnalysisNewBinding>inflateInternal(inflater, R.layout.item_heart_rate_analysis_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeartRateAnalysisNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemHeartRateAnalysisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<ItemHeartRateAnalysisNewBinding>inflateInternal(inflater, R.layout.item_heart_rate_analysis_new, null, false, component);
  }

  public static ItemHeartRateAnalysisNewBinding bind(@NonNull View view) {
    // Uses the default component, then relies on the deprecated bind below for the lookup by
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemHeartRateAnalysisNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an inflated item_heart_rate_analysis_new
    // layout.
    return (ItemHeartRateAnalysisNewBinding)bind(component, view, R.layout.item_heart_rate_analysis_new);
  }
}

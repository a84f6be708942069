/*
 * Declares the two text views of a heart rate analysis row, a type label and a value, together
 * with the ways to obtain the binding. Each inflate overload without a component argument passes
 * the default data binding component to its deprecated twin, which inflates
 * item_heart_rate_analysis through inflateInternal. bind works the same way for a view that is
 * already inflated. The fields are final and are set once, by the constructor a subclass calls
 * with views taken from the layout.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for item_heart_rate_analysis: one analysis row (type and value).
 */
public abstract class ItemHeartRateAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeartRateDescribeType;

  @NonNull
  public final TextView tvHeartRateDescribeValue;

  /**
   * _localFieldCount is the number of observable local fields, passed on to ViewDataBinding. The
   * two views arrive already resolved by the subclass.
   */
  protected ItemHeartRateAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHeartRateDescribeType, TextView tvHeartRateDescribeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeartRateDescribeType = tvHeartRateDescribeType;
    this.tvHeartRateDescribeValue = tvHeartRateDescribeValue;
  }

  @NonNull
  public static ItemHeartRateAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following the usual LayoutInflater rule, attachToRoot true adds the row to root, while false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemHeartRateAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeartRateAnalysisBinding>inflateInternal(inflater, R.layout.item_heart_rate_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeartRateAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemHeartRateAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ItemHeartRateAnalysisBinding>inflateInternal(inflater, R.layout.item_heart_rate_analysis, null, false, component);
  }

  public static ItemHeartRateAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemHeartRateAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated item_heart_rate_analysis layout.
    return (ItemHeartRateAnalysisBinding)bind(component, view, R.layout.item_heart_rate_analysis);
  }
}

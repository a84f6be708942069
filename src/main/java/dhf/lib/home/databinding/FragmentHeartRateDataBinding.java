/*
 * Holds typed references to the views of the fragment_heart_rate_data layout and one bindable
 * HeartRateViewModel, and offers static factories that either inflate that layout or attach to a
 * view tree already inflated from it. Every factory ends in ViewDataBinding's inflateInternal or
 * bind with this layout's id, so the data binding runtime builds the concrete subclass, which
 * fills the final fields through the protected constructor. Callers set the view model through the
 * abstract setter, whose implementation records it and schedules a rebind; the getter only returns
 * the stored value.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dhf.lib.home.R;
import dhf.lib.home.ui.CalenderSelectorView;
import dhf.lib.home.viewModel.HeartRateViewModel;

  /**
   * Abstract so that the layout-specific subclass supplies the setter and the binding logic, while
   * callers depend only on this type and its view fields.
   */
  @SuppressWarnings("unchecked")
public abstract class FragmentHeartRateDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickSend;

  @NonNull
  public final FrameLayout flChartsParent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CalenderSelectorView layoutCalenderSelector;

  @NonNull
  public final RecyclerView rvHeartRateAnalysis;

  @NonNull
  public final TextView scopeTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeartRateRange;

  @NonNull
  public final TextView tvHeartRateUnit;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final LinearLayout tvTestData;

  @NonNull
  public final ViewPager2 vpHealthDetail;

  /**
   * Set only through setHeartRateViewModel in the subclass; it may be null, in which case the
   * bound text views are given null text.
   */
  @Bindable
  protected HeartRateViewModel mHeartRateViewModel;

  /**
   * Receives views the runtime has already located; _localFieldCount tells the base class how many
   * observable slots to reserve, and each view argument is stored unchanged in the matching final
   * field.
   */
  protected FragmentHeartRateDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clickSend, FrameLayout flChartsParent, FrameLayout fragmentContainer,
      CalenderSelectorView layoutCalenderSelector, RecyclerView rvHeartRateAnalysis,
      TextView scopeTv, TextView tvDate, TextView tvHeartRateRange, TextView tvHeartRateUnit,
      TextView tvStop, LinearLayout tvTestData, ViewPager2 vpHealthDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickSend = clickSend;
    this.flChartsParent = flChartsParent;
    this.fragmentContainer = fragmentContainer;
    this.layoutCalenderSelector = layoutCalenderSelector;
    this.rvHeartRateAnalysis = rvHeartRateAnalysis;
    this.scopeTv = scopeTv;
    this.tvDate = tvDate;
    this.tvHeartRateRange = tvHeartRateRange;
    this.tvHeartRateUnit = tvHeartRateUnit;
    this.tvStop = tvStop;
    this.tvTestData = tvTestData;
    this.vpHealthDetail = vpHealthDetail;
  }

  public abstract void setHeartRateViewModel(@Nullable HeartRateViewModel heartRateViewModel);

  @Nullable
  public HeartRateViewModel getHeartRateViewModel() {
    return mHeartRateViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters, and the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentHeartRateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeartRateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeartRateDataBinding>inflateInternal(inflater, R.layout.fragment_heart_rate_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static FragmentHeartRateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeartRateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHeartRateDataBinding>inflateInternal(inflater, R.layout.fragment_heart_rate_data, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_heart_rate_data, returns its binding under the
   * default component.
   */
  @NonNull
  public static FragmentHeartRateDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id passed is this binding's own layout.
   */
  @NonNull
  @Deprecated
  public static FragmentHeartRateDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHeartRateDataBinding)bind(component, view, R.layout.fragment_heart_rate_data);
  }
}

/*
 * Holds typed references to the thirteen views of the fragment_hrv layout and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Every
 * inflate path ends in ViewDataBinding.inflateInternal with R.layout.fragment_hrv, and every bind
 * path ends in ViewDataBinding.bind with the same layout id. The concrete binding that the library
 * resolves for that layout fills the fields through the protected constructor. No bindable
 * variable is declared here, so callers use the binding only to reach the views.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;

public abstract class FragmentHrvBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickSend;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final ImageButton ibtCalender;

  @NonNull
  public final ImageView ibtWear;

  @NonNull
  public final ImageView ivS;

  @NonNull
  public final RelativeLayout rlMeasure;

  @NonNull
  public final RecyclerView rvHrvAnalysis;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMeasureLastData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMeasure;

  /**
   * Receives views the subclass has already located and stores each once. The fields are final, so
   * a binding stays tied to the one inflated tree it was built for. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected FragmentHrvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clickSend, ImageButton ibtBack, ImageButton ibtCalender, ImageView ibtWear,
      ImageView ivS, RelativeLayout rlMeasure, RecyclerView rvHrvAnalysis, TextView tvDate,
      TextView tvMeasureLastData, TextView tvTime, TextView tvTips, TextView tvTitle,
      TextView tvTitleMeasure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickSend = clickSend;
    this.ibtBack = ibtBack;
    this.ibtCalender = ibtCalender;
    this.ibtWear = ibtWear;
    this.ivS = ivS;
    this.rlMeasure = rlMeasure;
    this.rvHrvAnalysis = rvHrvAnalysis;
    this.tvDate = tvDate;
    this.tvMeasureLastData = tvMeasureLastData;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleMeasure = tvTitleMeasure;
  }

  @NonNull
  public static FragmentHrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the application-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHrvBinding>inflateInternal(inflater, R.layout.fragment_hrv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHrvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's params are not resolved against any ViewGroup and the view
    // is left unattached, so the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHrvBinding>inflateInternal(inflater, R.layout.fragment_hrv, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_hrv layout, because the lookup is keyed by
   * that layout id and the result is cast to this type.
   */
  public static FragmentHrvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHrvBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHrvBinding)bind(component, view, R.layout.fragment_hrv);
  }
}

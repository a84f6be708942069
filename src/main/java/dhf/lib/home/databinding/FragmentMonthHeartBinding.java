/*
 * Exposes the one RecyclerView of the month heart layout and a bindable HeartViewModel slot.
 * Static factories inflate fragment_month_heart or attach to a view already inflated from it.
 * Subclasses provide the view through the constructor and implement setHeartViewModel, and
 * getHeartViewModel returns whatever was last stored, or null.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.HeartViewModel;

public abstract class FragmentMonthHeartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDay;

  @Bindable
  protected HeartViewModel mHeartViewModel;

  protected FragmentMonthHeartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDay = rvDay;
  }

  public abstract void setHeartViewModel(@Nullable HeartViewModel heartViewModel);

  @Nullable
  public HeartViewModel getHeartViewModel() {
    return mHeartViewModel;
  }

  /**
   * When attachToParent is false, the parent only supplies layout params; when it is true, the
   * root is also added to the parent.
   */
  @NonNull
  public static FragmentMonthHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonthHeartBinding>inflateInternal(inflater, R.layout.fragment_month_heart, parent, attachToParent, component);
  }

  /**
   * No parent is used, so the caller must attach the root.
   */
  @NonNull
  public static FragmentMonthHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMonthHeartBinding>inflateInternal(inflater, R.layout.fragment_month_heart, null, false, component);
  }

  /**
   * Goes through the default component. The cast assumes the view's binding was built for
   * fragment_month_heart.
   */
  public static FragmentMonthHeartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthHeartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMonthHeartBinding)bind(component, view, R.layout.fragment_month_heart);
  }
}

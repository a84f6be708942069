/*
 * Gives typed access to the RecyclerView of the weekly heart-rate screen and to the HeartViewModel
 * bound to it. The inflate overloads create the tree from R.layout.fragment_week_heart, and bind
 * wraps an existing one. ViewDataBinding builds the concrete subclass, which passes the found list
 * view to the protected constructor.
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

/**
 * 心率星期数据
 */
public abstract class FragmentWeekHeartBinding extends ViewDataBinding {
  /**
   * Set once at construction; the list is the only view in this layout that is given a field.
   */
  @NonNull
  public final RecyclerView rvDay;

  /**
   * Reached by setVariable through the matching BR id and read back by getHeartViewModel.
   */
  @Bindable
  protected HeartViewModel mHeartViewModel;

  protected FragmentWeekHeartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDay = rvDay;
  }

  /**
   * The subclass implements storage of the model.
   */
  public abstract void setHeartViewModel(@Nullable HeartViewModel heartViewModel);

  @Nullable
  public HeartViewModel getHeartViewModel() {
    return mHeartViewModel;
  }

  @NonNull
  public static FragmentWeekHeartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekHeartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the new tree.
    return ViewDataBinding.<FragmentWeekHeartBinding>inflateInternal(inflater, R.layout.fragment_week_heart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container resolves the root's layout parameters.
    return ViewDataBinding.<FragmentWeekHeartBinding>inflateInternal(inflater, R.layout.fragment_week_heart, null, false, component);
  }

  public static FragmentWeekHeartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekHeartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_week_heart, because that layout id picks the
    // binding class.
    return (FragmentWeekHeartBinding)bind(component, view, R.layout.fragment_week_heart);
  }
}

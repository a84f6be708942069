/*
 * Connects the fragment_day_heart layout to code through one final RecyclerView reference, rvDay,
 * and a bindable HeartViewModel slot. Instances are made by inflate, from the layout itself, or by
 * bind, over a view tree already inflated from it. The short overloads pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding with this layout's id and
 * cast the result. The view model is set through the abstract setter and read with
 * getHeartViewModel.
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

public abstract class FragmentDayHeartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDay;

  /**
   * Only the subclass setter writes this field; it is null until a HeartViewModel is set.
   */
  @Bindable
  protected HeartViewModel mHeartViewModel;

  protected FragmentDayHeartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDay = rvDay;
  }

  public abstract void setHeartViewModel(@Nullable HeartViewModel heartViewModel);

  @Nullable
  public HeartViewModel getHeartViewModel() {
    return mHeartViewModel;
  }

  @NonNull
  public static FragmentDayHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the deprecated overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDayHeartBinding>inflateInternal(inflater, R.layout.fragment_day_heart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root unattached.
    return ViewDataBinding.<FragmentDayHeartBinding>inflateInternal(inflater, R.layout.fragment_day_heart, null, false, component);
  }

  @NonNull
  public static FragmentDayHeartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayHeartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a fragment_day_heart tree.
    return (FragmentDayHeartBinding)bind(component, view, R.layout.fragment_day_heart);
  }
}

/*
 * Declares the binding for the noise list tab: a RecyclerView and a SwipeRefreshLayout, plus a
 * WhiteNoiseViewModel slot that a subclass fills through setWhiteNoiseViewModel. Every inflate and
 * bind overload targets R.layout.fragment_tab_noise_list. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.WhiteNoiseViewModel;

public abstract class FragmentTabNoiseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noiseList;

  /**
   * The pull-to-refresh container around the list. Its listener is set by callers, not here.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @Bindable
  protected WhiteNoiseViewModel mWhiteNoiseViewModel;

  protected FragmentTabNoiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView noiseList,
      SwipeRefreshLayout swipe) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.noiseList = noiseList;
    this.swipe = swipe;
  }

  /**
   * A subclass stores the model in mWhiteNoiseViewModel and schedules a rebind.
   */
  public abstract void setWhiteNoiseViewModel(@Nullable WhiteNoiseViewModel whiteNoiseViewModel);

  @Nullable
  public WhiteNoiseViewModel getWhiteNoiseViewModel() {
    return mWhiteNoiseViewModel;
  }

  @NonNull
  public static FragmentTabNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_tab_noise_list and hands back its binding, cast to this type.
    return ViewDataBinding.<FragmentTabNoiseListBinding>inflateInternal(inflater, R.layout.fragment_tab_noise_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabNoiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller attaches getRoot().
    return ViewDataBinding.<FragmentTabNoiseListBinding>inflateInternal(inflater, R.layout.fragment_tab_noise_list, null, false, component);
  }

  @NonNull
  public static FragmentTabNoiseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabNoiseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_tab_noise_list layout; the result is cast to this
    // binding.
    return (FragmentTabNoiseListBinding)bind(component, view, R.layout.fragment_tab_noise_list);
  }
}

/*
 * Holds typed references to the views of the fragment_problem_type_list layout, a RecyclerView and
 * an included top bar, plus one bindable ProblemTypeListViewModel slot. The inflate and bind
 * factories delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The forms without an explicit component use DataBindingUtil's default. The concrete subclass
 * implements the setter and the rebind bookkeeping.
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

import dhf.lib.common.R;
import dhf.lib.common.viewModule.ProblemTypeListViewModel;

public abstract class FragmentProblemTypeListBinding extends ViewDataBinding {
  /**
   * The list view is only exposed; its adapter and layout manager are set by the code that uses
   * this binding.
   */
  @NonNull
  public final RecyclerView rvProblemType;

  /**
   * Unlike the other bindings here, the top bar field is named viewTopbar and comes after the list
   * in constructor order.
   */
  @NonNull
  public final ViewTopbarBinding viewTopbar;

  /**
   * Holds the value last passed to setProblemTypeListViewModel, or null before any call.
   */
  @Bindable
  protected ProblemTypeListViewModel mProblemTypeListViewModel;

  /**
   * The view arguments arrive in the order RecyclerView then top bar, matching slots 1 and 2 in
   * the subclass.
   */
  protected FragmentProblemTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProblemType,
      ViewTopbarBinding viewTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProblemType = rvProblemType;
    this.viewTopbar = viewTopbar;
  }

  public abstract void setProblemTypeListViewModel(@Nullable ProblemTypeListViewModel problemTypeListViewModel);

  @Nullable
  public ProblemTypeListViewModel getProblemTypeListViewModel() {
    return mProblemTypeListViewModel;
  }

  @NonNull
  public static FragmentProblemTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProblemTypeListBinding>inflateInternal(inflater, R.layout.fragment_problem_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProblemTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no container layout parameters.
    return ViewDataBinding.<FragmentProblemTypeListBinding>inflateInternal(inflater, R.layout.fragment_problem_type_list, null, false, component);
  }

  @NonNull
  public static FragmentProblemTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_problem_type_list tree instead of creating one.
    return (FragmentProblemTypeListBinding)bind(component, view, R.layout.fragment_problem_type_list);
  }
}

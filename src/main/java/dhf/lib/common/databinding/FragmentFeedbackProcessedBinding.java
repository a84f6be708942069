/*
 * Abstract binding for fragment_feedback_processed. It exposes a single RecyclerView and a
 * bindable HelpAndFeedbackViewModel slot that the subclass setter fills. The static inflate and
 * bind factories all route through ViewDataBinding with R.layout.fragment_feedback_processed, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

public abstract class FragmentFeedbackProcessedBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes; the binding itself never gives it an adapter.
   */
  @NonNull
  public final RecyclerView rvFeedbackProcessed;

  /**
   * Set through setHelpAndFeedbackViewModel and null until then.
   */
  @Bindable
  protected HelpAndFeedbackViewModel mHelpAndFeedbackViewModel;

  protected FragmentFeedbackProcessedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFeedbackProcessed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFeedbackProcessed = rvFeedbackProcessed;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setHelpAndFeedbackViewModel(@Nullable HelpAndFeedbackViewModel helpAndFeedbackViewModel);

  @Nullable
  public HelpAndFeedbackViewModel getHelpAndFeedbackViewModel() {
    return mHelpAndFeedbackViewModel;
  }

  @NonNull
  public static FragmentFeedbackProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With a non-null root and
    // attachToRoot false, root still supplies the layout params.
    return ViewDataBinding.<FragmentFeedbackProcessedBinding>inflateInternal(inflater, R.layout.fragment_feedback_processed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackProcessedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout params are dropped and the view stays detached.
    return ViewDataBinding.<FragmentFeedbackProcessedBinding>inflateInternal(inflater, R.layout.fragment_feedback_processed, null, false, component);
  }

  @NonNull
  public static FragmentFeedbackProcessedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackProcessedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_feedback_processed.
    return (FragmentFeedbackProcessedBinding)bind(component, view, R.layout.fragment_feedback_processed);
  }
}

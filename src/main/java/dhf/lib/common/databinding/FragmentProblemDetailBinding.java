/*
 * Holds typed references to the views of the fragment_problem_detail layout, an included top bar
 * and a WebView, plus one bindable HelpAndFeedbackViewModel slot. The static inflate and bind
 * factories all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The overloads without a component use DataBindingUtil's default. A concrete subclass
 * implements the setter and decides what gets rebound when it is called.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

public abstract class FragmentProblemDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  /**
   * The WebView is exposed directly, so callers load and configure its content themselves; nothing
   * in this class touches it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Returned by getHelpAndFeedbackViewModel; assigned only in the subclass's setter.
   */
  @Bindable
  protected HelpAndFeedbackViewModel mHelpAndFeedbackViewModel;

  /**
   * The views are assigned unchanged, so whatever the subclass found for each slot, including
   * null, ends up in these final fields.
   */
  protected FragmentProblemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTopbarBinding layoutTopbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopbar = layoutTopbar;
    this.webView = webView;
  }

  public abstract void setHelpAndFeedbackViewModel(@Nullable HelpAndFeedbackViewModel helpAndFeedbackViewModel);

  @Nullable
  public HelpAndFeedbackViewModel getHelpAndFeedbackViewModel() {
    return mHelpAndFeedbackViewModel;
  }

  @NonNull
  public static FragmentProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProblemDetailBinding>inflateInternal(inflater, R.layout.fragment_problem_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the inflated root is left unattached.
    return ViewDataBinding.<FragmentProblemDetailBinding>inflateInternal(inflater, R.layout.fragment_problem_detail, null, false, component);
  }

  @NonNull
  public static FragmentProblemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_problem_detail view tree rather than inflating a new one.
    return (FragmentProblemDetailBinding)bind(component, view, R.layout.fragment_problem_detail);
  }
}

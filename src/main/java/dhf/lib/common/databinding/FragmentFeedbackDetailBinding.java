/*
 * Abstract binding for the fragment_feedback_detail layout. It holds final references to the
 * solution container, the included top bar binding, two text views and a web view, plus one
 * bindable HelpAndFeedbackViewModel slot. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_feedback_detail, and those calls
 * return the concrete subclass that fills these fields. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

public abstract class FragmentFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSolution;

  /**
   * The top bar is an included layout, so this field is that layout's own binding object rather
   * than a View. It is built from the included root with ViewTopbarBinding.bind.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvProblemType;

  @NonNull
  public final WebView webView;

  /**
   * Written only by the subclass setter and read back by getHelpAndFeedbackViewModel. It stays
   * null until a caller supplies a model.
   */
  @Bindable
  protected HelpAndFeedbackViewModel mHelpAndFeedbackViewModel;

  protected FragmentFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSolution,
      ViewTopbarBinding layoutTopbar,
      TextView tvFeedbackContent,
      TextView tvProblemType,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSolution = clSolution;
    this.layoutTopbar = layoutTopbar;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvProblemType = tvProblemType;
    this.webView = webView;
  }

  /**
   * Subclasses store the model, mark it dirty and request a rebind.
   */
  public abstract void setHelpAndFeedbackViewModel(@Nullable HelpAndFeedbackViewModel helpAndFeedbackViewModel);

  @Nullable
  public HelpAndFeedbackViewModel getHelpAndFeedbackViewModel() {
    return mHelpAndFeedbackViewModel;
  }

  @NonNull
  public static FragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackDetailBinding>inflateInternal(inflater, R.layout.fragment_feedback_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the XML root are not applied and the view stays
    // detached.
    return ViewDataBinding.<FragmentFeedbackDetailBinding>inflateInternal(inflater, R.layout.fragment_feedback_detail, null, false, component);
  }

  @NonNull
  public static FragmentFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast holds only if the view is the root of
    // fragment_feedback_detail.
    return (FragmentFeedbackDetailBinding)bind(component, view, R.layout.fragment_feedback_detail);
  }
}

/*
 * Gives typed access to the fragment_my_feedback views (the nested top bar binding, a TabLayout
 * and a ViewPager2) along with one bindable HelpAndFeedbackViewModel slot. Instances come from the
 * static inflate and bind methods, which pass the layout id to ViewDataBinding and return the
 * subclass that fills these fields. The overloads without a component look up the default one and
 * delegate to the deprecated overloads that take it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

public abstract class FragmentMyFeedbackBinding extends ViewDataBinding {
  /**
   * Holds the top bar's own binding; the subclass passes null when the scan found no view with
   * that id.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final TabLayout tbDialHeader;

  @NonNull
  public final ViewPager2 vp2FeedbackContainer;

  /**
   * Null until the subclass setter stores a view model; the getter returns it as it is.
   */
  @Bindable
  protected HelpAndFeedbackViewModel mHelpAndFeedbackViewModel;

  /**
   * Parameters follow field order; the subclass maps its array slots onto them.
   */
  protected FragmentMyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTopbarBinding layoutTopbar, TabLayout tbDialHeader, ViewPager2 vp2FeedbackContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopbar = layoutTopbar;
    this.tbDialHeader = tbDialHeader;
    this.vp2FeedbackContainer = vp2FeedbackContainer;
  }

  /**
   * Implemented by the subclass, which also routes setVariable calls carrying this variable's id
   * here.
   */
  public abstract void setHelpAndFeedbackViewModel(
      @Nullable HelpAndFeedbackViewModel helpAndFeedbackViewModel);

  @Nullable
  public HelpAndFeedbackViewModel getHelpAndFeedbackViewModel() {
    return mHelpAndFeedbackViewModel;
  }

  @NonNull
  public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes layout params only; the view is not added to it.
    return ViewDataBinding.<FragmentMyFeedbackBinding>inflateInternal(inflater, R.layout.fragment_my_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view comes back detached.
    return ViewDataBinding.<FragmentMyFeedbackBinding>inflateInternal(inflater, R.layout.fragment_my_feedback, null, false, component);
  }

  public static FragmentMyFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding producing this class's subclass for the layout id.
    return (FragmentMyFeedbackBinding)bind(component, view, R.layout.fragment_my_feedback);
  }
}

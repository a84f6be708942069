/*
 * Declares the binding for the tools screen: a GIF ImageView, a reset LinearLayout, a ProgressBar,
 * a TabLayout header and three TextViews. It also has a ToolsViewModel slot that a subclass fills
 * through setToolsViewModel. Every inflate and bind overload targets R.layout.fragment_tools, and
 * the component-less forms pass DataBindingUtil.getDefaultComponent(). Views are reached through
 * the final fields and the model through getToolsViewModel.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.ToolsViewModel;

public abstract class FragmentToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGifIcon;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tbToolsHeader;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopbarLeft;

  @Bindable
  protected ToolsViewModel mToolsViewModel;

  protected FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGifIcon,
      LinearLayout llReset,
      ProgressBar progressBar,
      TabLayout tbToolsHeader,
      TextView tvStart,
      TextView tvTime,
      TextView tvTopbarLeft) {
    // The observable field count goes to the base class; each view parameter is stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGifIcon = ivGifIcon;
    this.llReset = llReset;
    this.progressBar = progressBar;
    this.tbToolsHeader = tbToolsHeader;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTopbarLeft = tvTopbarLeft;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setToolsViewModel(@Nullable ToolsViewModel toolsViewModel);

  @Nullable
  public ToolsViewModel getToolsViewModel() {
    // Returns whatever was last set, including null.
    return mToolsViewModel;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If attachToRoot is true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_tools and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot().
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, null, false, component);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_tools layout, because the returned binding
    // is cast.
    return (FragmentToolsBinding)bind(component, view, R.layout.fragment_tools);
  }
}

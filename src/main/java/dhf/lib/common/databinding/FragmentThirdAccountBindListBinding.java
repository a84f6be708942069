/*
 * Holds the typed views of the third-account bind-list screen and a bindable view-model slot, and
 * provides static inflate and bind entry points. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_third_account_bind_list, with the
 * component defaulting to DataBindingUtil.getDefaultComponent(). The view model is written only
 * through the abstract setBindViewModel, which the concrete subclass implements, and is read back
 * through getBindViewModel.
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
import dhf.lib.common.viewModule.ThirdAccountBindViewModel;

public abstract class FragmentThirdAccountBindListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyFeedbackBinding layoutEmptyWallpaper;

  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final RecyclerView rlBindList;

  @Bindable
  protected ThirdAccountBindViewModel mBindViewModel;

  protected FragmentThirdAccountBindListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEmptyFeedbackBinding layoutEmptyWallpaper,
      ViewTopbarBinding layoutTopbar, RecyclerView rlBindList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyWallpaper = layoutEmptyWallpaper;
    this.layoutTopbar = layoutTopbar;
    this.rlBindList = rlBindList;
  }

  public abstract void setBindViewModel(@Nullable ThirdAccountBindViewModel bindViewModel);

  @Nullable
  public ThirdAccountBindViewModel getBindViewModel() {
    // Returns null until a view model is set, and afterwards whatever was last passed to
    // setBindViewModel, including null.
    return mBindViewModel;
  }

  @NonNull
  public static FragmentThirdAccountBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAccountBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdAccountBindListBinding>inflateInternal(inflater, R.layout.fragment_third_account_bind_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdAccountBindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAccountBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdAccountBindListBinding>inflateInternal(inflater, R.layout.fragment_third_account_bind_list, null, false, component);
  }

  public static FragmentThirdAccountBindListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdAccountBindListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view from fragment_third_account_bind_list, as the cast assumes that layout.
    return (FragmentThirdAccountBindListBinding)bind(component, view, R.layout.fragment_third_account_bind_list);
  }
}

/*
 * Connects the fragment_dev_settings_details layout to code. It holds final references to a
 * LinearLayout, a RecyclerView, three TextViews and the binding of an included top bar, and a
 * bindable DeviceSettingViewModel slot. Instances come from inflate, which builds the view tree
 * from the layout, or from bind, which wraps a tree already built from it. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with this layout's id and return the concrete subclass it builds. The abstract
 * setter leaves the handling of a new view model to that subclass.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

public abstract class FragmentDevSettingsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDevSettingsDetailsAnc;

  @NonNull
  public final RecyclerView rvDevSettingsFuncList;

  /**
   * This field is a ViewTopbarBinding rather than a view. The included layout's views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ViewTopbarBinding topbar;

  @NonNull
  public final TextView tvDevSettingsDetailsAction;

  @NonNull
  public final TextView tvDevSettingsDetailsAnc;

  @NonNull
  public final TextView tvDevSettingsDetailsAncMode;

  /**
   * Written only through the subclass setter and read back with getDeviceSettingViewModel; it is
   * null until set.
   */
  @Bindable
  protected DeviceSettingViewModel mDeviceSettingViewModel;

  /**
   * The constructor takes the six references in the order llDevSettingsDetailsAnc,
   * rvDevSettingsFuncList, topbar, tvDevSettingsDetailsAction, tvDevSettingsDetailsAnc,
   * tvDevSettingsDetailsAncMode. A caller must supply each in that position, because the TextViews
   * share one type and a swap would still compile.
   */
  protected FragmentDevSettingsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDevSettingsDetailsAnc, RecyclerView rvDevSettingsFuncList,
      ViewTopbarBinding topbar, TextView tvDevSettingsDetailsAction,
      TextView tvDevSettingsDetailsAnc, TextView tvDevSettingsDetailsAncMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDevSettingsDetailsAnc = llDevSettingsDetailsAnc;
    this.rvDevSettingsFuncList = rvDevSettingsFuncList;
    this.topbar = topbar;
    this.tvDevSettingsDetailsAction = tvDevSettingsDetailsAction;
    this.tvDevSettingsDetailsAnc = tvDevSettingsDetailsAnc;
    this.tvDevSettingsDetailsAncMode = tvDevSettingsDetailsAncMode;
  }

  public abstract void setDeviceSettingViewModel(@Nullable DeviceSettingViewModel deviceSettingViewModel);

  @Nullable
  public DeviceSettingViewModel getDeviceSettingViewModel() {
    return mDeviceSettingViewModel;
  }

  @NonNull
  public static FragmentDevSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands DataBindingUtil's default component to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevSettingsDetailsBinding>inflateInternal(inflater, R.layout.fragment_dev_settings_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout params are not resolved against a container,
    // and the caller must add the root itself.
    return ViewDataBinding.<FragmentDevSettingsDetailsBinding>inflateInternal(inflater, R.layout.fragment_dev_settings_details, null, false, component);
  }

  @NonNull
  public static FragmentDevSettingsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevSettingsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this type, so the view must be the root of a
    // fragment_dev_settings_details tree.
    return (FragmentDevSettingsDetailsBinding)bind(component, view, R.layout.fragment_dev_settings_details);
  }
}

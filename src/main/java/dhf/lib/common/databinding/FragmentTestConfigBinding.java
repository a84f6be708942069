/*
 * Declares typed handles for the test-config screen's views and the static factory methods that
 * create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_test_config. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The bind methods
 * attach to a view that was already inflated. Which concrete subclass is built, and how the fields
 * are filled, is decided by the data binding library's layout lookup, not by this class.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import dhf.lib.base.ui.SwitchButton;
import dhf.lib.common.R;

public abstract class FragmentTestConfigBinding extends ViewDataBinding {
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final SwitchButton sbEnableScanDesignatedDevice;

  @NonNull
  public final SwitchButton sbUseTestServer;

  @NonNull
  public final TextInputEditText tieDeviceName;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEnableScanDesignatedDevice;

  protected FragmentTestConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTopbarBinding layoutTopbar, SwitchButton sbEnableScanDesignatedDevice,
      SwitchButton sbUseTestServer, TextInputEditText tieDeviceName, TextView tvDeviceName,
      TextView tvEnableScanDesignatedDevice) {
    // The count tells the base class how many observable fields to track;
    // FragmentTestConfigBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopbar = layoutTopbar;
    this.sbEnableScanDesignatedDevice = sbEnableScanDesignatedDevice;
    this.sbUseTestServer = sbUseTestServer;
    this.tieDeviceName = tieDeviceName;
    this.tvDeviceName = tvDeviceName;
    this.tvEnableScanDesignatedDevice = tvEnableScanDesignatedDevice;
  }

  @NonNull
  public static FragmentTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so when it is true the returned binding's root is
    // already added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestConfigBinding>inflateInternal(inflater, R.layout.fragment_test_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // new root.
    return ViewDataBinding.<FragmentTestConfigBinding>inflateInternal(inflater, R.layout.fragment_test_config, null, false, component);
  }

  public static FragmentTestConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_test_config.
    return (FragmentTestConfigBinding)bind(component, view, R.layout.fragment_test_config);
  }
}

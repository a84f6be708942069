/*
 * Gives typed access to the views of the fragment_device_type_list layout and holds its one
 * bindable variable, a DeviceTypeListViewModel. The views are a text field, a RecyclerView and the
 * binding of an included top bar. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated;
 * either way the result is a concrete subclass that supplies the setter. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.DeviceTypeListViewModel;

public abstract class FragmentDeviceTypeListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDevice;

  @NonNull
  public final RecyclerView rvProblemType;

  @NonNull
  public final ViewTopbarBinding viewTopbar;

  /**
   * Holds whatever the subclass setter last stored; it is null until setDeviceTypeListViewModel is
   * called, and the getter returns it unchanged.
   */
  @Bindable
  protected DeviceTypeListViewModel mDeviceTypeListViewModel;

  protected FragmentDeviceTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDevice, RecyclerView rvProblemType, ViewTopbarBinding viewTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDevice = etDevice;
    this.rvProblemType = rvProblemType;
    this.viewTopbar = viewTopbar;
  }

  /**
   * Declared abstract so each concrete binding decides whether storing a new model must also
   * schedule a rebind.
   */
  public abstract void setDeviceTypeListViewModel(@Nullable DeviceTypeListViewModel deviceTypeListViewModel);

  @Nullable
  public DeviceTypeListViewModel getDeviceTypeListViewModel() {
    return mDeviceTypeListViewModel;
  }

  @NonNull
  public static FragmentDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters for the inflated view; when attachToRoot is true the
    // view is also added to root.
    return ViewDataBinding.<FragmentDeviceTypeListBinding>inflateInternal(inflater, R.layout.fragment_device_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached and no parent layout
    // parameters are applied to it.
    return ViewDataBinding.<FragmentDeviceTypeListBinding>inflateInternal(inflater, R.layout.fragment_device_type_list, null, false, component);
  }

  public static FragmentDeviceTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a plain ViewDataBinding, and the cast succeeds only if the view
    // was inflated from fragment_device_type_list.
    return (FragmentDeviceTypeListBinding)bind(component, view, R.layout.fragment_device_type_list);
  }
}

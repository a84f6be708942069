/*
 * Gives typed access to the nine views of the fragment_ai_device layout: three ImageViews, three
 * TextViews, an EditText and two RelativeLayouts. The layout declares no variables, so the binding
 * is only a holder for these view references. Callers obtain it from a static inflate or bind
 * method. Each non-deprecated overload adds DataBindingUtil's default component and forwards to
 * its deprecated overload, and those reach ViewDataBinding with the fragment_ai_device layout id.
 * The concrete subclass supplies every view through the protected constructor.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for fragment_ai_device: activation code input, the bound device name/MAC and the connect button.
 */
public abstract class FragmentAiDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView bluetoothMac;

  @NonNull
  public final TextView bluetoothName;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final EditText connectCodeEdit;

  @NonNull
  public final RelativeLayout connectRel;

  @NonNull
  public final TextView connectTv;

  @NonNull
  public final RelativeLayout notConnectRel;

  @NonNull
  public final ImageView scanIcon;

  /**
   * The nine view arguments must come in this exact order; the subclass supplies them from
   * bindings[1] through bindings[9].
   */
  protected FragmentAiDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, TextView bluetoothMac, TextView bluetoothName, ImageView changeIcon, EditText connectCodeEdit, RelativeLayout connectRel, TextView connectTv, RelativeLayout notConnectRel, ImageView scanIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.bluetoothMac = bluetoothMac;
    this.bluetoothName = bluetoothName;
    this.changeIcon = changeIcon;
    this.connectCodeEdit = connectCodeEdit;
    this.connectRel = connectRel;
    this.connectTv = connectTv;
    this.notConnectRel = notConnectRel;
    this.scanIcon = scanIcon;
  }

  @NonNull
  public static FragmentAiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates fragment_ai_device and returns the binding class registered for
    // that layout id.
    return ViewDataBinding.<FragmentAiDeviceBinding>inflateInternal(inflater, R.layout.fragment_ai_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller must add.
    return ViewDataBinding.<FragmentAiDeviceBinding>inflateInternal(inflater, R.layout.fragment_ai_device, null, false, component);
  }

  public static FragmentAiDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAiDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind matches the view to its binding class through the layout id; the result
    // is cast to this type.
    return (FragmentAiDeviceBinding)bind(component, view, R.layout.fragment_ai_device);
  }
}

/*
 * Binds the view_none_device layout: a LinearLayoutCompat root holding one text view and two
 * LinearLayoutCompat containers, each exposed as a final field. inflate creates the layout and
 * passes its root to bind. bind finds the three children by ID and either builds the binding or
 * throws a NullPointerException naming the first ID it could not find.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class ViewNoneDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final LinearLayoutCompat llAddDevice;

  @NonNull
  public final LinearLayoutCompat llConnectDevice;

  private ViewNoneDeviceBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView addText,
      @NonNull LinearLayoutCompat llAddDevice, @NonNull LinearLayoutCompat llConnectDevice) {
    this.rootView = rootView;
    this.addText = addText;
    this.llAddDevice = llAddDevice;
    this.llConnectDevice = llConnectDevice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoneDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. Attaching happens just below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_none_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoneDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order add_text, ll_add_device, ll_connect_device, so if both containers
    // are missing, the message names ll_add_device.
    missingId: {
      id = R.id.add_text;
      TextView addText = (TextView) rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.ll_add_device;
      LinearLayoutCompat llAddDevice = (LinearLayoutCompat) rootView.findViewById(id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_connect_device;
      LinearLayoutCompat llConnectDevice = (LinearLayoutCompat) rootView.findViewById(id);
      if (llConnectDevice == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type
      // surfaces as ClassCastException here rather than as the missing-ID error.
      return new ViewNoneDeviceBinding((LinearLayoutCompat) rootView, addText, llAddDevice,
          llConnectDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

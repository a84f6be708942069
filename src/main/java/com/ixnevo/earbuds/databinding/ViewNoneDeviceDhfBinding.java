/*
 * Holds typed references to the root LinearLayoutCompat and three child views of the
 * view_none_device_dhf layout, so callers can reach them without repeated lookups. The inflate
 * overloads build the view tree and hand it to bind. bind finds each child by id and either
 * returns a filled binding or throws, naming the first id it could not find.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevo.earbuds.R;

public final class ViewNoneDeviceDhfBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final LinearLayoutCompat llAddDevice;

  @NonNull
  public final LinearLayoutCompat llConnectDevice;

  private ViewNoneDeviceDhfBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView addText,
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
  public static ViewNoneDeviceDhfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoneDeviceDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView separately keeps the returned
    // root as the inflated layout rather than the parent, which matters because bind casts that
    // root to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.view_none_device_dhf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoneDeviceDhfBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor with id still holding
    // the id that was not found. Reaching the return means all three children were present.
    missingId: {
      id = R.id.add_text;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.ll_add_device;
      LinearLayoutCompat llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_connect_device;
      LinearLayoutCompat llConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (llConnectDevice == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayoutCompat; any other root type
      // would throw ClassCastException here instead of the NullPointerException below.
      return new ViewNoneDeviceDhfBinding((LinearLayoutCompat) rootView, addText, llAddDevice,
          llConnectDevice);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

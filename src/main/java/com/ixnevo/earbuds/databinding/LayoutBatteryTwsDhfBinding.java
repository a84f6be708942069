/*
 * Gathers the views of the layout_battery_tws_dhf layout into final fields: an overall battery
 * icon and text, plus a left and a right icon with their own value texts, all under a LinearLayout
 * root. The inflate overloads create the view hierarchy and pass it to bind. bind can also be
 * called directly on a root that is already inflated. It checks each of the six children in order
 * and throws a NullPointerException naming the first one it cannot find. Nothing is set on the
 * views here; callers write values into the exposed fields.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevo.earbuds.R;

public final class LayoutBatteryTwsDhfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBatteryLeft;

  @NonNull
  public final ImageView ivBatteryRight;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryLeftValue;

  @NonNull
  public final TextView tvBatteryRightValue;

  private LayoutBatteryTwsDhfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBattery, @NonNull ImageView ivBatteryLeft,
      @NonNull ImageView ivBatteryRight, @NonNull TextView tvBattery,
      @NonNull TextView tvBatteryLeftValue, @NonNull TextView tvBatteryRightValue) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivBatteryLeft = ivBatteryLeft;
    this.ivBatteryRight = ivBatteryRight;
    this.tvBattery = tvBattery;
    this.tvBatteryLeftValue = tvBatteryLeftValue;
    this.tvBatteryRightValue = tvBatteryRightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatteryTwsDhfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached anywhere and ignores the layout
    // parameters a container would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatteryTwsDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false on purpose. Attaching is done below only when requested, and a
    // request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_battery_tws_dhf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatteryTwsDhfBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run overall icon, left icon, right icon, then the three texts. If several are
    // missing, the error names the earliest in that order.
    missingId: {
      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_battery_left;
      // Each image lookup relies on the assignment type. A view with this id that is not an
      // ImageView throws ClassCastException rather than being reported missing.
      ImageView ivBatteryLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLeft == null) {
        break missingId;
      }

      id = R.id.iv_battery_right;
      ImageView ivBatteryRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryRight == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_left_value;
      // The left and right value texts are separate required children, so a layout with only one
      // side still fails here.
      TextView tvBatteryLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_battery_right_value;
      TextView tvBatteryRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryRightValue == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root element type makes bind throw
      // ClassCastException.
      return new LayoutBatteryTwsDhfBinding((LinearLayout) rootView, ivBattery, ivBatteryLeft,
          ivBatteryRight, tvBattery, tvBatteryLeftValue, tvBatteryRightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

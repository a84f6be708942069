/*
 * Holds direct references to the six views of the layout_battery_tws layout, whose root must be a
 * ConstraintLayout: three ImageViews and three TextViews. There are two ways to get an instance:
 * inflate the layout through one of the inflate overloads, or pass an already inflated view to
 * bind. Both end in bind, which looks up each view by id in a fixed order and builds the holder
 * only when all six are found.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

/**
 * The constructor is private and only bind calls it, so every public field is non-null once an
 * instance exists. getRoot returns the same view that bind was given.
 */
public final class LayoutBatteryTwsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private LayoutBatteryTwsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBatteryLeft, @NonNull ImageView ivBatteryRight,
      @NonNull TextView tvBattery, @NonNull TextView tvBatteryLeftValue,
      @NonNull TextView tvBatteryRightValue) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatteryTwsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatteryTwsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params from
    // parent without adding the view. Attaching, when asked for, is done separately just below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_battery_tws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatteryTwsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view it was looking for.
    // Falling out of the block therefore always means a view is missing.
    missingId: {
      id = R.id.iv_battery;
      ImageView ivBattery = rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_battery_left;
      ImageView ivBatteryLeft = rootView.findViewById(id);
      if (ivBatteryLeft == null) {
        break missingId;
      }

      id = R.id.iv_battery_right;
      ImageView ivBatteryRight = rootView.findViewById(id);
      if (ivBatteryRight == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_left_value;
      TextView tvBatteryLeftValue = rootView.findViewById(id);
      if (tvBatteryLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_battery_right_value;
      TextView tvBatteryRightValue = rootView.findViewById(id);
      if (tvBatteryRightValue == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast requires the given root
      // itself to be a ConstraintLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new LayoutBatteryTwsBinding((ConstraintLayout) rootView, ivBattery, ivBatteryLeft,
          ivBatteryRight, tvBattery, tvBatteryLeftValue, tvBatteryRightValue);
    }
    // Only the first failure is reported. For example, if iv_battery is found but iv_battery_left
    // is not, the message names iv_battery_left and the four later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

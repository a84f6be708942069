/*
 * Binds the view_connected_device_pop layout's views to typed final fields, so callers can reach
 * them without looking them up again. Callers enter through either inflate overload, which
 * inflates the layout and hands the root to bind, or call bind directly on a view inflated
 * elsewhere. bind looks up each required child by ID in a fixed order. The first child not found
 * ends the lookup with a NullPointerException naming that ID. The instance only holds references,
 * each set once by the private constructor, and getRoot returns the layout's root.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.base.ui.RoundCornerImageView;
import dhf.lib.home.R;

public final class ViewConnectedDevicePopBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object as clRoot, because bind casts the one root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final LinearLayout clChargingBattery;

  @NonNull
  public final LinearLayout clChargingBatteryValue;

  @NonNull
  public final LinearLayout clLeftBattery;

  @NonNull
  public final LinearLayout clLeftBatteryValue;

  @NonNull
  public final LinearLayout clRightBattery;

  @NonNull
  public final LinearLayout clRightBatteryValue;

  /**
   * Not found by ID: this is the root view itself, so clRoot and getRoot() refer to one object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final RoundCornerImageView ivWallPaper;

  @NonNull
  public final ProgressBar pbChargingBattery;

  @NonNull
  public final ProgressBar pbLeftBattery;

  @NonNull
  public final ProgressBar pbRightBattery;

  @NonNull
  public final TextView tvChargingBattery;

  @NonNull
  public final TextView tvLeftBattery;

  @NonNull
  public final TextView tvRightBattery;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of these
   * fields is null.
   */
  private ViewConnectedDevicePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBattery, @NonNull LinearLayout clChargingBattery,
      @NonNull LinearLayout clChargingBatteryValue, @NonNull LinearLayout clLeftBattery,
      @NonNull LinearLayout clLeftBatteryValue, @NonNull LinearLayout clRightBattery,
      @NonNull LinearLayout clRightBatteryValue, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivDeviceImg, @NonNull RoundCornerImageView ivWallPaper,
      @NonNull ProgressBar pbChargingBattery, @NonNull ProgressBar pbLeftBattery,
      @NonNull ProgressBar pbRightBattery, @NonNull TextView tvChargingBattery,
      @NonNull TextView tvLeftBattery, @NonNull TextView tvRightBattery, @NonNull TextView tvTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clBattery = clBattery;
    this.clChargingBattery = clChargingBattery;
    this.clChargingBatteryValue = clChargingBatteryValue;
    this.clLeftBattery = clLeftBattery;
    this.clLeftBatteryValue = clLeftBatteryValue;
    this.clRightBattery = clRightBattery;
    this.clRightBatteryValue = clRightBatteryValue;
    this.clRoot = clRoot;
    this.ivDeviceImg = ivDeviceImg;
    this.ivWallPaper = ivWallPaper;
    this.pbChargingBattery = pbChargingBattery;
    this.pbLeftBattery = pbLeftBattery;
    this.pbRightBattery = pbRightBattery;
    this.tvChargingBattery = tvChargingBattery;
    this.tvLeftBattery = tvLeftBattery;
    this.tvRightBattery = tvRightBattery;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until something
   * adds it to one.
   */
  @NonNull
  public static ViewConnectedDevicePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectedDevicePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's LayoutParams for
    // that parent's type; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_connected_device_pop, parent, false);
    // A true attachToParent needs a non-null parent, and addView runs before bind, so the view
    // stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectedDevicePopBinding bind(@NonNull View rootView) {
    // id holds the ID of the most recent lookup, so when a break leaves the block, the throw below
    // reports the view that failed.
    int id;
    // Each break skips the return and falls through to the throw; the return is reached only when
    // all seventeen lookups succeed.
    missingId: {
      id = R.id.cl_battery;
      // findViewById searches rootView and its descendants. A view with this ID but of another
      // type fails the cast with ClassCastException before the null check runs.
      ConstraintLayout clBattery = (ConstraintLayout) rootView.findViewById(id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.cl_charging_battery;
      LinearLayout clChargingBattery = (LinearLayout) rootView.findViewById(id);
      if (clChargingBattery == null) {
        break missingId;
      }

      id = R.id.cl_charging_battery_value;
      LinearLayout clChargingBatteryValue = (LinearLayout) rootView.findViewById(id);
      if (clChargingBatteryValue == null) {
        break missingId;
      }

      id = R.id.cl_left_battery;
      LinearLayout clLeftBattery = (LinearLayout) rootView.findViewById(id);
      if (clLeftBattery == null) {
        break missingId;
      }

      id = R.id.cl_left_battery_value;
      LinearLayout clLeftBatteryValue = (LinearLayout) rootView.findViewById(id);
      if (clLeftBatteryValue == null) {
        break missingId;
      }

      id = R.id.cl_right_battery;
      LinearLayout clRightBattery = (LinearLayout) rootView.findViewById(id);
      if (clRightBattery == null) {
        break missingId;
      }

      id = R.id.cl_right_battery_value;
      LinearLayout clRightBatteryValue = (LinearLayout) rootView.findViewById(id);
      if (clRightBatteryValue == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before iv_device_img is looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = (ImageView) rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.iv_wall_paper;
      RoundCornerImageView ivWallPaper = (RoundCornerImageView) rootView.findViewById(id);
      if (ivWallPaper == null) {
        break missingId;
      }

      id = R.id.pb_charging_battery;
      ProgressBar pbChargingBattery = (ProgressBar) rootView.findViewById(id);
      if (pbChargingBattery == null) {
        break missingId;
      }

      id = R.id.pb_left_battery;
      ProgressBar pbLeftBattery = (ProgressBar) rootView.findViewById(id);
      if (pbLeftBattery == null) {
        break missingId;
      }

      id = R.id.pb_right_battery;
      ProgressBar pbRightBattery = (ProgressBar) rootView.findViewById(id);
      if (pbRightBattery == null) {
        break missingId;
      }

      id = R.id.tv_charging_battery;
      TextView tvChargingBattery = (TextView) rootView.findViewById(id);
      if (tvChargingBattery == null) {
        break missingId;
      }

      id = R.id.tv_left_battery;
      TextView tvLeftBattery = (TextView) rootView.findViewById(id);
      if (tvLeftBattery == null) {
        break missingId;
      }

      id = R.id.tv_right_battery;
      TextView tvRightBattery = (TextView) rootView.findViewById(id);
      if (tvRightBattery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewConnectedDevicePopBinding((ConstraintLayout) rootView, clBattery, clChargingBattery, clChargingBatteryValue, clLeftBattery, clLeftBatteryValue, clRightBattery, clRightBatteryValue, clRoot, ivDeviceImg, ivWallPaper, pbChargingBattery, pbLeftBattery, pbRightBattery, tvChargingBattery, tvLeftBattery, tvRightBattery, tvTitle, videoView);
    }
    // Example: if iv_wall_paper is absent, id still holds R.id.iv_wall_paper, and getResourceName
    // turns it into its full package:id/iv_wall_paper form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

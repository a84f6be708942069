/*
 * Gives typed access to the eight views of layout_battery_tws_new, whose root must be a
 * ConstraintLayout. There are two nested ConstraintLayouts (left and right), and each side has an
 * ImageView, an EllipseProgressBar and a value TextView. Inflating goes through the inflate
 * overloads, which always finish by calling bind on the new view. bind fills all eight fields or
 * throws, so no partly filled holder is ever returned.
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
import dhf.lib.home.ui.EllipseProgressBar;

/**
 * Fields are set once by the private constructor that bind calls. Each left/right pair is reached
 * directly from the root, not through the left and right containers.
 */
public final class LayoutBatteryTwsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBatteryLeft;

  @NonNull
  public final ImageView ivBatteryRight;

  @NonNull
  public final ConstraintLayout left;

  @NonNull
  public final EllipseProgressBar progressLeft;

  @NonNull
  public final EllipseProgressBar progressRight;

  @NonNull
  public final ConstraintLayout right;

  @NonNull
  public final TextView tvBatteryLeftValue;

  @NonNull
  public final TextView tvBatteryRightValue;

  private LayoutBatteryTwsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBatteryLeft, @NonNull ImageView ivBatteryRight,
      @NonNull ConstraintLayout left, @NonNull EllipseProgressBar progressLeft,
      @NonNull EllipseProgressBar progressRight, @NonNull ConstraintLayout right,
      @NonNull TextView tvBatteryLeftValue, @NonNull TextView tvBatteryRightValue) {
    this.rootView = rootView;
    this.ivBatteryLeft = ivBatteryLeft;
    this.ivBatteryRight = ivBatteryRight;
    this.left = left;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
    this.right = right;
    this.tvBatteryLeftValue = tvBatteryLeftValue;
    this.tvBatteryRightValue = tvBatteryRightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatteryTwsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatteryTwsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the explicit addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_battery_tws_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatteryTwsNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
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

      // Views placed inside the left and right containers are still found here, because
      // findViewById on the root searches every descendant. Their order in the check list does not
      // depend on that nesting.
      id = R.id.left;
      ConstraintLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.progress_left;
      EllipseProgressBar progressLeft = rootView.findViewById(id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progress_right;
      EllipseProgressBar progressRight = rootView.findViewById(id);
      if (progressRight == null) {
        break missingId;
      }

      id = R.id.right;
      ConstraintLayout right = rootView.findViewById(id);
      if (right == null) {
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

      // Reached only when all eight ids resolved. The cast fixes the precondition that bind
      // receives a ConstraintLayout root.
      return new LayoutBatteryTwsNewBinding((ConstraintLayout) rootView, ivBatteryLeft,
          ivBatteryRight, left, progressLeft, progressRight, right, tvBatteryLeftValue,
          tvBatteryRightValue);
    }
    // The message names only the first id that failed in lookup order. For example, a missing
    // progress_left is reported even if right is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_battery_tws_charging_bin_modify layout, whose root must be a LinearLayout, to
 * ten typed fields. These are three BatteryView widgets (box, left, right), a nested LinearLayout
 * and six TextViews, which pair a label and a value for each of the three. The inflate overloads
 * inflate the layout and, if asked, attach it to a parent, then hand the view to bind. bind
 * resolves every field by id and either returns a complete holder or throws naming the first view
 * it could not find.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;
import dhf.lib.home.ui.BatteryView;

/**
 * All fields are final and filled once by bind through the private constructor, so a held instance
 * never has a null view. Callers write to the widgets directly; the holder keeps no other state.
 */
public final class LayoutBatteryTwsChargingBinModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatteryView bvBox;

  @NonNull
  public final BatteryView bvLeft;

  @NonNull
  public final BatteryView bvRight;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final TextView tvBatteryBox;

  @NonNull
  public final TextView tvBatteryBoxValue;

  @NonNull
  public final TextView tvBatteryLeft;

  @NonNull
  public final TextView tvBatteryLeftValue;

  @NonNull
  public final TextView tvBatteryRight;

  @NonNull
  public final TextView tvBatteryRightValue;

  private LayoutBatteryTwsChargingBinModifyBinding(@NonNull LinearLayout rootView,
      @NonNull BatteryView bvBox, @NonNull BatteryView bvLeft, @NonNull BatteryView bvRight,
      @NonNull LinearLayout llBox, @NonNull TextView tvBatteryBox,
      @NonNull TextView tvBatteryBoxValue, @NonNull TextView tvBatteryLeft,
      @NonNull TextView tvBatteryLeftValue, @NonNull TextView tvBatteryRight,
      @NonNull TextView tvBatteryRightValue) {
    this.rootView = rootView;
    this.bvBox = bvBox;
    this.bvLeft = bvLeft;
    this.bvRight = bvRight;
    this.llBox = llBox;
    this.tvBatteryBox = tvBatteryBox;
    this.tvBatteryBoxValue = tvBatteryBoxValue;
    this.tvBatteryLeft = tvBatteryLeft;
    this.tvBatteryLeftValue = tvBatteryLeftValue;
    this.tvBatteryRight = tvBatteryRight;
    this.tvBatteryRightValue = tvBatteryRightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatteryTwsChargingBinModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatteryTwsChargingBinModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. The real attach
    // is the explicit addView below, so the view is never added twice.
    View root = inflater.inflate(R.layout.layout_battery_tws_charging_bin_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatteryTwsChargingBinModifyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order: the three BatteryViews, then ll_box, then the TextViews.
    // findViewById searches the root and its whole subtree, so views nested inside ll_box are
    // still found from the root.
    missingId: {
      id = R.id.bv_box;
      BatteryView bvBox = rootView.findViewById(id);
      if (bvBox == null) {
        break missingId;
      }

      id = R.id.bv_left;
      BatteryView bvLeft = rootView.findViewById(id);
      if (bvLeft == null) {
        break missingId;
      }

      id = R.id.bv_right;
      BatteryView bvRight = rootView.findViewById(id);
      if (bvRight == null) {
        break missingId;
      }

      id = R.id.ll_box;
      LinearLayout llBox = rootView.findViewById(id);
      if (llBox == null) {
        break missingId;
      }

      id = R.id.tv_battery_box;
      TextView tvBatteryBox = rootView.findViewById(id);
      if (tvBatteryBox == null) {
        break missingId;
      }

      id = R.id.tv_battery_box_value;
      TextView tvBatteryBoxValue = rootView.findViewById(id);
      if (tvBatteryBoxValue == null) {
        break missingId;
      }

      id = R.id.tv_battery_left;
      TextView tvBatteryLeft = rootView.findViewById(id);
      if (tvBatteryLeft == null) {
        break missingId;
      }

      id = R.id.tv_battery_left_value;
      TextView tvBatteryLeftValue = rootView.findViewById(id);
      if (tvBatteryLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_battery_right;
      TextView tvBatteryRight = rootView.findViewById(id);
      if (tvBatteryRight == null) {
        break missingId;
      }

      id = R.id.tv_battery_right_value;
      TextView tvBatteryRightValue = rootView.findViewById(id);
      if (tvBatteryRightValue == null) {
        break missingId;
      }

      // Every one of the ten lookups must have found a view to get here. The cast needs the root
      // passed to bind to be a LinearLayout, or it throws ClassCastException.
      return new LayoutBatteryTwsChargingBinModifyBinding((LinearLayout) rootView, bvBox, bvLeft,
          bvRight, llBox, tvBatteryBox, tvBatteryBoxValue, tvBatteryLeft, tvBatteryLeftValue,
          tvBatteryRight, tvBatteryRightValue);
    }
    // The id still holds the lookup that failed. For example, a layout lacking bv_right stops at
    // the third check and reports bv_right, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Finds the six views of layout_battery_tws_apple by id: three images and three texts under a
 * ConstraintLayout root. The holder keeps them as final fields. The inflate overloads inflate the
 * layout unattached, attach it only when asked, and hand the root to bind. bind looks the views up
 * one by one and stops at the first that is missing, throwing a NullPointerException with that
 * id's resource name. The root is only returned, never changed.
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

public final class LayoutBatteryTwsAppleBinding implements ViewBinding {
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

	private LayoutBatteryTwsAppleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBattery,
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
	public static LayoutBatteryTwsAppleBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent and false, so the result is a detached root with default layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutBatteryTwsAppleBinding inflate(@NonNull LayoutInflater inflater,
	                                                   @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false here even when attaching, because the view is added with addView
		// below. This requires a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.layout_battery_tws_apple, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutBatteryTwsAppleBinding bind(@NonNull View rootView) {
		// Updated before each lookup, so after a break it still holds the id that failed.
		int id;
		// The lookups run in the order iv_battery, iv_battery_left, iv_battery_right, tv_battery,
		// tv_battery_left_value, tv_battery_right_value. For example, if both right views are
		// absent, only iv_battery_right is reported.
		missingId:
		{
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

			// Reached only when all six lookups succeeded. A root that is not a ConstraintLayout
			// makes this cast throw ClassCastException.
			return new LayoutBatteryTwsAppleBinding((ConstraintLayout) rootView, ivBattery, ivBatteryLeft,
					ivBatteryRight, tvBattery, tvBatteryLeftValue, tvBatteryRightValue);
		}
		// Converts the failing numeric id into its resource name, so the exception message says
		// which view is missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

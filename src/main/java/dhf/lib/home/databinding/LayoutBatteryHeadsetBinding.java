/*
 * Finds the four views of layout_battery_headset by id and keeps them as final fields beside the
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the views in a fixed
 * order and throws a NullPointerException naming the first id that is absent.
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

public final class LayoutBatteryHeadsetBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivBattery;

	@NonNull
	public final ImageView ivBatteryHeadset;

	@NonNull
	public final TextView tvBattery;

	@NonNull
	public final TextView tvBatteryValue;

	private LayoutBatteryHeadsetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBattery,
	                                    @NonNull ImageView ivBatteryHeadset, @NonNull TextView tvBattery,
	                                    @NonNull TextView tvBatteryValue) {
		this.rootView = rootView;
		this.ivBattery = ivBattery;
		this.ivBatteryHeadset = ivBatteryHeadset;
		this.tvBattery = tvBattery;
		this.tvBatteryValue = tvBatteryValue;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutBatteryHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with no parent and no attach, so the caller decides where the root goes.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutBatteryHeadsetBinding inflate(@NonNull LayoutInflater inflater,
	                                                  @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is always inflated unattached and then added manually, so a null parent
		// together with attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.layout_battery_headset, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutBatteryHeadsetBinding bind(@NonNull View rootView) {
		// Keeps the last id tried, so the error message after a break can name it.
		int id;
		// The labeled block lets each lookup jump straight to the error path. The lookup order is
		// iv_battery, iv_battery_headset, tv_battery and then tv_battery_value.
		missingId:
		{
			id = R.id.iv_battery;
			ImageView ivBattery = rootView.findViewById(id);
			if (ivBattery == null) {
				break missingId;
			}

			id = R.id.iv_battery_headset;
			ImageView ivBatteryHeadset = rootView.findViewById(id);
			if (ivBatteryHeadset == null) {
				break missingId;
			}

			id = R.id.tv_battery;
			TextView tvBattery = rootView.findViewById(id);
			if (tvBattery == null) {
				break missingId;
			}

			id = R.id.tv_battery_value;
			TextView tvBatteryValue = rootView.findViewById(id);
			if (tvBatteryValue == null) {
				break missingId;
			}

			// Runs only when all four lookups succeeded. The root is cast to ConstraintLayout, and
			// any other root type throws ClassCastException.
			return new LayoutBatteryHeadsetBinding((ConstraintLayout) rootView, ivBattery, ivBatteryHeadset,
					tvBattery, tvBatteryValue);
		}
		// Builds the message from the resource name of the missing id instead of its raw number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

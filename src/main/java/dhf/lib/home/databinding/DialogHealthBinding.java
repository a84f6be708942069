/*
 * Gives typed, non-null access to a LinearLayout root and its two LinearLayout entries for the
 * heart-rate alert and heart-rate testing options. Both inflate overloads end in bind, which finds
 * the two entries by ID. bind throws a NullPointerException naming the first one missing and
 * otherwise returns the binding.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class DialogHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeartRateAlert;

  @NonNull
  public final LinearLayout llHeartRateTesting;

  private DialogHealthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeartRateAlert, @NonNull LinearLayout llHeartRateTesting) {
    this.rootView = rootView;
    this.llHeartRateAlert = llHeartRateAlert;
    this.llHeartRateTesting = llHeartRateTesting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching happens only through the check below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.ll_heart_rate_alert;
      LinearLayout llHeartRateAlert = rootView.findViewById(id);
      if (llHeartRateAlert == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_testing;
      LinearLayout llHeartRateTesting = rootView.findViewById(id);
      if (llHeartRateTesting == null) {
        break missingId;
      }

      // Both the root and the two entries must be LinearLayouts, or a cast fails with
      // ClassCastException.
      return new DialogHealthBinding((LinearLayout) rootView, llHeartRateAlert, llHeartRateTesting);
    }
    // id holds whichever lookup failed, since the block is left only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the scan result screen. It has a LinearLayout root, a copy button and a result
 * text view. inflate builds the layout and hands it to bind, which finds both children by id. bind
 * either returns a full binding or throws, naming the first missing view.
 */
package dhf.lib.bluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.bluetooth.R;

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonScanCopy;

  @NonNull
  public final TextView textViewScanResult;

  private ActivityScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonScanCopy, @NonNull TextView textViewScanResult) {
    this.rootView = rootView;
    this.buttonScanCopy = buttonScanCopy;
    this.textViewScanResult = textViewScanResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so bind receives the layout root. A true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block, and id then names the missing view.
    missingId: {
      id = R.id.button_scan_copy;
      Button buttonScanCopy = rootView.findViewById(id);
      if (buttonScanCopy == null) {
        break missingId;
      }

      id = R.id.text_view_scan_result;
      TextView textViewScanResult = rootView.findViewById(id);
      if (textViewScanResult == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the root is a LinearLayout.
      return new ActivityScanResultBinding((LinearLayout) rootView, buttonScanCopy,
          textViewScanResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

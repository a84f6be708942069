/*
 * Gives typed, non-null access to a LinearLayout root and three LinearLayout entries of the
 * earphone home popup menu. The inflate overloads build the tree and hand it to bind. bind
 * resolves each entry by ID, throws a NullPointerException with the first missing entry's resource
 * name, and otherwise returns a binding whose fields never change afterwards.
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

public final class DialogEarphoneHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCommonEar;

  @NonNull
  public final LinearLayout tvPopMenuAddDevice;

  @NonNull
  public final LinearLayout tvPopMenuScanQr;

  private DialogEarphoneHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCommonEar, @NonNull LinearLayout tvPopMenuAddDevice,
      @NonNull LinearLayout tvPopMenuScanQr) {
    this.rootView = rootView;
    this.addCommonEar = addCommonEar;
    this.tvPopMenuAddDevice = tvPopMenuAddDevice;
    this.tvPopMenuScanQr = tvPopMenuScanQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarphoneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarphoneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, and only when attachToParent is
    // true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_earphone_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarphoneHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.add_common_ear;
      // Each entry is typed as a LinearLayout despite the tv prefix on two IDs, so those views
      // must be LinearLayouts in the layout.
      LinearLayout addCommonEar = rootView.findViewById(id);
      if (addCommonEar == null) {
        break missingId;
      }

      id = R.id.tv_pop_menu_add_device;
      LinearLayout tvPopMenuAddDevice = rootView.findViewById(id);
      if (tvPopMenuAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_pop_menu_scan_qr;
      LinearLayout tvPopMenuScanQr = rootView.findViewById(id);
      if (tvPopMenuScanQr == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so changing the layout's root type breaks this line.
      return new DialogEarphoneHomeBinding((LinearLayout) rootView, addCommonEar,
          tvPopMenuAddDevice, tvPopMenuScanQr);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

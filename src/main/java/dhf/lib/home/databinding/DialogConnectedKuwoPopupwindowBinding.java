/*
 * Gives typed, non-null access to the root and six child views of a popup-window layout. Either
 * inflate overload creates the view tree and passes it to bind. bind looks up each child by ID and
 * fails fast with the missing view's resource name; otherwise it builds the binding through the
 * private constructor. Callers that already hold the inflated view can call bind directly, and
 * getRoot returns the ConstraintLayout the binding was built on.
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

public final class DialogConnectedKuwoPopupwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvGoToKuwo;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  private DialogConnectedKuwoPopupwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDeviceImg, @NonNull ImageView ivLogo,
      @NonNull TextView tvGoToKuwo, @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDeviceImg = ivDeviceImg;
    this.ivLogo = ivLogo;
    this.tvGoToKuwo = tvGoToKuwo;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectedKuwoPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectedKuwoPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so its layout params apply, but false for attaching, so the add below
    // happens only on request. If attachToParent is true and parent is null, parent.addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_connected_kuwo_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectedKuwoPopupwindowBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_go_to_kuwo;
      TextView tvGoToKuwo = rootView.findViewById(id);
      if (tvGoToKuwo == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogConnectedKuwoPopupwindowBinding((ConstraintLayout) rootView, ivClose,
          ivDeviceImg, ivLogo, tvGoToKuwo, tvTips1, tvTips2);
    }
    // Converts the numeric ID into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

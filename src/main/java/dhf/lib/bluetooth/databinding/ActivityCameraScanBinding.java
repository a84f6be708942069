/*
 * View binding for the camera scan screen. It holds typed references to the root FrameLayout, back
 * image, title bar, ScanView and two text views. inflate builds the layout and passes it to bind,
 * which looks up each required child by id. bind either returns a complete binding or throws, so
 * callers never get one with null fields.
 */
package dhf.lib.bluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.bluetooth.R;

import me.devilsen.czxing.view.ScanView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityCameraScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageScanBack;

  @NonNull
  public final LinearLayout layoutScanTitle;

  @NonNull
  public final ScanView surfaceViewScan;

  @NonNull
  public final TextView textViewScanAlbum;

  @NonNull
  public final TextView textViewScanTitle;

  private ActivityCameraScanBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageScanBack, @NonNull LinearLayout layoutScanTitle,
      @NonNull ScanView surfaceViewScan, @NonNull TextView textViewScanAlbum,
      @NonNull TextView textViewScanTitle) {
    this.rootView = rootView;
    this.imageScanBack = imageScanBack;
    this.layoutScanTitle = layoutScanTitle;
    this.surfaceViewScan = surfaceViewScan;
    this.textViewScanAlbum = textViewScanAlbum;
    this.textViewScanTitle = textViewScanTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand, so bind always gets
    // the layout's own root rather than the parent. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraScanBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the first view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the constructor and goes
    // to the error path below.
    missingId: {
      id = R.id.image_scan_back;
      ImageView imageScanBack = rootView.findViewById(id);
      if (imageScanBack == null) {
        break missingId;
      }

      id = R.id.layout_scan_title;
      LinearLayout layoutScanTitle = rootView.findViewById(id);
      if (layoutScanTitle == null) {
        break missingId;
      }

      id = R.id.surface_view_scan;
      ScanView surfaceViewScan = rootView.findViewById(id);
      if (surfaceViewScan == null) {
        break missingId;
      }

      id = R.id.text_view_scan_album;
      TextView textViewScanAlbum = rootView.findViewById(id);
      if (textViewScanAlbum == null) {
        break missingId;
      }

      id = R.id.text_view_scan_title;
      TextView textViewScanTitle = rootView.findViewById(id);
      if (textViewScanTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ActivityCameraScanBinding((FrameLayout) rootView, imageScanBack, layoutScanTitle,
          surfaceViewScan, textViewScanAlbum, textViewScanTitle);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

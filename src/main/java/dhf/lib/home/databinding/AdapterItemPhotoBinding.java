/*
 * View binding for the photo list item: a RelativeLayout root holding photo and download images, a
 * progress bar, and name and progress texts. inflate builds the layout and hands it to bind, which
 * looks up each required child in a fixed order. bind throws on the first child that is missing.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class AdapterItemPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  private AdapterItemPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivPhoto, @NonNull ProgressBar pbProgress, @NonNull TextView tvName,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivPhoto = ivPhoto;
    this.pbProgress = pbProgress;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here a non-null parent only supplies layout params; attaching is done separately so that
    // bind always receives the item root.
    View root = inflater.inflate(R.layout.adapter_item_photo, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPhotoBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that its last value survives the break and names the
    // view that is missing.
    int id;
    missingId: {
      // Lookups run in this order; if both iv_download and iv_photo are absent, only iv_download
      // is reported.
      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a RelativeLayout.
      return new AdapterItemPhotoBinding((RelativeLayout) rootView, ivDownload, ivPhoto, pbProgress,
          tvName, tvProgress);
    }
    // Turns the int id into a full resource name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

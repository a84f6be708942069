/*
 * Holds direct references to the root ConstraintLayout, the rounded image and the title text of
 * item_online_wallpaper, looked up once so callers need not call findViewById again. inflate
 * always inflates unattached, adds the view to the parent itself when asked, and passes it to
 * bind. bind checks each required view in turn and throws if one is absent.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.base.ui.RoundCornerImageView;
import dhf.lib.common.R;

public final class ItemOnlineWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivItemWallpaperImg;

  @NonNull
  public final TextView tvItemWallpaperTitle;

  private ItemOnlineWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivItemWallpaperImg, @NonNull TextView tvItemWallpaperTitle) {
    this.rootView = rootView;
    this.ivItemWallpaperImg = ivItemWallpaperImg;
    this.tvItemWallpaperTitle = tvItemWallpaperTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while the parent still supplies layout
    // params; attaching is done below.
    View root = inflater.inflate(R.layout.item_online_wallpaper, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error below; id still holds the id that
    // failed, so the message names that view.
    missingId: {
      id = R.id.iv_item_wallpaper_img;
      RoundCornerImageView ivItemWallpaperImg = rootView.findViewById(id);
      if (ivItemWallpaperImg == null) {
        break missingId;
      }

      id = R.id.tv_item_wallpaper_title;
      TextView tvItemWallpaperTitle = rootView.findViewById(id);
      if (tvItemWallpaperTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemOnlineWallpaperBinding((ConstraintLayout) rootView, ivItemWallpaperImg,
          tvItemWallpaperTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

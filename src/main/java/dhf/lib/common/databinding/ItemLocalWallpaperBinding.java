/*
 * Holds typed references to the views of one local-wallpaper item. inflate builds the layout and
 * passes its root to bind, which looks up each child by id and stops at the first one absent by
 * throwing with its resource name. The root itself serves as clItemWallpaper, so it must be a
 * ConstraintLayout, and getRoot returns that same view.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.base.ui.RoundCornerImageView;
import dhf.lib.common.R;

public final class ItemLocalWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemWallpaper;

  @NonNull
  public final ImageView ivItemWallpaperDelete;

  @NonNull
  public final RoundCornerImageView ivItemWallpaperImg;

  @NonNull
  public final TextView tvItemWallpaperBtn;

  @NonNull
  public final TextView tvItemWallpaperName;

  @NonNull
  public final TextView tvItemWallpaperTitle;

  @NonNull
  public final TextView tvVipTag;

  private ItemLocalWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemWallpaper, @NonNull ImageView ivItemWallpaperDelete,
      @NonNull RoundCornerImageView ivItemWallpaperImg, @NonNull TextView tvItemWallpaperBtn,
      @NonNull TextView tvItemWallpaperName, @NonNull TextView tvItemWallpaperTitle,
      @NonNull TextView tvVipTag) {
    this.rootView = rootView;
    this.clItemWallpaper = clItemWallpaper;
    this.ivItemWallpaperDelete = ivItemWallpaperDelete;
    this.ivItemWallpaperImg = ivItemWallpaperImg;
    this.tvItemWallpaperBtn = tvItemWallpaperBtn;
    this.tvItemWallpaperName = tvItemWallpaperName;
    this.tvItemWallpaperTitle = tvItemWallpaperTitle;
    this.tvVipTag = tvVipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params suited to
    // that parent without adding the view; attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_local_wallpaper, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalWallpaperBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the shared throw below; only a complete set
    // of views reaches the return.
    missingId: {
      // The root is used directly, with no lookup. A root of another type throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout clItemWallpaper = (ConstraintLayout) rootView;

      id = R.id.iv_item_wallpaper_delete;
      ImageView ivItemWallpaperDelete = rootView.findViewById(id);
      if (ivItemWallpaperDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_wallpaper_img;
      RoundCornerImageView ivItemWallpaperImg = rootView.findViewById(id);
      if (ivItemWallpaperImg == null) {
        break missingId;
      }

      id = R.id.tv_item_wallpaper_btn;
      TextView tvItemWallpaperBtn = rootView.findViewById(id);
      if (tvItemWallpaperBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_wallpaper_name;
      TextView tvItemWallpaperName = rootView.findViewById(id);
      if (tvItemWallpaperName == null) {
        break missingId;
      }

      id = R.id.tv_item_wallpaper_title;
      TextView tvItemWallpaperTitle = rootView.findViewById(id);
      if (tvItemWallpaperTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      TextView tvVipTag = rootView.findViewById(id);
      if (tvVipTag == null) {
        break missingId;
      }

      return new ItemLocalWallpaperBinding((ConstraintLayout) rootView, clItemWallpaper,
          ivItemWallpaperDelete, ivItemWallpaperImg, tvItemWallpaperBtn, tvItemWallpaperName,
          tvItemWallpaperTitle, tvVipTag);
    }
    // If tv_vip_tag is absent, for example, id still holds R.id.tv_vip_tag, and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

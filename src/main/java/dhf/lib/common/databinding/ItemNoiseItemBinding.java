/*
 * Gives typed access to the views of one noise list item. bind finds six children by id, one of
 * them a RoundCornerCacheImgView, and reuses the root as noiseBack. inflate creates the layout and
 * delegates to bind. Lookups stop at the first absent view, whose resource name goes into a
 * NullPointerException.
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

import dhf.lib.base.ui.RoundCornerCacheImgView;
import dhf.lib.common.R;

public final class ItemNoiseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerCacheImgView ivNoiseImg;

  @NonNull
  public final TextView musicTimeSize;

  @NonNull
  public final ConstraintLayout noiseBack;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView popleSize;

  @NonNull
  public final TextView tvItemWallpaperTitle;

  @NonNull
  public final ImageView vipImage;

  private ItemNoiseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerCacheImgView ivNoiseImg, @NonNull TextView musicTimeSize,
      @NonNull ConstraintLayout noiseBack, @NonNull ImageView playImage,
      @NonNull TextView popleSize, @NonNull TextView tvItemWallpaperTitle,
      @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.ivNoiseImg = ivNoiseImg;
    this.musicTimeSize = musicTimeSize;
    this.noiseBack = noiseBack;
    this.playImage = playImage;
    this.popleSize = popleSize;
    this.tvItemWallpaperTitle = tvItemWallpaperTitle;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoiseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent only as a source of layout params; adding the view is
    // handled separately.
    View root = inflater.inflate(R.layout.item_noise_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoiseItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every failed findViewById breaks to the shared throw, with id holding the view being looked
    // up.
    missingId: {
      id = R.id.iv_noise_img;
      RoundCornerCacheImgView ivNoiseImg = rootView.findViewById(id);
      if (ivNoiseImg == null) {
        break missingId;
      }

      id = R.id.music_time_size;
      TextView musicTimeSize = rootView.findViewById(id);
      if (musicTimeSize == null) {
        break missingId;
      }

      // noiseBack is the root itself, cast without a lookup; a root of another type throws
      // ClassCastException here, after iv_noise_img and music_time_size were already found.
      ConstraintLayout noiseBack = (ConstraintLayout) rootView;

      id = R.id.play_image;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.pople_size;
      TextView popleSize = rootView.findViewById(id);
      if (popleSize == null) {
        break missingId;
      }

      id = R.id.tv_item_wallpaper_title;
      TextView tvItemWallpaperTitle = rootView.findViewById(id);
      if (tvItemWallpaperTitle == null) {
        break missingId;
      }

      id = R.id.vip_image;
      ImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned a view.
      return new ItemNoiseItemBinding((ConstraintLayout) rootView, ivNoiseImg, musicTimeSize,
          noiseBack, playImage, popleSize, tvItemWallpaperTitle, vipImage);
    }
    // If play_image is absent, for example, id is R.id.play_image and its resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

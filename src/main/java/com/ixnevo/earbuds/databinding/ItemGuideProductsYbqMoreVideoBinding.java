/*
 * Keeps final references to the banner image, manual text and video text of the
 * item_guide_products_ybq_more_video layout. Both inflate overloads finish by calling bind. bind
 * searches the given root for each child, and if one is absent it throws a NullPointerException
 * with that id's resource name. The views sit under the same ids as in the
 * item_guide_products_ybq_more layout, but this class inflates its own layout resource.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevo.earbuds.R;

import dhf.lib.base.ui.RoundCornerImageView;

public final class ItemGuideProductsYbqMoreVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView bannerImage;

  @NonNull
  public final TextView manualText;

  @NonNull
  public final TextView videoText;

  private ItemGuideProductsYbqMoreVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView bannerImage, @NonNull TextView manualText,
      @NonNull TextView videoText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.manualText = manualText;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideProductsYbqMoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no layout parameters from a container, and the
    // caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideProductsYbqMoreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView only on request. A null parent together with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.item_guide_products_ybq_more_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideProductsYbqMoreVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.banner_image;
      RoundCornerImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.manual_text;
      TextView manualText = ViewBindings.findChildViewById(rootView, id);
      if (manualText == null) {
        break missingId;
      }

      id = R.id.video_text;
      // Like the other lookups, this one fails with ClassCastException instead of a missing-view
      // error if the id exists on a view of another type.
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; the cast throws otherwise.
      return new ItemGuideProductsYbqMoreVideoBinding((ConstraintLayout) rootView, bannerImage,
          manualText, videoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the banner image, manual text and video text of the item_guide_products_ybq_more layout
 * as final fields. Callers can inflate through either inflate overload or pass an existing root to
 * bind. bind resolves the three children in a fixed order and stops at the first absent one,
 * throwing a NullPointerException with that id's resource name. The binding is created only when
 * every child is present.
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

public final class ItemGuideProductsYbqMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView bannerImage;

  @NonNull
  public final TextView manualText;

  @NonNull
  public final TextView videoText;

  private ItemGuideProductsYbqMoreBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGuideProductsYbqMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideProductsYbqMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, addView attaches the root
    // instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_guide_products_ybq_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideProductsYbqMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run banner, manual, then video. If several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.banner_image;
      RoundCornerImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.manual_text;
      // The result type comes from the assignment. A view with this id that is not a TextView
      // throws ClassCastException instead of being reported as missing.
      TextView manualText = ViewBindings.findChildViewById(rootView, id);
      if (manualText == null) {
        break missingId;
      }

      id = R.id.video_text;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this layout must keep that root type.
      return new ItemGuideProductsYbqMoreBinding((ConstraintLayout) rootView, bannerImage,
          manualText, videoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

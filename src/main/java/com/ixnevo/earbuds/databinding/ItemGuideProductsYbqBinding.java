/*
 * Wraps the item_guide_products_ybq layout, keeping references to its rounded banner image and its
 * manual text view. Inflation in either overload leads to bind. bind checks that both children
 * exist before building the object, and reports the first missing id in a NullPointerException.
 * The fields are final, so a binding always refers to the views found at bind time.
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

public final class ItemGuideProductsYbqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView bannerImage;

  @NonNull
  public final TextView manualText;

  private ItemGuideProductsYbqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView bannerImage, @NonNull TextView manualText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.manualText = manualText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideProductsYbqBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container is involved, and the root's layout parameters from
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideProductsYbqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose. The view is added by hand only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_products_ybq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideProductsYbqBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the id of the last lookup attempted, so after a break it names the child
    // that failed.
    missingId: {
      id = R.id.banner_image;
      // findChildViewById is generic, so if a view with this id is not a RoundCornerImageView, the
      // assignment throws ClassCastException.
      RoundCornerImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.manual_text;
      TextView manualText = ViewBindings.findChildViewById(rootView, id);
      if (manualText == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemGuideProductsYbqBinding((ConstraintLayout) rootView, bannerImage, manualText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the banner image and the two guide text views of the
 * item_guide_banner_ybq layout, so callers skip repeated view lookups. Both inflate overloads end
 * in bind. bind also accepts a root that is already inflated, resolves each child by id, and
 * throws a NullPointerException naming the first id it cannot find. Every field is final and is
 * set once in the private constructor.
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

public final class ItemGuideBannerYbqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView bannerImage;

  @NonNull
  public final TextView tvGuide1;

  @NonNull
  public final TextView tvGuide2;

  private ItemGuideBannerYbqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView bannerImage, @NonNull TextView tvGuide1,
      @NonNull TextView tvGuide2) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.tvGuide1 = tvGuide1;
    this.tvGuide2 = tvGuide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBannerYbqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBannerYbqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so the returned binding's root is the
    // inflated view, not the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_guide_banner_ybq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBannerYbqBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves this block with id still set to the view that was not found, and the code
    // after the block reports that id.
    missingId: {
      id = R.id.banner_image;
      RoundCornerImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.tv_guide1;
      TextView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_guide2;
      TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemGuideBannerYbqBinding((ConstraintLayout) rootView, bannerImage, tvGuide1,
          tvGuide2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

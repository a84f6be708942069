/*
 * Holds direct references to the eight child views of item_order_preview: a details group and a
 * time group, each with a title and content text, plus a main image and a next-arrow image.
 * inflate inflates unattached, optionally adds the view to the parent, then calls bind. bind looks
 * up each view by id in a fixed order and throws on the first one it cannot find, so a returned
 * instance never holds a null view.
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

import dhf.lib.common.R;

/**
 * Immutable once built: every field is final and is set only by the private constructor that bind
 * calls.
 */
public final class ItemOrderPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivItemNext;

  @NonNull
  public final TextView tvDetailsContent;

  @NonNull
  public final TextView tvDetailsTitle;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final TextView tvTimeTitle;

  private ItemOrderPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetails, @NonNull ConstraintLayout clTime,
      @NonNull ImageView ivImg, @NonNull ImageView ivItemNext,
      @NonNull TextView tvDetailsContent, @NonNull TextView tvDetailsTitle,
      @NonNull TextView tvTimeContent, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.clDetails = clDetails;
    this.clTime = clTime;
    this.ivImg = ivImg;
    this.ivItemNext = ivItemNext;
    this.tvDetailsContent = tvDetailsContent;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvTimeContent = tvTimeContent;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so the view is added only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_order_preview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the fields. Exiting the block with break leaves id at the
    // view that failed; if cl_time is missing, for example, the message names cl_time, even when
    // later views are missing too.
    missingId: {
      id = R.id.cl_details;
      ConstraintLayout clDetails = rootView.findViewById(id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_item_next;
      ImageView ivItemNext = rootView.findViewById(id);
      if (ivItemNext == null) {
        break missingId;
      }

      id = R.id.tv_details_content;
      TextView tvDetailsContent = rootView.findViewById(id);
      if (tvDetailsContent == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      TextView tvDetailsTitle = rootView.findViewById(id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      TextView tvTimeContent = rootView.findViewById(id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException.
      return new ItemOrderPreviewBinding((ConstraintLayout) rootView, clDetails, clTime, ivImg,
          ivItemNext, tvDetailsContent, tvDetailsTitle, tvTimeContent, tvTimeTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

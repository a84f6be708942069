/*
 * Binds one feedback list item. inflate creates the layout detached, optionally adds it to a
 * parent, and hands the root to bind. bind resolves eight child views by id in a fixed order and
 * stops at the first one absent. llProcessed is a separate container found by id, not the root,
 * and the root is cast only when the binding is built.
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

public final class ItemMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  /**
   * A child ConstraintLayout resolved by id; it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout llProcessed;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvProblemType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  private ItemMyFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDetail,
      @NonNull ConstraintLayout llProcessed, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvDetail, @NonNull TextView tvProblemType, @NonNull TextView tvStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.llProcessed = llProcessed;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvProblemType = tvProblemType;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.item_my_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order. The first null breaks out of this block, leaving id set to
    // that view for the exception below.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ll_processed;
      ConstraintLayout llProcessed = rootView.findViewById(id);
      if (llProcessed == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_problem_type;
      TextView tvProblemType = rootView.findViewById(id);
      if (tvProblemType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-view error.
      return new ItemMyFeedbackBinding((ConstraintLayout) rootView, ivDetail, llProcessed,
          tvContent, tvDate, tvDetail, tvProblemType, tvStatus, viewLine);
    }
    // Resolves the failing id to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

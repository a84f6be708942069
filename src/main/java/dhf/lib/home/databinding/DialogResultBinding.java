/*
 * Wraps the dialog_result layout, with a ConstraintLayout root, as a ViewBinding exposing a nested
 * ConstraintLayout, an image, two texts and a plain View. Both inflate overloads end in bind,
 * which resolves the five ids in field order and returns a binding only when all are found.
 * Otherwise it throws an exception naming the first id that failed, so the fields are never null.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class DialogResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResultMain;

  @NonNull
  public final ImageView ivResultImg;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultBtn;

  @NonNull
  public final View viewResultLine;

  private DialogResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResultMain, @NonNull ImageView ivResultImg,
      @NonNull TextView tvResult, @NonNull TextView tvResultBtn, @NonNull View viewResultLine) {
    this.rootView = rootView;
    this.clResultMain = clResultMain;
    this.ivResultImg = ivResultImg;
    this.tvResult = tvResult;
    this.tvResultBtn = tvResultBtn;
    this.viewResultLine = viewResultLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so the returned root is the layout
    // itself; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches from rootView, so an id equal to the root's own id would resolve to
      // the root rather than a child.
      id = R.id.cl_result_main;
      ConstraintLayout clResultMain = rootView.findViewById(id);
      if (clResultMain == null) {
        break missingId;
      }

      id = R.id.iv_result_img;
      ImageView ivResultImg = rootView.findViewById(id);
      if (ivResultImg == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_btn;
      TextView tvResultBtn = rootView.findViewById(id);
      if (tvResultBtn == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type under this id is accepted.
      id = R.id.view_result_line;
      View viewResultLine = rootView.findViewById(id);
      if (viewResultLine == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogResultBinding((ConstraintLayout) rootView, clResultMain, ivResultImg,
          tvResult, tvResultBtn, viewResultLine);
    }
    // id holds the last id tried; for example, if the first three views are found but
    // tv_result_btn is not, the message names tv_result_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

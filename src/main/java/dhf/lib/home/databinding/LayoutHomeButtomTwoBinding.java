/*
 * Holds typed references to five views of the layout_home_buttom_two layout. They are built by
 * inflating the layout, or by binding an existing tree whose root is a ConstraintLayout. bind
 * resolves the views in field order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class LayoutHomeButtomTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed RelativeLayout here, while LayoutHomeBottomOneBinding expects a ConstraintLayout under
   * btn_button; the lookups never meet because each searches its own root.
   */
  @NonNull
  public final RelativeLayout btnButton;

  @NonNull
  public final RelativeLayout btnEq;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  private LayoutHomeButtomTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnButton, @NonNull RelativeLayout btnEq, @NonNull ImageView ivBg,
      @NonNull ImageView ivImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnButton = btnButton;
    this.btnEq = btnEq;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeButtomTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view stays unattached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeButtomTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout parameters apply; addView attaches on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_home_buttom_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeButtomTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id always holds the lookup in progress, so a break leaves it pointing at the missing view
    // for the message below.
    missingId: {
      id = R.id.btn_button;
      RelativeLayout btnButton = rootView.findViewById(id);
      if (btnButton == null) {
        break missingId;
      }

      id = R.id.btn_eq;
      RelativeLayout btnEq = rootView.findViewById(id);
      if (btnEq == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast only after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutHomeButtomTwoBinding((ConstraintLayout) rootView, btnButton, btnEq, ivBg,
          ivImg, tvTitle);
    }
    // Turns the numeric id into its package:type/name form so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the noise-timer dialog layout. Under a ConstraintLayout root it holds confirm,
 * exit and title texts, an image bound as tvHint, and a wheel picker. inflate creates the layout,
 * adds it to a parent if asked, and passes it to bind. bind resolves each child by id and returns
 * the wrapper only when all five are found.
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

import com.contrarywind.view.WheelView;

import dhf.lib.home.R;

public final class DialogChooseNoiseTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExit;

  /**
   * bind assigns the found view to an ImageView variable, so the layout element must be an
   * ImageView or a subclass of it, or a ClassCastException is thrown.
   */
  @NonNull
  public final ImageView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * The wheel picker comes from an outside widget library; bind requires it in the layout under
   * wheelview_date_chose_year.
   */
  @NonNull
  public final WheelView wheelviewDateChoseYear;

  private DialogChooseNoiseTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvExit, @NonNull ImageView tvHint,
      @NonNull TextView tvTitle, @NonNull WheelView wheelviewDateChoseYear) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvExit = tvExit;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.wheelviewDateChoseYear = wheelviewDateChoseYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseNoiseTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseNoiseTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching happens below so that
    // bind receives this layout's root.
    View root = inflater.inflate(R.layout.dialog_choose_noise_timer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseNoiseTimerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view,
    // checked in the order confirm, exit, hint, title, wheel.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      ImageView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelview_date_chose_year;
      // findViewById casts to the target type by generics, so a mismatch between the layout
      // element and WheelView fails at this assignment.
      WheelView wheelviewDateChoseYear = rootView.findViewById(id);
      if (wheelviewDateChoseYear == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogChooseNoiseTimerBinding((ConstraintLayout) rootView, tvConfirm, tvExit,
          tvHint, tvTitle, wheelviewDateChoseYear);
    }
    // The full resource name, of the form package:id/name, makes the error point at the exact view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

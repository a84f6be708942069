/*
 * Gives typed, non-null access to the ConstraintLayout root and six children of the heart-rate
 * alert dialog: maximum and minimum edit fields, their labels, a title and a confirm text. The
 * inflate overloads build the tree and hand it to bind. bind resolves each child by ID in a fixed
 * order, throws a NullPointerException naming the first one missing, and otherwise returns the
 * binding.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class DialogHeartRateAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editHeartMax;

  @NonNull
  public final EditText editHeartMin;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTitle;

  private DialogHeartRateAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editHeartMax, @NonNull EditText editHeartMin, @NonNull TextView tvConfirm,
      @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editHeartMax = editHeartMax;
    this.editHeartMin = editHeartMin;
    this.tvConfirm = tvConfirm;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartRateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartRateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the explicit addView below controls attachment; attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_heart_rate_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartRateAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.edit_heart_max;
      // Both edit IDs must refer to EditText views; another class throws ClassCastException at the
      // assignment rather than at the null check.
      EditText editHeartMax = rootView.findViewById(id);
      if (editHeartMax == null) {
        break missingId;
      }

      id = R.id.edit_heart_min;
      EditText editHeartMin = rootView.findViewById(id);
      if (editHeartMin == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogHeartRateAlertBinding((ConstraintLayout) rootView, editHeartMax,
          editHeartMin, tvConfirm, tvMax, tvMin, tvTitle);
    }
    // Turns the failing ID into a name of the form package:id/entry, for example ending in tv_min
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

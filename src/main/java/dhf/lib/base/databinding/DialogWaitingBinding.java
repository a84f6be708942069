/*
 * Binds the waiting dialog layout, which has a ConstraintLayout root and one image view looked up
 * by the pb_waiting id. inflate creates the tree and delegates to bind. bind throws, naming that
 * id, if the view is missing.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.base.R;

public final class DialogWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pbWaiting;

  private DialogWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pbWaiting) {
    this.rootView = rootView;
    this.pbWaiting = pbWaiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this passes false and calls addView afterwards, passing attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so reaching the code after this block always means pb_waiting was
    // not found.
    missingId: {
      id = R.id.pb_waiting;
      ImageView pbWaiting = rootView.findViewById(id);
      if (pbWaiting == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new DialogWaitingBinding((ConstraintLayout) rootView, pbWaiting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

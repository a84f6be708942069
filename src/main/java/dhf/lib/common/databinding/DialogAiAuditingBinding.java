/*
 * Binds the AI auditing dialog layout. bind fetches the description text, the cancel icon, a
 * circular progress bar and the title from the ConstraintLayout root, and keeps them in public
 * final fields. The four lookups run in order and stop at the first one missing, reporting that
 * id's resource name in a NullPointerException. inflate only builds the view tree before calling
 * bind.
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
import dhf.lib.common.ui.CircularProgressBar;

public final class DialogAiAuditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiText;

  @NonNull
  public final ImageView cancelButton;

  /**
   * A library-local view type, so the layout's progressBar id must point at that class rather than
   * a platform ProgressBar, or bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView title;

  private DialogAiAuditingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aiText,
      @NonNull ImageView cancelButton, @NonNull CircularProgressBar progressBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aiText = aiText;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiAuditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAuditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_auditing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAuditingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each search, so the error below names the view that broke the chain.
    missingId: {
      id = R.id.ai_text;
      TextView aiText = rootView.findViewById(id);
      if (aiText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Built only when every required view was found; the root cast assumes a ConstraintLayout.
      return new DialogAiAuditingBinding((ConstraintLayout) rootView, aiText, cancelButton,
          progressBar, title);
    }
    // Shared failure path for all four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

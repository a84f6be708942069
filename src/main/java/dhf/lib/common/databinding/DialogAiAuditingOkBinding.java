/*
 * Binds the dialog_ai_auditing_ok layout. bind finds the text, cancel icon, title, title image and
 * confirm text under the ConstraintLayout root and exposes them as public final fields. It reuses
 * the id names ai_text, cancel_button and title that DialogAiAuditingBinding also uses, but looks
 * them up only within this layout's own tree. The first of the five lookups that returns null
 * stops the chain and raises a NullPointerException with that view's resource name.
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

public final class DialogAiAuditingOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiText;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView tvConfirm;

  private DialogAiAuditingOkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aiText,
      @NonNull ImageView cancelButton, @NonNull TextView title, @NonNull ImageView titleImg,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.aiText = aiText;
    this.cancelButton = cancelButton;
    this.title = title;
    this.titleImg = titleImg;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiAuditingOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAuditingOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, if any, only supplies layout params, and
    // attachToParent then adds the view explicitly.
    View root = inflater.inflate(R.layout.dialog_ai_auditing_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAuditingOkBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its search, so if title_img is absent, id still holds
    // R.id.title_img when the block breaks.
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only if all five views exist; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogAiAuditingOkBinding((ConstraintLayout) rootView, aiText, cancelButton, title,
          titleImg, tvConfirm);
    }
    // Common failure exit; getResourceName converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

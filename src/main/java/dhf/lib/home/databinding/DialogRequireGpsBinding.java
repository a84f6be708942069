/*
 * Wraps the dialog_require_gps layout, whose root must be a ConstraintLayout, as a ViewBinding
 * holding six direct view references: five TextViews and one ImageView. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, then call bind. bind
 * resolves the six ids one after another and either returns a fully populated binding or throws an
 * exception naming the first id it could not find, so a caller never receives a binding with a
 * null field.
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

public final class DialogRequireGpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGpsChoseRequire;

  @NonNull
  public final TextView btnGpsChoseSport;

  @NonNull
  public final ImageView ivDialogGpsContent;

  @NonNull
  public final TextView tvDialogGpsContent;

  @NonNull
  public final TextView tvDialogGpsNoMovement;

  @NonNull
  public final TextView tvDialogGpsTitle;

  private DialogRequireGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGpsChoseRequire, @NonNull TextView btnGpsChoseSport,
      @NonNull ImageView ivDialogGpsContent, @NonNull TextView tvDialogGpsContent,
      @NonNull TextView tvDialogGpsNoMovement, @NonNull TextView tvDialogGpsTitle) {
    this.rootView = rootView;
    this.btnGpsChoseRequire = btnGpsChoseRequire;
    this.btnGpsChoseSport = btnGpsChoseSport;
    this.ivDialogGpsContent = ivDialogGpsContent;
    this.tvDialogGpsContent = tvDialogGpsContent;
    this.tvDialogGpsNoMovement = tvDialogGpsNoMovement;
    this.tvDialogGpsTitle = tvDialogGpsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequireGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequireGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps parent's layout params while returning the
    // layout root itself; with attachToParent true and a null parent, addView would fail.
    View root = inflater.inflate(R.layout.dialog_require_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequireGpsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and every failure breaks out of this
    // block, so the code after it always knows which id was missing.
    missingId: {
      // The first lookup; if btn_gps_chose_require is absent, none of the five later ids are
      // searched.
      id = R.id.btn_gps_chose_require;
      TextView btnGpsChoseRequire = rootView.findViewById(id);
      if (btnGpsChoseRequire == null) {
        break missingId;
      }

      id = R.id.btn_gps_chose_sport;
      TextView btnGpsChoseSport = rootView.findViewById(id);
      if (btnGpsChoseSport == null) {
        break missingId;
      }

      // Typed as ImageView; findViewById casts to the declared type, so a view of another type
      // under this id throws ClassCastException rather than taking the missing-id path.
      id = R.id.iv_dialog_gps_content;
      ImageView ivDialogGpsContent = rootView.findViewById(id);
      if (ivDialogGpsContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gps_content;
      TextView tvDialogGpsContent = rootView.findViewById(id);
      if (tvDialogGpsContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gps_no_movement;
      TextView tvDialogGpsNoMovement = rootView.findViewById(id);
      if (tvDialogGpsNoMovement == null) {
        break missingId;
      }

      // The last lookup; for example, if every view but tv_dialog_gps_title is present, the
      // message names tv_dialog_gps_title.
      id = R.id.tv_dialog_gps_title;
      TextView tvDialogGpsTitle = rootView.findViewById(id);
      if (tvDialogGpsTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogRequireGpsBinding((ConstraintLayout) rootView, btnGpsChoseRequire,
          btnGpsChoseSport, ivDialogGpsContent, tvDialogGpsContent, tvDialogGpsNoMovement,
          tvDialogGpsTitle);
    }
    // getResourceName gives the id in package:type/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

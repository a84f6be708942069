/*
 * Holds typed references to the permission dialog's CardView root, two Buttons and the content and
 * title TextViews. The inflate overloads inflate dialog_permission unattached, optionally add it
 * to the parent, and hand the root to bind. bind resolves each required view by ID in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. No instance is
 * built unless all four are present.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import dhf.lib.base.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnChoseNoRequire;

  @NonNull
  public final Button btnChoseRequire;

  @NonNull
  public final TextView tvDialogPermissionContent;

  @NonNull
  public final TextView tvDialogPermissionTitle;

  private DialogPermissionBinding(@NonNull CardView rootView, @NonNull Button btnChoseNoRequire,
      @NonNull Button btnChoseRequire, @NonNull TextView tvDialogPermissionContent,
      @NonNull TextView tvDialogPermissionTitle) {
    this.rootView = rootView;
    this.btnChoseNoRequire = btnChoseNoRequire;
    this.btnChoseRequire = btnChoseRequire;
    this.tvDialogPermissionContent = tvDialogPermissionContent;
    this.tvDialogPermissionTitle = tvDialogPermissionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from a container, so the root's layout_* attributes go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterward means bind gets the CardView itself, not the
    // parent. When attachToParent is true, parent must be non-null, since addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up view ID so the error can name the missing view.
    int id;
    // A failed lookup breaks to the throw below; the only way out without an exception is the
    // return inside the block.
    missingId: {
      id = R.id.btn_chose_no_require;
      Button btnChoseNoRequire = rootView.findViewById(id);
      if (btnChoseNoRequire == null) {
        break missingId;
      }

      id = R.id.btn_chose_require;
      Button btnChoseRequire = rootView.findViewById(id);
      if (btnChoseRequire == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_content;
      TextView tvDialogPermissionContent = rootView.findViewById(id);
      if (tvDialogPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_title;
      TextView tvDialogPermissionTitle = rootView.findViewById(id);
      if (tvDialogPermissionTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView, or ClassCastException follows.
      return new DialogPermissionBinding((CardView) rootView, btnChoseNoRequire, btnChoseRequire,
          tvDialogPermissionContent, tvDialogPermissionTitle);
    }
    // Example: if btn_chose_require is missing, id still equals R.id.btn_chose_require, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the LinearLayout root and four children of the D40 wallpaper
 * dialog: a title, an edit field, and cancel and confirm texts. The inflate overloads create the
 * tree and delegate to bind. bind finds each child by ID, stops at the first one missing with a
 * NullPointerException naming it, and otherwise builds the binding through the private
 * constructor.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class DialogD40WallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final EditText dialogEdit;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  private DialogD40WallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull EditText dialogEdit, @NonNull TextView dialogSure,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogEdit = dialogEdit;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogD40WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogD40WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_d40_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogD40WallpaperBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_edit;
      EditText dialogEdit = rootView.findViewById(id);
      if (dialogEdit == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView dialogSure = rootView.findViewById(id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast to succeed.
      return new DialogD40WallpaperBinding((LinearLayout) rootView, dialogCancel, dialogEdit,
          dialogSure, dialogTitle);
    }
    // Reached only through a break, so id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

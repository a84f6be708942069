/*
 * Gives typed, non-null access to the LinearLayout root and five children of the D40 create
 * dialog: a title, a description, an edit field and two text buttons. Both inflate overloads end
 * in bind, which resolves each child by ID in a fixed order. bind throws a NullPointerException
 * naming the first one not found and otherwise builds the binding through the private constructor.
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

public final class DialogD40CreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogDescribe;

  @NonNull
  public final EditText dialogEdit;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  private DialogD40CreateBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull TextView dialogDescribe, @NonNull EditText dialogEdit, @NonNull TextView dialogSure,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogDescribe = dialogDescribe;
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
  public static DialogD40CreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogD40CreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the explicit addView below decides placement. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_d40_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogD40CreateBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_describe;
      TextView dialogDescribe = rootView.findViewById(id);
      if (dialogDescribe == null) {
        break missingId;
      }

      id = R.id.dialog_edit;
      // dialog_edit must be an EditText; a view of another class under that ID throws
      // ClassCastException at this assignment instead of reaching the null check.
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

      // Casts the root to LinearLayout, so the layout must keep that root type.
      return new DialogD40CreateBinding((LinearLayout) rootView, dialogCancel, dialogDescribe,
          dialogEdit, dialogSure, dialogTitle);
    }
    // getResourceName turns the ID into package:id/entry form, for example ending in dialog_sure
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the common house dialog: a LinearLayout root holding cancel and OK texts, a
 * close image and an image named checkbox. inflate creates the layout and passes it to bind, which
 * finds all four children by id. bind throws NullPointerException naming the first child that is
 * missing.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class DialogCommonHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOk;

  /**
   * An ImageView with no checked state of its own, so any on or off state has to be kept by the
   * code that uses this binding.
   */
  @NonNull
  public final ImageView checkbox;

  private DialogCommonHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClose, @NonNull TextView btnOk, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so bind gets this layout's root while a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_common_house, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonHouseBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, and id still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout; any other root type throws ClassCastException
      // here.
      return new DialogCommonHouseBinding((LinearLayout) rootView, btnCancel, btnClose, btnOk,
          checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the exception names the layout element that
    // has to be added back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

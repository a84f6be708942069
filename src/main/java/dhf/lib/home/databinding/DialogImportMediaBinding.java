/*
 * Wraps the dialog_import_media layout, a RelativeLayout root holding the iv_gif image and the
 * tv_ok text, as a ViewBinding. Both inflate overloads delegate to bind, which resolves the two
 * views in order and stops at the first one it cannot find.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class DialogImportMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TextView tvOk;

  private DialogImportMediaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGif,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so the returned root is the layout itself;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_import_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      // Lookups run in field order, so if both views are absent the message names iv_gif, the
      // first one checked.
      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogImportMediaBinding((RelativeLayout) rootView, ivGif, tvOk);
    }
    // Reached only through a break, with id still holding the last id tried; for example, if
    // iv_gif is found but tv_ok is not, the message names tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

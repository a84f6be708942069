/*
 * Wraps the dialog_heart_testing layout, whose root must be a RelativeLayout, and keeps a direct
 * reference to its heart_gif image. Both inflate overloads end in bind, which looks the image up
 * and throws an exception naming the id if it is absent.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class DialogHeartTestingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView heartGif;

  private DialogHeartTestingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView heartGif) {
    this.rootView = rootView;
    this.heartGif = heartGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterward applies parent's layout params
    // while still returning the layout root rather than the parent; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_heart_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartTestingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, after the break, the exception can name the view
      // that was not found.
      id = R.id.heart_gif;
      ImageView heartGif = rootView.findViewById(id);
      if (heartGif == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new DialogHeartTestingBinding((RelativeLayout) rootView, heartGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in package:type/name form, which is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

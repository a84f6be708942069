/*
 * Binds the update-progress dialog layout. Its LinearLayout root holds a percent label, a
 * RelativeLayout, a CircleProgressView and a title. inflate creates the tree and passes it to
 * bind, which finds each view by id in a fixed order. bind either returns a binding holding all
 * four views or throws, naming the first id it could not find.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.base.R;
import dhf.lib.base.ui.CircleProgressView;

public final class DialogUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final RelativeLayout progressRel;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final TextView title;

  private DialogUpdateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView progressPercent, @NonNull RelativeLayout progressRel,
      @NonNull CircleProgressView progressView, @NonNull TextView title) {
    this.rootView = rootView;
    this.progressPercent = progressPercent;
    this.progressRel = progressRel;
    this.progressView = progressView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. So if, say, progress_view is absent, the message names
    // progress_view even though the two earlier views were found.
    missingId: {
      id = R.id.progress_percent;
      TextView progressPercent = rootView.findViewById(id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.progress_rel;
      RelativeLayout progressRel = rootView.findViewById(id);
      if (progressRel == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircleProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new DialogUpdateProgressBinding((LinearLayout) rootView, progressPercent,
          progressRel, progressView, title);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

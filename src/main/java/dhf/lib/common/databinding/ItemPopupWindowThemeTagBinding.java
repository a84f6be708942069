/*
 * Holds direct references to the text view and spacer view of item_popup_window_theme_tag, with
 * its ConstraintLayout root. inflate inflates unattached, adds the view to the parent only when
 * asked, then calls bind. bind finds both views by id and throws if either is missing, so a
 * returned instance never holds a null view.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.common.R;

public final class ItemPopupWindowThemeTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvThemeTag;

  @NonNull
  public final View viewInterval;

  private ItemPopupWindowThemeTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvThemeTag, @NonNull View viewInterval) {
    this.rootView = rootView;
    this.tvThemeTag = tvThemeTag;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupWindowThemeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupWindowThemeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent supplies layout params without the inflater attaching the view.
    View root = inflater.inflate(R.layout.item_popup_window_theme_tag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupWindowThemeTagBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break jumps past the return with id set to that view, so the message
    // names the view that is missing.
    missingId: {
      id = R.id.tv_theme_tag;
      TextView tvThemeTag = rootView.findViewById(id);
      if (tvThemeTag == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = rootView.findViewById(id);
      if (viewInterval == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemPopupWindowThemeTagBinding((ConstraintLayout) rootView, tvThemeTag,
          viewInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

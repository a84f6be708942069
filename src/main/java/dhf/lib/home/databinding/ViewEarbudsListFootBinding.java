/*
 * Wraps the view_earbuds_list_foot layout, whose root is a ConstraintLayout; no child views are
 * referenced, so the binding holds only that root. Both inflate overloads inflate the layout and
 * pass the root to bind, which checks it for null and casts it.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class ViewEarbudsListFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewEarbudsListFootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEarbudsListFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEarbudsListFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_earbuds_list_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEarbudsListFootBinding bind(@NonNull View rootView) {
    // There are no IDs to look up, so this null check is the only validation. A root that is not a
    // ConstraintLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewEarbudsListFootBinding((ConstraintLayout) rootView);
  }
}

/*
 * Gives typed access to the root of the activity_wxentry layout. That layout has no child views
 * with ids, so bind only checks for null and casts the root to ConstraintLayout; a root of any
 * other type throws ClassCastException.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.common.R;

public final class ActivityWxentryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWxentryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attach off, so layout params come from the parent, then
    // adds the view by hand; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wxentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxentryBinding bind(@NonNull View rootView) {
    // The annotation does not enforce non-null at run time, so the check is made explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWxentryBinding((ConstraintLayout) rootView);
  }
}

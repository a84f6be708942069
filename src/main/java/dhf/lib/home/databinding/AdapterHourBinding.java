/*
 * View binding for the hour list item layout. inflate builds the layout and bind checks that its
 * one required child is present before wrapping it. The root is itself a ConstraintLayout and
 * serves as itemView, so rootView and itemView hold the same object.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class AdapterHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView tvHour;

  private AdapterHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull TextView tvHour) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added to the parent afterwards, so bind
    // receives the item root and not the parent; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHourBinding bind(@NonNull View rootView) {
    // The root is the item view; this cast throws ClassCastException if the view does not come
    // from this layout.
    ConstraintLayout itemView = (ConstraintLayout) rootView;

    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // id, which the lines below turn into a resource name for the error.
    missingId: {
      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      return new AdapterHourBinding((ConstraintLayout) rootView, itemView, tvHour);
    }
    // getResourceName gives a full name of the form package:id/tv_hour for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

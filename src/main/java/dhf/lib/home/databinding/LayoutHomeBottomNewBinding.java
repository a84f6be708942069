/*
 * Holds a typed reference to the RecyclerView in the layout_home_bottom_new layout, obtained by
 * inflating the layout or by binding an existing view tree.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class LayoutHomeBottomNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeListBootomView;

  private LayoutHomeBottomNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeListBootomView) {
    this.rootView = rootView;
    this.homeListBootomView = homeListBootomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so XML layout parameters resolve against it; attaching is
    // done separately, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_home_bottom_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.home_list_bootom_view;
      // findViewById searches the whole subtree, so the list may sit at any depth.
      RecyclerView homeListBootomView = rootView.findViewById(id);
      if (homeListBootomView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutHomeBottomNewBinding((ConstraintLayout) rootView, homeListBootomView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_guide_qestions_ybq layout, keeping its user-agreement text view and a divider
 * view as final fields. Inflation flows through bind. bind requires both children under the root
 * and throws a NullPointerException naming the first missing id.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevo.earbuds.R;

public final class ItemGuideQestionsYbqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final View viewLine;

  private ItemGuideQestionsYbqBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUserAgreement, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvUserAgreement = tvUserAgreement;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideQestionsYbqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideQestionsYbqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. The manual addView below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_guide_qestions_ybq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideQestionsYbqBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // After a break, id still names the child that could not be found, and that id is turned into
    // a resource name for the message.
    missingId: {
      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view type with this id is accepted. Only its absence causes a
      // failure.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemGuideQestionsYbqBinding((ConstraintLayout) rootView, tvUserAgreement,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

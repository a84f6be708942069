/*
 * Wraps the views of one menu row. bind resolves the icon, the next arrow, two texts and a divider
 * by id and reuses the root as mineLayout, while inflate only creates the layout and delegates to
 * bind. The first child not found ends bind with a NullPointerException naming its id.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.common.R;

public final class ItemMineMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ConstraintLayout mineLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTail;

  @NonNull
  public final View viewLine;

  private ItemMineMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNext, @NonNull ConstraintLayout mineLayout, @NonNull TextView tvName,
      @NonNull TextView tvTail, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.mineLayout = mineLayout;
    this.tvName = tvName;
    this.tvTail = tvTail;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_menu, parent, false);
    if (attachToParent) {
      // The root was inflated detached and is added only here; a null parent at this point throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Any failed lookup jumps past the return to the shared exception, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      // The root is cast only after iv_icon and iv_next are found. A root of the wrong type
      // therefore surfaces as a ClassCastException here, not as the missing-view error.
      ConstraintLayout mineLayout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tail;
      TextView tvTail = rootView.findViewById(id);
      if (tvTail == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMineMenuBinding((ConstraintLayout) rootView, ivIcon, ivNext, mineLayout,
          tvName, tvTail, viewLine);
    }
    // Turns the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

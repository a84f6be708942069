/*
 * Caches the four views of the item_user_info row layout, three of them looked up as typed widgets
 * and one as a plain View. Calls flow from inflate, which builds and optionally attaches the tree,
 * into bind, which resolves every child by ID. If a child is absent, bind throws a
 * NullPointerException carrying that child's resource name instead of returning a holder with
 * empty fields.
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

public final class ItemUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemNext;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemTail;

    @NonNull
    public final View viewLine;

    private ItemUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemNext,
            @NonNull TextView tvItemName, @NonNull TextView tvItemTail, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivItemNext = ivItemNext;
        this.tvItemName = tvItemName;
        this.tvItemTail = tvItemTail;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView below, so root is always the inflated row, never the
        // parent.
        View root = inflater.inflate(R.layout.item_user_info, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the ID that was not found. For example, if
        // tv_item_tail is absent, the first two lookups succeed, id becomes R.id.tv_item_tail, and
        // that name goes into the exception.
        missingId: {
            id = R.id.iv_item_next;
            ImageView ivItemNext = rootView.findViewById(id);
            if (ivItemNext == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_item_tail;
            TextView tvItemTail = rootView.findViewById(id);
            if (tvItemTail == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Typed as View, so any widget with this ID satisfies the lookup.
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new ItemUserInfoBinding((ConstraintLayout) rootView, ivItemNext, tvItemName,
                    tvItemTail, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

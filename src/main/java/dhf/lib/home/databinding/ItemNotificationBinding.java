/*
 * Holds the views of the item_notification layout for plain id lookup, with no data binding
 * variables. inflate creates the layout and passes it to bind. bind looks up each required child
 * by id in a fixed order and either builds the holder or throws, naming the first id it could not
 * find. getRoot returns the layout's root, which bind casts to ConstraintLayout.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivItemNext;

    @NonNull
    public final TextView tvItemConnect;

    @NonNull
    public final TextView tvItemTime;

    @NonNull
    public final TextView tvItemTitle;

    private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
            @NonNull ImageView ivItemNext, @NonNull TextView tvItemConnect,
            @NonNull TextView tvItemTime, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivItemNext = ivItemNext;
        this.tvItemConnect = tvItemConnect;
        this.tvItemTime = tvItemTime;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no parent layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the new layout rather than the parent, while
        // parent still supplies layout parameters. Attaching happens below, so parent must be
        // non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Each lookup stores its id before searching, so a break leaves id set to the view that
        // was missing. For example, if iv_image exists but iv_item_next does not, id holds
        // R.id.iv_item_next when the block exits.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_item_next;
            ImageView ivItemNext = rootView.findViewById(id);
            if (ivItemNext == null) {
                break missingId;
            }

            id = R.id.tv_item_connect;
            TextView tvItemConnect = rootView.findViewById(id);
            if (tvItemConnect == null) {
                break missingId;
            }

            id = R.id.tv_item_time;
            TextView tvItemTime = rootView.findViewById(id);
            if (tvItemTime == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = rootView.findViewById(id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The holder is built only when all five lookups succeed. A root view that is not a
            // ConstraintLayout makes this cast throw ClassCastException.
            return new ItemNotificationBinding((ConstraintLayout) rootView, ivImage, ivItemNext,
                    tvItemConnect, tvItemTime, tvItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

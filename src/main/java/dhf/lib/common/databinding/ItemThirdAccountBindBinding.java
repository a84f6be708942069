/*
 * Keeps direct references to the four child views of the item_third_account_bind layout so callers
 * skip repeated lookups. Both inflate overloads build the view tree, add it to a parent only when
 * asked, and hand the root to bind. bind finds each required child by ID and builds the holder, or
 * throws naming the first ID it could not find.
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

import dhf.lib.base.ui.CircleImageView;
import dhf.lib.common.R;

public final class ItemThirdAccountBindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivImg;

    @NonNull
    public final ImageView ivIntent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemThirdAccountBindBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivImg, @NonNull ImageView ivIntent,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivIntent = ivIntent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThirdAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThirdAccountBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the parent shape the root's layout params, yet
        // inflate still returns the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_third_account_bind, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThirdAccountBindBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor with id still holding
        // the missing ID, so one shared throw can report it; lookups run in a fixed order, so only
        // the first absent view is named.
        missingId: {
            id = R.id.iv_img;
            CircleImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_intent;
            ImageView ivIntent = rootView.findViewById(id);
            if (ivIntent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // fails here with a ClassCastException.
            return new ItemThirdAccountBindBinding((ConstraintLayout) rootView, ivImg, ivIntent,
                    tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

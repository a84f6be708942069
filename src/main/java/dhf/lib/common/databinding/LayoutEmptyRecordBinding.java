/*
 * Holds the views of layout_empty_record: the root ConstraintLayout, a description text, and a
 * bottom view. inflate creates and optionally attaches the tree, then bind resolves the two
 * children by ID. A missing child raises a NullPointerException naming its resource, so a holder
 * is never returned with an empty field.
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

public final class LayoutEmptyRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSearchContainer;

    @NonNull
    public final TextView desText;

    @NonNull
    public final View viewBottom;

    private LayoutEmptyRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSearchContainer, @NonNull TextView desText,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.clSearchContainer = clSearchContainer;
        this.desText = desText;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false keeps the returned view as the layout root while still
        // taking layout params from parent.
        View root = inflater.inflate(R.layout.layout_empty_record, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root itself, so it needs no lookup, and clSearchContainer and
            // getRoot() return the same object.
            ConstraintLayout clSearchContainer = (ConstraintLayout) rootView;

            // This ID uses an underscore, unlike desText in layout_empty_feedback, so the two
            // layouts' text views have different IDs.
            id = R.id.des_text;
            TextView desText = rootView.findViewById(id);
            if (desText == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            // The root is cast twice to the same type; a non-ConstraintLayout root throws at the
            // first cast.
            return new LayoutEmptyRecordBinding((ConstraintLayout) rootView, clSearchContainer,
                    desText, viewBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

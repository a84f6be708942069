/*
 * Holds the root LinearLayout and the single text view of the layout_empty_feedback layout.
 * inflate builds the tree, attaches it on request, and passes it to bind. bind throws with the
 * resource name if the text view is absent.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.common.R;

public final class LayoutEmptyFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView desText;

    private LayoutEmptyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView desText) {
        this.rootView = rootView;
        this.desText = desText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so inflate returns the LinearLayout itself; attaching happens below
        // only on request.
        View root = inflater.inflate(R.layout.layout_empty_feedback, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyFeedbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This layout's ID is spelled in camel case, unlike the underscore IDs used elsewhere.
            id = R.id.desText;
            TextView desText = rootView.findViewById(id);
            if (desText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new LayoutEmptyFeedbackBinding((LinearLayout) rootView, desText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

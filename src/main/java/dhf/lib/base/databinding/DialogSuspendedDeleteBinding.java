/*
 * Wraps the dialog_suspended_delete layout, whose root must be a ConstraintLayout, and exposes its
 * two text views, leftText and rightText. inflate builds the tree and calls bind, which finds both
 * views by id and throws NullPointerException naming the first one that is absent.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.base.R;

public final class DialogSuspendedDeleteBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    private DialogSuspendedDeleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView leftText, @NonNull TextView rightText) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSuspendedDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuspendedDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout parameters; the attach step below needs parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_suspended_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuspendedDeleteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write. This is done
        // to optimize the compiled bytecode for size and performance.
        int id;
        // If left_text is missing, the lookup stops there and right_text is never searched; the
        // message names left_text.
        missingId: {
            id = R.id.left_text;
            TextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogSuspendedDeleteBinding((ConstraintLayout) rootView, leftText,
                    rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

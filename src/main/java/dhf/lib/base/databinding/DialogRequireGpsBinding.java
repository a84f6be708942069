/*
 * Wraps the dialog_require_gps layout, whose root must be a ConstraintLayout, and exposes its two
 * button texts, one image and three text views as final fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each view by id in the order the fields are
 * declared. The first view missing from the tree stops the lookup with a NullPointerException
 * naming its id, so no binding is ever returned with a null field.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.base.R;

public final class DialogRequireGpsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnGpsChoseRequire;

    @NonNull
    public final TextView btnGpsChoseSport;

    @NonNull
    public final ImageView ivDialogGpsContent;

    @NonNull
    public final TextView tvDialogGpsContent;

    @NonNull
    public final TextView tvDialogGpsNoMovement;

    @NonNull
    public final TextView tvDialogGpsTitle;

    private DialogRequireGpsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnGpsChoseRequire, @NonNull TextView btnGpsChoseSport,
            @NonNull ImageView ivDialogGpsContent, @NonNull TextView tvDialogGpsContent,
            @NonNull TextView tvDialogGpsNoMovement, @NonNull TextView tvDialogGpsTitle) {
        this.rootView = rootView;
        this.btnGpsChoseRequire = btnGpsChoseRequire;
        this.btnGpsChoseSport = btnGpsChoseSport;
        this.ivDialogGpsContent = ivDialogGpsContent;
        this.tvDialogGpsContent = tvDialogGpsContent;
        this.tvDialogGpsNoMovement = tvDialogGpsNoMovement;
        this.tvDialogGpsTitle = tvDialogGpsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static DialogRequireGpsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root has no parent layout parameters and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRequireGpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Attaching happens below, and that
        // step needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_require_gps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRequireGpsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write. This is done
        // to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup leaves id on the view just searched and jumps past the return to the
        // error path below. For example, if tv_dialog_gps_content is absent, the first three views
        // are found and the message names tv_dialog_gps_content.
        missingId: {
            id = R.id.btn_gps_chose_require;
            TextView btnGpsChoseRequire = rootView.findViewById(id);
            if (btnGpsChoseRequire == null) {
                break missingId;
            }

            id = R.id.btn_gps_chose_sport;
            TextView btnGpsChoseSport = rootView.findViewById(id);
            if (btnGpsChoseSport == null) {
                break missingId;
            }

            id = R.id.iv_dialog_gps_content;
            ImageView ivDialogGpsContent = rootView.findViewById(id);
            if (ivDialogGpsContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_gps_content;
            TextView tvDialogGpsContent = rootView.findViewById(id);
            if (tvDialogGpsContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_gps_no_movement;
            TextView tvDialogGpsNoMovement = rootView.findViewById(id);
            if (tvDialogGpsNoMovement == null) {
                break missingId;
            }

            id = R.id.tv_dialog_gps_title;
            TextView tvDialogGpsTitle = rootView.findViewById(id);
            if (tvDialogGpsTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout, even when every child was found.
            return new DialogRequireGpsBinding((ConstraintLayout) rootView, btnGpsChoseRequire,
                    btnGpsChoseSport, ivDialogGpsContent, tvDialogGpsContent, tvDialogGpsNoMovement,
                    tvDialogGpsTitle);
        }
        // Turns the failing numeric id into its resource name so the exception message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

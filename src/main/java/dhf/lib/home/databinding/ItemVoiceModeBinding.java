/*
 * Holds direct references to the four child views of the item_voice_mode layout, whose root must
 * be a ConstraintLayout. inflate builds the view tree without attaching it, adds it to the parent
 * only when asked, then passes it to bind. bind looks up each required child by ID and builds the
 * holder only when all four are found; otherwise it throws.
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

public final class ItemVoiceModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivVoiceModeState;

    @NonNull
    public final TextView tvVoiceModeDesc;

    @NonNull
    public final TextView tvVoiceModeName;

    @NonNull
    public final View viewVoiceModeLine;

    private ItemVoiceModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVoiceModeState,
            @NonNull TextView tvVoiceModeDesc, @NonNull TextView tvVoiceModeName,
            @NonNull View viewVoiceModeLine) {
        this.rootView = rootView;
        this.ivVoiceModeState = ivVoiceModeState;
        this.tvVoiceModeDesc = tvVoiceModeDesc;
        this.tvVoiceModeName = tvVoiceModeName;
        this.viewVoiceModeLine = viewVoiceModeLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoiceModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoiceModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false and the view is added by hand, so the returned root is
        // always the inflated layout, never the parent.
        View root = inflater.inflate(R.layout.item_voice_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoiceModeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // holding the ID that failed. For example, if tv_voice_mode_name is absent, id equals
        // R.id.tv_voice_mode_name when the block exits.
        missingId: {
            id = R.id.iv_voice_mode_state;
            ImageView ivVoiceModeState = rootView.findViewById(id);
            if (ivVoiceModeState == null) {
                break missingId;
            }

            id = R.id.tv_voice_mode_desc;
            TextView tvVoiceModeDesc = rootView.findViewById(id);
            if (tvVoiceModeDesc == null) {
                break missingId;
            }

            id = R.id.tv_voice_mode_name;
            TextView tvVoiceModeName = rootView.findViewById(id);
            if (tvVoiceModeName == null) {
                break missingId;
            }

            id = R.id.view_voice_mode_line;
            View viewVoiceModeLine = rootView.findViewById(id);
            if (viewVoiceModeLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
            return new ItemVoiceModeBinding((ConstraintLayout) rootView, ivVoiceModeState,
                    tvVoiceModeDesc, tvVoiceModeName, viewVoiceModeLine);
        }
        // Turns the numeric ID into its resource name so the exception message names the view that
        // could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

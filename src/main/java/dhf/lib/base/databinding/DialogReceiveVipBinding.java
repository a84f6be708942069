/*
 * Wraps the dialog_receive_vip layout, whose root must be a LinearLayout, and exposes its six
 * child views as final fields. inflate builds the view tree and hands it to bind. bind looks up
 * each view by id in a fixed order and throws NullPointerException naming the first one it cannot
 * find, so a returned binding always holds six non-null views.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.base.R;

public final class DialogReceiveVipBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView failedDelete;

    @NonNull
    public final TextView failedDescribe;

    @NonNull
    public final ImageView vipDelete;

    @NonNull
    public final TextView vipEnter;

    @NonNull
    public final LinearLayout vipFailedRel;

    @NonNull
    public final RelativeLayout vipSuccessRel;

    private DialogReceiveVipBinding(@NonNull LinearLayout rootView, @NonNull TextView failedDelete,
            @NonNull TextView failedDescribe, @NonNull ImageView vipDelete,
            @NonNull TextView vipEnter, @NonNull LinearLayout vipFailedRel,
            @NonNull RelativeLayout vipSuccessRel) {
        this.rootView = rootView;
        this.failedDelete = failedDelete;
        this.failedDescribe = failedDescribe;
        this.vipDelete = vipDelete;
        this.vipEnter = vipEnter;
        this.vipFailedRel = vipFailedRel;
        this.vipSuccessRel = vipSuccessRel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root view that bind received.
        return rootView;
    }

    @NonNull
    public static DialogReceiveVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReceiveVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take the parent's layout parameters, while false defers
        // attaching to the addView call below. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_receive_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReceiveVipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write. This is done
        // to optimize the compiled bytecode for size and performance.
        int id;
        // A null lookup breaks out of this labelled block with id still holding the id that
        // failed, so the code after the block can name it. If all six views are found, the block
        // returns and that code never runs.
        missingId: {
            id = R.id.failed_delete;
            TextView failedDelete = rootView.findViewById(id);
            if (failedDelete == null) {
                break missingId;
            }

            id = R.id.failed_describe;
            TextView failedDescribe = rootView.findViewById(id);
            if (failedDescribe == null) {
                break missingId;
            }

            id = R.id.vip_delete;
            ImageView vipDelete = rootView.findViewById(id);
            if (vipDelete == null) {
                break missingId;
            }

            id = R.id.vip_enter;
            TextView vipEnter = rootView.findViewById(id);
            if (vipEnter == null) {
                break missingId;
            }

            id = R.id.vip_failed_rel;
            LinearLayout vipFailedRel = rootView.findViewById(id);
            if (vipFailedRel == null) {
                break missingId;
            }

            id = R.id.vip_success_rel;
            RelativeLayout vipSuccessRel = rootView.findViewById(id);
            if (vipSuccessRel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new DialogReceiveVipBinding((LinearLayout) rootView, failedDelete,
                    failedDescribe, vipDelete, vipEnter, vipFailedRel, vipSuccessRel);
        }
        // getResourceName turns the numeric id into its full resource name for the message, so a
        // missing vip_enter view is reported under that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

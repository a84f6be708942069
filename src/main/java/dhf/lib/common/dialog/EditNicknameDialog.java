/*
 * Shows a dialog anchored to the bottom of the screen with a text field prefilled with a name, an
 * optional title and an optional length limit. It hands the typed text to a listener when the
 * confirm view is tapped. The values arrive through the constructor and are applied in
 * onCreateView. The click handler is attached later in onActivityCreated, and the listener is
 * dropped in onDestroy.
 */
package dhf.lib.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.R;

public class EditNicknameDialog extends BaseDialogFragment {

    private TextView tvTitle;
    private TextView tvConfirm;
    /**
     * Set by setOnConfirmListener and held only in memory, so a dialog rebuilt from saved state
     * has no listener.
     */
    private OnConfirmListener mListener;
    private EditText editText;
    private String oldName;
    private String title;
    /**
     * 0 means no limit: onCreateView then adds no length filter and leaves the hint as the layout
     * has it.
     */
    private int maxLength;

    public EditNicknameDialog() {
        // Fragment re-creation uses this constructor; onCreateView closes such a dialog.
        this(null, null, 0);
    }

    public EditNicknameDialog(String oldName, String title, int maxLength) {
        this.oldName = oldName;
        this.title = title;
        this.maxLength = maxLength;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Re-created by the system: the listener fits in no Bundle, so this dialog closes; the
        // screen opens a new one when the user taps the row again.
        if (savedInstanceState != null) {
            dismiss();
        }
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The window takes 90% of the screen width, rounded; on a screen 1080 pixels wide
                // that is 972.
                lp.width = Math.round(getScreenWidth() * 0.9F);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                // With bottom gravity, y lifts the window 5 dp above the bottom edge.
                lp.y = ConvertUtils.dp2px(5);
                lp.dimAmount = 0.2f;
                dialogWindow.setAttributes(lp);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(R.layout.dialog_edit_nickname, container, false);
        editText = view.findViewById(R.id.edittext);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle = view.findViewById(R.id.tv_title);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        if (!StringUtils.isEmpty(oldName)) {
            editText.setText(oldName);
        }
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (maxLength != 0) {
            // LengthFilter rejects input past maxLength characters, and the hint states the same
            // limit.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            tv_hint.setText(getString(R.string.most_character, String.valueOf(maxLength)));
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // tvConfirm is assigned only in onCreateView, so this must run after it. Tapping confirm
        // does not dismiss the dialog; that is left to the listener's owner.
        tvConfirm.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onConfirm(editText.getText().toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener releases the caller that set it once the dialog is gone.
        mListener = null;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String nickname);
    }
}

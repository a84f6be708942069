/*
 * Shows a centred dialog whose text field is prefilled with a given translation text, trimmed of
 * surrounding whitespace, and hands the edited text to a listener on confirm. The text is kept in
 * a field and in the fragment's arguments, so onCreate can restore it after the system re-creates
 * the fragment. onCreateView sizes the window and fills the field. onActivityCreated then wires
 * the confirm button using the view set there. Empty input is refused with a toast, and the dialog
 * stays open.
 */
package dhf.lib.base.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import dhf.lib.base.R;
import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;

/**
 * 修改翻译文本弹框
 */

public class EditTransTextDialog extends BaseDialogFragment {

    private EditText editText;
    private TextView tvConfirm;

    private String transText;

    public EditTransTextDialog() {
    }

    /**
     * Saves the text in the arguments as well as in the field, so a re-created dialog gets it
     * back.
     */
    public EditTransTextDialog(String transText) {
        this.transText = transText;
        Bundle args = new Bundle();
        args.putString("transText", transText);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system re-creates takes its text back from the arguments.
        if (savedInstanceState != null) {
            transText = requireArguments().getString("transText");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != getDialog()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = getDialog().getWindow();
            if (null != window) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wl = window.getAttributes();
                // Width is 90% of the screen width, rounded: 720 pixels gives 648, while the
                // height wraps the content.
                wl.width = Math.round(getScreenWidth() * 0.9f);
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wl.gravity = Gravity.CENTER;
                wl.y = ConvertUtils.dp2px(30);
                wl.dimAmount = 0.2f;

                window.setAttributes(wl);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View view = inflater.inflate(R.layout.dialog_trans_edit_text, container, false);
        editText = view.findViewById(R.id.edittext);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        // Only non-empty text is shown, with leading and trailing whitespace removed, so "  hi "
        // appears as "hi".
        if (!StringUtils.isEmpty(transText)) {
            editText.setText(transText.trim());
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Text that is exactly empty shows a short toast and keeps the dialog open, but "   " is
        // not empty and passes. Otherwise the dialog is dismissed first and the listener then
        // receives the text as it stands in the field.
        tvConfirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtils.showShort(R.string.ios_string_315);
            } else {
                dismiss();
                if (null != mListener) mListener.onConfirm(editText.getText().toString());
            }
        });
    }

    private OnConfirmListener mListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener on destroy so the caller is not referenced after the dialog ends.
        mListener = null;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String newName);
    }
}

/*
 * Shows a centred dialog with one text field, which can be prefilled with an existing value and
 * can carry a title and a length limit, and passes the typed text to a listener when confirm is
 * tapped. The three values are kept both in fields and in the fragment's arguments, so onCreate
 * can restore them after the system re-creates the fragment. onCreateView sizes the window and
 * fills the views. onActivityCreated then wires the two buttons, using the view references set in
 * onCreateView.
 */
package dhf.lib.base.dialog;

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

import dhf.lib.base.R;
import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.StringUtils;

/**
 * 修改名称
 */

public class EditTextDialog extends BaseDialogFragment {

    private EditText editText;
    private TextView tvConfirm, tvCancel;

    private String oldName, title;
    private int maxLength;

    /**
     * Empty constructor for the fragment framework to use when it re-creates the dialog; the
     * values then come from the arguments in onCreate.
     */
    public EditTextDialog() {
    }

    /**
     * Stores the values in fields for immediate use and in the arguments bundle so they survive
     * re-creation; a maxLength of 0 means no limit and no hint.
     */
    public EditTextDialog(String oldName, String title, int maxLength) {
        this.oldName = oldName;
        this.title = title;
        this.maxLength = maxLength;
        Bundle args = new Bundle();
        args.putString("oldName", oldName);
        args.putString("title", title);
        args.putInt("maxLength", maxLength);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system re-creates takes its values back from the arguments.
        if (savedInstanceState != null) {
            Bundle args = requireArguments();
            oldName = args.getString("oldName");
            title = args.getString("title");
            maxLength = args.getInt("maxLength");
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
                // Width is 90% of the screen, rounded: a 1080-pixel-wide screen gives round(972.0)
                // = 972 pixels, while the height follows the content.
                wl.width = Math.round(getScreenWidth() * 0.9f);
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wl.gravity = Gravity.CENTER;
                // Shifts the centred dialog 30 dp on the y axis, converted to pixels for the
                // current density.
                wl.y = ConvertUtils.dp2px(30);
                wl.dimAmount = 0.2f;

                window.setAttributes(wl);
                // Replaces the default window background with a transparent one, so only what the
                // inflated layout draws is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View view = inflater.inflate(R.layout.dialog_edit_text, container, false);
        editText = view.findViewById(R.id.edittext);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvTitle = view.findViewById(R.id.tv_title);
        TextView tvHint = view.findViewById(R.id.tv_hint);

        // A null or empty old value leaves the field as the layout defines it.
        if (!StringUtils.isEmpty(oldName)) {
            editText.setText(oldName);
        }

        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // The filter stops input at maxLength characters; for example, 20 lets the field hold at
        // most 20, and the hint shows that same number through a format string.
        if (maxLength != 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            tvHint.setText(getString(R.string.most_character, maxLength + ""));
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Confirm hands over the current text without any check, so it may be empty, and only then
        // dismisses the dialog.
        tvConfirm.setOnClickListener(view -> {
            if (null != mListener) mListener.onConfirm(editText.getText().toString());
            dismiss();
        });
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    private OnConfirmListener mListener;
    private TextView tvTitle;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so a destroyed dialog keeps no reference to the caller; a new
        // instance needs it set again.
        mListener = null;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String newName);

        void onCancel();
    }
}

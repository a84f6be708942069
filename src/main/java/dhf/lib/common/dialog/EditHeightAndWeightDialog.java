/*
 * Shows a bottom-anchored numeric input dialog for a height or weight with a unit label, prefilled
 * from the constructor arguments. onCreateView styles the window and fills the views, then
 * onActivityCreated wires the confirm button. That button reads the shared editText field and
 * hands valid text to the listener set through setOnConfirmListener. The listener is read at click
 * time, so it can be set before or after showing, and onDestroy clears it.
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
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.R;

/**
 * 身高、体重的输入框（数字，带单位）
 */
public class EditHeightAndWeightDialog extends BaseDialogFragment {

    /**
     * tvConfirm and editText are only assigned in onCreateView, and the confirm handler set in
     * onActivityCreated needs both, so it must run after view creation.
     */
    private TextView tvConfirm;
    private OnConfirmListener mListener;
    private EditText editText;
    /**
     * These final fields come only from the constructor, so a dialog re-created through the
     * no-argument constructor sees 0 and null here.
     */
    private final float value;
    private final String title;
    private final int maxLength;
    private final String unit;

    /**
     * value 为 0 时输入框留空；maxLength 为 0 时不限制长度
     */
    public EditHeightAndWeightDialog() {
        // Fragment re-creation uses this constructor; onCreateView closes such a dialog.
        this(0, null, 0, null);
    }

    /**
     * A null or empty title keeps the layout's title text; unit is set on the label as given, so
     * null shows no unit.
     */
    public EditHeightAndWeightDialog(float value, String title, int maxLength, String unit) {
        this.value = value;
        this.title = title;
        this.maxLength = maxLength;
        this.unit = unit;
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
            // Window features have to be requested before the dialog's content is added.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // 90% of the width from getScreenWidth, rounded: a 1080 px wide screen gives 972
                // px.
                lp.width = Math.round(getScreenWidth() * 0.9F);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Sits at the bottom, raised 5 dp through y, with a light 0.2 dim behind it.
                lp.gravity = Gravity.BOTTOM;
                lp.y = ConvertUtils.dp2px(5);
                lp.dimAmount = 0.2f;
                dialogWindow.setAttributes(lp);
                // A transparent window background leaves only the inflated layout to draw the
                // dialog's visible background.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(R.layout.dialog_edit_height_weight, container, false);
        editText = view.findViewById(R.id.edittext);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvUnit = view.findViewById(R.id.tv_unit);
        // Negative values leave the box empty as well, not only 0.
        if (value > 0) {
            // 整数不显示小数点：175.0 显示为 175
            editText.setText(value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
        }
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvUnit.setText(unit);
        // setFilters replaces any filters the layout gave this EditText; maxLength 3 lets "175" in
        // but blocks a fourth character.
        if (maxLength != 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a positive number is passed on, because the caller parses the text as a float.
        tvConfirm.setOnClickListener(view -> {
            // The trimmed text is both parsed and passed on, so " 175 " reaches the listener as
            // "175".
            String text = editText.getText().toString().trim();
            float number;
            try {
                number = Float.parseFloat(text);
            } catch (NumberFormatException e) {
                // Unparseable input such as "" or "abc" becomes -1, so it fails the same check as
                // 0 and negative numbers.
                number = -1;
            }
            // This handler never dismisses the dialog, so closing it after a valid value is up to
            // the listener.
            if (number <= 0) {
                ToastUtils.showShort(getString(R.string.please_input));
                return;
            }
            if (mListener != null) {
                mListener.onConfirm(text);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy the dialog no longer holds the caller's listener.
        mListener = null;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the trimmed text, not the parsed float, so the caller parses it again.
     */
    public interface OnConfirmListener {
        void onConfirm(String text);
    }
}

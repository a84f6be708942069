/*
 * Shows a dialog where the user edits a maximum and a minimum heart-rate value, and hands both
 * back as raw strings when confirm is tapped. The starting values, title and listener come through
 * the constructor or setOnConfirmListener. onCreateView sizes the window and fills the fields, and
 * onActivityCreated then wires the confirm button, so it relies on onCreateView having assigned
 * tvConfirm and the edit fields. onDestroy drops the listener.
 */
package dhf.lib.home.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import dhf.lib.home.R;

public class HearthRateAlertDialog extends BaseDialogFragment {

    private EditText editHeartMax;
    private EditText editHeartMin;
    private TextView tvConfirm;
    private TextView tvTitle;

    private int valueMax;
    private int valueMin;
    private int maxLength;
    private String title;
    private OnConfirmListener mListener;

    private boolean ismax;


    /**
     * With the no-argument constructor the values stay 0 and the title stays null, so both fields
     * show "0" and the layout's own title remains.
     */
    public HearthRateAlertDialog() {
    }

    public HearthRateAlertDialog(int max, int min, String title, int maxLength, OnConfirmListener listener) {
        valueMax = max;
        valueMin = min;
        this.title = title;
        this.maxLength = maxLength;
        mListener = listener;
    }

    public void setIsMax() {
        ismax = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //此行在Dialog的onCreateView方法中调用
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wlp = window.getAttributes();
                // 90% of screen width, centred, then moved 30dp away from the vertical centre by
                // wlp.y, with a lighter dim than the other dialogs.
                wlp.width = Math.round(getScreenWidth() * 0.9f);
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
                wlp.y = ConvertUtils.dp2px(30.0f);
                wlp.dimAmount = 0.2f;  //dialog背景的颜色
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        }
        View view = inflater.inflate(R.layout.dialog_heart_rate_alert, container, false);
        editHeartMax = view.findViewById(R.id.edit_heart_max);
        editHeartMin = view.findViewById(R.id.edit_heart_min);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle = view.findViewById(R.id.tv_title);

        // Appending "" turns the int into text; the fields start with the stored numbers.
        editHeartMax.setText(valueMax + "");
        editHeartMin.setText(valueMin + "");
        // An empty or null title leaves the title from the layout in place.
        if (!StringUtils.isEmpty(title)) tvTitle.setText(title);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both texts are passed unparsed and unchecked, so empty fields arrive as "" and the
        // caller must validate and convert them; the dialog does not close itself here.
        tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirm(editHeartMax.getText().toString(), editHeartMin.getText().toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener after destroy keeps a destroyed dialog from reporting back to its
        // caller.
        mListener = null;
    }


    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String max, String min);
    }

}

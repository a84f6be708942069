/*
 * Callers set the starting index and the listener before the dialog is shown. onCreateView sizes
 * the window and finds the group and the confirm button. onActivityCreated checks the starting
 * option and then keeps currentIndex equal to the checked child's position. Confirm hands that
 * index to the listener but does not dismiss the dialog.
 */
package dhf.lib.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.R;

/**
 * Dialog near the bottom of the screen with four radio options (man, woman, other, prefer not to
 * say). It reports the chosen index, 0 to 3, when confirm is pressed.
 */
public class ChooseSexDialog extends BaseDialogFragment {

    /**
     * Index of the pre-checked option. A value outside 0 to 3 checks nothing.
     */
    private int currentIndex = -1;

    private TextView tvConfirm;

    private RadioGroup radioGroup;

    public interface OnOptionChooseListener {

        void onSelected(int index);

    }

    private OnOptionChooseListener mListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (null != window) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The same sizing as ChooseNoiseTimerDialog: 90 percent of the screen width,
                // placed 30 dp above the bottom edge with a light dim.
                layoutParams.width = Math.round((float) getScreenWidth() * 0.9f);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.y = ConvertUtils.dp2px(30f);
                layoutParams.dimAmount = 0.2f;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View rootView = inflater.inflate(R.layout.dialog_choose_sex, container, false);
        radioGroup = rootView.findViewById(R.id.rg_choose);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The options are the group's children in order rb1..rb4.
        if (currentIndex >= 0 && currentIndex < radioGroup.getChildCount()) {
            // The change listener is attached after this check, so the pre-check does not pass
            // through it; currentIndex already holds that value.
            radioGroup.check(radioGroup.getChildAt(currentIndex).getId());
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View checkedRadioButton = group.findViewById(checkedId);
            // Maps the checked id back to its position, so the third button gives 2; a cleared
            // group reports id -1, no child matches, and indexOfChild returns -1.
            currentIndex = group.indexOfChild(checkedRadioButton);
        });
        // Nothing checked means nothing to report.
        tvConfirm.setOnClickListener(v -> {
            if (mListener != null && currentIndex >= 0) {
                mListener.onSelected(currentIndex);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

    public void setCurrentOption(int currentIndex) {
        // Read in onActivityCreated to pre-check a button; if it is set after that, it changes the
        // index confirm reports without checking any button.
        this.currentIndex = currentIndex;
    }

    public void setOnOptionChooseListener(OnOptionChooseListener listener) {
        mListener = listener;
    }

}

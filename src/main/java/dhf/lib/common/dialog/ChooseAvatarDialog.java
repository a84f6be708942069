/*
 * Shows a bottom-anchored dialog with a two-option radio group and a confirm button that reports
 * the chosen option index. setCurrentOption sets the starting index before the view is built.
 * onActivityCreated checks the matching button, then tracks later changes in currentIndex. Confirm
 * passes currentIndex to the listener without dismissing, and onDestroy drops the listener.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.R;

public class ChooseAvatarDialog extends BaseDialogFragment {

    private int currentIndex = 0;

    private TextView tvTitle;

    private TextView tvConfirm;

    private RadioGroup radioGroup;

    private RadioButton rb1;

    private RadioButton rb2;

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
                layoutParams.width = Math.round((float) getScreenWidth() * 0.9f);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // With bottom gravity, the 30dp y value lifts the dialog above the screen's bottom
                // edge.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.y = ConvertUtils.dp2px(30f);
                layoutParams.dimAmount = 0.2f;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View rootView = inflater.inflate(R.layout.dialog_choose_avatar, container, false);
        tvTitle = rootView.findViewById(R.id.tv_title);
        radioGroup = rootView.findViewById(R.id.rg_choose);
        rb1 = rootView.findViewById(R.id.rb1);
        rb2 = rootView.findViewById(R.id.rb2);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int checkedId;
        // Only 0 selects rb1; any other value, such as 1 or 5, selects rb2. currentIndex keeps the
        // value given until the user changes the selection.
        if (currentIndex == 0) {
            checkedId = rb1.getId();
        } else {
            checkedId = rb2.getId();
        }
        // check runs before the change listener is attached, so the preselection does not
        // overwrite currentIndex.
        radioGroup.check(checkedId);
        radioGroup.setOnCheckedChangeListener((group, selectedId) -> {
            View checkedRadioButton = group.findViewById(selectedId);
            // Stores the checked button's position among the group's children, so the reported
            // index follows the layout order of the buttons, not their ids.
            currentIndex = group.indexOfChild(checkedRadioButton);
        });
        tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                // The dialog stays open after confirm; closing it is up to the listener.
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
        this.currentIndex = currentIndex;
    }

    public void setOnOptionChooseListener(OnOptionChooseListener listener) {
        mListener = listener;
    }

}

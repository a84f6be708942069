/*
 * Shows a bottom wheel picker for the automatic measurement interval, offering only the minute
 * values in TIMERS. onCreateView builds one label per entry, in the same order, and preselects the
 * entry equal to currentTimer. On confirm, it reports the wheel position, the minutes at that
 * position and the label to the listener. Because labels and minutes share indices, the wheel
 * index can be used directly to look up TIMERS.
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

import androidx.annotation.NonNull;

import com.contrarywind.adapter.WheelAdapter;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;
import dhf.lib.home.databinding.DialogChooseNoiseTimerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自动测量间隔（分钟）
 */
public class ChooseHeartTimerDialog extends BaseDialogFragment {
    /**
     * 可选的测量间隔（分钟）
     */
    private static final int[] TIMERS = {5, 10, 15, 20, 30, 60};

    /**
     * Receives the chosen wheel index, the minutes for that index (for example index 3 gives 20)
     * and the label that was shown.
     */
    public interface Listener {
        void onChoose(int timerIndex, int timer, String text);
    }

    /**
     * Used only to preselect the wheel. It is never changed by the dialog.
     */
    private final int currentTimer;
    private final Listener listener;
    private final boolean showHint;

    /**
     * @param currentTimer 当前间隔（分钟）
     * @param showHint     是否显示提示图标
     */
    public ChooseHeartTimerDialog(int currentTimer, Listener listener, boolean showHint) {
        this.currentTimer = currentTimer;
        this.listener = listener;
        this.showHint = showHint;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wlp = window.getAttributes();
                // The dialog is as wide as the screen and anchored at the bottom, sliding in with
                // the bottom-to-top animation.
                wlp.width = getScreenWidth();
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.BOTTOM;
                wlp.dimAmount = 0.3f;
                wlp.windowAnimations = R.style.BottomToTopAnim;  //添加动画
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        }
        DialogChooseNoiseTimerBinding mBinding = DialogChooseNoiseTimerBinding.inflate(inflater, container, false);
        setCancelable(true);
        mBinding.tvTitle.setText(R.string.choose_measure_interval);
        // The hint view is hidden with GONE rather than INVISIBLE, so it takes no space when
        // showHint is false.
        mBinding.tvHint.setVisibility(showHint ? View.VISIBLE : View.GONE);
        List<String> items = new ArrayList<>();
        // selected stays 0 when currentTimer matches no entry. For example, currentTimer 25
        // preselects 5 minutes, while 30 matches index 4.
        int selected = 0;
        for (int i = 0; i < TIMERS.length; i++) {
            items.add(getString(R.string.timer_minutes_format, TIMERS[i]));
            if (TIMERS[i] == currentTimer) {
                selected = i;
            }
        }
        // The wheel is not cyclic, so scrolling stops at 5 and at 60 instead of wrapping around.
        mBinding.wheelviewDateChoseYear.setCyclic(false);
        mBinding.wheelviewDateChoseYear.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public String getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(String item) {
                // Looks the label up by its text. Labels are distinct because each contains a
                // different minute value.
                return items.indexOf(item);
            }
        });
        mBinding.wheelviewDateChoseYear.setCurrentItem(selected);
        mBinding.tvExit.setOnClickListener(v -> dismiss());
        mBinding.tvConfirm.setOnClickListener(v -> {
            int index = mBinding.wheelviewDateChoseYear.getCurrentItem();
            // An out-of-range position does nothing, and the dialog stays open.
            if (index < 0 || index >= TIMERS.length) return;
            // When a listener is set, confirm does not dismiss the dialog, so the listener's side
            // has to close it. Without a listener, confirm acts like exit.
            if (listener != null) {
                listener.onChoose(index, TIMERS[index], items.get(index));
            } else {
                dismiss();
            }
        });
        return mBinding.getRoot();
    }
}

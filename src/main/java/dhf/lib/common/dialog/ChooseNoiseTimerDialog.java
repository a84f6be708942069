/*
 * Shows a bottom-anchored dialog whose wheel lists six playback options and reports the chosen one
 * on confirm. onCreateView sizes the window and finds the wheel and buttons. onActivityCreated
 * builds the option labels, configures the wheel, selects the starting option and wires the
 * buttons. On confirm, the wheel position is turned into a type, a countdown in milliseconds and a
 * label, which go to the listener before the dialog is dismissed.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 白噪音定时：一个滚轮选择播放方式。
 * 类型 0 一直播放，1 播完整首，2 起为倒计时（见 TIMER_MINUTES）。
 */
public class ChooseNoiseTimerDialog extends BaseDialogFragment {

    /**
     * 倒计时选项（分钟），对应类型 2、3、4、5
     */
    private static final int[] TIMER_MINUTES = {15, 30, 60, 90};

    public interface OnDateSelected {
        /**
         * @param selectedType 0 一直播放，1 播完整首，其余为倒计时
         * @param timeMs       倒计时的毫秒数，类型 0 和 1 为 0
         * @param dateString   选项的文字
         */
        void onSelected(int selectedType, long timeMs, String dateString);
    }

    private final int currentType;

    private OnDateSelected onDateSelected;

    private WheelView wheelView;

    private TextView tvConfirm;

    private TextView tvExit;

    public ChooseNoiseTimerDialog() {
        // The no-arg form, which the framework uses when it recreates the fragment, has type -1
        // and no listener, so the wheel starts on option 1 and confirm reports nothing.
        this(-1, null);
    }

    public ChooseNoiseTimerDialog(int currentType, OnDateSelected onDateSelected) {
        this.currentType = currentType;
        this.onDateSelected = onDateSelected;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (null != window) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 90 percent of the screen width, rounded; for example, 1080 px gives 972 px.
                layoutParams.width = Math.round((float) getScreenWidth() * 0.9f);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                // With BOTTOM gravity, y lifts the dialog 30 dp off the bottom edge.
                layoutParams.y = ConvertUtils.dp2px(30f);
                layoutParams.dimAmount = 0.2f;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View rootView = inflater.inflate(R.layout.dialog_choose_noise_timer, container, false);
        wheelView = rootView.findViewById(R.id.wheelview_date_chose_year);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        tvExit = rootView.findViewById(R.id.tv_exit);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list index is the type: 0 and 1 are the two fixed labels, and 2 to 5 are
        // TIMER_MINUTES in order, each shown as the number followed by the minute string.
        List<String> options = new ArrayList<>();
        options.add(getString(R.string.noise_timer_unlimited));
        options.add(getString(R.string.noise_timer_whole_track));
        for (int minutes : TIMER_MINUTES) {
            options.add(minutes + getString(R.string.string_minute));
        }

        wheelView.setItemsVisibleCount(5);
        wheelView.setTextColorCenter(getResources().getColor(R.color.color_text_title));
        wheelView.setTextColorOut(getResources().getColor(R.color.color_text_title_sub1));
        wheelView.setTextSize(15f);
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        wheelView.setDividerColor(getResources().getColor(R.color.color_text_transparent));
        wheelView.setAlphaGradient(true);
        wheelView.setAdapter(new OptionAdapter(options));
        // Out-of-range types, such as the -1 from the no-arg constructor, fall back to option 1.
        wheelView.setCurrentItem(currentType >= 0 && currentType < options.size() ? currentType : 1);

        tvExit.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            int type = wheelView.getCurrentItem();
            // For example, type 4 reads TIMER_MINUTES[2] = 60, giving 60 * 60 * 1000 = 3,600,000
            // ms; types 0 and 1 give 0.
            long timeMs = type >= 2 ? TIMER_MINUTES[type - 2] * 60 * 1000L : 0L;
            if (onDateSelected != null) {
                // The label comes from the same list the wheel shows, so it matches the selected
                // row.
                onDateSelected.onSelected(type, timeMs, options.get(type));
            }
            dismiss();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener stops the dialog holding on to the caller's callback once it is
        // destroyed.
        onDateSelected = null;
    }

    /**
     * 选项文字的滚轮适配器
     */
    private static class OptionAdapter implements WheelAdapter<String> {

        private final List<String> list;

        OptionAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public String getItem(int index) {
            return list.get(index);
        }

        @Override
        public int indexOf(String o) {
            // Returns -1 for a label that is not in the list.
            return list.indexOf(o);
        }
    }
}

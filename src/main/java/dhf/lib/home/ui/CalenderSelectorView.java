/*
 * A header view that shows one time period (day, week, month, year or hour) with previous and next
 * buttons. It reports the period's start, its inclusive end and its offset from the current period
 * to a Listener. leftTime, rightTime and index are the shared state. calculate derives the bounds
 * from any instant, and move shifts them by one unit. setType, setHour and updateTime recompute
 * the state and then call notifyChange, which refreshes the label and the next button before
 * calling the listener. Moving forward stops once the shown period reaches the present.
 */
package dhf.lib.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dhf.lib.home.databinding.LayoutCalenderSelectorBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择：上一个/下一个时间段（日、周、月、年、小时）
 * type: 0 日, 1 周, 2 月, 3 年, 4 小时
 */
public class CalenderSelectorView extends FrameLayout {
    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_YEAR = 3;
    public static final int TYPE_HOUR = 4;

    public interface Listener {
        /**
         * @param index     与当前时间段相差的段数（0 为当前，负数为过去）
         * @param leftTime  时间段开始
         * @param rightTime 时间段结束
         */
        void onChange(int index, long leftTime, long rightTime);
    }

    private final LayoutCalenderSelectorBinding mBinding;
    private int type = TYPE_DAY;
    /**
     * Zero for the period containing now, negative for earlier ones; move keeps it in step with
     * button presses and countIndex recomputes it after jumps.
     */
    private int index;
    private long leftTime;
    /**
     * Last millisecond of the period, one less than the next period's start.
     */
    private long rightTime;
    private Listener listener;

    public CalenderSelectorView(Context context) {
        this(context, null);
    }

    public CalenderSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutCalenderSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.ibtCalenderLast.setOnClickListener(v -> move(-1));
        mBinding.ibtCalenderNext.setOnClickListener(v -> move(1));
        // Starts at the current period with index 0; no listener is called because none can be set
        // yet.
        calculate(System.currentTimeMillis());
        updateView();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
        // Reset because a new type starts again at the current period.
        index = 0;
        calculate(System.currentTimeMillis());
        notifyChange();
    }

    /**
     * 小时视图：选择当天的某个小时
     */
    public void setHour(int hour) {
        Calendar calendar = Calendar.getInstance();
        // The hour is set on the day already shown and clamped to 0..23; under types other than
        // hour, startOf clears the hour again, so only the hour type keeps it.
        calendar.setTimeInMillis(leftTime);
        calendar.set(Calendar.HOUR_OF_DAY, Math.max(0, Math.min(23, hour)));
        calculate(calendar.getTimeInMillis());
        index = countIndex(calendar.getTimeInMillis());
        notifyChange();
    }

    /**
     * 跳到包含该时间的时间段
     */
    public void updateTime(long millis) {
        calculate(millis);
        index = countIndex(millis);
        notifyChange();
    }

    public long getLeftTime() {
        return leftTime;
    }

    public long getRightTime() {
        return rightTime;
    }

    private void move(int step) {
        // Blocks moving into a period after the one containing now; moving back is never blocked
        // here.
        if (step > 0 && rightTime >= System.currentTimeMillis()) {
            // 不能选择未来的时间段
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(leftTime);
        // Adds one unit of the type's field to the period start (a month step from 1 March gives 1
        // April), then calculate realigns both bounds.
        calendar.add(getField(), step);
        index += step;
        calculate(calendar.getTimeInMillis());
        notifyChange();
    }

    private int getField() {
        switch (type) {
            case TYPE_WEEK:
                return Calendar.WEEK_OF_YEAR;
            case TYPE_MONTH:
                return Calendar.MONTH;
            case TYPE_YEAR:
                return Calendar.YEAR;
            case TYPE_HOUR:
                return Calendar.HOUR_OF_DAY;
            case TYPE_DAY:
            default:
                return Calendar.DAY_OF_MONTH;
        }
    }

    /**
     * Counts how many periods the target lies behind now by stepping its start forward one unit at
     * a time until it reaches the current start; a day two days ago gives -2. The current period
     * or a future one gives 0, and the count stops at -10000.
     */
    private int countIndex(long millis) {
        long nowLeft = startOf(System.currentTimeMillis());
        long targetLeft = startOf(millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(targetLeft);
        int count = 0;
        while (calendar.getTimeInMillis() < nowLeft && count > -10000) {
            calendar.add(getField(), 1);
            count--;
        }
        return count;
    }

    private long startOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        // For the hour type only minutes and smaller fields are cleared, so the period starts at
        // the top of the hour.
        if (type != TYPE_HOUR) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
        }
        switch (type) {
            case TYPE_WEEK:
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // Days since Monday: Calendar numbers Sunday 1 to Saturday 7, so Monday (2) gives
                // 0 and Sunday (1) gives 6; the date then moves back that many days.
                int offset = (dayOfWeek + 5) % 7;
                calendar.add(Calendar.DAY_OF_MONTH, -offset);
                break;
            case TYPE_MONTH:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case TYPE_YEAR:
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                break;
        }
        return calendar.getTimeInMillis();
    }

    private void calculate(long millis) {
        leftTime = startOf(millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(leftTime);
        calendar.add(getField(), 1);
        // End is one millisecond before the next period's start, so a day from 00:00:00.000 ends
        // at 23:59:59.999.
        rightTime = calendar.getTimeInMillis() - 1;
    }

    private void notifyChange() {
        updateView();
        if (listener != null) {
            listener.onChange(index, leftTime, rightTime);
        }
    }

    private void updateView() {
        mBinding.tvTime.setText(formatTime());
        // Next stays disabled while the period reaches now or later, matching the check in move.
        mBinding.ibtCalenderNext.setEnabled(rightTime < System.currentTimeMillis());
    }

    private String formatTime() {
        Locale locale = Locale.getDefault();
        Date left = new Date(leftTime);
        switch (type) {
            case TYPE_WEEK:
                SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", locale);
                // The week label shows both ends because the period spans several dates.
                return day.format(left) + " - " + day.format(new Date(rightTime));
            case TYPE_MONTH:
                return new SimpleDateFormat("yyyy/MM", locale).format(left);
            case TYPE_YEAR:
                return new SimpleDateFormat("yyyy", locale).format(left);
            case TYPE_HOUR:
                return new SimpleDateFormat("yyyy/MM/dd HH:00", locale).format(left);
            case TYPE_DAY:
            default:
                return new SimpleDateFormat("yyyy/MM/dd", locale).format(left);
        }
    }
}

/*
 * Shows a bottom-anchored date picker with three wheel views for year, month and day, each backed
 * by a NumberAdapter of integers. The constructor seeds the selection from a dash-separated
 * string, falling back to today's date. onActivityCreated fills the wheels, selects the seeded
 * values, and keeps the day list's length in step with the chosen year and month. Confirm reads
 * the current item of each wheel, reports the three numbers to the callback and dismisses.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.CalendarUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.R;
import dhf.lib.common.databinding.DialogChooseDateBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseDateDialog extends BaseDialogFragment {

    private DialogChooseDateBinding binding;

    public interface OnDateSelected {
        void onSelected(int year, int month, int day);
    }

    private int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so 1 is added to match the 1 to 12 values on the month wheel.
     */
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    private OnDateSelected onDateSelected;

    /**
     * Used when the framework re-creates the dialog. The date defaults to today and no callback is
     * set.
     */
    public ChooseDateDialog() {
    }

    /**
     * Expects dash-separated integers in year, month, day order, each parsed with
     * Integer.parseInt, so a part such as "03" gives 3. Input that StringUtils.isEmpty accepts
     * keeps today's date.
     */
    public ChooseDateDialog(String selectedDate, OnDateSelected onDateSelected) {
        if (!StringUtils.isEmpty(selectedDate)) {
            String[] dateParts = selectedDate.split("-");
            year = Integer.parseInt(dateParts[0]);
            month = Integer.parseInt(dateParts[1]);
            day = Integer.parseInt(dateParts[2]);
        }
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
                layoutParams.width = Math.round((float) getScreenWidth() * 0.9f);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.y = ConvertUtils.dp2px(30f);
                layoutParams.dimAmount = 0.2f;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View rootView = inflater.inflate(R.layout.dialog_choose_date, container, false);
        binding = DialogChooseDateBinding.bind(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        List<Integer> yearList = new ArrayList<>();
        // Years run newest first, from the current year back 200 years, 201 entries in all.
        for (int i = currentYear; i >= currentYear - 200; i--) {
            yearList.add(i);
        }

        List<Integer> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
        }

        List<Integer> dayList = new ArrayList<>();
        // The first day list uses the seeded year and month, so its length comes from CalendarUtil
        // for that pair.
        int countOfDays = CalendarUtil.getDaysOfMonth(CalendarUtil.isLeapYear(year), month);
        for (int i = 1; i <= countOfDays; i++) {
            dayList.add(i);
        }

        initStyle(binding.wheelviewDateChoseYear, yearList);
        binding.wheelviewDateChoseYear.setLabel(getString(R.string.calendar_type_year));
        binding.wheelviewDateChoseYear.setCurrentItem(yearList.indexOf(year));

        initStyle(binding.wheelviewDateChoseMonth, monthList);
        binding.wheelviewDateChoseMonth.setLabel(getString(R.string.calendar_type_month));
        // Months 1 to 12 sit at indexes 0 to 11, so month 3 is at index 2.
        binding.wheelviewDateChoseMonth.setCurrentItem(monthList.indexOf(month));

        initStyle(binding.wheelviewDateChoseDay, dayList);
        binding.wheelviewDateChoseDay.setLabel(getString(R.string.calendar_type_day));
        // A seeded day missing from the list gives indexOf -1, which Math.max turns into index 0,
        // day 1; day 31 with a 30-entry list is one such case.
        binding.wheelviewDateChoseDay.setCurrentItem(Math.max(dayList.indexOf(day), 0));

        binding.wheelviewDateChoseYear.setOnItemSelectedListener(index -> {
            int selectedYear = (int) binding.wheelviewDateChoseYear.getAdapter().getItem(index);
            int selectedMonth = (int) binding.wheelviewDateChoseMonth.getAdapter().getItem(binding.wheelviewDateChoseMonth.getCurrentItem());
            // Only February's length depends on the year, so for other months the day list is left
            // as is when the year wheel moves.
            if (selectedMonth == 2) {
                int count = CalendarUtil.getDaysOfMonth(CalendarUtil.isLeapYear(selectedYear), selectedMonth);
                updateDayData(count);
            }
        });

        binding.wheelviewDateChoseMonth.setOnItemSelectedListener(index -> {
            KLog.d("sen", "wheelviewDateChoseMonth " + index);
            int selectedYear = (int) binding.wheelviewDateChoseYear.getAdapter().getItem(binding.wheelviewDateChoseYear.getCurrentItem());
            int selectedMonth = (int) binding.wheelviewDateChoseMonth.getAdapter().getItem(index);
            // Every month change rebuilds the day list for the currently selected year and the new
            // month.
            int count = CalendarUtil.getDaysOfMonth(CalendarUtil.isLeapYear(selectedYear), selectedMonth);
            updateDayData(count);
        });

        binding.tvConfirm.setOnClickListener(v -> {
            int selectedYear = (int) binding.wheelviewDateChoseYear.getAdapter().getItem(binding.wheelviewDateChoseYear.getCurrentItem());
            int selectedMonth = (int) binding.wheelviewDateChoseMonth.getAdapter().getItem(binding.wheelviewDateChoseMonth.getCurrentItem());
            int selectedDay = (int) binding.wheelviewDateChoseDay.getAdapter().getItem(binding.wheelviewDateChoseDay.getCurrentItem());
            if (onDateSelected != null) {
                onDateSelected.onSelected(selectedYear, selectedMonth, selectedDay);
            }
            // Dismisses whether or not a callback is set, so confirm always closes the dialog.
            dismiss();
        });

    }

    /**
     * Swaps the list inside the existing day adapter rather than creating a new adapter, then
     * keeps the selection inside the new list.
     */
    private void updateDayData(int count) {
        List<Integer> tempDayList = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            tempDayList.add(i);
        }
        NumberAdapter adapter = (NumberAdapter) binding.wheelviewDateChoseDay.getAdapter();
        adapter.setList(tempDayList);
        // Clamps when the selected position is at or past the new length. With day 31 selected
        // (index 30) and a count of 30, 31 >= 30 moves the selection to index 29, day 30. A
        // selection already on the last day is set to the same index.
        if (binding.wheelviewDateChoseDay.getCurrentItem() + 1 >= count) {
            binding.wheelviewDateChoseDay.setCurrentItem(count - 1);
        }
        // The wheel still holds the same adapter object, so it is redrawn here to show the new
        // list.
        binding.wheelviewDateChoseDay.invalidate();
    }

    private void initStyle(WheelView targetView, List<Integer> list) {
        // Shows five rows, with no wrap-around from the last item back to the first. Each call
        // installs a fresh NumberAdapter over the given list.
        targetView.setItemsVisibleCount(5);
        targetView.setTextColorCenter(getResources().getColor(R.color.color_text_title));
        targetView.setTextColorOut(getResources().getColor(R.color.color_text_title_sub1));
        targetView.setTextSize(15f);
        targetView.setCyclic(false);
        targetView.setLineSpacingMultiplier(2.5f);
        targetView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        targetView.setDividerColor(getResources().getColor(R.color.color_text_transparent));
        targetView.setAlphaGradient(true);
        targetView.setAdapter(new NumberAdapter(list));
    }

    /**
     * Serves a list of integers to a WheelView and keeps the list reference it is given. setList
     * swaps in another list so the day wheel can change length without a new adapter, and indexOf
     * returns -1 for values not in the list.
     */
    private static class NumberAdapter implements WheelAdapter<Integer> {

        private List<Integer> list;

        public NumberAdapter(List<Integer> list) {
            this.list = list;
        }

        public void setList(List<Integer> list) {
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public Integer getItem(int index) {
            return list.get(index);
        }

        @Override
        public int indexOf(Integer o) {
            return list.indexOf(o);
        }

    }

}

/*
 * Reuses the week chart for a month: it supplies a month Vo, an X axis of 30 day slots labelled by
 * day of month, and a reading list whose times show hours and minutes only. Other chart setup
 * comes from the week fragment's initChart and updateChartSetting, which run before the month
 * changes here.
 */
package dhf.lib.home.fragment.oxy;

import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import dhf.lib.base.bean.HeartDescribeNewEntity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.R;
import dhf.lib.home.bean.BloodOxyBaseVo;
import dhf.lib.home.bean.BloodOxyMonthVo;
import dhf.lib.home.utils.CustomTimeFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BloodOxygenMonthFragment extends BloodOxygenWeekFragment {

    public static BloodOxygenMonthFragment newInstance() {
        return new BloodOxygenMonthFragment();
    }

    @Override
    protected BloodOxyBaseVo createVo() {
        return new BloodOxyMonthVo();
    }

    @Override
    protected void updateChartSetting(int maxSelectIndex) {
        super.updateChartSetting(maxSelectIndex);
        // Trims the X axis to the last selectable index plus half a slot. For example, 28 gives
        // 28.5, so a shorter month has no empty tail.
        combinedChart.getXAxis().setAxisMaximum(maxSelectIndex+0.5f);
    }

    @Override
    protected void initChart(CombinedChart chart) {
        super.initChart(chart);

        XAxis xAxis = chart.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        // Sets 30 day slots by default, padded by half a slot on each side, until
        // updateChartSetting narrows the range.
        xAxis.setAxisMaximum(30.5f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Shifting down by 0.01 makes a half-slot value round to the slot on its left, so
                // 1.5 becomes 1.49 and rounds to 1, not 2. Values below the minimum are raised to
                // 0.5, which rounds to 1.
                float v = value - 0.01f;
                int index = Math.round(v < xAxis.getAxisMinimum() ? xAxis.getAxisMinimum() : v);
                return CustomTimeFormatUtil.getMonthDayByLocale(index);
            }

        });
    }

    @Override
    protected ArrayList<HeartDescribeNewEntity> getListData(byte[] data, Long startTime, Long endTime, View show_other_page, String uid) throws ParseException {

        String deviceAddress = CacheUtil.getDeviceAddress();
        // Uses the same type-2 query as the hourly view, limited to this user, time window and
        // cached device address.
        List<OxyEntity> oxyEntities = DbHelper.getInstance().getOxyDao().findOxyByDate((byte) 2,
                uid, startTime, endTime, deviceAddress);


        //查询数据
        ArrayList<HeartDescribeNewEntity> describes = new ArrayList<>();
        if (oxyEntities != null && oxyEntities.size() > 0) {
            for (OxyEntity oxyEntity : oxyEntities) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
                // Times are shown without seconds, unlike the hourly list.
                SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");
                String date = simpleDateFormat.format(new Date(oxyEntity.getTime()));
                String time = simpleTimeFormat.format(new Date(oxyEntity.getTime()));
                describes.add(new HeartDescribeNewEntity(R.drawable.health_blood_oxygen_icon_heart, oxyEntity.getName(), (int) oxyEntity.getData()[3] + "", time, date));
            }
        }

        if (!describes.isEmpty()) {
            show_other_page.setVisibility(View.VISIBLE);
        } else {
            show_other_page.setVisibility(View.GONE);
        }
        return describes;
    }

    @Override
    protected int getTimeType() {
        return 2;//天为单位
    }
}

/*
 * Reuses the week view's chart, series building and tap handling for a year. It swaps in a year
 * vo, an x axis with twelve month slots and time type 3, and loads the record list the same way as
 * the week view.
 */
package dhf.lib.home.fragment.oxy;

import android.annotation.SuppressLint;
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
import dhf.lib.home.bean.BloodOxyYearVo;
import dhf.lib.home.utils.CustomTimeFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BloodOxygenYearFragment extends BloodOxygenWeekFragment {
    public static BloodOxygenYearFragment newInstance() {
        return new BloodOxygenYearFragment();
    }

    @Override
    protected BloodOxyBaseVo createVo() {
        return new BloodOxyYearVo();
    }

    @Override
    protected void initChart(CombinedChart chart) {
        // The parent applies the full week setup first. Only the x range, label formatter and
        // label count are replaced afterwards, so the y axes and limit lines stay the same as in
        // the week view.
        super.initChart(chart);
        final XAxis xAxis = chart.getXAxis();
        // The x axis runs from 0.5 to 12.5, so the month slots at x = 1..12 each have half a slot
        // of margin.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(12.5f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The month label comes from the x value truncated to an int, for example 3.0
                // passes 3 to CustomTimeFormatUtil.
                return CustomTimeFormatUtil.getYearMonthByLocale((int) value);
            }
        });
        xAxis.setLabelCount(12, false);
    }


    @Override
    protected ArrayList<HeartDescribeNewEntity> getListData(byte[] rawData, Long time, Long tempTime, View rootView,
                                                            String uid) throws ParseException {
        // This uses the same query and row format as the week view: records of type 2 for this
        // user and the cached device address, with getData()[3] truncated to an int.
        String address = CacheUtil.getDeviceAddress();
        List<OxyEntity> oxyByDate = DbHelper.getInstance().getOxyDao().findOxyByDate((byte) 2, uid, time,
                tempTime, address);
        ArrayList<HeartDescribeNewEntity> items = new ArrayList<HeartDescribeNewEntity>();
        if (oxyByDate != null && oxyByDate.size() > 0) {
            for (OxyEntity oxyEntity : oxyByDate) {
                SimpleDateFormat sdf_M_D = new SimpleDateFormat("MM-dd");
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf_H_M = new SimpleDateFormat("HH:mm");
                String m_d = sdf_M_D.format(new Date(oxyEntity.getTime()));
                String h_m = sdf_H_M.format(new Date(oxyEntity.getTime()));
                items.add(new HeartDescribeNewEntity(R.drawable.health_blood_oxygen_icon_heart, oxyEntity.getName(),
                        (int) oxyEntity.getData()[3] + "", h_m, m_d));
            }
        }


        if (!items.isEmpty()) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.GONE);
        }
        return items;
    }

    @Override
    protected int getTimeType() {
        // This value is passed to CustomTimeFormatUtil.getTimeInterval for the year view, where
        // the week view passes 1.
        return 3;
    }
}

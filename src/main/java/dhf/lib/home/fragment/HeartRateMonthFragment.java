package dhf.lib.home.fragment;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import dhf.lib.home.bean.HeartRateBaseVo;
import dhf.lib.home.bean.HeartRateMonthVo;
import dhf.lib.home.utils.CustomTimeFormatUtil;

/**
 * Month heart-rate view built on the week chart, with one x slot per day of the month.
 */
public class HeartRateMonthFragment extends HeartRateWeekFragment {

    public static HeartRateMonthFragment newInstance() {
        return new HeartRateMonthFragment();
    }

    @Override
    protected HeartRateBaseVo createVo() {
        return new HeartRateMonthVo();
    }

    @Override
    protected void updateChartSetting(int maxSelectIndex) {
        super.updateChartSetting(maxSelectIndex);
        // Ends half a slot past the month's last day.
        combinedChart.getXAxis().setAxisMaximum(maxSelectIndex + 0.5f);
    }

    @Override
    protected void initChart(CombinedChart chart) {
        super.initChart(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(30.5f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A label at exactly n.5 rounds to n; values below the minimum give day 1.
                float v = value - 0.01f;
                return CustomTimeFormatUtil.getMonthDayByLocale(Math.round(v < xAxis.getAxisMinimum() ? xAxis.getAxisMinimum() : v));
            }
        });
    }

    @Override
    protected int getTimeType() {
        return 2;//天为单位
    }
}

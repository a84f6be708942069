package dhf.lib.home.fragment;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import dhf.lib.home.bean.HeartRateBaseVo;
import dhf.lib.home.bean.HeartRateYearVo;
import dhf.lib.home.utils.CustomTimeFormatUtil;

/**
 * Year heart-rate view built on the week chart, with one x slot per month.
 */
public class HeartRateYearFragment extends HeartRateWeekFragment {

    public static HeartRateYearFragment newInstance() {
        return new HeartRateYearFragment();
    }

    @Override
    protected HeartRateBaseVo createVo() {
        return new HeartRateYearVo();
    }

    @Override
    protected void initChart(CombinedChart chart) {
        super.initChart(chart);
        XAxis xAxis = chart.getXAxis();
        // Months sit at x = 1..12 with a half-slot margin on each side, each with its own label.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(12.5f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return CustomTimeFormatUtil.getYearMonthByLocale((int) value);
            }
        });
        xAxis.setLabelCount(12, false);
    }

    @Override
    protected int getTimeType() {
        return 3;//月为单位
    }
}

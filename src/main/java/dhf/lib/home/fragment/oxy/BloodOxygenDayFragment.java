/*
 * Shows one day of blood-oxygen readings as a line chart whose x axis runs over 1440 slots,
 * treated as minutes, labelled as hours of the day. getChartsView builds and styles the chart, and
 * getChartData turns each slot of vo into one entry, using the slot's max value. In view type 1
 * the chart's render callback posts the highlighted value and pointer time to the view model. In
 * view type 2 a resting line at vo.restingAvg is drawn and the same LiveData fields show that
 * value instead. getListData reads stored oxygen records from the database and turns them into
 * rows for a list.
 */
package dhf.lib.home.fragment.oxy;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import dhf.lib.base.bean.HeartDescribeNewEntity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.R;
import dhf.lib.home.bean.BloodOxyBaseVo;
import dhf.lib.home.bean.BloodOxyDayVo;
import dhf.lib.home.bean.HearRateLineChartRendererModify;
import dhf.lib.home.bean.HeartRateLineChart;
import dhf.lib.home.bean.HeartRateLineDataSet;
import dhf.lib.home.utils.CustomTimeFormatUtil;
import dhf.lib.home.utils.Fill;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class BloodOxygenDayFragment extends BloodOxyDataFragment<BloodOxyDayVo> {

    /**
     * Set only in getChartsView. The fill formatter, updateHighLight and the resting-line methods
     * all read it, so they rely on getChartsView having run first.
     */
    private HeartRateLineChart chart;

    //y轴初始最大刻度
    private final float DefaultYAxisMax = 225;
    /**
     * Together with yAxisMin this gives a fixed range of 15 to 225 on both y axes, because
     * initChart turns off auto-scaling.
     */
    private float yAxisMax = DefaultYAxisMax;
    private float yAxisMin = 15;

    /**
     * Kept so that the previous resting line can be removed before a new one is added; without it,
     * repeated calls would stack lines.
     */
    private LimitLine restingLimitLine;
    /**
     * getChartData rebuilds this on every refresh. The resting-line methods change it, so they
     * work on whichever data set was built last.
     */
    private HeartRateLineDataSet heartRateLineDataSet;

    public static BloodOxygenDayFragment newInstance() {
        return new BloodOxygenDayFragment();
    }

    @Override
    protected int getTimeType() {
        return 0;
    }

    @Override
    protected BloodOxyDayVo createVo() {
        return new BloodOxyDayVo();
    }

    @Override
    protected Chart getChartsView() {
        chart = new HeartRateLineChart(requireContext());
        chart.setClickable(true);
        initChart(chart);
        // Both callbacks act only in view type 1; in view type 2 the resting-line values stay
        // shown.
        chart.setRenderCallback(new HearRateLineChartRendererModify.RenderCallback() {
            @Override
            public void onHighLightX(Entry e) {
                KLog.d(TAG, "onHighLightX: " + e);
                if (viewType == 1) {
                    String value = "- -";
                    if (e != null) {
                        // A null entry or a value of zero or less shows "- -". A positive value is
                        // cut to an int, for example 97.6 shows "97".
                        if (e.getY() > 0)
                            value = String.valueOf((int) e.getY());
                    }
                    mViewModel.timeIntervalHeartRateValueLiveData.postValue(value);
                }
            }

            @Override
            public void onCurrentPointerPositionValueX(float xValue) {
                if (viewType == 1) {
                    // Turns the pointer's x position into a time string for the interval label.
                    String moment = CustomTimeFormatUtil.getMoment(xValue, 0);
                    mViewModel.timeIntervalLiveData.postValue(moment);
                }
            }
        });
        return chart;
    }

    @Override
    protected ChartData getChartData() {
        ArrayList<Entry> entries = new ArrayList<>();
        List<BloodOxyBaseVo.BloodOxyCharData> entities = vo.getEntities();
        // Every entry is given this same two-element Fill array as its data object.
        Fill[] fills = {new Fill(getContext().getDrawable(R.drawable.bg_oxy_chart_shape_day_sel)),
                new Fill(getContext().getDrawable(R.drawable.bg_oxy_chart_shape_day_nol))};

        for (BloodOxyBaseVo.BloodOxyCharData entity : entities) {
            // Only the slot's max value is plotted. Slots with max of zero or less still get an
            // entry at Y_DEFAULT_EMPTY, so there is one entry for each slot.
            float value = entity.max;
            if (value > 0) {
                entries.add(new Entry(entity.index, value, fills));
            } else {
                entries.add(new Entry(entity.index, HearRateLineChartRendererModify.Y_DEFAULT_EMPTY, fills));
            }
        }
        heartRateLineDataSet = new HeartRateLineDataSet(entries, "DataSet 1");
        heartRateLineDataSet.setDrawIcons(false);
        //折线的宽度
        heartRateLineDataSet.setLineWidth(1f);
        //小圆点的宽度
        heartRateLineDataSet.setCircleRadius(3f);
        //不绘制圆形中间的漏洞
        heartRateLineDataSet.setDrawCircleHole(false);
        //折线和直线是否需要填充区域
        heartRateLineDataSet.setDrawFilled(true);
        //填充区域的起始点定义
        heartRateLineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // The fill area reaches down to the left axis minimum (15 by default), not to
                // zero, so it starts at the bottom of the visible range.
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        // Drawable fills need API 18 or higher; older devices get a plain white fill.
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shap_heart_rate_blue);
            heartRateLineDataSet.setFillDrawable(drawable);
        } else {
            heartRateLineDataSet.setFillColor(Color.WHITE);
        }

        heartRateLineDataSet.setColor(0xff5C87F8);
        heartRateLineDataSet.setCircleHoleColor(0xff5C87F8);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        heartRateLineDataSet.setDrawValues(false);
        heartRateLineDataSet.setDrawCircles(false);
        heartRateLineDataSet.setMode(LineDataSet.Mode.LINEAR);

        dataSets.add(heartRateLineDataSet);

        return new LineData(dataSets);
    }

    @Override
    protected ArrayList<HeartDescribeNewEntity> getListData(byte[] items, Long startTime, Long endTime, View llDataEmpty, String uid) throws ParseException {
        String address = CacheUtil.getDeviceAddress();
        // Passes the fixed type byte, the user, the time range and the cached device address to
        // the DAO query.
        List<OxyEntity> oxyByDate = DbHelper.getInstance().getOxyDao().findOxyByDate((byte) 2, uid, startTime, endTime, address);
        ArrayList<HeartDescribeNewEntity> list = new ArrayList<>();
        if (oxyByDate != null && oxyByDate.size() > 0) {
            for (OxyEntity oxyEntity : oxyByDate) {
                // Both formatters use the default locale and time zone, so dates and times show in
                // the device's local time.
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM-dd");

                SimpleDateFormat sdf_detail = new SimpleDateFormat("HH:mm:ss");

                String time_data = simpleDateFormat2.format(new Date(oxyEntity.getTime()));
                String time_detail = sdf_detail.format(new Date(oxyEntity.getTime()));
                // Each row shows the record's name, the fourth element of its data array cast to
                // int, the time as HH:mm:ss and the date as MM-dd.
                list.add(new HeartDescribeNewEntity(
                        R.drawable.health_blood_oxygen_icon_heart,
                        oxyEntity.getName(),
                        "" + (int) oxyEntity.getData()[3],
                        time_detail,
                        time_data));
            }
        }
        if (!list.isEmpty()) llDataEmpty.setVisibility(View.VISIBLE);
        else llDataEmpty.setVisibility(View.GONE);
        return list;
    }

    @Override
    protected void updateHighLight(ChartData chartData) {
        // The stored highlight is applied only on the first refresh or while the fragment is not
        // resumed. The flag is then cleared, so later refreshes while visible leave the user's
        // selection alone.
        if (!isResumed() || isFirstRefreshData) {
            isFirstRefreshData = false;
            if (chartData != null && chart != null) {
                int index = vo.highLightIndex;
                // vo.highLightIndex is used as the x value, highlighted in data set 0.
                chart.highlightValue(index, 0);
            }
        }
    }

    @Override
    protected void refreshDataFinish() {
        super.refreshDataFinish();
        // getChartData made a new data set during the refresh, so in view type 2 the resting line
        // and rate are applied again to it.
        if (viewType == 2) showRestingLimitLine((int) vo.restingAvg);
    }

    @Override
    public void onValueSelected(Entry entry, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 初始化图表的view
     *
     * @param chart 需要初始化的HeartRateLineChart
     */
    private void initChart(HeartRateLineChart chart) {
        int graphLineColor = getResources().getColor(R.color.color_text_title_sub2, null);
        int textRateColor = getResources().getColor(R.color.color_text_title_sub2, null);

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);

        // Keeps the y range at 15–225 whatever the data holds.
        chart.setAutoScaleMinMaxEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The range 0.5 to 1440.5 leaves half a unit on each side of the slot indices.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(1440 + 0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(textRateColor);
        xAxis.setValueFormatter(new ValueFormatter() {
            private final SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

            {
                mFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

            @Override
            public String getFormattedValue(float value) {
                long oneHour = 60;
                // Division by 60 drops the remainder, so 1439 gives 23 and formats as "23:00".
                long hours = (long) value / oneHour;
                // For example, 720 gives 12, which is 12 h after the epoch, which formats as 12:00
                // in UTC.
                long millis = TimeUnit.HOURS.toMillis(hours);
                Date date = new Date(millis);
                return mFormat.format(date);
            }
        });
        // With the count forced, labels fall at 0.5, 360.5, 720.5, 1080.5 and 1440.5. These read
        // 00:00, 06:00, 12:00, 18:00, and 00:00 again, because 24 h wraps in HH:mm.
        xAxis.setLabelCount(5, true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setSpaceTop(0f);
        leftAxis.setAxisMaximum(yAxisMax);
        leftAxis.setAxisMinimum(yAxisMin);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(textRateColor);
        leftAxis.setValueFormatter(new ValueFormatter() {

            DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

            @Override
            public String getFormattedValue(float value) {
                // Labels are cut to whole numbers, for example 97.5 shows "97".
                return String.valueOf((int) value);
            }
        });
        leftAxis.setLabelCount(5, false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setSpaceBottom(0);
        rightAxis.setSpaceTop(0f);
        // The right axis gets the same range as the left axis so the two line up; its labels are
        // hidden.
        rightAxis.setAxisMaximum(yAxisMax);
        rightAxis.setAxisMinimum(yAxisMin);
        rightAxis.setTextSize(10f);

        // Dashed reference lines at fixed values, all inside the 15–225 range.
        Integer[] limits = new Integer[]{40, 80, 120, 160, 200};
        for (int i = 0; i < limits.length; i++) {
            Integer limit = limits[i];
            final LimitLine llXAxis = new LimitLine(limit, null);
            llXAxis.setTextColor(textRateColor);
            llXAxis.setLineWidth(1f);
            llXAxis.setEnabled(true);
            llXAxis.setLineColor(graphLineColor);
            llXAxis.enableDashedLine(10f, 5f, 0f);
            llXAxis.setTextSize(10f);
            llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            chart.getAxisLeft().addLimitLine(llXAxis);
        }

        chart.getLegend().setEnabled(false);
    }

    /**
     * 显示静息心率线和数据
     */
    private void showRestingLimitLine(int restRate) {
        KLog.d(TAG, "showRestingLimitLine: " + restRate);
        // Takes off the earlier resting line so that only one is ever on the axis.
        if (restingLimitLine != null) {
            chart.getAxisLeft().removeLimitLine(restingLimitLine);
        }
        int color = Color.parseColor("#FF4E4E");
        //静息心率线
        restingLimitLine = new LimitLine(restRate, null);
        restingLimitLine.setLineWidth(1.2f);
        restingLimitLine.setLineColor(color);
        restingLimitLine.setEnabled(true);
        restingLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);

        chart.getAxisLeft().addLimitLine(restingLimitLine);

        // Clears the time label, and shows the resting value or "- -" when it is 0.
        mViewModel.timeIntervalLiveData.postValue("");
        mViewModel.timeIntervalHeartRateValueLiveData.postValue(restRate == 0 ? "- -" : String.valueOf(restRate));
        // Turns off the selected-point circle while the resting line is shown;
        // hideRestingLimitLine turns it back on.
        heartRateLineDataSet.setDrawSelectedCircleEnable(false);
        heartRateLineDataSet.setRestingRate(restRate);
        chart.invalidate();
    }

    /**
     * 移除静息心率线
     */
    private void hideRestingLimitLine() {
        chart.getAxisLeft().removeLimitLine(restingLimitLine);
        restingLimitLine = null;
        heartRateLineDataSet.setDrawSelectedCircleEnable(true);
        // Setting the rate to 0 clears the resting value on the data set, which
        // showRestingLimitLine sets.
        heartRateLineDataSet.setRestingRate(0);
        chart.invalidate();
    }

    @Override
    protected void changeViewType(int viewType) {
        // Only view types 1 and 2 change the chart; other values are ignored.
        switch (viewType) {
            case 1:
                hideRestingLimitLine();
                break;
            case 2:
                showRestingLimitLine((int) vo.restingAvg);
                break;
        }
    }
}

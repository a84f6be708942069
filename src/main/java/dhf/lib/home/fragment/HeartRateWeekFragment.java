/*
 * Shows a week of heart-rate readings as a combined candle and line chart with seven day slots,
 * plus a list of stored records for the same period. getCombinedDataByViewType rebuilds both
 * series from vo's entities each time, and viewType decides which series carries real values: type
 * 1 puts each day's min–max range in a candle, and type 2 puts resting rates on the line. The
 * other series is filled with placeholders at the same count. Because both series hold one entry
 * per day, onValueSelected can map a tap on either series to the other by list position, then post
 * the day's value and time span to the view model. getChartsView must run before changeViewType,
 * since it is what creates combinedChart.
 */
package dhf.lib.home.fragment;

import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import dhf.lib.base.bean.HeartDescribeEntity;
import dhf.lib.base.bean.HeartDescribeNewEntity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.R;
import dhf.lib.home.bean.HeartRateBaseVo;
import dhf.lib.home.bean.HeartRateWeekVo;
import dhf.lib.home.utils.CustomTimeFormatUtil;
import dhf.lib.home.utils.Fill;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartRateWeekFragment extends HeartRateDataFragment {

    /**
     * Sentinel y value for days with no reading: empty candles are built with all four prices set
     * to it, and onValueSelected compares a candle's open against it to choose between a range
     * text and "- -".
     */
    public static float Y_DEFAULT_EMPTY = 55.555553f;
    /**
     * Top of both y axes; with yAxisMin at 15 the visible range is 15–225, which contains every
     * limit line from 40 to 200.
     */
    protected final float DefaultYAxisMax = 225;
    // 图表
    protected CombinedChart combinedChart;
    protected float yAxisMax = DefaultYAxisMax;
    protected float yAxisMin = 15;

    public static HeartRateWeekFragment newInstance() {
        return new HeartRateWeekFragment();
    }

    @Override
    protected HeartRateBaseVo createVo() {
        return new HeartRateWeekVo();
    }

    @Override
    protected Chart getChartsView() {
        // Creates and keeps the chart so changeViewType can swap its data later; initChart styles
        // it before the base class receives it.
        combinedChart = new CombinedChart(requireContext());
        initChart(combinedChart);
        return combinedChart;
    }

    @Override
    protected ChartData getChartData() {
        return getCombinedDataByViewType(viewType);
    }

    @Override
    protected ArrayList<HeartDescribeNewEntity> getListData(byte[] ret, Long startTime, Long endTime, View recy, String uid) throws ParseException {
        String deviceAddress = CacheUtil.getDeviceAddress();
        // Fetches stored records of type 0x01 for this user, the given time window and the cached
        // device address.
        List<HealthEntity> healthEntities = DbHelper.getInstance().getHealthDao().findHealthByDate((byte) 0x01, uid, startTime, endTime, deviceAddress);

        ArrayList<HeartDescribeNewEntity> listEntity = new ArrayList<>();
        if (healthEntities != null && healthEntities.size() > 0) {
            for (HealthEntity healthEntity : healthEntities) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                SimpleDateFormat sdfIntro = new SimpleDateFormat("HH:mm");
                String week = sdf.format(new Date(healthEntity.getTime()));
                String time = sdfIntro.format(new Date(healthEntity.getTime()));
                // Each row shows the record's name, element 3 of its data array truncated to int
                // as text, the time as HH:mm (e.g. "14:05") and the date as MM-dd.
                listEntity.add(new HeartDescribeNewEntity(R.drawable.home_heart_rate_icon_data, healthEntity.getName(), (int) healthEntity.getData()[3] + "", time, week));
            }
        }
        // The list view is hidden whenever no rows were built, including when the query returns
        // null.
        if (!listEntity.isEmpty()) {
            recy.setVisibility(View.VISIBLE);
        } else {
            recy.setVisibility(View.GONE);
        }

        return listEntity;
    }

    @Override
    protected List<HeartDescribeEntity> getAnalysisData() {
        // Only the second analysis entry is relabelled with the resting-rate average string; lists
        // shorter than two pass through unchanged.
        List<HeartDescribeEntity> entities = super.getAnalysisData();
        if (entities != null && entities.size() >= 2) {
            entities.get(1).setEntityTypeStringSrc(R.string.resting_heart_rate_avg);
        }
        return entities;
    }

    @Override
    protected void updateHighLight(ChartData data) {
        // Highlights only on the first refresh or while the fragment is not resumed, so later
        // refreshes of a resumed fragment keep the user's current selection.
        if (isResumed() && !isFirstRefreshData) {
            return;
        }

        isFirstRefreshData = false;
        if (data != null) {
            if (chart == null) return;
            // Selects x = vo.highLightIndex in data set 0 of data index 1, which onValueSelected
            // treats as the candle data; passing true also fires onValueSelected, so the value and
            // time span are posted at once.
            Highlight h = new Highlight(vo.highLightIndex, Float.NaN, 0);
            h.setDataIndex(1);
            chart.highlightValue(h, true);
        }
    }

    protected void initChart(CombinedChart chart) {
        int gridColor = getResources().getColor(R.color.color_text_title_sub2, null);
        int textColor = getResources().getColor(R.color.color_text_title_sub2, null);

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setAutoScaleMinMaxEnabled(false);
        chart.setHighlightFullBarEnabled(false);

        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The 0.5–7.5 range gives seven slots centred on x = 1..7, which are the x values the day
        // entries use.
        xl.setAxisMinimum(0.5f);
        xl.setAxisMaximum(7.5f);
        xl.setDrawLabels(true);
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(false);
        xl.setTextSize(10f);
        xl.setTextColor(textColor);
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an x value to a weekday name from alarm_weeks; for example, x = 3 reads
                // element 2, so only x values from 1 up to the array length are expected here.
                return requireContext().getResources().getStringArray(R.array.alarm_weeks)[(int)value - 1];
            }
        });
        xl.setLabelCount(7, false);

        // The left axis carries the visible labels.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        // Zero top and bottom space pins the axis exactly to yAxisMin..yAxisMax instead of padding
        // it around the data.
        leftAxis.setSpaceBottom(0);
        leftAxis.setSpaceTop(0);
        leftAxis.setAxisMaximum(yAxisMax);
        leftAxis.setAxisMinimum(yAxisMin);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(textColor);

        leftAxis.setValueFormatter(new ValueFormatter() {
            DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

            @Override
            public String getFormattedValue(float value) {
                // Axis labels are whole numbers, produced by truncation.
                return String.valueOf((int) value);
            }
        });
        leftAxis.setLabelCount(5, false);

        // The right axis gets the same fixed range with its labels hidden, so a data set bound to
        // either axis is drawn on one scale.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setSpaceBottom(0);
        rightAxis.setSpaceTop(0);
        rightAxis.setAxisMaximum(yAxisMax);
        rightAxis.setAxisMinimum(yAxisMin);
        rightAxis.setTextSize(10f);
        rightAxis.setValueFormatter(new ValueFormatter() {
            DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        rightAxis.setLabelCount(5, false);

        // Dashed horizontal guides at fixed heart-rate levels, all attached to the left axis.
        Integer[] limitValues = new Integer[]{40, 80, 120, 160, 200};
        for (int i = 0; i < limitValues.length; i++) {
            Integer limitValue = limitValues[i];
            LimitLine line = new LimitLine(limitValue, null);
            line.setTextColor(textColor);
            line.setLineWidth(1f);
            line.setEnabled(true);
            line.setLineColor(gridColor);
            line.enableDashedLine(10, 5, 0);
            line.setTextSize(10);
            line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            chart.getAxisLeft().addLimitLine(line);
        }

        // The legend is disabled, so the LINE form set below is not shown.
        chart.getLegend().setEnabled(false);

        Legend l = chart.getLegend();

        // draw legend entries as lines
        l.setForm(Legend.LegendForm.LINE);
    }

    @Override
    protected void changeViewType(int type) {
        // Rebuilds the data from vo for the new type and redraws; combinedChart must already exist
        // from getChartsView.
        CombinedData data = getCombinedDataByViewType(type);

        KLog.e(TAG, "changeViewType: " + data);
        combinedChart.setData(data);
        combinedChart.invalidate();
    }

    protected CombinedData getCombinedDataByViewType(int type) {
        // Unchecked cast: vo's entities are expected to be HeartRateCharData items, one per day.
        List<HeartRateBaseVo.HeartRateCharData> entries = (List<HeartRateBaseVo.HeartRateCharData>) vo.getEntities();
        // The two drawables are attached as each entry's data object.
        Fill[] emptyFills = new Fill[]{
                new Fill(getContext().getDrawable(R.drawable.bg_heart_rate_chart_shape_week_sel)),
                new Fill(getContext().getDrawable(R.drawable.bg_heart_rate_chart_shape_week_nol)),
        };

        ArrayList<CandleEntry> ceValues = new ArrayList<>();
        ArrayList<Entry> lineValues = new ArrayList<>();

        // Any type other than 1 or 2 leaves both lists empty, so the chart receives empty data
        // sets.
        switch (type) {
            case 1: {
                for (HeartRateBaseVo.HeartRateCharData entry : entries) {
                    // Days with a max above 0 get a candle with open = high = max and close = low
                    // = min; for example, min 62 and max 118 later show as "62-118". Other days
                    // get a flat candle at Y_DEFAULT_EMPTY.
                    if (entry.max > 0)
                        ceValues.add(new CandleEntry(entry.index, entry.max, entry.min, entry.max, entry.min, emptyFills));
                    else
                        ceValues.add(new CandleEntry(entry.index, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, emptyFills));

                }

                lineValues = new ArrayList<>();
                // The line gets one placeholder per day at x = 1..size with y = -10.001, below
                // yAxisMin, keeping its positions aligned with the candles for onValueSelected.
                for (float i = 1.f; i <= entries.size(); i++) {
                    lineValues.add(new Entry(i, -10.001f, null));
                }
            }
            break;
            case 2: {
                ceValues = new ArrayList<>();
                // In resting-rate mode every candle is a placeholder at x = 1..size, kept so both
                // series have the same count.
                for (float i = 1.f; i <= entries.size(); i++) {
                    ceValues.add(new CandleEntry(i, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, emptyFills));
                }

                lineValues = new ArrayList<>();
                for (HeartRateBaseVo.HeartRateCharData entry : entries) {
                    // Days without a positive resting rate get y = -10.001, which onValueSelected
                    // shows as "- -".
                    if (entry.restingRate > 0)
                        lineValues.add(new Entry(entry.index, entry.restingRate, emptyFills));
                    else
                        lineValues.add(new Entry(entry.index, -10.001f, emptyFills));
                }
            }
            break;
        }

        CandleDataSet ceSet = new CandleDataSet(ceValues, "The year 2017");
        ceSet.setDrawIcons(false);
        ceSet.setDrawValues(false);
        // Leaves 0.4 of a unit empty on each side of a candle body, narrowing the bodies within
        // their slots.
        ceSet.setBarSpace(0.4f);

        CandleData cd = new CandleData();
        cd.addDataSet(ceSet);

        LineDataSet lineDataSet = new LineDataSet(lineValues, "Line DataSet");

        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(5);
        lineDataSet.setCircleHoleRadius(4);
        lineDataSet.setColor(getContext().getResources().getColor(R.color.color_text_warn));
        lineDataSet.setCircleColor(getContext().getResources().getColor(R.color.color_text_warn));
        lineDataSet.setCircleHoleColor(getContext().getResources().getColor(R.color.color_text_warn));
        lineDataSet.setHighLightColor(getContext().getResources().getColor(R.color.color_text_warn));
        lineDataSet.setDrawValues(false);

        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet);

        // CombinedData orders its parts with line data before candle data, which is why
        // onValueSelected casts index 0 to LineData and index 1 to CandleData.
        CombinedData data = new CombinedData();
        data.setData(cd);
        data.setData(lineData);

        return data;
    }

    @Override
    protected int getTimeType() {
        // Passed to CustomTimeFormatUtil.getTimeInterval when the selected time span is built.
        return 1;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        KLog.d(TAG, "onValueSelected: " + e.toString());
        if (e == null) return;

        String cur_value = "- -";
        // In resting-rate mode a tapped candle is mapped to the line entry at the same list
        // position; the value shown is the resting rate as a whole number, or "- -" when y is not
        // positive.
        if (viewType == 2) {
            if (e instanceof CandleEntry) {
                int index = ((ICandleDataSet) ((CandleData) ((CombinedData) chart.getData()).getDataByIndex(1)).getDataSetByIndex(0)).getEntryIndex((CandleEntry) e);
                ILineDataSet set = (ILineDataSet) ((LineData) ((CombinedData) chart.getData()).getDataByIndex(0)).getDataSetByIndex(0);
                e = set.getEntryForIndex(index);
            }
            cur_value = e.getY() > 0 ? String.valueOf((int) e.getY()) : "- -";
            mViewModel.timeIntervalHeartRateValueLiveData.postValue(cur_value);
        } else {
            // In range mode a tapped line point is mapped to the candle at the same position; the
            // text is "close-open", which is "min-max", unless the candle is a placeholder.
            if (!(e instanceof CandleEntry)) {
                ILineDataSet set = (ILineDataSet) ((LineData) ((CombinedData) chart.getData()).getDataByIndex(0)).getDataSetByIndex(0);
                int index = set.getEntryIndex(e);
                ICandleDataSet candleDataSet = ((ICandleDataSet) ((CandleData) ((CombinedData) chart.getData()).getDataByIndex(1)).getDataSetByIndex(0));
                e = candleDataSet.getEntryForIndex(index);
            }
            CandleEntry candleEntry = (CandleEntry) e;
            if (candleEntry.getOpen() != Y_DEFAULT_EMPTY) {
                cur_value = String.format("%d-%d", (int) candleEntry.getClose(), (int) candleEntry.getOpen());
            }
            mViewModel.timeIntervalHeartRateValueLiveData.postValue(cur_value);
        }

        // The time span comes from leftTime and the x of the mapped entry, so both branches report
        // the day that was resolved.
        String time = CustomTimeFormatUtil.getTimeInterval(leftTime, e.getX(), getTimeType());
        mViewModel.timeIntervalLiveData.postValue(time);
    }

    @Override
    public void onNothingSelected() {
    }
}

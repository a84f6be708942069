/*
 * Shows a week of blood-oxygen data in a CombinedChart that overlays a candle series for each
 * day's max/min range and a line series with one value per day, and fills a list of stored oxygen
 * records. The inherited vo, viewType, chart and mViewModel tie the parts together. getChartsView
 * builds and styles the chart once. getChartData and changeViewType then rebuild both series from
 * vo.getEntities() for the current view type. Days without data get placeholder points: candles at
 * Y_DEFAULT_EMPTY, and line points at -10.001, which lies below the axis minimum of 15. Tapping a
 * point maps it to the matching day of the series being shown and posts the value text and time
 * interval to the view model.
 */
package dhf.lib.home.fragment.oxy;

import android.annotation.SuppressLint;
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
import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.R;
import dhf.lib.home.bean.BloodOxyBaseVo;
import dhf.lib.home.bean.BloodOxyWeekVo;
import dhf.lib.home.utils.CustomTimeFormatUtil;
import dhf.lib.home.utils.Fill;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The year view subclasses this class, reusing the chart setup and selection logic and overriding
 * only the vo, the x-axis layout, the list loading and the time type.
 */
public class BloodOxygenWeekFragment extends BloodOxyDataFragment {

    protected CombinedChart combinedChart;

    /**
     * This is the top of both y axes. Together with yAxisMin it gives a fixed 15 to 225 range,
     * because initChart turns auto-scaling off.
     */
    protected final float DefaultYAxisMax = 225;
    /**
     * This is the placeholder y for candles that have no data. onValueSelected recognises it by
     * exact float equality, so the same constant must be used when entries are built and when they
     * are read.
     */
    public static float Y_DEFAULT_EMPTY = 55.555553F;
    protected float yAxisMax = DefaultYAxisMax;
    /**
     * 225 - 3 * 70 = 15. The -10.001 placeholder line points sit below this minimum.
     */
    protected float yAxisMin = DefaultYAxisMax - 3 * 70;

    public static BloodOxygenWeekFragment newInstance() {
        return new BloodOxygenWeekFragment();
    }

    @Override
    protected BloodOxyBaseVo createVo() {
        return new BloodOxyWeekVo();
    }

    @Override
    protected Chart getChartsView() {
        combinedChart = new CombinedChart(requireContext());
        initChart(combinedChart);
        return combinedChart;
    }

    @Override
    protected ChartData getChartData() {
        return getCombinedDataByViewType(viewType);

    }

    @Override
    protected ArrayList<HeartDescribeNewEntity> getListData(byte[] rawData, Long time, Long tempTime, View rootView,
                                                            String uid) throws ParseException {
        // Loads records of type 2 for this user and the cached device address, for the span from
        // time to tempTime.
        String address = CacheUtil.getDeviceAddress();
        List<OxyEntity> oxyByDate = DbHelper.getInstance().getOxyDao().findOxyByDate((byte) 2, uid, time,
                tempTime, address);
        ArrayList<HeartDescribeNewEntity> items = new ArrayList<HeartDescribeNewEntity>();
        if (oxyByDate != null && oxyByDate.size() > 0) {
            for (OxyEntity oxyEntity : oxyByDate) {
                // The formatters are created for each record. Each row shows the record time as
                // HH:mm and MM-dd, and getData()[3] truncated to an int, so getData() must hold at
                // least four values.
                SimpleDateFormat sdf_M_D = new SimpleDateFormat("MM-dd");
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf_H_M = new SimpleDateFormat("HH:mm");
                String m_d = sdf_M_D.format(new Date(oxyEntity.getTime()));
                String h_m = sdf_H_M.format(new Date(oxyEntity.getTime()));
                items.add(new HeartDescribeNewEntity(R.drawable.health_blood_oxygen_icon_heart, oxyEntity.getName(),
                        (int) oxyEntity.getData()[3] + "", h_m, m_d));
            }
        }


        // The list container is hidden when nothing was found, so a null or empty query result
        // leaves it GONE.
        if (!items.isEmpty()) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.GONE);
        }
        return items;
    }

    @Override
    protected List<HeartDescribeEntity> getAnalysisData() {
        final List<HeartDescribeEntity> heartDescribeByPieType = super.getAnalysisData();
        // Only the second item is relabelled as a resting average, and only when the list has at
        // least two items. Null or shorter lists are returned unchanged.
        if (heartDescribeByPieType != null && heartDescribeByPieType.size() >= 2) {
            heartDescribeByPieType.get(1).setEntityTypeStringSrc(R.string.resting_heart_rate_avg);
        }
        return heartDescribeByPieType;
    }

    @Override
    protected void updateHighLight(ChartData chartData) {
        // While the fragment is resumed, only the first refresh sets the highlight. When it is not
        // resumed, every call sets it.
        if (isResumed() && !isFirstRefreshData) return;
        isFirstRefreshData = false;
        if (chartData == null || chart == null) return;
        // Data index 1 selects the candle data, because CombinedData lists its line data before
        // its candle data. Passing true makes the chart call onValueSelected, so the value text
        // updates as well.
        Highlight h0 = new Highlight(vo.highLightIndex, Float.NaN, 0);
        h0.setDataIndex(1);
        chart.highlightValue(h0, true);
    }

    protected void initChart(CombinedChart chart) {
        int color_line_limit = getResources().getColor(R.color.color_text_title_sub2, null);

        int color_line_limit_text = getResources().getColor(R.color.color_text_title_sub2, null);

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        // Auto-scaling stays off so that the fixed y range set below holds whatever the data
        // contains.
        chart.setAutoScaleMinMaxEnabled(false);
        chart.setHighlightFullBarEnabled(false);

        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis runs from 0.5 to 7.5, so the seven day slots at x = 1..7 each have half a
        // slot of margin.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(7.5f);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(color_line_limit_text);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x = 1 maps to the first entry of alarm_weeks. Label positions must therefore
                // truncate to 1..7 to stay inside the seven-entry lookup.
                final int index = (int) value - 1;
                return requireContext().getResources().getStringArray(R.array.alarm_weeks)[index];
            }
        });
        xAxis.setLabelCount(7, false);

        final YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setSpaceTop(0f);
        leftAxis.setAxisMaximum(yAxisMax);
        leftAxis.setAxisMinimum(yAxisMin);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(color_line_limit_text);
        leftAxis.setValueFormatter(new ValueFormatter() {
            private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

            @Override
            public String getFormattedValue(float value) {
                // Labels are the value truncated to an int, for example 127.5 is shown as 127.
                return String.valueOf((int) (value));
            }
        });
        leftAxis.setLabelCount(5, false);

        final YAxis rightAxis = chart.getAxisRight();
        // The right axis draws nothing but mirrors the left axis range, so both sides share the
        // same 15 to 225 scale.
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setSpaceBottom(0f);
        rightAxis.setSpaceTop(0f);
        rightAxis.setAxisMaximum(yAxisMax);
        rightAxis.setAxisMinimum(yAxisMin);
        rightAxis.setTextSize(10f);
        rightAxis.setValueFormatter(new ValueFormatter() {
            private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) (value));
            }
        });
        rightAxis.setLabelCount(5, false);
        // dashed horizontal reference lines on the left axis
        Integer[] xLabel = {40, 80, 120, 160, 200};
        for (Integer value : xLabel) {
            // The limit lines have no label text, so only the dashed lines at 40, 80, 120, 160 and
            // 200 are drawn.
            final LimitLine llXAxis = new LimitLine(value, null);
            llXAxis.setTextColor(color_line_limit_text);
            llXAxis.setLineWidth(1f);
            llXAxis.setEnabled(true);
            llXAxis.setLineColor(color_line_limit);
            llXAxis.enableDashedLine(10f, 5f, 0f);
            llXAxis.setTextSize(10f);
            llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            chart.getAxisLeft().addLimitLine(llXAxis);
        }

        final Legend legend = chart.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
    }

    @Override
    protected void changeViewType(int type) {
        // Switching views replaces the whole CombinedData instead of editing the series, so the
        // candle and line sets are both rebuilt from vo.
        final CombinedData combinedDataByViewType = getCombinedDataByViewType(type);
        KLog.e(TAG, "changeViewType: " + combinedDataByViewType);
        combinedChart.setData(combinedDataByViewType);
        combinedChart.invalidate();
    }

    /**
     * 获取CombinedData
     */
    @SuppressLint("DefaultLocale")
    protected CombinedData getCombinedDataByViewType(int type) {
        List<BloodOxyBaseVo.BloodOxyCharData> dataEntities = vo.getEntities();
        // The selected and normal fills are attached as entry data to every candle, and to the
        // line entries in type 2.
        Fill[] fills = new Fill[]{
                new Fill(getContext().getDrawable(R.drawable.bg_heart_rate_chart_shape_week_sel)),
                new Fill(getContext().getDrawable(R.drawable.bg_heart_rate_chart_shape_week_nol)),
        };

        ArrayList<CandleEntry> yVals = new ArrayList<>();
        ArrayList<Entry> entities = new ArrayList<>();

        // Type 1 shows max/min candles with a line kept off scale. Type 2 shows resting values as
        // a line over placeholder candles. Any other type leaves both series empty.
        switch (type) {
            case 1:
                for (BloodOxyBaseVo.BloodOxyCharData value : dataEntities) {
                    // A day with max > 0 becomes a candle with open = high = max and close = low =
                    // min; for example, max 98 and min 92 spans 92 to 98. Any other day gets a
                    // flat placeholder candle at Y_DEFAULT_EMPTY.
                    if (value.max > 0) {
                        yVals.add(new CandleEntry(value.index, value.max, value.min, value.max, value.min, fills));
                    } else {
                        yVals.add(new CandleEntry(value.index, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, fills));
                    }
                }
                entities = new ArrayList<>();
                // The line gets one point per day at x = 1..size, so onValueSelected can match
                // entries between the two sets by position.
                for (float i = 1f; i <= dataEntities.size(); i++) {
                    entities.add(new Entry(i, -10.001f, null));
                }
                break;
            case 2:
                yVals = new ArrayList<>();
                // Placeholder candles at x = 1..size keep one candle per day, so a tapped line
                // point still has a candle at the same position.
                for (float i = 1f; i <= dataEntities.size(); i++) {
                    yVals.add(new CandleEntry(i, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, Y_DEFAULT_EMPTY, fills));
                }
                entities = new ArrayList<>();
                for (BloodOxyBaseVo.BloodOxyCharData value : dataEntities) {
                    // Resting values above zero are plotted. Zero or negative values become
                    // -10.001, which is below the axis minimum.
                    entities.add(value.restingRate > 0
                            ? new Entry(value.index, value.restingRate, fills)
                            : new Entry(value.index, -10.001f, fills));
                }
                break;
        }

        CandleDataSet candleDataSet = new CandleDataSet(yVals, "The year 2017");
        candleDataSet.setDrawIcons(false);
        candleDataSet.setDrawValues(false);
        // A bar space of 0.4 is trimmed from each side of the unit slot, leaving a candle body 0.2
        // wide.
        candleDataSet.setBarSpace(0.4f);
        CandleData cd = new CandleData();
        cd.addDataSet(candleDataSet);

        LineDataSet lineDataSet = new LineDataSet(entities, "Line DataSet");
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setCircleHoleRadius(4f);
        lineDataSet.setColor(getContext().getResources().getColor(R.color.color_text_warn));
        lineDataSet.setCircleColor(getContext().getResources().getColor(R.color.color_text_warn));
        lineDataSet.setCircleHoleColor(getContext().getResources().getColor(R.color.color_text_warn));
        lineDataSet.setHighLightColor(getContext().getResources().getColor(R.color.color_text_warn));
        lineDataSet.setDrawValues(false);
        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet);


        // With both parts set, the line data sits at index 0 and the candle data at index 1, the
        // order that onValueSelected and updateHighLight rely on.
        CombinedData data = new CombinedData();
        data.setData(cd);
        data.setData(lineData);


        return data;
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        KLog.d(TAG, "onValueSelected: " + e.toString());
        if (e == null) return;
        CombinedData data = (CombinedData) chart.getData();
        String heart = "- -";
        Entry seleEntry;
        // viewType decides which series supplies the value text. A tap on the other series is
        // translated by entry position to the same day.
        switch (viewType) {
            case 2:
                // A tapped candle is mapped to the line entry at the same position. This depends
                // on both sets having one entry per day in the same order.
                if (e instanceof CandleEntry) {
                    @SuppressLint("RestrictedApi") ICandleDataSet dataSets = (ICandleDataSet) ((CandleData) data.getDataByIndex(1)).getDataSetByIndex(0);
                    final int entryIndex = dataSets.getEntryIndex((CandleEntry) e);

                    @SuppressLint("RestrictedApi") ILineDataSet dataSetByIndex = (ILineDataSet) ((LineData) data.getDataByIndex(0)).getDataSetByIndex(0);
                    seleEntry = dataSetByIndex.getEntryForIndex(entryIndex);
                } else {
                    seleEntry = e;
                }
                // A positive resting value is shown as an int, for example 63.7 becomes "63". The
                // -10.001 placeholder keeps "- -".
                heart = seleEntry.getY() > 0 ? String.valueOf((int) seleEntry.getY()) : heart;
                mViewModel.timeIntervalHeartRateValueLiveData.postValue(heart);
                break;
            default:
                if (!(e instanceof CandleEntry)) {
                    @SuppressLint("RestrictedApi") ILineDataSet dataSetByIndex = (ILineDataSet) ((LineData) data.getDataByIndex(0)).getDataSetByIndex(0);
                    final int entryIndex = dataSetByIndex.getEntryIndex(e);

                    @SuppressLint("RestrictedApi") ICandleDataSet dataSets = (ICandleDataSet) ((CandleData) data.getDataByIndex(1)).getDataSetByIndex(0);
                    seleEntry = dataSets.getEntryForIndex(entryIndex);
                } else {
                    seleEntry = e;
                }
                // The open holds the day's max and the close its min, so the text reads "min-max",
                // for example "92-98". A placeholder candle, whose open equals Y_DEFAULT_EMPTY,
                // keeps "- -".
                float open = ((CandleEntry) seleEntry).getOpen();
                heart = Y_DEFAULT_EMPTY != open ? String.format("%d-%d",
                        (int) ((CandleEntry) seleEntry).getClose(), (int) ((CandleEntry) seleEntry).getOpen()) : heart;
                mViewModel.timeIntervalHeartRateValueLiveData.postValue(heart);
                break;
        }

        // The time text is built from the inherited leftTime and the selected x, formatted
        // according to getTimeType().
        final String timeInterval = CustomTimeFormatUtil.getTimeInterval(leftTime, seleEntry.getX(), getTimeType());
        mViewModel.timeIntervalLiveData.postValue(timeInterval);
    }

    @Override
    protected int getTimeType() {
        // This is the type passed to CustomTimeFormatUtil.getTimeInterval for the week view. The
        // year subclass returns 3.
        return 1;
    }

    @Override
    public void onNothingSelected() {

    }
}

/*
 * Shows one hour of blood-oxygen readings as a line chart with one point per minute, and builds
 * the list of stored readings for a time range. The overridden hooks supply the Vo, the chart view
 * and its line data, and handle highlight and refresh events. The chart's render callback posts
 * the minute under the pointer and its value to the shared view model while viewType is 1.
 * viewType 2 instead draws a red resting line and posts the resting average. The shown hour starts
 * at the clock hour when the fragment is created and is replaced by values arriving on the
 * "selectOxyHour" bus, which rebuild the axis labels.
 */
package dhf.lib.home.fragment.oxy;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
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
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.R;
import dhf.lib.home.bean.BloodOxyBaseVo;
import dhf.lib.home.bean.HearRateLineChartRendererModify;
import dhf.lib.home.bean.HeartRateLineChart;
import dhf.lib.home.bean.HeartRateLineDataSet;
import dhf.lib.home.bean.OxyHourVo;
import dhf.lib.home.utils.CustomTimeFormatUtil;
import dhf.lib.home.utils.Fill;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BloodOxygenHourFragment extends BloodOxyDataFragment<OxyHourVo> {
    /**
     * Both Y axes get the same fixed 15–225 range, so the left labels and the right axis scale
     * line up, and the dashed guide lines at 40–200 fall inside it.
     */
    private final float DefaultYAxisMax = 225f;
    private float yAxisMax = DefaultYAxisMax;
    private float yAxisMin = 15f;
    private LimitLine restingLimitLine;
    private HeartRateLineChart chart;

    Calendar calendar = Calendar.getInstance();

    /**
     * Captured once when the fragment object is built. It labels the X axis and turns a minute
     * index into a time until the hour bus replaces it.
     */
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    /**
     * Kept so the resting-line methods can change how this set is drawn. It stays null until
     * getChartData has run.
     */
    private HeartRateLineDataSet heartRateLineDataSet;

    public static BloodOxygenHourFragment newInstance() {
        return new BloodOxygenHourFragment();
    }

    @Override
    protected OxyHourVo createVo() {
        return new OxyHourVo();
    }

    @Override
    protected Chart getChartsView() {
        // Each call builds and configures a new chart and stores it in the field that the fill
        // formatter, highlight and limit-line methods use.
        chart = new HeartRateLineChart(requireContext());
        chart.setClickable(true);
        initChart(chart);
        chart.setRenderCallback(new HearRateLineChartRendererModify.RenderCallback() {

            @Override
            public void onCurrentPointerPositionValueX(float x) {
                // Clamps the pointer to the minute slots 0–59, so a drag past either edge still
                // maps to a real minute. For example, 63.2 becomes 59 and -1 becomes 0.
                if (x <= 0) {
                    x = 0;
                } else if (x >= 59) {
                    x = 59;
                }
                KLog.d(TAG, "时间Hour" + x + CustomTimeFormatUtil.getMomentHour(x,hour));
                // Only per-point mode (viewType 1) shows the pointed time. In mode 2 the header
                // keeps what showRestingLimitLine posted.
                if(viewType == 1)
                    mViewModel.timeIntervalLiveData.postValue(CustomTimeFormatUtil.getMomentHour(x,hour));
            }

            @Override
            public void onHighLightX(Entry entry) {
                KLog.d(TAG,"onHighLightX: "+entry);
                if(viewType == 1) {
                    String value;
                    // A null entry, or a point with Y of 0 or less, shows "- -". Otherwise the
                    // value is truncated, so 96.7 shows as 96.
                    if (entry != null && entry.getY() > 0)
                        value = String.valueOf((int) entry.getY());
                    else value = "- -";
                    mViewModel.timeIntervalHeartRateValueLiveData.postValue(value);
                }
            }
        });
        return chart;
    }

    @Override
    protected ChartData getChartData() {
        ArrayList<Entry> yValues = new ArrayList<>();
        // The same two-drawable Fill array is attached as data to every entry, built from a
        // selected and a normal background.
        Fill[] leftHalfFill ={new Fill(getContext().getDrawable(R.drawable.bg_oxy_chart_shape_day_sel)),
                new Fill(getContext().getDrawable(R.drawable.bg_oxy_chart_shape_day_nol))};
        List<BloodOxyBaseVo.BloodOxyCharData> list = (List<BloodOxyBaseVo.BloodOxyCharData>) vo.getEntities();
        for (BloodOxyBaseVo.BloodOxyCharData entity : list) {
            // Minutes without a positive maximum are plotted at the renderer's empty value rather
            // than skipped, so every index from the Vo keeps a point.
            yValues.add(entity.max > 0
                    ? new Entry(entity.index, entity.max,leftHalfFill)
                    : new Entry(entity.index, HearRateLineChartRendererModify.Y_DEFAULT_EMPTY,leftHalfFill));
        }

        heartRateLineDataSet = new HeartRateLineDataSet(yValues, "DataSet 1");
        heartRateLineDataSet.setDrawIcons(false);
        heartRateLineDataSet.setLineWidth(1f);
        heartRateLineDataSet.setCircleRadius(3f);
        heartRateLineDataSet.setDrawCircleHole(false);
        heartRateLineDataSet.setDrawFilled(true);
        // Shading runs down to the left axis minimum (15) rather than to zero, which lies below
        // the visible range.
        heartRateLineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shap_heart_rate_blue);
            heartRateLineDataSet.setFillDrawable(drawable);
        } else {
            heartRateLineDataSet.setFillColor(Color.WHITE);
        }
        heartRateLineDataSet.setColor(0xFF5C87F8);
        heartRateLineDataSet.setCircleHoleColor(0xFF5C87F8);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        heartRateLineDataSet.setDrawValues(false);
        heartRateLineDataSet.setDrawCircles(false);
        heartRateLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSets.add(heartRateLineDataSet); // add the data sets
        return new LineData(dataSets);
    }

    @Override
    protected ArrayList<HeartDescribeNewEntity> getListData(byte[] data, Long startTime, Long endTime, View show_other_page, String uid) throws ParseException {
        String deviceAddress = CacheUtil.getDeviceAddress();
        // Fetches readings of type 2 for this user and time window, limited to the currently
        // cached device address.
        List<OxyEntity> oxyEntities = DbHelper.getInstance().getOxyDao().findOxyByDate((byte) 2,
                uid, startTime, endTime, deviceAddress);


        //查询数据
        ArrayList<HeartDescribeNewEntity> describes = new ArrayList<>();
        if (oxyEntities != null && oxyEntities.size() > 0) {
            for (OxyEntity oxyEntity : oxyEntities) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
                SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm:ss");
                String date = simpleDateFormat.format(new Date(oxyEntity.getTime()));
                String time = simpleTimeFormat.format(new Date(oxyEntity.getTime()));
                // The shown value is byte 3 of the reading's raw data cast to int. Date and time
                // come from the reading's timestamp in the default time zone.
                describes.add(new HeartDescribeNewEntity(R.drawable.health_blood_oxygen_icon_heart, oxyEntity.getName(), (int) oxyEntity.getData()[3] + "", time, date));
            }
        }
        // The extra-page view is shown only when at least one reading was found.
        if (!describes.isEmpty()) {
            show_other_page.setVisibility(View.VISIBLE);
        } else {
            show_other_page.setVisibility(View.GONE);
        }
        return describes;
    }

    @Override
    protected void updateHighLight(ChartData data) {
        // After the first refresh, a resumed fragment keeps its current highlight. The preset
        // index is applied on the first refresh or while the fragment is not resumed.
        if(isResumed()&&!isFirstRefreshData){
            return;
        }else {
            isFirstRefreshData = false;
        }
        if (data != null && chart != null) {
            // Highlights vo.highLightIndex in data set 0, the single line set that getChartData
            // builds.
            chart.highlightValue(vo.highLightIndex, 0);
        }
    }

    @Override
    protected void refreshDataFinish() {
        super.refreshDataFinish();
        // Re-applies the resting line after each refresh in mode 2, because vo.restingAvg can
        // change with the new data.
        if(viewType == 2){
            showRestingLimitLine((int) vo.restingAvg);
        }
    }

    /**
     * Also runs again on an existing chart when the hour changes. It clears and rebuilds the
     * left-axis limit lines, so repeat calls do not stack duplicates.
     */
    private void initChart(HeartRateLineChart chart) {
        int limitLineColor = getResources().
                getColor(R.color.color_text_title_sub2, null);
        int textColor = getResources().
                getColor(R.color.color_text_title_sub2, null);
        // no description text
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setAutoScaleMinMaxEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Half a unit of padding on each side keeps the first and last minute points off the chart
        // edges.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(60.5f);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(textColor);
        xAxis.setValueFormatter(new ValueFormatter() {
            private final SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

            @Override
            public String getFormattedValue(float value) {
                // Labels read hour:minute with minutes capped at 59. With hour 14, a value of 30.5
                // gives "14:30" and 60.5 gives "14:59".
                int min = (int) (value > 59 ? 59 : value);
                return String.format(Locale.getDefault(),"%02d:%02d",hour,min);
            }
        });
        xAxis.setLabelCount(5, true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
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
                 // Y labels are truncated to whole numbers, so 120.9 shows as 120.
                 return String.valueOf((int) (value ));
             }
         });
        leftAxis.setLabelCount(5, false);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(false);
         rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);

        rightAxis.setSpaceBottom(0);
        rightAxis.setSpaceTop(0);
        rightAxis.setAxisMaximum(yAxisMax);
        rightAxis.setAxisMinimum(yAxisMin);

        rightAxis.setTextSize(10f);
        Integer[] values = new Integer[]{40,80,120,160,200};
        // Clearing also drops the resting line, which is added back below only when
        // restingLimitLine is set.
        chart.getAxisLeft().removeAllLimitLines();

        for (int i = 0; i < values.length; i++) {
            Integer spec = values[i];
            LimitLine specLine = new LimitLine(spec, null);
            specLine.setTextColor(textColor);
            specLine.setLineWidth(1f);
            specLine.setEnabled(true);
            specLine.setLineColor(limitLineColor);
            specLine.enableDashedLine(10f, 5f, 0f);
            specLine.setTextSize(10f);
            specLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            chart.getAxisLeft().addLimitLine(specLine);
        }
        if (restingLimitLine != null) {
            chart.getAxisLeft().addLimitLine(restingLimitLine);
        }

        // the legend
        Legend l = chart.getLegend();
        l.setEnabled(false);
    }

    private void showRestingLimitLine(int restingHeartRate) {
        KLog.d(TAG, "showRestingLimitLine: " + restingHeartRate);
        // The old line is removed before a new one is made, so repeated calls leave exactly one
        // resting line.
        if (restingLimitLine != null) {
            chart.getAxisLeft().removeLimitLine(restingLimitLine);
        }

        int color = Color.parseColor("#FF4E4E");
        restingLimitLine = new LimitLine(restingHeartRate, null);
        restingLimitLine.setLineWidth(1.2f);
        restingLimitLine.setLineColor(color);
        restingLimitLine.setEnabled(true);
        restingLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);

        chart.getAxisLeft().addLimitLine(restingLimitLine);

        // Clears the header time, and shows the resting average as the value, or "- -" when the
        // average truncates to 0.
        mViewModel.timeIntervalLiveData.postValue("");
        mViewModel.timeIntervalHeartRateValueLiveData.postValue(restingHeartRate == 0 ? "- -" : String.valueOf(restingHeartRate));

        // 使得CircleHole 始终显示
        heartRateLineDataSet.setDrawSelectedCircleEnable(false);
        // Passes the resting rate to the data set, and turns off the selected-circle flag, so the
        // renderer can draw against the line.
        heartRateLineDataSet.setRestingRate(restingHeartRate);
        chart.invalidate();
    }

    private void hideRestingLimitLine() {
        // Setting the field to null keeps a later initChart from re-adding the line. The data set
        // goes back to drawing selected circles with no resting rate.
        chart.getAxisLeft().removeLimitLine(restingLimitLine);
        restingLimitLine = null;
        heartRateLineDataSet.setDrawSelectedCircleEnable(true);
        heartRateLineDataSet.setRestingRate(0);
        chart.invalidate();
    }

    @Override
    protected void changeViewType(int viewType) {

        // View types other than 1 and 2 leave the chart unchanged.
        switch (viewType) {
            case 1:
                hideRestingLimitLine();
                break;
            case 2:
                showRestingLimitLine((int) vo.restingAvg);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LiveDataBus.get("selectOxyHour",Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer selectedHour) {
                // A new hour only relabels the chart: initChart runs again so the X formatter uses
                // it, and setHourTime receives it too.
                hour = selectedHour;
                initChart(chart);
                chart.invalidate();
                setHourTime(hour);
            }
        });
    }


    @Override
    protected int getTimeType() {
        return 4; //小时为单位
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}

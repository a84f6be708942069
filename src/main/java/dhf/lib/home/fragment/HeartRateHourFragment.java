/*
 * Shows one hour of heart rate as a line chart with one point per minute, plus a list of stored
 * heart rate records for a time range, by overriding the hooks of HeartRateDataFragment. The hour
 * field is shared by the axis labels and the pointer callback; it starts as the current hour and
 * is replaced when an hour arrives on the "selectHour" bus, which rebuilds the axes. In view type
 * 1, touching the chart posts the touched minute and its value to the view model. In view type 2
 * (resting), a resting-average limit line is drawn. That mode relies on the data set built by
 * getChartData, so getChartData must run before either mode switch.
 */
package dhf.lib.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.R;
import dhf.lib.home.bean.HearRateLineChartRendererModify;
import dhf.lib.home.bean.HeartRateBaseVo;
import dhf.lib.home.bean.HeartRateHourVo;
import dhf.lib.home.bean.HeartRateLineChart;
import dhf.lib.home.bean.HeartRateLineDataSet;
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

/**
 * 心率小时详情页
 */
public class HeartRateHourFragment extends HeartRateDataFragment<HeartRateHourVo> {
    private HeartRateLineChart chart;

    /**
     * Equals 225, the top of both Y axes; with the minimum of 15 this leaves room around the
     * dashed guide lines drawn from 40 to 200.
     */
    private final float DefaultYAxisMax = 40 * 5.625f;
    private float yAxisMax = DefaultYAxisMax;
    private float yAxisMin = 15f;

    /**
     * Kept as a field so showRestingLimitLine can remove the previous line before adding a new
     * one, and so initChart can re-add it after it clears all limit lines.
     */
    private LimitLine restingLimitLine;
    /**
     * Built in getChartData; the resting-mode methods dereference it, so they need the chart data
     * to exist first.
     */
    private HeartRateLineDataSet heartRateLineDataSet;
    /**
     * Captured once when the fragment is constructed, so hour starts as the hour of creation until
     * a "selectHour" message overwrites it.
     */
    Calendar calendar = Calendar.getInstance();
    int hour = calendar.get(Calendar.HOUR_OF_DAY);

    public static HeartRateHourFragment newInstance() {
        return new HeartRateHourFragment();
    }

    @Override
    protected HeartRateHourVo createVo() {
        return new HeartRateHourVo();
    }

    @Override
    protected Chart getChartsView() {
        // Every call makes a new chart and stores it in the field that the other methods draw on.
        this.chart = new HeartRateLineChart(requireContext());
        this.chart.setClickable(true);
        initChart(chart);

        this.chart.setRenderCallback(new HearRateLineChartRendererModify.RenderCallback() {
            @Override
            public void onCurrentPointerPositionValueX(float realValueX) {
                final float x;
                // Clamps the pointer position into the 0..59 minute range before formatting, so -3
                // becomes 0, 72 becomes 59 and 12.7 is passed through unchanged.
                if (realValueX <= 0) {
                    x = 0;
                } else if (realValueX >= 59) {
                    x = 59;
                } else {
                    x = realValueX;
                }
                KLog.d(TAG,"时间Hour" + x + CustomTimeFormatUtil.getMomentHour(x,hour));
                // Only the normal view reports the touched time; in resting mode
                // showRestingLimitLine posts an empty time instead.
                if (viewType == 1) {
                    mViewModel.timeIntervalLiveData.postValue(CustomTimeFormatUtil.getMomentHour(x,hour));
                }
            }

            @Override
            public void onHighLightX(Entry e) {
                KLog.d(TAG, "onHighLightX: " + e);
                if (viewType == 1) {
                    String value;
                    // A missing entry, or a value of 0 or below, shows the "- -" placeholder
                    // rather than a number.
                    if (e != null && e.getY() > 0) {
                        value = String.valueOf((int) e.getY());
                    } else {
                        value = "- -";
                    }
                    mViewModel.timeIntervalHeartRateValueLiveData.postValue(value);
                }
            }
        });

        return chart;
    }

    @Override
    protected ChartData getChartData() {
        List<Entry> values = new ArrayList<>();

        List<HeartRateBaseVo.HeartRateCharData> dataList = vo.getEntities();
        Fill[] colors = new Fill[]{new Fill(getContext().getDrawable(R.drawable.bg_heart_rate_chart_shape_day_sel)), new Fill(getContext().getDrawable(R.drawable.bg_heart_rate_chart_shape_day_nol))};
        // Minutes with no positive max are still added, at the renderer's empty Y value, so the X
        // positions stay continuous; each entry carries the two Fill drawables as its data object.
        for (HeartRateBaseVo.HeartRateCharData data : dataList) {
            if (data.max > 0) {
                values.add(new Entry(data.index, data.max, colors));
            } else {
                values.add(new Entry(data.index, HearRateLineChartRendererModify.Y_DEFAULT_EMPTY, colors));
            }
        }

        heartRateLineDataSet = new HeartRateLineDataSet(values, "DataSet 1");

        heartRateLineDataSet.setDrawIcons(false);
        heartRateLineDataSet.setLineWidth(1f);
        heartRateLineDataSet.setCircleRadius(3f);
        heartRateLineDataSet.setDrawCircleHole(false);
        heartRateLineDataSet.setDrawFilled(true);
        heartRateLineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // Fills the area under the line down to the left axis minimum (15 after initChart)
                // rather than down to zero.
                return chart.getAxisLeft().getAxisMinimum();
            }
        });

        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shap_heart_rate_red);
            heartRateLineDataSet.setFillDrawable(drawable);
        } else {
            heartRateLineDataSet.setFillColor(Color.WHITE);
        }

        heartRateLineDataSet.setColor(0xFFFF4E4E); // 高亮线颜色
        heartRateLineDataSet.setCircleHoleColor(0xFFFF4E4E); // 选中点颜色

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        heartRateLineDataSet.setDrawValues(false);
        heartRateLineDataSet.setDrawCircles(false); // 是否画选中的点
        heartRateLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSets.add(heartRateLineDataSet);

        LineData data = new LineData(dataSets);

        return data;
    }


    @Override
    protected ArrayList<HeartDescribeNewEntity> getListData(byte[] heartAllDayServiceData, Long start, Long end, View historyLayout, String uid) throws ParseException {
        String mDeviceAddress = CacheUtil.getDeviceAddress();
        // type 1: heart rate records
        List<HealthEntity> healthBySecondList = DbHelper.getInstance().getHealthDao().findHealthByDate((byte) 1, uid, start, end, mDeviceAddress);
        ArrayList<HeartDescribeNewEntity> listMulti = new ArrayList();
        if (healthBySecondList != null && healthBySecondList.size() > 0) {
            for (HealthEntity healthEntity : healthBySecondList) {
                // Both formatters use the default time zone; each record's timestamp yields a
                // "MM-dd" date and an "HH:mm:ss" time for its list row.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
                String dateString = formatter.format(new Date(healthEntity.getTime()));
                String hourTimeString = formatter2.format(new Date(healthEntity.getTime()));
                // The displayed value is element 3 of the record's data array, truncated to an
                // int.
                listMulti.add(new HeartDescribeNewEntity(R.drawable.home_heart_rate_icon_data, healthEntity.getName(), (int) healthEntity.getData()[3] + "", hourTimeString, dateString));
            }

        }

        // The history section is hidden when the query returns null or no rows.
        if (!listMulti.isEmpty()) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        return listMulti;
    }

    @Override
    protected void updateHighLight(ChartData lineData) {
        // While resumed, only the first refresh moves the highlight, so later refreshes keep the
        // user's selection; when not resumed, every refresh re-applies it.
        if (isResumed() && !isFirstRefreshData) {
            return;
        }

        // Cleared before the null checks, so a first refresh with no chart or data still uses up
        // the one-time highlight.
        isFirstRefreshData = false;

        if (lineData == null || this.chart == null) {
            return;
        }

        int highLightIndex = vo.highLightIndex;

        // Highlights the index chosen by the view object in data set 0, the only data set
        // getChartData builds.
        this.chart.highlightValue(highLightIndex, 0);

    }


    @Override
    protected void refreshDataFinish() {
        super.refreshDataFinish();
        if (viewType == 2) { // 静息模式
            // 更新 resting 状态
            showRestingLimitLine((int) vo.restingAvg);
        }
    }

    private void initChart(HeartRateLineChart chart) {
        int color = getResources().getColor(R.color.color_text_title_sub2, null);
        int textColor = getResources().getColor(R.color.color_text_title_sub2, null);

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setAutoScaleMinMaxEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The 0.5..60.5 range adds a half-minute margin on each side of the points.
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
                // Labels above 59 are clamped and the fraction is truncated, so 30.5 prints as the
                // current hour followed by ":30", and 60.5 prints as ":59".
                value = value > 59 ? 59 : value;
                int mm = (int) value;
                return String.format(Locale.getDefault(), "%02d:%02d",hour,mm);
            }
        });
        // Forces exactly five evenly spaced labels across the range.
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
        leftAxis.setTextColor(textColor);
        leftAxis.setValueFormatter(new ValueFormatter() {
            private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

            @Override
            public String getFormattedValue(float value) {
                // Y labels are truncated to whole numbers.
                return String.valueOf((int) value);
            }
        });
        leftAxis.setLabelCount(5, false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setSpaceBottom(0f);
        rightAxis.setSpaceTop(0f);
        // The right axis gets the same range as the left so both scale the data the same way,
        // though its labels are hidden.
        rightAxis.setAxisMaximum(yAxisMax);
        rightAxis.setAxisMinimum(yAxisMin);
        rightAxis.setTextSize(10f);

        Integer values[] = new Integer[]{40, 80, 120, 160, 200};
        // Clearing first keeps repeated calls from the "selectHour" observer from stacking
        // duplicate guide lines.
        chart.getAxisLeft().removeAllLimitLines();
        for (int i = 0; i < values.length; i++) {
            LimitLine ll = new LimitLine(values[i], null);
            ll.setTextColor(textColor);
            ll.setLineWidth(1f);
            ll.setEnabled(true);
            ll.setLineColor(color);
            ll.enableDashedLine(10f, 5f, 0f);
            ll.setTextSize(10f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            chart.getAxisLeft().addLimitLine(ll);
        }
        // Re-adds the resting line after the clear, so rebuilding the chart for a new hour keeps
        // resting mode visible.
        if (restingLimitLine != null) {
            chart.getAxisLeft().addLimitLine(restingLimitLine);
        }


        Legend legend = chart.getLegend();
        legend.setEnabled(false);

    }

    private void showRestingLimitLine(int restAvg) { // 显示静息模式
        KLog.d(TAG, "showRestingLimitLine: " + restAvg);
        // Removing the old line first means at most one resting line is on the axis.
        if (restingLimitLine != null) {
            chart.getAxisLeft().removeLimitLine(restingLimitLine);
        }
        int color = Color.parseColor("#FF4E4E");
        restingLimitLine = new LimitLine(restAvg, null);
        restingLimitLine.setLineWidth(1.2f);
        restingLimitLine.setLineColor(color);
        restingLimitLine.setEnabled(true);
        restingLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);

        chart.getAxisLeft().addLimitLine(restingLimitLine);

        // Clears the time text and shows the resting average instead, with "- -" when the average
        // is 0.
        mViewModel.timeIntervalLiveData.postValue("");
        mViewModel.timeIntervalHeartRateValueLiveData.postValue(restAvg == 0 ? "- -" : String.valueOf(restAvg));

        // Turns off the selected-point circle and passes the resting rate to the data set for
        // drawing; hideRestingLimitLine undoes both.
        heartRateLineDataSet.setDrawSelectedCircleEnable(false);
        heartRateLineDataSet.setRestingRate(restAvg);
        chart.invalidate();
    }

    private void hideRestingLimitLine() { // 关闭静息模式
        // Nulls the field so initChart no longer re-adds the line on a later rebuild.
        chart.getAxisLeft().removeLimitLine(restingLimitLine);
        restingLimitLine = null;
        heartRateLineDataSet.setDrawSelectedCircleEnable(true);
        heartRateLineDataSet.setRestingRate(0);
        chart.invalidate();
    }

    @Override
    protected void changeViewType(int viewType) {
        // Any other view type is ignored and leaves the chart unchanged.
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
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so hour changes are observed only while the view exists.
        LiveDataBus.get("selectHour", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer selectedHour) {
                hour = selectedHour;
                // Re-runs the axis setup so the label formatter and limit lines are rebuilt before
                // the redraw, then tells the base class the new hour.
                initChart(chart);
                chart.invalidate();
                setHourTime(hour);

            }
        });
    }


    @Override
    protected int getTimeType() {
        return 4;
    }
}

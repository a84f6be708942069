/*
 * Shows one day of heart rate data as a line chart with one x slot per minute, plus a list of
 * stored heart records for a time range. getChartsView builds and configures the chart, and
 * getChartData fills it from the shared vo. The base class then drives updateHighLight and
 * refreshDataFinish. Two view types share the chart. In type 1, the renderer callback posts the
 * pointed-at time and value to the view model. In type 2, a red resting line at vo.restingAvg is
 * drawn and its value is posted instead. changeViewType switches between them on the existing
 * chart and data set.
 */
package dhf.lib.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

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
import dhf.lib.home.R;
import dhf.lib.home.bean.HearRateLineChartRendererModify;
import dhf.lib.home.bean.HeartRateBaseVo;
import dhf.lib.home.bean.HeartRateDayVo;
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

public class HeartRateDayFragment extends HeartRateDataFragment<HeartRateDayVo> {

  /**
   * The y range 15–225 is applied to both axes only inside initChart, so changing these fields
   * after the chart is built does not rescale it.
   */
  private final float DefaultYAxisMax = 225;
  private float yAxisMax = DefaultYAxisMax;
  private float yAxisMin = 15;

  /**
   * The chart and data set are assigned in getChartsView and getChartData. The resting-line
   * methods dereference both, so those two must have run first.
   */
  private HeartRateLineChart chart;
  private LimitLine restingLimitLine;
  private HeartRateLineDataSet heartRateLineDataSet;

  public static HeartRateDayFragment newInstance() {
    return new HeartRateDayFragment();
  }

  @Override
  protected HeartRateDayVo createVo() {
    return new HeartRateDayVo();
  }

  @Override
  protected Chart getChartsView() {
    chart = new HeartRateLineChart(requireContext());
    chart.setClickable(true);
    initChart(chart);
    // The renderer reports the pointer position and the highlighted entry. Both are acted on only
    // in view type 1, so the resting value shown in type 2 is not overwritten.
    chart.setRenderCallback(new HearRateLineChartRendererModify.RenderCallback() {
      @Override
      public void onCurrentPointerPositionValueX(float currentX) {
        KLog.d(TAG, "时间" + CustomTimeFormatUtil.getMoment(currentX, 0));
        //设置当前选中区时间段
        if (viewType == 1) {
          mViewModel.timeIntervalLiveData.postValue(CustomTimeFormatUtil.getMoment(currentX, 0));
        }
      }

      @Override
      public void onHighLightX(Entry e) {
        KLog.d(TAG, "onHighLightX: " + e);
        //设置当前选中区心率值
        if (viewType == 1) {
          String value = "- -";
          // A missing entry, or a y of 0 or less, shows the "- -" placeholder instead of a number.
          if (e != null && e.getY() > 0) {
            value = String.valueOf((int) e.getY());
          }
          mViewModel.timeIntervalHeartRateValueLiveData.postValue(value);
        }
      }
    });

    return chart;
  }

  @Override
  protected ChartData getChartData() {

    ArrayList<Entry> entries = new ArrayList<Entry>();
    List<HeartRateBaseVo.HeartRateCharData> list = vo.getEntities();
    Fill fillSelected =
        new Fill(getContext().getDrawable(R.drawable.bg_heart_rate_chart_shape_day_sel));
    Fill fillNormal =
        new Fill(getContext().getDrawable(R.drawable.bg_heart_rate_chart_shape_day_nol));
    // The pair is passed as each entry's data object, selected fill first and normal fill second.
    Fill[] fills = new Fill[] {fillSelected, fillNormal};
    for (HeartRateBaseVo.HeartRateCharData it : list) {
      // Every vo entity yields one entry at its own index. Entities without a positive max get the
      // renderer's empty marker rather than being dropped, so no x slot is left out.
      if (it.max > 0){
        entries.add(new Entry(it.index, it.max,fills));
      }else {
        entries.add(new Entry(it.index, HearRateLineChartRendererModify.Y_DEFAULT_EMPTY, fills));
      }
    }
    heartRateLineDataSet = new HeartRateLineDataSet(entries, "DataSet 1");

    heartRateLineDataSet.setDrawIcons(false);
    heartRateLineDataSet.setLineWidth(1.0f);
    heartRateLineDataSet.setCircleRadius(3.0f);
    heartRateLineDataSet.setDrawCircleHole(false);

    heartRateLineDataSet.setDrawFilled(true);
    heartRateLineDataSet.setFillFormatter(new IFillFormatter() {
      @Override
      public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return chart.getAxisLeft().getAxisMinimum();
      }
    });

    // A gradient drawable is used as the fill on API 18 and above; older devices get a plain white
    // fill color.
    if (Utils.getSDKInt() >= 18) {
      Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shap_heart_rate_red);
      heartRateLineDataSet.setFillDrawable(drawable);
    } else {
      heartRateLineDataSet.setFillColor(Color.WHITE);
    }
    heartRateLineDataSet.setColor(0xffff4e4e);
    heartRateLineDataSet.setCircleHoleColor(0xffff4e4e);

    ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
    ILineDataSet iLineDataSet = (ILineDataSet) heartRateLineDataSet;
    iLineDataSet.setDrawValues(false);
    iLineDataSet.setDrawCircles(false);
    heartRateLineDataSet.setMode(LineDataSet.Mode.LINEAR);
    dataSets.add(iLineDataSet);
    LineData data = new LineData(dataSets);

    return data;
  }

  @Override
  protected void updateHighLight(ChartData data) {
    // The highlight is applied on the first refresh, or whenever the fragment is not resumed.
    // Later refreshes while resumed keep the user's current selection.
    if (isResumed() && !isFirstRefreshData) {
      return;
    }
    // The flag is cleared before the null checks, so a first refresh with no data or chart still
    // counts as done.
    isFirstRefreshData = false;
    if (data == null || chart == null) {
      return;
    }
    int index = vo.highLightIndex;
    // Highlights x = vo.highLightIndex in the only data set, index 0.
    chart.highlightValue(index, 0);
  }

  @Override
  public void onValueSelected(Entry e, Highlight h) {
  }

  @Override
  public void onNothingSelected() {
  }


  @Override
  protected ArrayList<HeartDescribeNewEntity> getListData(byte[] data, Long s, Long e,
      View noDataMesTv, String uid) throws ParseException {
    String mac = CacheUtil.getDeviceAddress();

    // Fetches records of type 1 for this uid, the range s to e, and the cached device address.
    List<HealthEntity> healthEntities =
        DbHelper.getInstance().getHealthDao().findHealthByDate((byte) 1, uid, s, e,
            mac);
    ArrayList<HeartDescribeNewEntity> describeEntities = new ArrayList<HeartDescribeNewEntity>();
    if (healthEntities != null && healthEntities.size() > 0) {
      for (HealthEntity heart : healthEntities) {
        // Both formatters use the default locale and time zone, unlike the axis labels, which are
        // formatted in UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        SimpleDateFormat simpleDateFormatHHMMSS = new SimpleDateFormat("HH:mm:ss");
        String time = simpleDateFormat.format(new Date(heart.getTime()));
        String timeHHMMSS = simpleDateFormatHHMMSS.format(new Date(heart.getTime()));
        // The value shown is element 3 of each record's data, cast to int, so every record's data
        // needs at least four elements.
        describeEntities.add(new HeartDescribeNewEntity(R.drawable.home_heart_rate_icon_data,
            heart.getName(), "" + (int) heart.getData()[3], timeHHMMSS,time));
      }
    }

    if (!describeEntities.isEmpty()) {
      noDataMesTv.setVisibility(View.VISIBLE);
    } else {
      noDataMesTv.setVisibility(View.GONE);
    }
    return describeEntities;
  }

  @Override
  protected void refreshDataFinish() {
    super.refreshDataFinish();
    // In view type 2, the resting line is redrawn for the refreshed average. The cast truncates,
    // so 62.8 becomes 62.
    if (viewType == 2){
      int rhr = (int) vo.restingAvg;
      showRestingLimitLine(rhr);
    }
  }

  private void initChart(HeartRateLineChart chart) {

    int colorGrid = getResources().getColor(R.color.color_text_title_sub2, null);
    int colorLable = getResources().getColor(R.color.color_text_title_sub2, null);

    chart.getDescription().setEnabled(false);

    chart.setPinchZoom(false);
    chart.setDoubleTapToZoomEnabled(false);
    chart.setDrawGridBackground(false);
    chart.setScaleEnabled(false);
    chart.setAutoScaleMinMaxEnabled(false);

    XAxis xAxis = chart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    // The axis spans 1440 steps, one per minute of a day, shifted by half a step so the end slots
    // are not clipped at the edges.
    xAxis.setAxisMinimum(0.5f);
    xAxis.setAxisMaximum(1440.5f);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawAxisLine(false);
    xAxis.setAvoidFirstLastClipping(true);
    xAxis.setTextSize(10f);
    xAxis.setTextColor(colorLable);
    xAxis.setValueFormatter(new ValueFormatter() {
      private final SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

      {
        mFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      }

      @Override
      public String getFormattedValue(float value) {
        // Minutes are cut to whole hours, so every label ends in ":00". For 150: 150/60 = 2, 2
        // hours, 7200000 ms, formatted in UTC.
        long minute = (long) value;
        // Integer division drops the minutes. The millisecond value formatted in UTC then reads as
        // a clock hour, independent of the device zone.
        long millis = TimeUnit.HOURS.toMillis(minute / 60);
        Date date = new Date(millis);
        return mFormat.format(date);
      }
    });
    // Forcing 5 labels over 0.5–1440.5 spaces them 360 apart, at 0.5, 360.5, 720.5, 1080.5 and
    // 1440.5. These read 00:00, 06:00, 12:00, 18:00, and 00:00 again, because 24 h wraps in the
    // format.
    xAxis.setLabelCount(5, true);

    YAxis leftAxis = chart.getAxisLeft();
    leftAxis.setDrawLabels(true);
    leftAxis.setDrawGridLines(false);
    leftAxis.setDrawAxisLine(false);
    leftAxis.setSpaceBottom(0F);
    leftAxis.setSpaceTop(0F);

    leftAxis.setAxisMaximum(yAxisMax); // this replaces setStartAtZero(true)
    leftAxis.setAxisMinimum(yAxisMin); // this replaces setStartAtZero(true)
    leftAxis.setTextSize(10f);
    leftAxis.setTextColor(colorLable);
    leftAxis.setValueFormatter(new ValueFormatter() {
      DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

      @Override
      public String getFormattedValue(float value) {
        // Labels are truncated to whole beats, so 40.0 prints as 40.
        return String.valueOf((int) value);
      }
    });
    leftAxis.setLabelCount(5, false);

    // The right axis is hidden but given the same min and max, so its range matches the left axis.
    YAxis rightAxis = chart.getAxisRight();
    rightAxis.setDrawLabels(false);
    rightAxis.setDrawGridLines(false);
    rightAxis.setDrawAxisLine(false);
    rightAxis.setSpaceBottom(0F);
    rightAxis.setSpaceTop(0F);
    rightAxis.setAxisMaximum(yAxisMax);
    rightAxis.setAxisMinimum(yAxisMin);
    rightAxis.setTextSize(10f);

    // Grid lines are disabled on both axes, so these dashed lines at 40–200 bpm serve as
    // horizontal guides.
    Integer[] specImgs = new Integer[] {40, 80, 120, 160, 200};
    for (int i = 0; i < specImgs.length; i++) {
      LimitLine limitLine = new LimitLine(specImgs[i], null);
      limitLine.setTextColor(colorLable);
      limitLine.setLineWidth(1f);
      limitLine.setEnabled(true);
      limitLine.setLineColor(colorGrid);
      limitLine.enableDashedLine(10f, 5f, 0f);
      limitLine.setTextSize(10f);
      limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
      chart.getAxisLeft().addLimitLine(limitLine);
    }
    Legend legend = chart.getLegend();
    legend.setEnabled(false);
  }

  private void showRestingLimitLine(int restingIntervalValue) {
    KLog.d(TAG, "showRestingLimitLine: " + restingIntervalValue);
    int restingHeartRateLineColor = Color.parseColor("#FF4E4E");
    // Any previous resting line is removed first, so repeated calls leave exactly one line.
    if (restingLimitLine != null) {
      chart.getAxisLeft().removeLimitLine(restingLimitLine);
    }
    restingLimitLine = new LimitLine(restingIntervalValue, null);
    restingLimitLine.setLineWidth(1.2f);
    restingLimitLine.setLineColor(restingHeartRateLineColor);
    restingLimitLine.setEnabled(true);
    restingLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
    chart.getAxisLeft().addLimitLine(restingLimitLine);
    // The time text is cleared, and a resting value of 0 shows "- -". The header then shows the
    // resting value instead of a pointed-at minute.
    mViewModel.timeIntervalLiveData.postValue("");
    mViewModel.timeIntervalHeartRateValueLiveData.postValue(restingIntervalValue == 0 ? "- -" : String.valueOf(restingIntervalValue));
    // The selected-point circle is turned off and the rate is handed to the data set for its
    // rendering. invalidate then redraws with all of this applied.
    heartRateLineDataSet.setDrawSelectedCircleEnable(false);
    heartRateLineDataSet.setRestingRate(restingIntervalValue);
    chart.invalidate();
  }

  private void hideRestingLimitLine() {
    chart.getAxisLeft().removeLimitLine(restingLimitLine);
    restingLimitLine = null;
    // Restores point selection and resets the data set's resting rate to 0, undoing what
    // showRestingLimitLine set.
    heartRateLineDataSet.setDrawSelectedCircleEnable(true);
    heartRateLineDataSet.setRestingRate(0);
    chart.invalidate();
  }

  @Override
  protected void changeViewType(int viewType) {
    // Type 1 is the per-minute pointer mode and type 2 the resting-line mode; any other value
    // changes nothing.
    switch (viewType) {
      case 1:
        hideRestingLimitLine();
        break;
      case 2:
        int rhr = (int) vo.restingAvg;
        showRestingLimitLine(rhr);
        break;
    }
  }

  @Override
  protected int getTimeType() {
    return 0;
  }
}

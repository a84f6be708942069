/*
 * Shared base for the heart-rate period pages. Subclasses supply the view object, chart view,
 * chart data and list rows, and this class wires them to a fragment-scoped HeartRateViewModel. A
 * range change from the calendar selector or from setHourTime stores leftTime and rightTime and
 * asks the view model to refresh. Each emitted vo that has entities then drives refreshData, which
 * fills the analysis list, the range header and the chart. The send button issues a
 * single-measurement command, shows a testing dialog and arms a timeout; a HeartRateData bus event
 * or the timeout closes the dialog, and only the event reloads the range.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.HeartDescribeEntity;
import dhf.lib.base.bean.HeartDescribeNewEntity;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.home.R;
import dhf.lib.home.adapter.HeartDescribeNewAdapter;
import dhf.lib.home.bean.HeartRateBaseVo;
import dhf.lib.home.databinding.FragmentHeartRateDataBinding;
import dhf.lib.home.dialog.HeartScopeDialog;
import dhf.lib.home.dialog.HeartTestingDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.viewModel.HeartRateViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 心率数据页（小时/日/周/月/年）的公共部分：时间选择、图表、分析列表、单次测量
 */
public abstract class HeartRateDataFragment<T extends HeartRateBaseVo> extends BaseHealthDataFragment implements OnChartValueSelectedListener {
    /**
     * Device in use, captured on each onResume. A connection event with status 0 for this same
     * device finishes the host activity, and while it is still null such events are ignored.
     */
    BluetoothDevice bluetoothDevice;
    protected String TAG = "HeartRateDataFragment";
    /**
     * Latest view object from the view model, cast to the subclass type. It is null until the
     * first emission, and getAnalysisData then shows the placeholder.
     */
    protected T vo;
    protected HeartRateViewModel mViewModel;
    protected Chart chart;
    /**
     * Start and end of the selected range in milliseconds. Both stay 0 until the calendar listener
     * or setHourTime sets them, and every refresh call and getListData read them.
     */
    protected long leftTime;
    protected long rightTime;
    protected final int VIEW_TYPE_HEART_RATE_RANGE = 1;
    protected final int VIEW_TYPE_RESETING_HEART_RATE = 2;
    /**
     * Starts on the range view; the two constants above are the values handed to changeViewType.
     */
    protected int viewType = VIEW_TYPE_HEART_RATE_RANGE;
    protected boolean isFirstRefreshData = true;

    /**
     * 单次测量心率的指令
     */
    private static final byte[] CMD_MEASURE_HEART_RATE = new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xC3, 0x01, (byte) 0xC4, (byte) 0x55};
    /**
     * Milliseconds (20 s) the testing dialog may stay open before measureTimeoutRunnable closes
     * it.
     */
    private static final long MEASURE_TIMEOUT = 20000;
    /**
     * Placeholder text used when the range or the resting average has no value.
     */
    private final String EMPTY = "- -";

    private FragmentHeartRateDataBinding fragmentHeartRateDataBinding;
    private HeartDescribeNewAdapter analysisAdapter;
    /**
     * Current measurement dialog. It is replaced on each send tap, and updateClickText reads it to
     * choose the testing label.
     */
    private HeartTestingDialog heartTestingDialog;
    /**
     * Set in onActivityCreated; it supplies the uid and the wear-state LiveData, so getUid fails
     * before that point.
     */
    private MyRepository model;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because almost every method reads its views. The
        // lifecycle owner lets LiveData bound in the layout update the views.
        fragmentHeartRateDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_heart_rate_data, container, false);
        fragmentHeartRateDataBinding.setLifecycleOwner(this);
        return fragmentHeartRateDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        model = Injection.provideMyRepository();
        // The factory receives the subclass's vo, so the view model is built for this page's
        // period.
        HeartRateViewModel.Factory factory = new HeartRateViewModel.Factory(createVo());
        mViewModel = new ViewModelProvider(this, factory).get(HeartRateViewModel.class);
        fragmentHeartRateDataBinding.setHeartRateViewModel(mViewModel);
        // The adapter and chart are created before the vo observer is registered, because the
        // observer may fire at once and refreshData uses both.
        initAnalysisView();
        initChartsView();
        initTimeSelectView();
        mViewModel.getVo().observe(getViewLifecycleOwner(), vo -> {
            this.vo = (T) vo;
            // A vo without entities does not refresh the page. A ParseException is rethrown
            // unchecked because the observer lambda cannot throw checked exceptions.
            if (vo.getEntities() == null) return;
            try {
                refreshData();
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        });
        // 测量结果上报：关闭测量弹窗并刷新
        LiveDataBus.get("HeartRateData", byte[].class).observe(getViewLifecycleOwner(), bytes -> {
            dismissTestingDialog();
            // Cancels the pending timeout so that it cannot later close a dialog from a newer
            // measurement.
            HandlerHelper.removeCallbacks(measureTimeoutRunnable);
            updateClickText();
            // Reloads the currently selected range so that the new reading appears in the list and
            // the chart.
            mViewModel.refresh(getUid(), leftTime, rightTime);
        });
        // Only status 0 for the device captured in onResume finishes the activity; events for
        // other devices are ignored.
        LiveDataBus.get("BTRcspEventCallback", DeviceConnectionData.class).observe(getViewLifecycleOwner(), deviceConnectionData -> {
            if (deviceConnectionData.getStatus() == 0 && bluetoothDevice != null
                    && BluetoothUtil.deviceEquals(bluetoothDevice, deviceConnectionData.getDevice())) {
                requireActivity().finish();
            }
        });
        // A wear state of 0 closes an open testing dialog. The timeout stays posted, so the button
        // text is reset when it fires.
        model.WearitLiveData.observe(getViewLifecycleOwner(), wearState -> {
            if (wearState != null && wearState == 0) {
                dismissTestingDialog();
            }
        });
        updateClickText();
    }

    protected abstract T createVo();

    protected abstract Chart getChartsView();

    protected abstract ChartData getChartData();

    protected abstract void updateHighLight(ChartData chartData);

    protected abstract void changeViewType(int viewType);

    /**
     * Builds the analysis rows for the range. refreshData passes null for data and passes the
     * test-data text view as emptyView.
     */
    protected abstract ArrayList<HeartDescribeNewEntity> getListData(byte[] data, Long leftTime, Long rightTime, View emptyView, String uid) throws ParseException;

    /**
     * Hook that runs after the chart is redrawn at the end of refreshData. It is not reached when
     * chart is null.
     */
    protected void refreshDataFinish() {
    }

    /**
     * Receives half of the new data's entry count; it is empty by default.
     */
    protected void updateChartSetting(int dataCount) {
    }

    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        // Calendar months are zero-based, so the 1-based month from the dialog is shifted down.
        // For example, month 3 becomes index 2, which is March.
        instance.set(year, month - 1, dayOfMonth);
        fragmentHeartRateDataBinding.layoutCalenderSelector.updateTime(instance.getTimeInMillis());
    }

    @Override
    protected Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance();
        // Reads the selector's current range start, not this fragment's leftTime field.
        calendar.setTimeInMillis(fragmentHeartRateDataBinding.layoutCalenderSelector.getLeftTime());
        return calendar;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to the permissions dispatcher, which decides whether
        // toAddDeviceFragment runs.
        HeartRateDataFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateClickText();
        // Refreshing here makes the disconnect observer compare against the device that was in use
        // at the last resume.
        bluetoothDevice = RCSPController.getInstance().getUsingDevice();
    }

    @Override
    public void onDestroyView() {
        // Removes the timeout so that it cannot run after the view is gone.
        HandlerHelper.removeCallbacks(measureTimeoutRunnable);
        super.onDestroyView();
    }

    public void toAddDeviceFragment() {
        Bundle args = new Bundle();
        args.putInt("dev_type", 2);
        ContentActivity.startContentActivityForResult(this, AddDeviceFragment.class.getCanonicalName(), args, 1929);
    }

    private void showAddDialog() {
        // With location permission already held, the add-device screen opens directly. Otherwise a
        // tips dialog appears, and its right button starts the permission-checked path.
        if (PermissionUtil.isHasLocationPermission(requireContext())) {
            toAddDeviceFragment();
        } else {
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(),
                    String.format(Locale.getDefault(), "%s\n%s", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips)),
                    (TitleContentTwoButtonDialog.OnRightButtonClickListener) () -> HeartRateDataFragmentPermissionsDispatcher.toAddDeviceFragmentWithPermissionCheck(HeartRateDataFragment.this));
        }
    }

    private void updateClickText() {
        // Guards against bus events or the timeout arriving after the fragment has left its
        // activity.
        if (!isAdded() || isDetached()) return;
        fragmentHeartRateDataBinding.tvHeartRateUnit.setText(R.string.times_per_minute);
        // A lost connection takes priority over testing, so the connect label shows even while the
        // dialog is open.
        if (!RCSPController.getInstance().isDeviceConnected()) {
            fragmentHeartRateDataBinding.clickSend.setText(getString(R.string.connecting_ear));
        } else if (heartTestingDialog != null && heartTestingDialog.isShow()) {
            fragmentHeartRateDataBinding.clickSend.setText(getString(R.string.test_data_ing));
        } else {
            fragmentHeartRateDataBinding.clickSend.setText(getString(R.string.ios_string_535));
        }
    }

    private void initTimeSelectView() {
        // Each range change stores the bounds and reloads; the index argument is not used here.
        fragmentHeartRateDataBinding.layoutCalenderSelector.setListener((index, leftTime, rightTime) -> {
            this.leftTime = leftTime;
            this.rightTime = rightTime;
            mViewModel.refresh(getUid(), leftTime, rightTime);
        });
        // The period unit comes from the subclass; for example, the month page returns 2 and the
        // year page returns 3.
        fragmentHeartRateDataBinding.layoutCalenderSelector.setType(getTimeType());
        fragmentHeartRateDataBinding.clickSend.setOnClickListener(v -> {
            // Without a connection, the tap opens the add-device flow instead of sending the
            // command.
            if (!RCSPController.getInstance().isDeviceConnected()) {
                showAddDialog();
                return;
            }
            D12Manager.getInstance().sendDataToCommonEarbuds(CMD_MEASURE_HEART_RATE);
            heartTestingDialog = new HeartTestingDialog(0);
            heartTestingDialog.show(getChildFragmentManager());
            // Runs after show so that updateClickText can find the dialog showing and pick the
            // testing label.
            updateClickText();
            HandlerHelper.postDelayed(measureTimeoutRunnable, MEASURE_TIMEOUT);
        });
        fragmentHeartRateDataBinding.scopeTv.setOnClickListener(v -> {
            HeartScopeDialog dialog = new HeartScopeDialog();
            dialog.show(getChildFragmentManager(), HeartScopeDialog.class.getCanonicalName());
        });
        fragmentHeartRateDataBinding.tvStop.setVisibility(View.GONE);
    }

    /**
     * Fires MEASURE_TIMEOUT after a send if no result has arrived. It only closes the dialog and
     * resets the text; it does not reload.
     */
    private final Runnable measureTimeoutRunnable = () -> {
        dismissTestingDialog();
        updateClickText();
    };

    private void dismissTestingDialog() {
        // The isShow check keeps a dialog that is already closed from being dismissed again.
        if (heartTestingDialog != null && heartTestingDialog.isShow()) {
            heartTestingDialog.dismiss();
        }
    }

    private void initAnalysisView() {
        analysisAdapter = new HeartDescribeNewAdapter();
        analysisAdapter.setIsHeart(0);
        fragmentHeartRateDataBinding.rvHeartRateAnalysis.setAdapter(analysisAdapter);
        fragmentHeartRateDataBinding.rvHeartRateAnalysis.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void initChartsView() {
        FrameLayout flChartsParent = fragmentHeartRateDataBinding.flChartsParent;
        // Clearing first keeps only one chart in the frame if this method runs again.
        flChartsParent.removeAllViews();
        chart = getChartsView();
        flChartsParent.addView(chart);
        // Selection events go to this class's OnChartValueSelectedListener methods, which the
        // concrete subclasses implement.
        chart.setOnChartValueSelectedListener(this);
    }

    private void refreshData() throws ParseException {
        // The rows are rebuilt on every vo emission that has entities.
        analysisAdapter.setList(getListData(null, leftTime, rightTime, fragmentHeartRateDataBinding.tvTestData, getUid()));
        List<HeartDescribeEntity> analysis = getAnalysisData();
        // The header shows the first analysis row, which is the range text in the default
        // getAnalysisData.
        if (analysis != null && !analysis.isEmpty()) {
            fragmentHeartRateDataBinding.tvHeartRateRange.setText(analysis.get(0).getValueString());
        }
        ChartData data = getChartData();
        // Without a chart, only the list and header update, and refreshDataFinish is skipped.
        if (chart == null) {
            return;
        }
        // Clears the previous range's data before the new data is set.
        chart.clear();
        chart.setData(data);
        if (data != null) {
            // For example, 24 entries give updateChartSetting(12); a null data set skips both
            // setting hooks.
            updateChartSetting(data.getEntryCount() / 2);
            updateHighLight(data);
        }
        chart.invalidate();
        refreshDataFinish();
    }

    /**
     * 分析数据：心率范围、静息心率
     */
    protected List<HeartDescribeEntity> getAnalysisData() {
        List<HeartDescribeEntity> entities = new ArrayList<>();
        // A max of 0 counts as no data. Otherwise the values are truncated to ints, so a min of
        // 58.7 and a max of 120.2 give "58-120".
        String rangeDesc = vo == null || vo.max == 0 ? EMPTY : String.format(Locale.getDefault(), "%d-%d", (int) vo.min, (int) vo.max);
        // A resting average of 0 shows the placeholder, and a value of 63.9 shows "63".
        String restingDesc = vo == null || vo.restingAvg == 0 ? EMPTY : String.format(Locale.getDefault(), "%d", (int) vo.restingAvg);
        entities.add(new HeartDescribeEntity(R.drawable.home_heart_rate_icon_data, R.string.heart_rate_range, rangeDesc));
        entities.add(new HeartDescribeEntity(R.drawable.home_heart_rate_icon_data, R.string.resting_heart_rate_avg, restingDesc));
        return entities;
    }

    private String getUid() {
        // Depends on model, so it is valid only after onActivityCreated.
        return model.getUid();
    }

    /**
     * Builds a one-hour range on the selector's current day and reloads it. For example, hour 14
     * gives 14:00:00.000 to 14:59:59.000, because the millisecond field stays 0 for the end.
     * mViewModel must already exist.
     */
    public void setHourTime(int hour) {
        fragmentHeartRateDataBinding.layoutCalenderSelector.setHour(hour);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(fragmentHeartRateDataBinding.layoutCalenderSelector.getLeftTime());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        leftTime = calendar.getTimeInMillis();
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        rightTime = calendar.getTimeInMillis();
        mViewModel.refresh(getUid(), leftTime, rightTime);
    }
}

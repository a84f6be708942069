/*
 * Shows blood-oxygen history for a connected earbud and lets the user start or stop a measurement.
 * The calendar selector (or setHourTime) sets leftTime/rightTime and calls
 * BloodOxyViewModel.refresh. Each new vo from the view model runs refreshData, which fills the
 * analysis list and redraws the chart supplied by a subclass. Earbud frames arrive on the
 * "oxyData" LiveDataBus channel and either replace the list, update the shared wear state, or
 * trigger a reload. The measure button's label and action depend on the connection, the device
 * type read from the database, and isOpenOxy, which the sticky "heart_oxy_is_open" channel and the
 * stop/confirm actions keep in step.
 */
package dhf.lib.home.fragment.oxy;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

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
import dhf.lib.base.bean.HeartRateEntity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.home.R;
import dhf.lib.home.adapter.HeartDescribeNewAdapter;
import dhf.lib.home.bean.BloodOxyBaseVo;
import dhf.lib.home.databinding.FragmentHeartBloodOxyBinding;
import dhf.lib.home.dialog.BloodOxyScopeDialog;
import dhf.lib.home.dialog.HeartTestingDialog;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.fragment.BaseHealthDataFragment;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.HealthUtil;
import dhf.lib.home.viewModel.BloodOxyViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Base screen for blood-oxygen data; T is the vo type the subclass builds in createVo, which is
 * also cast back from the view model's LiveData on each emission.
 */
public abstract class BloodOxyDataFragment<T extends BloodOxyBaseVo> extends BaseHealthDataFragment implements OnChartValueSelectedListener {
    /**
     * Captured in onResume; the connection observer finishes the host activity only when this same
     * device reports status 0.
     */
    BluetoothDevice bluetoothDevice;
    protected String TAG = "BloodOxyDataFragment";
    protected T vo;
    protected BloodOxyViewModel mViewModel;
    protected Chart chart;
    /**
     * Query window in milliseconds, written by the selector listener and setHourTime and passed
     * both to BloodOxyViewModel.refresh and getListData.
     */
    protected long leftTime;
    protected long rightTime;
    /**
     * Subclasses switch layouts through changeViewType; viewType starts at the oxy-range value.
     */
    protected final int VIEW_TYPE_OXY_RANGE = 1;
    protected final int VIEW_TYPE_RESETING_OXY = 2;
    protected int viewType = VIEW_TYPE_OXY_RANGE;
    protected boolean isFirstRefreshData = true;

    private FragmentHeartBloodOxyBinding fragmentHeartBloodOxyBinding;
    private HeartDescribeNewAdapter analysisAdapter;

    public long time;

    /**
     * Device type resolved in updateClickText; stays -1 until a connected device with a database
     * record is found, and only 4 enables the measure labels and the click action.
     */
    int type = -1;

    /**
     * Confirmation dialog built lazily once in showDialogTitle and reused on later clicks.
     */
    TitleContentTwoButtonDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        fragmentHeartBloodOxyBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_heart_blood_oxy, container, false);
        // Needed so LiveData bound in the layout updates with this fragment's lifecycle.
        fragmentHeartBloodOxyBinding.setLifecycleOwner(this);
        return fragmentHeartBloodOxyBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // model must be set here, before updateClickText and the observers below read
        // WearitLiveData and getUid.
        model = Injection.provideMyRepository();
        // The factory seeds the view model with the subclass's vo; scoping the provider to this
        // fragment keeps the same instance across configuration changes.
        BloodOxyViewModel.Factory factory = new BloodOxyViewModel.Factory(createVo());
        mViewModel = new ViewModelProvider(this, factory).get(BloodOxyViewModel.class);
        fragmentHeartBloodOxyBinding.setBloodOxyViewModel(mViewModel);
        // Order matters: the adapter and chart must exist before the vo observer can fire
        // refreshData.
        initAnalysisView();
        initTimeSelectView();
        initChartsView();
        this.time = 20000;
        // The vo is stored in this.vo before refreshing because getAnalysisData and subclass hooks
        // read it; emissions with null entities are kept but draw nothing. ParseException is
        // rethrown unchecked because Observer.onChanged cannot throw checked exceptions.
        mViewModel.getVo().observe(getViewLifecycleOwner(), vo -> {
            this.vo = (T) vo;
            if (vo.getEntities() == null) return;
            try {
                refreshData();
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        });
        // Dispatches on the third byte of each frame, so a frame must hold at least three bytes
        // (four for the -57 case); unmatched values are ignored.
        LiveDataBus.get("oxyData", byte[].class).observe(getViewLifecycleOwner(), new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                switch (bytes[2]) {
                    // Result frame: closes the testing dialog, cancels its 20-second timeout and
                    // rebuilds the list from the frame bytes instead of stored data.
                    case -63:
                        try {
                            if (heartTestingDialog != null && heartTestingDialog.isShow()) {
                                heartTestingDialog.dismiss();
                            }
                            // Without this, the pending runnable would still fire later against
                            // whatever dialog is current.
                            HandlerHelper.removeCallbacks(runnable);
                            analysisAdapter.setList(getListData(bytes, leftTime, rightTime, fragmentHeartBloodOxyBinding.tvTestData, getUid()));
                            analysisAdapter.notifyDataSetChanged();
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                        break;

                    case -57:
                        // Sign-extended byte: 0x04 posts 0 and 0x05 posts 1 to WearitLiveData; any
                        // other value posts nothing.
                        int clickEar2 = bytes[3];
                        if (clickEar2 == 0x04) {//左耳机
                            model.WearitLiveData.postValue(0);
                        } else if (clickEar2 == 0x05) {//右耳机
                            model.WearitLiveData.postValue(1);
                        }
                        break;
                    // Closes the testing dialog and reloads stored data for the current window,
                    // which re-enters refreshData through the vo observer.
                    case -54:
                        if (heartTestingDialog != null && heartTestingDialog.isShow()) {
                            heartTestingDialog.dismiss();
                        }
                        mViewModel.refresh(getUid(), leftTime, rightTime);
                        break;
                }
            }
        });
        // The label follows wear changes only while the button is clickable.
        model.WearitLiveData.observe(getViewLifecycleOwner(), wearState -> {
            if (fragmentHeartBloodOxyBinding.clickSend.isClickable()) {
                updateClickText(wearState);
            }
        });
        // Sets the first label immediately; the value may be null, which updateClickText does not
        // read.
        updateClickText(model.WearitLiveData.getValue());

        // Status 0 for the device captured in onResume closes the whole activity; events for other
        // devices are ignored.
        LiveDataBus.get("BTRcspEventCallback", DeviceConnectionData.class).observe(getViewLifecycleOwner(), new Observer<DeviceConnectionData>() {
            @Override
            public void onChanged(DeviceConnectionData deviceConnectionData) {
                if (deviceConnectionData.getStatus() == 0) {
                    if (bluetoothDevice != null && BluetoothUtil.deviceEquals(bluetoothDevice, deviceConnectionData.getDevice())) {
                        requireActivity().finish();
                    }
                }
            }
        });
        // Sticky, so the last posted state arrives on subscribe; it is bound to the fragment
        // lifecycle, not the view's. Posting null would fail on unboxing. 2 hides the stop button
        // and 3 shows it; other values are only stored.
        LiveDataBus.get("heart_oxy_is_open", Integer.class).observeSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer openState) {
                isOpenOxy = openState;
                if (openState == 2) {
                    fragmentHeartBloodOxyBinding.tvStop.setVisibility(View.GONE);
                } else if (openState == 3) {
                    fragmentHeartBloodOxyBinding.tvStop.setVisibility(View.VISIBLE);
                }
                updateClickText(model.WearitLiveData.getValue());

            }
        });

        // A wear state of 0 closes an open testing dialog; the comparison unboxes, so a null value
        // must not be posted here.
        Injection.provideMyRepository().WearitLiveData.observe(getViewLifecycleOwner(), wearState -> {
            if (wearState == 0 && heartTestingDialog != null && heartTestingDialog.isShow()) {
                heartTestingDialog.dismiss();
            }
        });
    }

    /**
     * Measurement state from the sticky channel and the stop/confirm actions: 2 makes a click open
     * the confirmation dialog instead of sending the command; 3 is set after the user confirms.
     */
    private int isOpenOxy;

    /**
     * The wearState argument is not read; the label comes from the connection state, type and
     * isOpenOxy.
     */
    private void updateClickText(Integer wearState) {
        // Guards getString and binding access when called from LiveData or onResume after the
        // fragment is detached.
        if (!isAdded() || isDetached()) return;
        if (!RCSPController.getInstance().isDeviceConnected()) {
            fragmentHeartBloodOxyBinding.clickSend.setText(getString(R.string.connecting_ear));
            return;
        }
        BluetoothDevice mCurrentTwsEdrDevice = RCSPController.getInstance().getUsingDevice();
        if (mCurrentTwsEdrDevice != null) {
            // If the device or its database record is missing, type keeps its previous value
            // rather than resetting.
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mCurrentTwsEdrDevice.getAddress());
            if (commonDevice != null) type = CacheUtil.getDevicesType(commonDevice.getPid(), commonDevice.getVid());
        }
        fragmentHeartBloodOxyBinding.tvHeartRateUnit.setText("%");
        // Only type 4 gets measurement labels; every other type, including -1, shows the
        // connecting hint.
        switch (type) {
            case 4:
                if (isOpenOxy == 2) {
                    fragmentHeartBloodOxyBinding.clickSend.setText(getString(R.string.ios_string_542));
                } else {
                    fragmentHeartBloodOxyBinding.clickSend.setText(getString(R.string.ios_string_535));
                }
                break;
            default:
                fragmentHeartBloodOxyBinding.clickSend.setText(getString(R.string.connecting_ear_hint));
                break;
        }
    }

    protected abstract T createVo();


    protected abstract void changeViewType(int viewType);


    protected abstract void updateHighLight(ChartData chartData);

    /**
     * Receives half the chart's entry count; the default does nothing.
     */
    protected void updateChartSetting(int dataCount) {
    }


    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        // Calendar months are zero-based, so the 1-based month from the dialog is shifted, e.g.
        // month 3 becomes index 2 (March).
        instance.set(year, month - 1, dayOfMonth);
        fragmentHeartBloodOxyBinding.layoutCalenderSelector.updateTime(instance.getTimeInMillis());
    }

    /**
     * refreshData calls this with null data to build entries from stored data; the -63 frame
     * handler passes the raw frame bytes.
     */
    protected abstract ArrayList<HeartDescribeNewEntity> getListData(byte[] data, Long leftTime, Long rightTime, View emptyView, String uid) throws ParseException;

    protected abstract ChartData getChartData();

    protected abstract Chart getChartsView();

    protected void refreshDataFinish() {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the generated permissions dispatcher so
        // toAddDeviceFragmentWithPermissionCheck can continue after the user answers.
        BloodOxyDataFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateClickText(model.WearitLiveData.getValue());

        // Refreshed on every resume so the disconnect observer compares against the device
        // currently in use.
        bluetoothDevice = RCSPController.getInstance().getUsingDevice();
    }

    public void toAddDeviceFragment() {
        Bundle args = new Bundle();
        args.putInt("dev_type", 2);
        // Opens the add-device screen with dev_type 2 and request code 1929 for the result.
        ContentActivity.startContentActivityForResult(this, AddDeviceFragment.class.getCanonicalName(), args, 1929);
    }

    private void showAddDialog() {
        // With location permission the screen opens directly; otherwise a tips dialog appears, and
        // its right button goes through the permission check first.
        if (PermissionUtil.isHasLocationPermission(requireContext())) {
            toAddDeviceFragment();
        } else {
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), String.format(Locale.getDefault(), "", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips)), new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    BloodOxyDataFragmentPermissionsDispatcher.toAddDeviceFragmentWithPermissionCheck(BloodOxyDataFragment.this);
                }
            });
        }
    }

    @Override
    protected Calendar getCurrentCalendar() {
        // The calendar dialog is seeded from the selector's left edge.
        long leftTime = fragmentHeartBloodOxyBinding.layoutCalenderSelector.getLeftTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(leftTime);
        return calendar;
    }

    private void initTimeSelectView() {
        // Each selection stores the new window and reloads; the result comes back through the vo
        // observer.
        fragmentHeartBloodOxyBinding.layoutCalenderSelector.setListener((index, leftTime, rightTime) -> {
            this.leftTime = leftTime;
            this.rightTime = rightTime;
            mViewModel.refresh(getUid(), leftTime, rightTime);
        });
        fragmentHeartBloodOxyBinding.layoutCalenderSelector.setType(getTimeType());
        fragmentHeartBloodOxyBinding.clickSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection the click leads to the add-device flow.
                if (!RCSPController.getInstance().isDeviceConnected()) {
                    showAddDialog();
                    return;
                }

                // Types other than 4 make the click do nothing.
                switch (type) {

                    case 4:
                        // While isOpenOxy is 2, the click only asks for confirmation and sends no
                        // command.
                        if (isOpenOxy == 2) {
                            showDialogTitle();
                            return;
                        } else {
                            // Sends the fixed six-byte command, shows the testing dialog and
                            // schedules a 20000 ms timeout. Whichever comes first, a -63 result
                            // frame or the timeout, closes the dialog.
                            D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xC1, 0x01, (byte) 0xC2, (byte) 0x55});
                            updateClickText(model.WearitLiveData.getValue());
                            time = 100;
                            // Overrides the label just set by updateClickText, so the in-progress
                            // text stays until the next label update.
                            fragmentHeartBloodOxyBinding.clickSend.setText(getString(R.string.test_data_ing));
                            KLog.e("aaaaaaaaaaaaaaa", "onClick");
                            heartTestingDialog = new HeartTestingDialog(1);
                            heartTestingDialog.show(getChildFragmentManager());
                            HandlerHelper.postDelayed(runnable, 20000);
                        }

                        break;

                }

            }
        });


        fragmentHeartBloodOxyBinding.scopeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BloodOxyScopeDialog dialog = new BloodOxyScopeDialog();
                dialog.show(getChildFragmentManager(), BloodOxyScopeDialog.class.getCanonicalName());
            }
        });

        // Stop sends an empty payload, hides itself and sets isOpenOxy to 2 so the next click asks
        // for confirmation again.
        fragmentHeartBloodOxyBinding.tvStop.setOnClickListener(v -> {
            D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{});
            fragmentHeartBloodOxyBinding.tvStop.setVisibility(View.GONE);
            isOpenOxy = 2;
            updateClickText(model.WearitLiveData.getValue());
        });

    }

    private void showDialogTitle() {

        // Built only once, so its listeners keep referring to this fragment's binding and fields.
        if (dialog == null) {
            dialog = new TitleContentTwoButtonDialog()
                    .setTitleText(getString(R.string.ios_string_540))
                    .setContentText("")
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.confirm))
                    .setOnLeftButtonClickListener(() -> {
                    })
                    .setOnRightButtonClickListener(() -> {

                        D12Manager.getInstance().sendDataToCommonEarbuds(new byte[]{});
                        fragmentHeartBloodOxyBinding.tvStop.setVisibility(View.VISIBLE);
                        // After confirming, the stop button is visible and the state no longer
                        // routes clicks to this dialog.
                        isOpenOxy = 3;
                        updateClickText(model.WearitLiveData.getValue());

                    });
            // Not cancelable, so the user must pick one of the two buttons.
            dialog.setCancelable(false);

        }
        // Prevents showing the same instance twice on repeated clicks.
        if (!dialog.isShow()) {
            dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
        }

    }

    /**
     * Timeout for the testing dialog, posted on measurement start and removed when a result frame
     * arrives or the view is destroyed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (heartTestingDialog != null && heartTestingDialog.isShow()) {
                heartTestingDialog.dismiss();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Removed before the view goes so the timeout cannot dismiss a dialog after teardown.
        HandlerHelper.removeCallbacks(runnable);
        super.onDestroyView();
    }

    private HeartTestingDialog heartTestingDialog;
    RecyclerView recyclerView;

    private void initAnalysisView() {
        recyclerView = fragmentHeartBloodOxyBinding.rvHeartRateAnalysis;
        analysisAdapter = new HeartDescribeNewAdapter();
        analysisAdapter.setIsHeart(1);
        recyclerView.setAdapter(analysisAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    private void initChartsView() {
        FrameLayout flChartsParent = fragmentHeartBloodOxyBinding.flChartsParent;
        // Clears any previous chart so a recreated view does not stack charts in the container.
        flChartsParent.removeAllViews();
        chart = getChartsView();
        flChartsParent.addView(chart);
        // The selection callbacks come back to this fragment; their bodies are provided by
        // subclasses.
        chart.setOnChartValueSelectedListener(this);
    }

    private void initListView() {
        fragmentHeartBloodOxyBinding.vpHealthDetail.setOffscreenPageLimit(4);
        fragmentHeartBloodOxyBinding.vpHealthDetail.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragments[position];
            }

            @Override
            public int getItemCount() {
                return mFragments.length;
            }
        });
        fragmentHeartBloodOxyBinding.vpHealthDetail.setUserInputEnabled(false);
    }

    private void refreshData() throws ParseException {
        Log.d("CMD_OXY_START2", getListData(null, leftTime, rightTime, fragmentHeartBloodOxyBinding.tvTestData, getUid()).size() + "");

        // Null bytes mean the list is built from stored data for the current window.
        analysisAdapter.setList(getListData(null, leftTime, rightTime, fragmentHeartBloodOxyBinding.tvTestData, getUid()));

        ChartData data = getChartData();
        // With no chart, only the list is updated and refreshDataFinish is skipped.
        if (chart == null) {
            return;
        }
        // Clearing first drops the previous dataset and highlights before the new data is set.
        chart.clear();

        chart.setData(data);
        if (data != null) {
            // Integer halving: 48 entries pass 24 and 47 pass 23.
            updateChartSetting((int) data.getEntryCount() / 2);
            updateHighLight(data);
        }
        // Redraw with the new data, then let subclasses do follow-up work.
        chart.invalidate();
        refreshDataFinish();
    }


    private Collection<? extends HeartDescribeNewEntity> getList(byte[] data) throws ParseException {
        List<HeartRateEntity> entities = HealthUtil.formatHeartRateData(data).stream().filter(entity -> entity.getMac().equals(CacheUtil.getDeviceAddress())).collect(Collectors.toList());

        ArrayList<HeartDescribeNewEntity> newEntities = new ArrayList<>();

        if (entities != null && entities.size() > 0) {
            for (HeartRateEntity entity : entities) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
                SimpleDateFormat timeDateFormat = new SimpleDateFormat("");

                String s1 = simpleDateFormat.format(new Date(entity.getLeftTime()));
                String s = timeDateFormat.format(new Date(entity.getLeftTime()));

            }
        }

        Calendar tc = new GregorianCalendar();
        tc.setTime(new Date());
        tc.add(Calendar.DATE, -1);

        SimpleDateFormat sdf = new SimpleDateFormat("");
        SimpleDateFormat timeDateFormat = new SimpleDateFormat("");

        String s = sdf.format(tc.getTime());
        String s1 = timeDateFormat.format(tc.getTime());


        return newEntities;
    }


    private Collection<? extends HeartDescribeNewEntity> getListDay(byte[] data) throws ParseException {
        List<HeartRateEntity> entities = HealthUtil.formatHeartRateData(data).stream().filter(entity -> entity.getMac().equals(CacheUtil.getDeviceAddress())).collect(Collectors.toList());

        ArrayList<HeartDescribeNewEntity> newEntities = new ArrayList<>();

        if (entities != null && entities.size() > 0) {
            for (HeartRateEntity entity : entities) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
                SimpleDateFormat timeDateFormat = new SimpleDateFormat("");

                String s1 = simpleDateFormat.format(new Date(entity.getLeftTime()));
                String s = timeDateFormat.format(new Date(entity.getLeftTime()));

            }
        }

        Calendar tc = new GregorianCalendar();
        tc.setTime(new Date());
        tc.add(Calendar.DATE, -1);

        SimpleDateFormat sdf = new SimpleDateFormat("");
        SimpleDateFormat timeDateFormat = new SimpleDateFormat("");

        String s = sdf.format(tc.getTime());
        String s1 = timeDateFormat.format(tc.getTime());


        Calendar monday = new GregorianCalendar();
        monday.setTime(new Date());

        SimpleDateFormat sdff = new SimpleDateFormat("");

        String sss = sdff.format(tc.getTime());

        ArrayList<HeartDescribeNewEntity> collect = (ArrayList<HeartDescribeNewEntity>) newEntities.stream().filter(entity -> !entity.getCheckData().equals(sss)).collect(Collectors.toList());

        return collect;
    }

    /**
     * A vo.max of 0 is treated as no data and shown as EMPTY; this needs a vo, so it must not run
     * before the first emission.
     */
    protected List<HeartDescribeEntity> getAnalysisData() {
        List<HeartDescribeEntity> entities = new ArrayList<>();
        String oxyRangeDesc = vo.max == 0 ? EMPTY : String.format("", (int) vo.min, (int) vo.max);
        String restingOxyDesc = vo.restingAvg == 0 ? EMPTY : String.format("", (int) vo.restingAvg);
        entities.add(new HeartDescribeEntity(R.drawable.health_blood_oxygen_icon_heart, R.string.heart_rate_range, oxyRangeDesc));
        return entities;
    }

    private String getUid() {
        return model.getUid();
    }

    private MyRepository model;

    /**
     * Placeholder shown when a value is zero.
     */
    private final String EMPTY = "- -";

    /**
     * Five pages in order hour, day, week, month and year, served by position through the
     * ViewPager2 adapter.
     */
    private final Fragment[] mFragments = new Fragment[]{
            BloodOxyHourFragment.newInstance(),
            BloodOxyDayFragment.newInstance(),
            BloodOxyWeekFragment.newInstance(),
            BloodOxyMonthFragment.newInstance(),
            BloodOxyYearFragment.newInstance()};

    int num = 0;

    int mHour = -1;

    /**
     * Narrows the window to one hour of the selector's current day and reloads, e.g. hour 14 gives
     * 14:00:00.000 to 14:59:59.000.
     */
    public void setHourTime(int hour) {
        mHour = hour;
        fragmentHeartBloodOxyBinding.layoutCalenderSelector.setHour(hour);
        //根据当前日历来显示时间
        Calendar leftCalendar = Calendar.getInstance();
        leftCalendar.setTimeInMillis(fragmentHeartBloodOxyBinding.layoutCalenderSelector.getLeftTime());

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, leftCalendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, leftCalendar.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, leftCalendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int i = calendar.get(Calendar.DAY_OF_MONTH);
        // Minutes and seconds are zeroed so leftTime lands on the hour; milliseconds stay 0 for
        // the right edge too.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        leftTime = calendar.getTimeInMillis();
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        rightTime = calendar.getTimeInMillis();
        mViewModel.refresh(getUid(), leftTime, rightTime);
    }
}

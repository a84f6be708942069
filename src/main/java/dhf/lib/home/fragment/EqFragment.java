/*
 * Runs an equalizer screen made of four parts: a horizontal list of EQ modes, a row of band seek
 * bars for mode 6 (the mode those bars write), a main volume knob, and treble and bass knobs. When
 * the observed ABDevice is non-null, EQ changes go out as EqRequest through LxBaseViewModel and
 * the knob sets the phone system volume. Otherwise they go through the RCSPController singleton,
 * or into EqCacheUtil while nothing is connected. initData builds the UI in a fixed order and
 * registers an RCSP event callback and a volume receiver, which onDestroyView removes. The knob
 * follows either the phone music stream, scaled to deviceMaxVolume, or the device's own volume,
 * depending on isSupportVolumeSync; for D12 devices the value is also forwarded to the storehouse
 * and earbuds.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.EqModeAdapter;
import dhf.lib.home.adapter.EqSeekBarAdapter;
import dhf.lib.home.databinding.FragmentEqBinding;
import dhf.lib.home.lanxun.devicemanager.cmd.request.EqRequest;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.devicemanager.models.RemoteEqSetting;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.suoai.SuoAiUtils;
import dhf.lib.home.ui.VolumeRotatingView;
import dhf.lib.home.utils.AudioUtils;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.DeviceOpHandler;
import dhf.lib.home.utils.EqCacheUtil;
import dhf.lib.home.viewModel.EqViewModel;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fragment listens to all three of its VolumeRotatingView knobs through change(), which tells
 * them apart by reference.
 */
public class EqFragment extends MyBaseFragment<FragmentEqBinding, EqViewModel> implements VolumeRotatingView.OnValueChangeListener {


    private static final String TAG = "EqFragment";


    private final RCSPController mRCSPController = RCSPController.getInstance();
    private EqInfo mEqInfo;
    private EqSeekBarAdapter mEqSeekBarAdapter;
    private WaitingDialog mWaitingDialog;
    private int deviceMaxVolume;
    private int phoneMaxVolume;
    private int currentVolume;
    /**
     * A sentinel handed to the treble and bass knobs before real values arrive;
     * onHighAndBassChange skips incoming values equal to it, and isBan makes the knobs show it.
     */
    private final int MSG_NO_SUPPORT_HIGH_AND_BASS = -13;
    /**
     * Set once in initData for D12 devices; when true, the main knob is hidden and mVolumeReceiver
     * ignores phone volume broadcasts.
     */
    private boolean isHideRotatMain;
    /**
     * Time of the last adjustVolume call; onVolumeChange ignores device reports within 500 ms of
     * it, so a reply does not pull the knob back while the user is turning it.
     */
    private long sendVolTime;
    private EqModeAdapter eqModeAdapter;
    private long receiveCmdTime;


    @Override
    public int initVariableId() {
        return BR.eqViewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_eq;
    }


    @Override
    public void initData() {
        super.initData();
        lxBaseViewModel = new LxBaseViewModel(requireActivity().getApplication(), Injection.provideMyRepository());


        // The D12 check picks the knob range: a fixed maximum of 16 and a start value from the D12
        // music bean, or the phone's system maximum and current volume.
        isHideRotatMain = D12Manager.getInstance().isD12Device(mRCSPController.getUsingDevice());
        if (isHideRotatMain) {
            binding.rotatMain.setVisibility(View.INVISIBLE);
            binding.tvMainVolume.setVisibility(View.INVISIBLE);
            binding.rotatMain.setClickable(false);
            binding.rotatMain.setFocusable(false);
            deviceMaxVolume = 16;
            currentVolume = D12Manager.getInstance().getD12Device().getMusicBean().getMusicVolVal();
        } else {
            binding.rotatMain.setVisibility(View.VISIBLE);
            binding.tvMainVolume.setVisibility(View.VISIBLE);
            binding.rotatMain.setClickable(true);
            binding.rotatMain.setFocusable(true);
            deviceMaxVolume = AudioUtils.getPhoneSystemMaxVolume();
            currentVolume = AudioUtils.getPhoneSystemVolume();
        }
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.text_equalizer));
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        // Must stay paired with the removal in onDestroyView, or events keep reaching a fragment
        // whose binding is gone.
        mRCSPController.addBTRcspEventCallback(mBTEventCallback);
        // The success callback of requestEqInfo uses eqModeAdapter, which initEqList creates on
        // the next line.
        requestEqInfo();
        // initEqList runs before initRv, so its call to setAdapterSelect finds mEqSeekBarAdapter
        // still null and skips the seek bars; initRv fills them afterwards.
        initEqList();
        setListener();
        initRv();
        // Uses the deviceMaxVolume and currentVolume chosen by the D12 branch above.
        initVolumeOfSound();
        binding.setHasHighAndLow(viewModel.getShowHighAndLow());
        binding.setHasCustomVolume(viewModel.getShowSound());

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Closes the screen when the repository reports that no earbuds chip is connected.
        Injection.provideMyRepository().connectEarbudsChip.observe(getViewLifecycleOwner(), type -> {
            if (type == EarphoneHomeFragment.TYPE_NONE_DEVICE) {
                requireActivity().finish();
            }
        });
        // Any change of the high/bass status re-reads the phone music volume onto the knob.
        viewModel.MLDHighAndBassStatus.observe(getViewLifecycleOwner(), aBoolean -> {
            updateVolumeUiFromPhone();
        });

        // A sticky observer with the fragment as owner, so the last posted index is replayed on
        // subscribe; it changes only the list selection, the scroll position and the rlCheck
        // visibility, and sends nothing to a device.
        LiveDataBus.get("eqchang", Integer.class).observeSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                eqModeAdapter.select(index);
                binding.rvEqMode.scrollToPosition(index);
                EqInfo item = eqModeAdapter.getItem(index).copy();
                if (item.getMode() == 6) {
                    byte[] value = new byte[item.getCount()];
                    Arrays.fill(value, (byte) 127);
                    item.setValue(value);
                    eqModeAdapter.setShow(false);
                    interceptCustomEq(false);
                } else {
                    interceptCustomEq(true);
                }
            }
        });

        // The mode byte is used directly as a list position, so positions must match mode numbers.
        // For mode 6 the gains are shown on the bars and cached as JSON under eqCustomCacheKey,
        // where getCustomeEqInfo reads them back later.
        lxBaseViewModel.deviceRepository.getDeviceEqSetting().observe(getViewLifecycleOwner(), new Observer<RemoteEqSetting>() {
            @Override
            public void onChanged(RemoteEqSetting remoteEqSetting) {
                if (remoteEqSetting != null) {
                    byte mode = remoteEqSetting.getMode();
                    byte[] gains = remoteEqSetting.getGains();
                    eqModeAdapter.select(mode);
                    binding.rvEqMode.scrollToPosition(mode);
                    EqInfo item = eqModeAdapter.getItem(mode).copy();
                    KLog.d("position = " + mode + " , gains = " + SuoAiUtils.getByteToString(remoteEqSetting.getGains()));
                    if (mode == 6) {
                        item.setValue(gains);
                        mEqSeekBarAdapter.updateSeekBar(item);
                        eqModeAdapter.setShow(false);
                        interceptCustomEq(false);
                        // eqCustomCacheKey stays null until the active-device observer below has
                        // run, and the cache write is skipped until then.
                        if (eqCustomCacheKey != null) {
                            CacheUtil.putOemJsonString(eqCustomCacheKey, JSON.toJSONString(item));
                        }

                    } else {
                        interceptCustomEq(true);
                    }
                }
            }
        });


        // A non-null ABDevice switches setEqInfo, saveCustomEqInfo and setVolumeByRotate to the
        // LxBaseViewModel path and builds a per-device cache key from the Bluetooth address, for
        // example "eqCustomCacheKey" followed by the address string.
        lxBaseViewModel.deviceRepository.getActiveDevice().observe(getViewLifecycleOwner(), new Observer<ABDevice>() {
            @Override
            public void onChanged(ABDevice mABEarbuds) {


                EqFragment.this.mABEarbuds = mABEarbuds;
                if (mABEarbuds != null) {
                    eqCustomCacheKey = "eqCustomCacheKey" + mABEarbuds.getDevice().getAddress();
                    KLog.d("mABEarbuds");

                    // On this path the knob range returns to the phone's system volume, even if
                    // initData chose the D12 values.
                    deviceMaxVolume = AudioUtils.getPhoneSystemMaxVolume();
                    currentVolume = AudioUtils.getPhoneSystemVolume();
                    CommonDevice deviceByAddress = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mABEarbuds.getDevice().getAddress());
                    // A stored device type of 8 turns on setLanXunHead in the mode list; other
                    // types and unknown addresses leave it unchanged.
                    if (deviceByAddress != null && deviceByAddress.getDevType() == 8) {
                        eqModeAdapter.setLanXunHead(true);
                        KLog.d("头戴刷新");

                    }
                }

            }
        });

    }

    @Override
    public void onDestroyView() {
        mRCSPController.removeBTRcspEventCallback(mBTEventCallback);
        // Matches the registration in initVolumeOfSound; the receiver is registered once per view,
        // so it is unregistered once per view.
        requireActivity().unregisterReceiver(mVolumeReceiver);
        lxBaseViewModel.release();

        super.onDestroyView();

    }

    private void initEqList() {
        eqModeAdapter = new EqModeAdapter(viewModel.getEqListData());
        // The adapter gets the rlCheck view so it can react to it together with the list.
        eqModeAdapter.setRlCheck(binding.rlCheck);

        binding.rvEqMode.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvEqMode.setAdapter(eqModeAdapter);
        setAdapterSelect();

    }

    private void setListener() {

        // Each tap copies the adapter item so the list data is not changed. For mode 6 it builds a
        // value array of getCount bytes, for example ten for ten bands: all zero when mABEarbuds
        // exists (setEqInfo then swaps in the cached custom values), or filled with 127 when it
        // does not.
        eqModeAdapter.setOnItemClickListener((adapter, view, position) -> {
            eqModeAdapter.select(position);
            EqInfo item = eqModeAdapter.getItem(position).copy();
            if (item.getMode() == 6) {
                byte[] value = new byte[item.getCount()];
                if (mABEarbuds == null) {
                    Arrays.fill(value, (byte) 127);
                }
                item.setValue(value);
                eqModeAdapter.setShow(false);
                interceptCustomEq(false);
            } else {

                interceptCustomEq(true);
            }


            setEqInfo(item);


        });
        // Tapping rlCheck scrolls to position 6, shows it and restores the previous selection,
        // then 50 ms later selects mode 6 and redraws the whole list.
        binding.rlCheck.setOnClickListener(v -> {
            binding.rvEqMode.scrollToPosition(6);
            eqModeAdapter.setShow(true);
            eqModeAdapter.setOldSelectMode();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    eqModeAdapter.setSelectMode(6);
                    eqModeAdapter.notifyDataSetChanged();
                }
            }, 50);
        });


        // The main knob is flagged as a volume knob; the treble and bass knobs share the same
        // listener.
        binding.rotatMain.isVolume(true);
        binding.rotatMain.setOnValueChangeListener(this);

        binding.rotatBass.setOnValueChangeListener(this);
        binding.rotatHeight.setOnValueChangeListener(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void change(VolumeRotatingView view, int value, boolean isUser) {
        // The main knob forwards every change to setVolumeByRotate whether or not the user made
        // it, while treble and bass are sent only for user changes.
        if (view == binding.rotatMain) {
            setVolumeByRotate(value);
        } else if (view == binding.rotatBass || view == binding.rotatHeight) {
            if (isUser) {
                if (mRCSPController.isDeviceConnected()) {
                    // Treble comes from rotatHeight and bass from rotatBass, and both go out in
                    // one call; either result refreshes the knob from the device.
                    mRCSPController.setHighAndBassValue(mRCSPController.getUsingDevice(), binding.rotatHeight.getValue(),
                            binding.rotatBass.getValue(), new OnRcspActionCallback<Boolean>() {
                                @Override
                                public void onSuccess(BluetoothDevice device, Boolean result) {
                                    onError(mRCSPController.getUsingDevice(), null);
                                }

                                @Override
                                public void onError(BluetoothDevice device, BaseError error) {
                                    if (mRCSPController.isDeviceConnected()) {
                                        updateVolumeUiFromDevice();
                                    }
                                }
                            });

                }
            }
        }
    }

    private void initRv() {
        // The bar listener fires while a bar moves, but only the end of a touch stores anything:
        // it forces mode 6 and saves the whole band set.
        mEqSeekBarAdapter = new EqSeekBarAdapter(new ArrayList<>(), (pos, eqInfo, endTouch) -> {
            if (endTouch) {
                eqInfo.setMode(6);
                mEqInfo = eqInfo;
                saveCustomEqInfo(mEqInfo);
            }
        });
        binding.rvVsbs.setAdapter(mEqSeekBarAdapter);
        binding.rvVsbs.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // At least seven modes are needed because index 6 is the custom slot read here; with
        // fewer, the activity is finished.
        if (viewModel.getEqListData() != null && viewModel.getEqListData().size() >= 7) {
            mEqInfo = viewModel.getEqListData().get(6);
        } else {
            requireActivity().finish();
        }
        mEqSeekBarAdapter.updateSeekBar(mEqInfo);
        binding.tvReset.setOnClickListener(v -> resetEqInfo());


    }

    private void initVolumeOfSound() {
        binding.rotatMain.setValue(0, deviceMaxVolume, currentVolume);
        // Both tone knobs start at the sentinel until the device reports real values.
        binding.rotatHeight.setValue(MSG_NO_SUPPORT_HIGH_AND_BASS);
        binding.rotatBass.setValue(MSG_NO_SUPPORT_HIGH_AND_BASS);

        // With volume sync the phone's music stream drives the knob; without it the device's own
        // volume does; when disconnected the initData values remain.
        if (mRCSPController.isDeviceConnected() && mRCSPController.getDeviceInfo().isSupportVolumeSync()) {
            KLog.w(TAG, "设备已连接且支持同步音量");
            updateVolumeUiFromPhone();
        } else if (mRCSPController.isDeviceConnected()) {
            KLog.w(TAG, "设备已连接但是不支持同步音量");
            updateVolumeUiFromDevice();
        }


        // The receiver listens for volume changes and changes of stream output devices;
        // RECEIVER_EXPORTED is passed only from API level O upward, as the version check decides.
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        filter.addAction("android.media.STREAM_DEVICES_CHANGED_ACTION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext().registerReceiver(mVolumeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            requireContext().registerReceiver(mVolumeReceiver, filter);
        }
        // Asks the view model for the current high/bass values.
        viewModel.getHighAndBassValue();

    }

    private void resetEqInfo() {
        // Preset 0 supplies only the band count. Its copy gets mode 6 and a zero array of the same
        // length, for example ten zeros for ten bands, and is then shown and saved like a user
        // edit.
        EqInfo eqInfo = EqCacheUtil.getPresetEqInfo().getEqInfos().get(0).copy();
        eqInfo.setMode(6);
        byte[] value = new byte[eqInfo.getValue().length];
        eqInfo.setValue(value);
        mEqInfo = eqInfo;
        mEqSeekBarAdapter.updateSeekBar(mEqInfo);
        saveCustomEqInfo(mEqInfo);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setAdapterSelect() {
        // The cached current EQ decides the selected mode; rlCheck is visible for every mode
        // except 6.
        mEqInfo = EqCacheUtil.getCurrentCacheEqInfo();
        eqModeAdapter.select(mEqInfo.getMode());
        interceptCustomEq(mEqInfo.getMode() != 6);
        if (mEqInfo.getMode() == 6 && mEqSeekBarAdapter != null) {
            mEqSeekBarAdapter.updateSeekBar(mEqInfo);
        }

    }


    private void requestEqInfo() {
        if (mRCSPController.isDeviceConnected()) {
            // On success the list is rebound from the view model and the selection is read again
            // from the cache; errors leave the screen unchanged.
            mRCSPController.getEqInfo(mRCSPController.getUsingDevice(), new OnRcspActionCallback<Boolean>() {
                @Override
                public void onSuccess(BluetoothDevice device, Boolean message) {
                    eqModeAdapter.setList(viewModel.getEqListData());
                    setAdapterSelect();
                }

                @Override
                public void onError(BluetoothDevice device, BaseError error) {
                }
            });
        }
    }


    /**
     * Falls back to mode 6 with ten zero bytes when there is no cache key or the cached string is
     * empty; otherwise it parses the JSON written by the remote EQ observer.
     */
    private EqInfo getCustomeEqInfo() {
        EqInfo eqInfo = new EqInfo(6, new byte[10]);
        if (eqCustomCacheKey != null && !TextUtils.isEmpty(CacheUtil.getOemJsonString(eqCustomCacheKey))) {
            eqInfo = JSON.parseObject(CacheUtil.getOemJsonString(eqCustomCacheKey), EqInfo.class);
        }

        return eqInfo;


    }

    /**
     * Non-null only after the active-device observer has delivered a device; it selects the
     * LxBaseViewModel path throughout.
     */
    private ABDevice mABEarbuds;
    private LxBaseViewModel lxBaseViewModel;
    private String eqCustomCacheKey;

    /**
     * Three paths: an EqRequest when an ABDevice is active, RCSP configEqInfo when connected, or
     * local caches otherwise. With an ABDevice, mode 6 sends the cached custom values instead of
     * the array passed in.
     */
    private void setEqInfo(EqInfo eqInfo) {
        if (mABEarbuds != null) {
            if (eqInfo.getMode() == 6) {
                eqInfo = getCustomeEqInfo();
            }
            EqRequest eqRequest = EqRequest.PresetEqRequest((byte) eqInfo.getMode(), eqInfo.getValue());
            lxBaseViewModel.sendRequest(eqRequest);
        } else {
            if (mRCSPController.isDeviceConnected()) {
                mRCSPController.configEqInfo(mRCSPController.getUsingDevice(), eqInfo, null);
            } else {
                // Offline, custom values are also written into preset slot 6 so the saved preset
                // list matches, before the current EQ is stored.
                if (eqInfo.getMode() == 6) {
                    EqPresetInfo presetEqInfo = EqCacheUtil.getPresetEqInfo();
                    presetEqInfo.getEqInfos().get(6).setValue(eqInfo.getValue());
                    EqCacheUtil.savePresetEqInfo(presetEqInfo);
                }

                EqCacheUtil.saveEqValue(eqInfo);
            }
        }
    }

    /**
     * Differs from setEqInfo in two ways: with an ABDevice it sends the given values as they are,
     * and an RCSP failure is reported with a toast.
     */
    private void saveCustomEqInfo(EqInfo eqInfo) {
        if (mABEarbuds != null) {
            EqRequest eqRequest = EqRequest.PresetEqRequest((byte) eqInfo.getMode(), eqInfo.getValue());
            lxBaseViewModel.sendRequest(eqRequest);
        } else {
            if (mRCSPController.isDeviceConnected()) {
                mRCSPController.configEqInfo(mRCSPController.getUsingDevice(), eqInfo, new OnRcspActionCallback<Boolean>() {
                    @Override
                    public void onSuccess(BluetoothDevice device, Boolean response) {

                    }

                    @Override
                    public void onError(BluetoothDevice device, BaseError error) {
                        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.save_error));
                    }
                });
            } else {
                if (eqInfo.getMode() == 6) {
                    EqPresetInfo presetEqInfo = EqCacheUtil.getPresetEqInfo();
                    presetEqInfo.getEqInfos().get(6).setValue(eqInfo.getValue());
                    EqCacheUtil.savePresetEqInfo(presetEqInfo);
                }
                EqCacheUtil.saveEqValue(eqInfo);
            }
        }
    }


    private final BTRcspEventCallback mBTEventCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // Connection events during a reconnect are ignored, so the screen is neither refreshed
            // nor closed.
            if (DeviceOpHandler.getInstance().isReconnecting()) return;
            // 1: connected, 0: disconnected
            if (status == 1) {
                handleDeviceConnected();
            } else if (status == 0) {
                // For D12 devices only the loss of the headset EDR device closes the screen; a
                // disconnect of any other D12 device is ignored.
                if (D12Manager.getInstance().isD12Device(mRCSPController.getUsingDevice())) {
                    BluetoothDevice headsetEdrDevice = D12Manager.getInstance().getD12Device().getHeadsetEdrDevice();
                    if (BluetoothUtil.deviceEquals(headsetEdrDevice, device)) {
                        requireActivity().finish();
                    }
                } else {
                    requireActivity().finish();
                }

            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            handleDeviceConnected();
        }

        @Override
        public void onHighAndBassChange(BluetoothDevice device, int height, int bass) {
            super.onHighAndBassChange(device, height, bass);
            KLog.d(TAG, "onHighAndBassChange---> 低音：" + bass + ", 高音：" + height);
            // Events can arrive after the fragment is detached, when touching the binding would
            // fail.
            if (isAdded() && !isDetached()) {
                // Sentinel values leave the knob as it is; a device with EQ banned shows the
                // sentinel instead of the real value.
                if (height != MSG_NO_SUPPORT_HIGH_AND_BASS) {
                    binding.rotatHeight.setValue(isBan() ? (int) MSG_NO_SUPPORT_HIGH_AND_BASS : height);
                }
                if (bass != MSG_NO_SUPPORT_HIGH_AND_BASS) {
                    binding.rotatBass.setValue(isBan() ? (int) MSG_NO_SUPPORT_HIGH_AND_BASS : bass);
                }

            }
        }

        @Override
        public void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo) {
            super.onVolumeChange(device, volumeInfo);
            if (isAdded() && !isDetached()) {
                KLog.d(TAG, "onVolumeChange--->" + volumeInfo);
                // Reports inside 500 ms of a send, or while the knob is pressed, are dropped. For
                // example, a send at t and a report at t+300 ms is ignored. Only devices without
                // volume sync are refreshed here.
                if (System.currentTimeMillis() - sendVolTime > 500) {
                    if (!binding.rotatMain.isPressed()) {
                        if (mRCSPController.isDeviceConnected() && !mRCSPController.getDeviceInfo().isSupportVolumeSync()) {
                            updateVolumeUiFromDevice();
                        }
                    }
                }
            }


        }


    };


    private final BroadcastReceiver mVolumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            KLog.d(TAG, "mVolumeReceiver type=\t" + intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1));
            // Only music stream changes while connected matter; the stream type extra defaults to
            // -1, which never matches.
            if (mRCSPController.isDeviceConnected() && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC) {
                if (isHideRotatMain) {
                    return;
                }
                if (intent.getAction() != null && mRCSPController.getDeviceInfo().isSupportVolumeSync()) {
                    updateVolumeUiFromPhone();
                }
            }
        }
    };

    /**
     * With an ABDevice the value goes straight to the phone volume. With sync, the knob value is
     * scaled into the phone range, for example phone max 15 and device max 16 give 0.9375, so knob
     * 8 becomes 7.5, rounded to 8. phoneMaxVolume is only filled by the two
     * updateVolumeUiFromPhone methods.
     */
    public void setVolumeByRotate(int newProgress) {
        if (mABEarbuds != null) {
            AudioUtils.setPhoneSystemVolume(newProgress);
            return;
        }
        if (!mRCSPController.isDeviceConnected()) return;
        if (mRCSPController.getDeviceInfo().isSupportVolumeSync()) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            float scale = phoneMaxVolume * 1F / deviceMaxVolume;
            newProgress = Math.round(newProgress * scale);
            KLog.d(TAG, "set Phone Volume By Rotate - " + newProgress + "\t");
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newProgress, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } else {
            // Sending is skipped when the value already equals the device volume; sendVolTime is
            // stamped before the request so the echoed report falls inside the 500 ms window.
            if (newProgress != mRCSPController.getDeviceInfo().getVolume()) {
                sendVolTime = System.currentTimeMillis();
                //直接设置新的音量值
                mRCSPController.adjustVolume(mRCSPController.getUsingDevice(), newProgress, new OnRcspActionCallback<Boolean>() {
                    @Override
                    public void onSuccess(BluetoothDevice device, Boolean message) {
                        // A false result is handled like an error and puts the knob back on the
                        // device's value.
                        if (!message) onError(mRCSPController.getUsingDevice(), null);
                    }

                    @Override
                    public void onError(BluetoothDevice device, BaseError error) {
                        if (mRCSPController.isDeviceConnected()) {
                            updateVolumeUiFromDevice();
                        }
                    }
                });
                // Without sync, the value is also passed on to the storehouse of D12 devices,
                // whatever the request result.
                syncVolumeToStorehouse(newProgress);
            }
        }
    }

    private void updateVolumeUiFromPhone() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        phoneMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // For D12 devices a phone volume equal to the music bean value is dropped, so no value the
        // storehouse or earbuds already report is sent back to them.
        if (D12Manager.getInstance().isD12Device(mRCSPController.getUsingDevice()) && current == D12Manager.getInstance().getD12Device().getMusicBean().getMusicVolVal()) {
            return;
        }

        // currentVolume holds the last value applied, so repeated broadcasts with the same volume
        // do nothing.
        if (currentVolume != current) {
            currentVolume = current;
            KLog.d(TAG, "updateVolumeUiFromPhone\t" +
                    "current=" + current +
                    "\tmax=" + deviceMaxVolume +
                    "\tmax phone=" + phoneMaxVolume);
            // Maps the phone volume into the knob range when the phone range is larger. Example: phone max 25, device
            // max 16, current 20 gives 20 / 1.5625 = 12.8, rounded to 13; any result above
            // deviceMaxVolume is capped.
            if (phoneMaxVolume > deviceMaxVolume) {
                float proportion = phoneMaxVolume * 1F / deviceMaxVolume;
                KLog.d(TAG, "平均值: " + proportion);
                int newVoice = Math.round(currentVolume / proportion);
                KLog.d(TAG, "计算: " + newVoice);
                if (newVoice > deviceMaxVolume) {
                    KLog.d(TAG, "异常数值: " + newVoice);
                    newVoice = deviceMaxVolume;
                }

                binding.rotatMain.setValue(0, deviceMaxVolume, isBan() ? 0 : newVoice);
                syncVolumeToStorehouse(newVoice);
                syncVolumeToEarbuds(newVoice);
            } else {
                // When the phone range is no larger than the knob range, the raw phone value is
                // used unscaled.
                binding.rotatMain.setValue(0, deviceMaxVolume, isBan() ? 0 : current);
                syncVolumeToStorehouse(current);
                syncVolumeToEarbuds(current);
            }

        }

    }

    /**
     * Takes the D12 music value in place of the phone volume when applicable, then writes the new
     * value to the phone's music stream as well as the knob.
     */
    private void updateVolumeUiFromPhoneByCmd() {
        // Leaves at once when isFragmentValid reports the fragment unusable, before the binding is
        // touched.
        if (!isFragmentValid()) return;
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        KLog.d(TAG, "updateVolumeUiFromPhone\taudioManager" +
                "\tcurrent=" + current +
                "\tmax=" + deviceMaxVolume);

        if (D12Manager.getInstance().isD12Device(mRCSPController.getUsingDevice())) {
            current = D12Manager.getInstance().getD12Device().getMusicBean().getMusicVolVal();
        }
        KLog.d(TAG, "updateVolumeUiFromPhone\tMusicVolVal" +
                "\tcurrent=" + current +
                "\tmax=" + deviceMaxVolume);
        if (currentVolume != current) {
            currentVolume = current;
            phoneMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            KLog.d(TAG, "updateVolumeUiFromPhone\t" +
                    "current=" + current +
                    "\tmax=" + deviceMaxVolume);
            binding.rotatMain.setValue(0, deviceMaxVolume, isBan() ? 0 : current);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }

    /**
     * 按设备当前音量信息刷新显示
     */
    private void updateVolumeUiFromDevice() {
        KLog.d(TAG, "updateVolumeUiFromDevice  ");
        // Uses the device's own getMaxVol as the knob maximum, not deviceMaxVolume.
        if (mRCSPController.isDeviceConnected() && !mRCSPController.getDeviceInfo().isSupportVolumeSync()) {
            int current = mRCSPController.getDeviceInfo().getVolume();
            int maxVolume = mRCSPController.getDeviceInfo().getMaxVol();
            binding.rotatMain.setValue(0, maxVolume, isBan() ? 0 : current);
        } else {
            KLog.d(TAG, "updateVolumeUiFromDevice  ");
        }

    }


    /**
     * 指令更新
     */
    private void updateVolumeUiFromDevice(int current) {
        KLog.d(TAG, "updateVolumeUiFromDevice  ");
        if (mRCSPController.isDeviceConnected() && !mRCSPController.getDeviceInfo().isSupportVolumeSync()) {
            // Unlike the no-argument version, this overload keeps deviceMaxVolume as the maximum
            // and takes the value from the caller.
            binding.rotatMain.setValue(0, deviceMaxVolume, isBan() ? 0 : current);
        } else {
            KLog.d(TAG, "updateVolumeUiFromDevice  ");
        }

    }

    private boolean isBan() {
        // Missing device info counts as not banned; when banned, the main knob shows 0 and the
        // tone knobs show the sentinel.
        return mRCSPController.getDeviceInfo() != null && mRCSPController.getDeviceInfo().isBanEq();
    }

    private void handleDeviceConnected() {
        // Runs on connect and on device switch: it asks for EQ info without a callback, refreshes
        // the volume by the sync mode, then requests EQ info again to rebuild the list.
        mRCSPController.getEqInfo(mRCSPController.getUsingDevice(), null);
        if (mRCSPController.isDeviceConnected() && !mRCSPController.getDeviceInfo().isSupportVolumeSync()) {
            updateVolumeUiFromDevice();
        } else if (mRCSPController.isDeviceConnected()) {
            updateVolumeUiFromPhone();
        }
        requestEqInfo();
    }

    private void syncVolumeToStorehouse(int newProgress) {
        // Sent only when the device is a D12 and its storehouse is connected.
        if (D12Manager.getInstance().isD12Device(mRCSPController.getUsingDevice())
                && D12Manager.getInstance().getD12Device().isStorehouseConnected()) {
            KLog.d("行为控制", "APP->仓 - 用户调节了主音量: " + newProgress);
            D12Manager.getInstance().sendDataToStorehouse(CustomCmdHelper.assembleMusicCmd(false, 0x07, newProgress));
        }
    }

    private void syncVolumeToEarbuds(int newProgress) {
        // Sent only when the device is a D12 and its headset is connected.
        if (D12Manager.getInstance().isD12Device(mRCSPController.getUsingDevice())
                && D12Manager.getInstance().getD12Device().isHeadsetConnected()) {
            KLog.d("行为控制", "APP->仓 - 用户调节了主音量: " + newProgress);
            D12Manager.getInstance().sendDataToEarbuds(CustomCmdHelper.assembleMusicVolumeCmd(newProgress));
        }
    }

    /**
     * true shows rlCheck and false removes it from the layout with GONE.
     */
    private void interceptCustomEq(boolean isIntercept) {
        if (isIntercept) {
            binding.rlCheck.setVisibility(View.VISIBLE);
        } else {
            binding.rlCheck.setVisibility(View.GONE);
        }
    }


}

/*
 * Nothing here reaches a radio, unlike the SDK controller, which talks to real hardware. Each
 * request picks the in-memory SimulatedDevice by address and reads or changes its fields. Results
 * and events are made up from that simulated state and posted through the device's handler.
 */
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.parameter.SearchDevParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.BluetoothOperationImpl;
import com.jieli.bluetooth.interfaces.IActionCallback;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnTwsEventListener;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.simulated.SimulatedDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the Jieli SDK class RCSPController: the app's entry to the earbuds over the
 * RCSP protocol. Here it drives the one SimulatedDevice: connecting (events 3 connecting, then 1
 * connected, or 2 failed for any other address; 0 on disconnect), reading and writing its
 * settings, noise mode, EQ, volume, music control, custom commands, and the history of connected
 * devices. Results and events are delivered on the main thread.
 * <p>
 * A screen charging case comes with its earbuds (SimulatedDevice.pairedEarbuds): two devices with
 * links of their own, both connectable at once. Each request goes to the device it names; a
 * device that connects while another is in use does not take its place (switchUsingDevice does).
 */
public class RCSPController {
    public static final int ERR_NOT_CONNECTED = 0x1001;

    private static volatile RCSPController instance;
    private static volatile boolean init;
    private static BluetoothOption sOption = BluetoothOption.createDefaultOption();

    private final SimulatedDevice d = SimulatedDevice.get();
    private final BluetoothOperationImpl btOperation;
    private final List<BTRcspEventCallback> eventCallbacks = new CopyOnWriteArrayList<>();
    private final List<OnTwsEventListener> twsListeners = new CopyOnWriteArrayList<>();
    private volatile BluetoothDevice usingDevice;
    private volatile BluetoothDevice connectingDevice;
    /** The links that are up (the using device among them). */
    private final List<BluetoothDevice> links = new CopyOnWriteArrayList<>();

    private RCSPController() {
        btOperation = new BluetoothOperationImpl(sOption);
    }

    public static void init(Context context, BluetoothOption option) {
        if (option != null) sOption = option;
        init = true;
        getInstance();
    }

    public static boolean isInit() {
        return init;
    }

    public static RCSPController getInstance() {
        if (instance == null) {
            synchronized (RCSPController.class) {
                if (instance == null) instance = new RCSPController();
            }
        }
        return instance;
    }

    public BluetoothOperationImpl getBtOperation() {
        return btOperation;
    }

    public BluetoothOperationImpl getBluetoothManager() {
        return btOperation;
    }

    // ------------------------------------------------------------ listeners

    public void addBTRcspEventCallback(BTRcspEventCallback callback) {
        if (callback != null && !eventCallbacks.contains(callback)) eventCallbacks.add(callback);
    }

    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        eventCallbacks.remove(callback);
    }

    public void addOnTwsEventListener(OnTwsEventListener listener) {
        if (listener != null && !twsListeners.contains(listener)) twsListeners.add(listener);
    }

    public void removeOnTwsEventListener(OnTwsEventListener listener) {
        twsListeners.remove(listener);
    }

    private interface Event {
        void on(BTRcspEventCallback cb);
    }

    private void notifyEvent(Event e) {
        d.post(() -> {
            for (BTRcspEventCallback cb : eventCallbacks) e.on(cb);
        });
    }

    /** The simulated device at that address: the screen case's earbuds, or the product itself. */
    private SimulatedDevice sim(BluetoothDevice device) {
        SimulatedDevice buds = d.pairedEarbuds;
        return buds != null && buds.isThisDevice(device) ? buds : d;
    }

    private <T> void success(OnRcspActionCallback<T> cb, BluetoothDevice device, T result) {
        if (cb != null) d.post(() -> cb.onSuccess(device, result));
    }

    /** Fails the request when the device is not the connected simulated one; returns true then. */
    private boolean failIfNotConnected(BluetoothDevice device, OnRcspActionCallback<?> cb) {
        if (isDeviceConnected(device)) return false;
        if (cb != null) {
            BaseError error = new BaseError(ERR_NOT_CONNECTED, "Device is not connected");
            d.post(() -> cb.onError(device, error));
        }
        return true;
    }

    // ------------------------------------------------------------ connection

    public void connectDevice(BluetoothDevice device) {
        if (device == null) return;
        SimulatedDevice d = sim(device);
        if (isDeviceConnected(device)) {
            notifyEvent(cb -> cb.onConnection(device, 1));
            return;
        }
        connectingDevice = device;
        btOperation.setConnectingDevice(device);
        notifyConnection(device, 3);
        if (!d.isThisDevice(device)) {
            // A device at any other address gets no link attempt: after 1 s it just reports status
            // 2 (failed). The SDK would try to connect to it.
            d.postDelayed(() -> {
                connectingDevice = null;
                btOperation.setConnectingDevice(null);
                notifyConnection(device, 2);
            }, 1000);
            return;
        }
        d.connecting = true;
        // The link comes up on a 500 ms timer with no pairing or RCSP handshake. After that,
        // connected, history, battery, EQ presets and the upgrade flag all come from the simulated
        // device's fields.
        d.postDelayed(() -> {
            d.connecting = false;
            d.connected = true;
            connectingDevice = null;
            btOperation.setConnectingDevice(null);
            if (getUsingDevice() == null) usingDevice = device;
            links.removeIf(l -> l.getAddress().equalsIgnoreCase(device.getAddress()));
            links.add(device);
            DeviceAddrManager.getInstance().addHistory(device, d.deviceName, d.pid, d.vid);
            notifyConnection(device, 1);
            DevBroadcastMsg msg = new DevBroadcastMsg(d.leftBattery, d.rightBattery);
            EqPresetInfo presets = new DeviceInfo(d).getEqPresetInfo();
            d.post(() -> {
                for (BTRcspEventCallback cb : eventCallbacks) {
                    cb.onTwsStatusChange(device, true);
                    cb.onDeviceBroadcast(device, msg);
                    cb.onEqPresetChange(device, presets);
                    if (d.mandatoryUpgrade) cb.onMandatoryUpgrade(device);
                }
                for (OnTwsEventListener l : twsListeners) {
                    l.onTwsStatusChange(device, true);
                    l.onDeviceBroadcast(device, msg);
                }
            });
        }, 500);
    }

    private void notifyConnection(BluetoothDevice device, int status) {
        d.post(() -> {
            for (BTRcspEventCallback cb : eventCallbacks) cb.onConnection(device, status);
            for (BluetoothCallbackImpl cb : btOperation.getCallbacks()) cb.onConnection(device, status);
            com.jieli.jl_rcsp.impl.WatchOpImpl.dispatchConnection(device, status);
        });
    }

    public void disconnectDevice(BluetoothDevice device) {
        if (device == null) return;
        SimulatedDevice d = sim(device);
        if (connectingDevice != null && connectingDevice.getAddress().equalsIgnoreCase(device.getAddress())) {
            connectingDevice = null;
            btOperation.setConnectingDevice(null);
            d.connecting = false;
        }
        if (!isDeviceConnected(device)) return;
        d.connected = false;
        links.removeIf(l -> l.getAddress().equalsIgnoreCase(device.getAddress()));
        if (usingDevice != null && usingDevice.getAddress().equalsIgnoreCase(device.getAddress())) {
            usingDevice = links.isEmpty() ? null : links.get(0);
        }
        notifyConnection(device, 0);
    }

    public boolean isConnecting() {
        return connectingDevice != null;
    }

    public boolean checkDeviceIsConnecting(BluetoothDevice device) {
        return device != null && connectingDevice != null && connectingDevice.getAddress().equalsIgnoreCase(device.getAddress());
    }

    public boolean isDeviceConnected() {
        return d.connected || (d.pairedEarbuds != null && d.pairedEarbuds.connected);
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        SimulatedDevice d = sim(device);
        return d.connected && d.isThisDevice(device);
    }

    public BluetoothDevice getUsingDevice() {
        BluetoothDevice using = usingDevice;
        return using != null && isDeviceConnected(using) ? using : null;
    }

    public boolean isUsingDevice(BluetoothDevice device) {
        BluetoothDevice using = getUsingDevice();
        return using != null && device != null && using.getAddress().equalsIgnoreCase(device.getAddress());
    }

    public List<BluetoothDevice> getConnectedDeviceList() {
        List<BluetoothDevice> list = new ArrayList<>();
        BluetoothDevice using = getUsingDevice();
        if (using != null) list.add(using);
        for (BluetoothDevice l : links) {
            if (isDeviceConnected(l) && !isUsingDevice(l)) list.add(l);
        }
        return list;
    }

    public void switchUsingDevice(BluetoothDevice device) {
        if (!isDeviceConnected(device)) return;
        usingDevice = device;
        notifyEvent(cb -> cb.onSwitchConnectedDevice(device));
    }

    public void rebootDevice(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        if (failIfNotConnected(device, callback)) return;
        success(callback, device, true);
        // Nothing restarts here: the reboot only drops the link 200 ms after reporting success.
        d.postDelayed(() -> disconnectDevice(device), 200);
    }

    // ------------------------------------------------------------ history

    public HistoryBluetoothDevice findHistoryBluetoothDevice(BluetoothDevice device) {
        return DeviceAddrManager.getInstance().findHistoryBluetoothDevice(device);
    }

    public void removeHistoryBtDevice(HistoryBluetoothDevice device, IActionCallback<HistoryBluetoothDevice> callback) {
        boolean removed = DeviceAddrManager.getInstance().removeHistory(device);
        if (callback == null) return;
        if (removed) {
            d.post(() -> callback.onSuccess(device));
        } else {
            d.post(() -> callback.onError(new BaseError(0x1002, "No such history device")));
        }
    }

    // ------------------------------------------------------------ device info and settings

    public DeviceInfo getDeviceInfo() {
        return getDeviceInfo(getUsingDevice());
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return isDeviceConnected(device) ? new DeviceInfo(sim(device)) : null;
    }

    public ADVInfoResponse getADVInfo(BluetoothDevice device) {
        SimulatedDevice d = sim(device);
        if (!isDeviceConnected(device)) return null;
        synchronized (d) {
            List<ADVInfoResponse.KeySettings> keys = new ArrayList<>();
            for (int[] k : d.keySettings) keys.add(new ADVInfoResponse.KeySettings(k[0], k[1], k[2]));
            List<ADVInfoResponse.LedSettings> leds = new ArrayList<>();
            for (int[] l : d.ledSettings) leds.add(new ADVInfoResponse.LedSettings(l[0], l[1]));
            ADVInfoResponse adv = new ADVInfoResponse(d.pid, d.uid, d.vid, d.micChannel, d.workMode,
                    d.selectedModes.clone(), keys, leds);
            adv.setLeftDeviceQuantity(d.leftBattery);
            adv.setRightDeviceQuantity(d.rightBattery);
            adv.setChargingBinQuantity(d.caseBattery);
            adv.setDeviceName(d.deviceName);
            return adv;
        }
    }

    /** mask: bit n asks for setting type n; -1 for all. The simulated device always answers all. */
    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<ADVInfoResponse> callback) {
        if (failIfNotConnected(device, callback)) return;
        success(callback, device, getADVInfo(device));
    }

    public void modifyDeviceSettingsInfo(BluetoothDevice device, int type, byte[] data, OnRcspActionCallback<Integer> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        int status = d.applySetting(type, data);
        success(callback, device, status);
        if (status == 0) notifySettingsChanged(device, type);
    }

    public void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<Integer> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        int status = d.setDeviceName(name);
        success(callback, device, status);
        if (status == 0) notifySettingsChanged(device, 3);
    }

    private void notifySettingsChanged(BluetoothDevice device, int type) {
        ADVInfoResponse adv = getADVInfo(device);
        d.post(() -> {
            for (OnTwsEventListener l : twsListeners) l.onDeviceSettingsInfo(device, 1 << type, adv);
        });
    }

    public void controlAdvBroadcast(BluetoothDevice device, boolean enable, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        d.advBroadcast = enable;
        success(callback, device, true);
        if (enable) {
            DevBroadcastMsg msg = new DevBroadcastMsg(d.leftBattery, d.rightBattery);
            d.post(() -> {
                for (OnTwsEventListener l : twsListeners) l.onDeviceBroadcast(device, msg);
                for (BTRcspEventCallback cb : eventCallbacks) cb.onDeviceBroadcast(device, msg);
            });
        }
    }

    /** System info (battery, volume, EQ...) is pushed as the matching events, then the request succeeds. */
    public void getDevSysInfo(BluetoothDevice device, int function, int mask, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        DevBroadcastMsg msg = new DevBroadcastMsg(d.leftBattery, d.rightBattery);
        VolumeInfo volume = new VolumeInfo(d.volume);
        EqInfo eq = currentEq(d);
        notifyEvent(cb -> {
            cb.onDeviceBroadcast(device, msg);
            cb.onVolumeChange(device, volume);
            cb.onEqChange(device, eq);
        });
        success(callback, device, true);
    }

    /** The device's function mode (0: Bluetooth). */
    public void getCurrentDevModeInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        if (failIfNotConnected(device, callback)) return;
        // The mode is the fixed value 0, whatever the simulated device holds, rather than a mode
        // read from the device.
        notifyEvent(cb -> cb.onDeviceModeChange(device, 0));
        success(callback, device, true);
    }

    // ------------------------------------------------------------ noise mode

    public void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        List<VoiceMode> modes = new DeviceInfo(d).getVoiceModeList();
        notifyEvent(cb -> cb.onVoiceModeList(device, modes));
        success(callback, device, true);
    }

    public void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        VoiceMode mode = new VoiceMode(d.voiceMode);
        notifyEvent(cb -> cb.onCurrentVoiceMode(device, mode));
        success(callback, device, true);
    }

    public void setCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        if (voiceMode == null || !VoiceMode.isValidMode(voiceMode.getMode())) {
            if (callback != null) d.post(() -> callback.onError(device, new BaseError(0x1003, "Invalid voice mode")));
            return;
        }
        d.voiceMode = voiceMode.getMode();
        VoiceMode mode = new VoiceMode(d.voiceMode);
        success(callback, device, true);
        notifyEvent(cb -> cb.onCurrentVoiceMode(device, mode));
    }

    // ------------------------------------------------------------ EQ, volume

    private EqInfo currentEq(SimulatedDevice d) {
        synchronized (d) {
            return new EqInfo(d.eqMode, d.eqPresets[d.eqMode].clone());
        }
    }

    public void getEqInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        EqInfo eq = currentEq(d);
        notifyEvent(cb -> cb.onEqChange(device, eq));
        success(callback, device, true);
    }

    /** Selects a preset; for the custom mode (6) the given band values (-12..12) are kept as well. */
    public void configEqInfo(BluetoothDevice device, EqInfo eqInfo, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        if (eqInfo == null || eqInfo.getMode() < 0 || eqInfo.getMode() >= d.eqPresets.length) {
            if (callback != null) d.post(() -> callback.onError(device, new BaseError(0x1003, "Invalid EQ mode")));
            return;
        }
        synchronized (d) {
            d.eqMode = eqInfo.getMode();
            if (eqInfo.getMode() == 6 && eqInfo.getValue() != null) {
                // 增益范围 -12..12；范围外的值（如 127）表示该频段保持不变
                byte[] bands = d.eqPresets[6].clone();
                for (int i = 0; i < Math.min(bands.length, eqInfo.getValue().length); i++) {
                    byte v = eqInfo.getValue()[i];
                    if (v >= -12 && v <= 12) bands[i] = v;
                }
                d.eqPresets[6] = bands;
            }
        }
        EqInfo eq = currentEq(d);
        success(callback, device, true);
        notifyEvent(cb -> cb.onEqChange(device, eq));
    }

    public void getHighAndBassValue(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        int high = d.highValue, bass = d.bassValue;
        notifyEvent(cb -> cb.onHighAndBassChange(device, high, bass));
        success(callback, device, true);
    }

    public void setHighAndBassValue(BluetoothDevice device, int high, int bass, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        d.highValue = high;
        d.bassValue = bass;
        success(callback, device, true);
        notifyEvent(cb -> cb.onHighAndBassChange(device, high, bass));
    }

    public void adjustVolume(BluetoothDevice device, int volume, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        d.volume = Math.max(0, Math.min(d.maxVolume, volume));
        VolumeInfo info = new VolumeInfo(d.volume);
        success(callback, device, true);
        notifyEvent(cb -> cb.onVolumeChange(device, info));
    }

    // ------------------------------------------------------------ music, find device

    public void getID3MusicInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        if (failIfNotConnected(device, callback)) return;
        notifyMusic(device);
        success(callback, device, true);
    }

    public void iD3MusicPlayOrPause(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        d.musicPlaying = !d.musicPlaying;
        success(callback, device, true);
        notifyMusic(device);
    }

    public void iD3MusicPlayNext(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        d.musicPlaying = true;
        success(callback, device, true);
        notifyMusic(device);
    }

    public void iD3MusicPlayPrev(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        // Previous track does the same as next, since no track position is simulated: it only sets
        // playing and reports the music status.
        iD3MusicPlayNext(device, callback);
    }

    private void notifyMusic(BluetoothDevice device) {
        SimulatedDevice d = sim(device);
        MusicStatusInfo info = new MusicStatusInfo(d.musicPlaying);
        notifyEvent(cb -> cb.onMusicStatusChange(device, info));
    }

    /** op 1 starts ringing the earbuds for timeout seconds, 0 stops it. */
    public void searchDev(BluetoothDevice device, int op, int timeout, int way, int player, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        d.searching = op != 0;
        d.searchWay = way;
        success(callback, device, true);
        notifyEvent(cb -> cb.onSearchDevice(device, new SearchDevParam(op)));
        if (d.searching && timeout > 0) {
            d.postDelayed(() -> {
                if (d.searching) stopSearchDevice(device, null);
            }, timeout * 1000L);
        }
    }

    public void stopSearchDevice(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        SimulatedDevice d = sim(device);
        if (failIfNotConnected(device, callback)) return;
        d.searching = false;
        success(callback, device, true);
        notifyEvent(cb -> cb.onSearchDevice(device, new SearchDevParam(0)));
    }

    // ------------------------------------------------------------ commands and raw data

    /**
     * Sends a command. A custom command's bytes go to the simulated device's custom protocol: the
     * command is answered with status 0, and the frames the device sends back arrive afterwards as
     * SPP data on the BluetoothCallbackImpl listeners.
     */
    public void sendRcspCommand(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        SimulatedDevice d = sim(device);
        if (!isDeviceConnected(device)) {
            if (callback != null) {
                BaseError error = new BaseError(ERR_NOT_CONNECTED, "Device is not connected");
                d.post(() -> callback.onErrCode(device, error));
            }
            return;
        }
        List<byte[]> replies = new ArrayList<>();
        if (command instanceof CustomCmd) {
            CustomParam param = ((CustomCmd) command).getParam();
            // The command bytes never leave the phone. SimulatedDevice.handleCustom makes up the
            // reply frames, which are later fed back through dispatchSppData as if they came over
            // SPP.
            if (param != null) replies = d.handleCustom(param.getData());
            ((CustomCmd) command).setParam(new CustomParam(new byte[0]));
        }
        command.setStatus(0);
        if (callback != null) d.post(() -> callback.onCommandResponse(device, command));
        notifyEvent(cb -> cb.onDeviceResponse(device, command));
        long delay = 100;
        for (byte[] reply : replies) {
            byte[] packet = SimulatedDevice.packet(reply);
            // 健康测量需要一点时间
            int op = reply[2] & 0xFF;
            long wait = (op == 0xC1 || op == 0xC3 || op == 0xC5 || op == 0xCA) ? 1500 : delay;
            d.postDelayed(() -> btOperation.dispatchSppData(device, packet), wait);
            delay += 50;
        }
    }

    /** The app's reply to a command the device sent; the simulated device just takes it. */
    public void sendRcspResponse(BluetoothDevice device, CustomCmd response) {
    }

    /** Raw data to the device (watch-file transfer); true when the device is connected. */
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        // No bytes are written anywhere, unlike the SDK, which sends the data. The result only
        // reports whether the device is connected and the data is non-null.
        return isDeviceConnected(device) && data != null;
    }
}

package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.bean.parameter.SearchDevParam;

import java.util.List;

/**
 * Stands in for the Jieli SDK class BTRcspEventCallback: every RCSP event of a device
 * (connection: 0 disconnected, 1 connected, 2 failed, 3 connecting; the device in use switched;
 * noise mode, EQ, volume, music, battery broadcast, commands from the device...), with empty
 * defaults. RCSPController delivers them on the main thread.
 */
public class BTRcspEventCallback {

    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onSwitchConnectedDevice(BluetoothDevice device) {
    }

    public void onBondStatus(BluetoothDevice device, int status) {
    }

    public void onShowDialog(BluetoothDevice device, BleScanMessage message) {
    }

    public void onMandatoryUpgrade(BluetoothDevice device) {
    }

    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
    }

    public void onDeviceResponse(BluetoothDevice device, CommandBase response) {
    }

    public void onDeviceRequestOp(BluetoothDevice device, int op) {
    }

    public void onDeviceModeChange(BluetoothDevice device, int mode) {
    }

    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg broadcast) {
    }

    public void onTwsStatusChange(BluetoothDevice device, boolean isTwsConnected) {
    }

    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes) {
    }

    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
    }

    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
    }

    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo eqPresetInfo) {
    }

    public void onHighAndBassChange(BluetoothDevice device, int high, int bass) {
    }

    public void onVolumeChange(BluetoothDevice device, VolumeInfo volume) {
    }

    public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo statusInfo) {
    }

    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
    }

    public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo storageInfo) {
    }

    public void onSearchDevice(BluetoothDevice device, SearchDevParam param) {
    }

    public void onAlarmNotify(BluetoothDevice device, AlarmBean alarm) {
    }

    public void onAlarmStop(BluetoothDevice device, AlarmBean alarm) {
    }
}

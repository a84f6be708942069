/*
 * Routes custom commands that arrive already parsed through CustomCmdParsesCallback to the headset
 * or the charging case. Most handlers first require event type -16 and a connected target, then
 * either call RCSPController or BTRcspHelper on the headset's EDR device, or send raw bytes
 * through D12Manager. Volume changes are debounced: each music event stores its bean in a field
 * and re-posts one shared runnable, so only the latest bean in a 300 ms burst is forwarded.
 * onTransmit forwards unconditionally, while the case handler answers online and disconnect
 * requests.
 */
package dhf.lib.home.utils.customcmd;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.bean.AncBean;
import dhf.lib.home.bean.ClearBindBean;
import dhf.lib.home.bean.CommonBean;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.bean.EQBean;
import dhf.lib.home.bean.EarBatteryBean;
import dhf.lib.home.bean.FindEarBean;
import dhf.lib.home.bean.MacAddressBean;
import dhf.lib.home.bean.MusicBean;
import dhf.lib.home.bean.PhoneCallerBean;
import dhf.lib.home.bean.WorkModeBean;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.TimingRollbackManager;
import dhf.lib.home.taskDevice.RcspEventHandleTask;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.CustomCmdHelper;
import dhf.lib.home.utils.EqCacheUtil;

public class AutoControl implements CustomCmdParsesCallback {
    /**
     * One Runnable object kept in a field, so the removeCallbacks and postDelayed calls in onMusic
     * get the same object and a new event can cancel the pending one.
     */
    private final Runnable delayedControlRunnable = this::controlVolume;
    private final RCSPController mRCSPController = RCSPController.getInstance();
    /**
     * Captured once when the singleton is built; every handler uses this same D12Device
     * afterwards.
     */
    private final D12Device mD12Device = D12Manager.getInstance().getD12Device();
    /**
     * Overwritten by every accepted music event and read only when the delayed runnable fires, so
     * controlVolume sends the newest bean, not the one that scheduled it.
     */
    private MusicBean musicBean;
    private volatile static AutoControl instance;

    public static AutoControl getInstance() {
        // Double-checked locking; the volatile field lets the unlocked read see a fully built
        // instance.
        if (instance == null) {
            synchronized (AutoControl.class) {
                if (instance == null) {
                    instance = new AutoControl();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCommon(CommonBean bean) {
        if (isControl(bean.getEventType())) {
            // Raw passthrough: the received frame is forwarded to the earbuds unchanged.
            if (bean.getCmdType() == -16) {  // 解析APP -> 设备、蓝牙耳机
                transitData(bean.getCustomOriginalData());
                KLog.d("行为控制", "APP->耳机 - 发送语言 : " + bean.getData3());
            }
        }
    }

    @Override
    public void onEarbudsConnect(CommonBean bean) {
        // Gated on the case link rather than the headset link, unlike the other handlers.
        if (isStorehouseControl(bean.getEventType())) {
            if (bean.getCmdType() == -80) {  // 仓 -> APP
                // Comparisons are on signed bytes; Integer.valueOf(7).byteValue() is plain 7,
                // while larger values wrap, as 176 becomes -80 in onTransmit.
                if (bean.getData3() == Integer.valueOf(7).byteValue()) {   // 询问APP是否在线
                    KLog.w("行为控制", "APP->仓 - APP在线");

                    D12Manager.getInstance().sendDataToStorehouse(
                            CustomCmdHelper.assembleAppOnline()
                    );
                } else if (bean.getData3() == Integer.valueOf(11).byteValue()) {   // 需要断开APP与耳机的连接
                    KLog.w("行为控制", "仓->APP - APP需要断开与耳机的连接");
                    // Both the RCSP link and the EDR link are torn down, and only when a headset
                    // device exists.
                    if (mD12Device.isHeadsetConnected() && mD12Device.getHeadsetEdrDevice() != null) {
                        D12Manager.getInstance().disconnect(mD12Device.getHeadsetEdrDevice());
                        D12Manager.getInstance().disconnectEdr(mD12Device.getHeadsetEdrDevice());
                    }

                    // Posted outside the if, so the case gets the disconnected reply 500 ms later
                    // even when no headset was connected.
                    HandlerHelper.postDelayed(() -> {
                        KLog.w("行为控制", "APP->仓 - APP端已断开与耳机的连接");

                        D12Manager.getInstance().sendDataToStorehouse(
                                CustomCmdHelper.assembleAppDisconnectEar()
                        );
                    }, 500);
                }
            }
        }
    }

    @Override
    public void onMusic(MusicBean musicBean) {   // 解析APP -> 设备、蓝牙耳机
        if (isControl(musicBean.getEventType())) {
            this.musicBean = musicBean;

            // Java matches cases regardless of order, so default covers every state other than 1,
            // 2, 3, 4 and 8.
            switch (musicBean.getMusicCurrState()) {
                default:
                    // 其余状态按音量控制处理，延时发送以合并连续操作
                    HandlerHelper.removeCallbacks(delayedControlRunnable);
                    // Example: volume events at 0, 100 and 200 ms cancel each other, leaving one
                    // send at 500 ms that carries the third bean.
                    HandlerHelper.postDelayed(delayedControlRunnable, 300);
                    break;
                // States 1 and 2 share one toggle call, so the device's current state decides
                // between play and pause, not the value received.
                case 1:
                case 2:
                    KLog.d("行为控制", "APP->耳机 - 执行音乐播放或暂停功能");
                    mRCSPController.iD3MusicPlayOrPause(mD12Device.getHeadsetEdrDevice(), null);
                    break;
                case 4:  // 播放下一曲
                    KLog.d("行为控制", "APP->耳机 - 执行播放下一曲功能");
                    mRCSPController.iD3MusicPlayNext(mD12Device.getHeadsetEdrDevice(), null);
                    break;
                case 3:  // 播放上一曲
                    KLog.d("行为控制", "APP->耳机 - 执行播放上一曲功能");
                    mRCSPController.iD3MusicPlayPrev(mD12Device.getHeadsetEdrDevice(), null);
                    break;
                // State 8 is accepted but does nothing.
                case 8:
                    break;
            }
        }
    }

    private void controlVolume() {
        KLog.d("行为控制", "APP->耳机 - 控制音量");

        // Writes -15 into byte 1 of the array the bean returns and forwards the rest of the frame
        // as received.
        byte[] data = musicBean.getCustomOriginalData();
        data[1] = -15;
        D12Manager.getInstance().sendDataToEarbuds(data);
    }

    @Override
    public void onANC(AncBean bean) {  // 解析APP -> 设备、蓝牙耳机
        if (isControl(bean.getEventType())) {
            // Command 1 selects voice mode 1, 2 selects mode 0, and 3 selects mode 2; the same
            // mode number is posted to commAncModeMLD so observers see the change. Other commands
            // are ignored.
            switch (bean.getCmd()) {
                case 0x01: // ANC-降噪
                    KLog.d("行为控制", "APP->耳机 - ANC-降噪");
                    VoiceMode reduceNoiseVoiceMode = BTRcspHelper.getCacheVoiceModeByMode(mD12Device.getHeadsetEdrDevice(), 1);
                    BTRcspHelper.setCurrentVoiceMode(mD12Device.getHeadsetEdrDevice(), reduceNoiseVoiceMode, null);
                    RcspEventHandleTask.commAncModeMLD.postValue(1);
                    break;
                case 0x02: // ANC-普通
                    VoiceMode normalVoiceMode = BTRcspHelper.getCacheVoiceModeByMode(mD12Device.getHeadsetEdrDevice(), 0);
                    BTRcspHelper.setCurrentVoiceMode(mD12Device.getHeadsetEdrDevice(), normalVoiceMode, null);
                    RcspEventHandleTask.commAncModeMLD.postValue(0);
                    KLog.d("行为控制", "APP->耳机 - ANC-普通");
                    break;
                case 0x03: // ANC-通透
                    VoiceMode transparencyVoiceMode = BTRcspHelper.getCacheVoiceModeByMode(mD12Device.getHeadsetEdrDevice(), 2);
                    BTRcspHelper.setCurrentVoiceMode(mD12Device.getHeadsetEdrDevice(), transparencyVoiceMode, null);
                    RcspEventHandleTask.commAncModeMLD.postValue(2);
                    KLog.d("行为控制", "APP->耳机 - ANC-通透");
                    break;
            }
        }
    }

    @Override
    public void onEQ(EQBean bean) {  // 解析APP -> 设备、蓝牙耳机
        if (isControl(bean.getEventType())) {
            // Modes 2 to 7 map to preset index mode minus 2, and mode 9 maps to index 6; for
            // example, mode 5 loads index 3. This needs at least seven presets in the cached list,
            // and mode 8 falls to the default branch.
            switch (bean.getMode()) {  // 2:自然  3:摇滚  4:流行  5:古典  6:爵士  7:乡村  9:自定义
                case 2:  // 自然
                    EqInfo eqInfo0 = EqCacheUtil.getPresetEqInfo().getEqInfos().get(0);
                    RCSPController.getInstance().configEqInfo(mD12Device.getHeadsetEdrDevice(), eqInfo0, null);
                    KLog.d("行为控制", "APP->耳机 - EQ音效模式-自然");
                    break;
                case 3:   // 摇滚
                    EqInfo eqInfo1 = EqCacheUtil.getPresetEqInfo().getEqInfos().get(1);
                    RCSPController.getInstance().configEqInfo(mD12Device.getHeadsetEdrDevice(), eqInfo1, null);
                    KLog.d("行为控制", "APP->耳机 - EQ音效模式-摇滚");
                    break;
                case 4:   // 流行
                    EqInfo eqInfo2 = EqCacheUtil.getPresetEqInfo().getEqInfos().get(2);
                    RCSPController.getInstance().configEqInfo(mD12Device.getHeadsetEdrDevice(), eqInfo2, null);
                    KLog.d("行为控制", "APP->耳机 - EQ音效模式-流行");
                    break;
                case 5:  // 古典
                    EqInfo eqInfo3 = EqCacheUtil.getPresetEqInfo().getEqInfos().get(3);
                    RCSPController.getInstance().configEqInfo(mD12Device.getHeadsetEdrDevice(), eqInfo3, null);
                    KLog.d("行为控制", "APP->耳机 - EQ音效模式-古典");
                    break;
                case 6:   // 爵士
                    EqInfo eqInfo4 = EqCacheUtil.getPresetEqInfo().getEqInfos().get(4);
                    RCSPController.getInstance().configEqInfo(mD12Device.getHeadsetEdrDevice(), eqInfo4, null);
                    KLog.d("行为控制", "APP->耳机 - EQ音效模式-爵士");
                    break;
                case 7:  // 乡村
                    EqInfo eqInfo5 = EqCacheUtil.getPresetEqInfo().getEqInfos().get(5);
                    RCSPController.getInstance().configEqInfo(mD12Device.getHeadsetEdrDevice(), eqInfo5, null);
                    KLog.d("行为控制", "APP->耳机 - EQ音效模式-乡村");
                    break;
                case 9:  // 自定义
                    EqInfo eqInfo6 = EqCacheUtil.getPresetEqInfo().getEqInfos().get(6);
                    RCSPController.getInstance().configEqInfo(mD12Device.getHeadsetEdrDevice(), eqInfo6, null);
                    KLog.d("行为控制", "APP->耳机 - EQ音效模式-自定义");
                    break;
                default:
                    KLog.d("行为控制", "APP->耳机 - EQ音效模式-UNKNOWN-" + bean.getMode());
                    break;
            }
        }
    }

    /**
     * Battery events are ignored by this handler.
     */
    @Override
    public void onEarBattery(EarBatteryBean bean) {

    }

    @Override
    public void onWorkMode(WorkModeBean bean) {   // 解析APP -> 设备、蓝牙耳机
        if (isControl(bean.getEventType())) {
            // Modes 1 and 2 write their own value into setting 5 and unknown modes write 0 there,
            // while mode 4 goes out as a custom work-mode frame built with 240 and the mode byte.
            switch (bean.getMode()) {
                case 0x01: // 音乐模式
                    BTRcspHelper.modifyDeviceSettingsInfo(mD12Device.getHeadsetEdrDevice(), 5,
                            new byte[]{0x01});
                    KLog.d("行为控制", "APP->耳机 - 音乐模式");
                    break;
                case 0x02: // 游戏模式
                    BTRcspHelper.modifyDeviceSettingsInfo(mD12Device.getHeadsetEdrDevice(), 5,
                            new byte[]{0x02});
                    KLog.d("行为控制", "APP->耳机 - 游戏模式");
                    break;
                case 0x04: // 电影模式
                    D12Manager.getInstance().sendDataToEarbuds(
                            CustomCmdHelper.assembleWorkModeCmd(
                                    true,
                                    240,
                                    bean.getMode())
                    );
                    KLog.d("行为控制", "APP->耳机 - 电影模式");
                    break;
                case 0x03:
                default:
                    // 获取当前模式
                    BTRcspHelper.modifyDeviceSettingsInfo(mD12Device.getHeadsetEdrDevice(), 5,
                            new byte[]{0x00});
                    KLog.d("行为控制", "APP->耳机 - 获取当前模式");
                    break;
            }
        }
    }

    @Override
    public void onFindEar(FindEarBean bean) {  // 解析APP -> 设备、蓝牙耳机
        if (isControl(bean.getEventType())) {
            // Only the fourth searchDev argument differs: 1 for left, 2 for right, 0 for both.
            // Other commands are ignored.
            switch (bean.getCmd()) {
                case 0x01:  // 寻找左耳
                    RCSPController.getInstance().searchDev(mD12Device.getHeadsetEdrDevice(), 1, 0, 1, 1, null);
                    KLog.d("行为控制", "APP->耳机 - 寻找左耳");
                    break;
                case 0x02: // 寻找右耳
                    RCSPController.getInstance().searchDev(mD12Device.getHeadsetEdrDevice(), 1, 0, 2, 1, null);
                    KLog.d("行为控制", "APP->耳机 - 寻找右耳");
                    break;
                case 0x03:  // 寻找全部
                    RCSPController.getInstance().searchDev(mD12Device.getHeadsetEdrDevice(), 1, 0, 0, 1, null);
                    KLog.d("行为控制", "APP->耳机 - 寻找全部");
                    break;
                case 0x04: // 取消寻找
                    RCSPController.getInstance().stopSearchDevice(mD12Device.getHeadsetEdrDevice(), null);
                    KLog.d("行为控制", "APP->耳机 - 取消寻找");
                    break;
            }
        }
    }

    @Override
    public void onMacAddress(MacAddressBean bean) {   // 解析APP -> 设备、蓝牙耳机
        if (isControl(bean.getEventType())) {
            // The bean supplies only the event type; the command sent is fixed, built from 240 and
            // 1.
            D12Manager.getInstance().sendDataToEarbuds(
                    CustomCmdHelper.assembleMacAddressCmd(240, 1));
            KLog.d("行为控制", "APP->耳机 - 获取仓MAC地址");
        }
    }

    @Override
    public void onClearBind(ClearBindBean bean) {   // 解析APP -> 设备、蓝牙耳机
        if (isControl(bean.getEventType())) {
            // As with the MAC request, the bean's content beyond the event type is not used.
            D12Manager.getInstance().sendDataToEarbuds(
                    CustomCmdHelper.assembleClearBindCmd());
            KLog.d("行为控制", "APP->耳机 - 清除配对");
        }
    }

    @Override
    public void onPhoneCaller(PhoneCallerBean bean) {   // 解析APP -> 设备、蓝牙耳机
        if (isControl(bean.getEventType())) {
            // Forwarded unchanged, the same path as onCommon.
            transitData(bean.getCustomOriginalData());
            KLog.d("行为控制", "APP->耳机 - 来电");
        }
    }

    @Override
    public void onTransmit(CommonBean bean) {
        // No isControl check here: this handler forwards whatever the event type or connection
        // state. Command type 176 is byte -80, so a -80 frame whose data3 is 13 first flags
        // TimingRollbackManager to refuse earbud connections, then is forwarded like any other.
        if (bean.getCmdType() == Integer.valueOf(176).byteValue() &&
                bean.getData3() == Integer.valueOf(13).byteValue()) {
            TimingRollbackManager.getInstance().refuseToConnectEarbuds(true);
        }
        transitData(bean.getCustomOriginalData());
        KLog.d("行为控制", "APP->耳机 - 直接转发");
    }

    /**
     * Does nothing, and the singleton stays in place after the call.
     */
    public void release() {

    }

    /**
     * -16 is the byte 0xF0; both the event type and a connected headset are required.
     */
    private boolean isControl(byte eventType) {
        return eventType == -16 && mD12Device.isHeadsetConnected();
    }

    /**
     * Same event-type test, checked against the case connection instead; only onEarbudsConnect
     * uses it.
     */
    private boolean isStorehouseControl(byte eventType) {
        return eventType == -16 && mD12Device.isStorehouseConnected();
    }

    /**
     * Shared raw-forwarding path for onCommon, onPhoneCaller and onTransmit.
     */
    private void transitData(byte[] data) {
        D12Manager.getInstance().sendDataToEarbuds(data);
    }

}

/*
 * Receives parsed device events as a CustomCmdParsesCallback singleton and forwards them to the
 * storehouse through D12Manager.sendDataToStorehouse. Most handlers first pass isReported, which
 * needs event type 0xF1 and a connected storehouse, and drop the event otherwise. A packet is then
 * either sent as received or rebuilt by CustomCmdHelper with the processing code for that event
 * kind. The isAutoConnectEarbuds flag is shared state: storehouse connection reports clear or set
 * it, and tryToConnectAnotherDevice reads it before scheduling a connect. Music play and pause
 * commands are debounced through delayedControlRunnable on HandlerHelper.
 */
package dhf.lib.home.utils.customcmd;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseActivity;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.HexUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.bean.AncBean;
import dhf.lib.home.bean.ClearBindBean;
import dhf.lib.home.bean.CommonBean;
import dhf.lib.home.bean.EQBean;
import dhf.lib.home.bean.EarBatteryBean;
import dhf.lib.home.bean.FindEarBean;
import dhf.lib.home.bean.MacAddressBean;
import dhf.lib.home.bean.MusicBean;
import dhf.lib.home.bean.PhoneCallerBean;
import dhf.lib.home.bean.WorkModeBean;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.taskDevice.GetEarbudsStatusTask;
import dhf.lib.home.taskDevice.RcspEventHandleTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.utils.CustomCmdHelper;

/**
 * 自动上报转发：
 * 规范：不同的设备（耳机，仓）需要设置处理码，取决于哪边向哪边发数据包，不能直接将数据包透传。
 */
public class AutoReported implements CustomCmdParsesCallback {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AutoReported instance;

    /**
     * 耳机未主动回复状态时的操作
     */
    public static final Runnable waitingHeadsetStateRunnable = () -> {
        KLog.d("数据同步任务", "耳机端回复不及时，重复获取耳机状态");
        // A status task is queued only while D12Manager reports every device connected. This
        // runnable is public and static so other code can post it; onEarbudsConnect removes it
        // when data3 is 2.
        if (D12Manager.getInstance().allConnected()) {
            SyncTaskManager.getInstance().addTask(new GetEarbudsStatusTask(D12Manager.getInstance().getD12Device(), SyncTaskManager.getInstance()));
        }
    };

    /**
     * 是否可以主动去连接另一个设备
     */
    private boolean isAutoConnectEarbuds = true;

    /**
     * 自动控制耳机逻辑，请使用延时避免对耳机造成过多的resume和pause
     */
    private final Runnable delayedControlRunnable = this::waitingVolume;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, so later calls
     * skip synchronisation.
     */
    public static AutoReported getInstance() {
        if (instance == null) {
            synchronized (AutoReported.class) {
                if (instance == null) {
                    instance = new AutoReported();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCommon(CommonBean commonBean) {
        // Only command type 0x12 is handled here; any other command type in an accepted event is
        // ignored.
        if (isReported(commonBean.getEventType())) {
            if (commonBean.getCmdType() == (byte) 0x12) {
                // 歌词，直接下发指令
                transitData(commonBean.getCustomOriginalData());
                KLog.d("行为控制", "APP->仓 - 发送歌词 : " + commonBean.toString());
            }
        }
    }

    @Override
    public void onEarbudsConnect(CommonBean commonBean) {
        if (isReported(commonBean.getEventType())) {
            if (commonBean.getCmdType() == (byte) 0xB0) {
                KLog.d("行为控制", "APP->仓 - 上报转发 耳机连接状态 -");
                // Branches on data3: 6 is sent unchanged, 9 carries the storehouse's own classic
                // link state in data4, and 2 stops the pending status retry. Any other value is
                // rebuilt as an earbuds status command.
                if (commonBean.getData3() == 6) {
                    // 本身就是仓的数据包
                    transitData(commonBean.getCustomOriginalData());
                } else if (commonBean.getData3() == 9) {
                    // 仓与耳机经典的连接状态
                    if (commonBean.getData4() > 0) {
                        // 仓连着耳机的经典，此时APP是连接不上耳机的，APP端提示用户
                        KLog.w("行为控制", "仓->APP - 仓连着耳机的经典，仓连着耳机的经典，此时APP是连接不上耳机的，APP端提示用户");
                        // While the flag stays false, tryToConnectAnotherDevice schedules nothing.
                        // Only a later report with data3 9 and data4 of 0 or less sets it true
                        // again.
                        interceptAutoConnectEarbuds();
                    } else {
                        // 仓未连接耳机的经典，APP可以去连接耳机
                        KLog.w("行为控制", "仓->APP - 仓未连接耳机的经典，APP可以去连接耳机");
                        // The connect attempt is made only when the flag changes from false to
                        // true, so repeated "not connected" reports do not queue repeated
                        // connects.
                        if (!isAutoConnectEarbuds) {
                            isAutoConnectEarbuds = true;
                            // 尝试主动连接另一个设备
                            tryToConnectAnotherDevice(300);
                        }
                    }
                } else if (commonBean.getData3() == 2) {
                    // 停止同步任务
                    HandlerHelper.removeCallbacks(waitingHeadsetStateRunnable);
                    // Status 4 is always sent before status 2 in this branch.
                    transitData(CustomCmdHelper.assembleEarbudsStatus(4));
                    transitData(CustomCmdHelper.assembleEarbudsStatus(commonBean.getData3()));
                } else {
                    // 不是仓的数据包且不是回复已连接耳机时
                    transitData(CustomCmdHelper.assembleEarbudsStatus(commonBean.getData3()));
                }
            }
        }
    }

    @Override
    public void onMusic(MusicBean musicBean) {
        // Unlike the other handlers, the decision uses byte 3 of the original data, not data3.
        // Values other than 0x07, 0x08 and 0x09 send nothing.
        if (isReported(musicBean.getEventType())) {
            KLog.d("行为控制", "APP->仓 - 上报转发 音乐状态 -" + HexUtils.bytesToHex(musicBean.getCustomOriginalData()));
            // 根据将要执行的指令去判断是否需要耳机去回复音乐的状态
            switch (musicBean.getCustomOriginalData()[3]) {
                case 0x08:
                    if (musicBean.getData3() == 0x08) {
                        // 音量变化，原样发送
                        transitData(musicBean.getCustomOriginalData());
                    } else {
                        // Rebuilt with processing code 8 and the value at byte 4 of the original
                        // data.
                        transitData(CustomCmdHelper.assembleMusicCmd(false, 8, musicBean.getCustomOriginalData()[4]));
                    }
                    break;
                case 0x07:
                case 0x09:
                    // 延时发送，避免频繁控制
                    HandlerHelper.removeCallbacks(delayedControlRunnable);
                    HandlerHelper.postDelayed(delayedControlRunnable, 300);
                    break;
            }
        }
    }

    @Override
    public void onANC(AncBean ancBean) {
        if (isReported(ancBean.getEventType())) {
            KLog.d("行为控制", "APP->仓 - 上报转发 ANC降噪模式 -" + ancBean.toString());
            // The mode is published to observers before forwarding, and only for events that pass
            // isReported.
            RcspEventHandleTask.commAncModeMLD.postValue(ancBean.getMode());
            // Data3 0x04 is sent unchanged. Otherwise the command is rebuilt with code 0x04 and
            // the mode byte at index 3.
            if (ancBean.getData3() == 0x04) {
                // 原样发送
                transitData(ancBean.getCustomOriginalData());
            } else {
                transitData(CustomCmdHelper.assembleAncCmd(false, 0x04, ancBean.getCustomOriginalData()[3]));
            }
        }
    }

    @Override
    public void onEQ(EQBean eqBean) {
        if (isReported(eqBean.getEventType())) {
            KLog.d("行为控制", "APP->仓 - 上报转发 EQ音效模式 -" + eqBean.toString());
            // Same pattern as onANC, with 0x08 as both the unchanged-send marker and the rebuild
            // code.
            RcspEventHandleTask.commEqModeMLD.postValue(eqBean.getMode());
            if (eqBean.getData3() == 0x08) {
                // 原样发送
                transitData(eqBean.getCustomOriginalData());
            } else {
                transitData(CustomCmdHelper.assembleEQCmd(false, 0x08, eqBean.getCustomOriginalData()[3]));
            }
        }
    }

    @Override
    public void onWorkMode(WorkModeBean workModeBean) {
        if (isReported(workModeBean.getEventType())) {
            KLog.d("行为控制", "APP->仓 - 上报转发 工作模式 -" + workModeBean.toString());
            // Data3 0x05 is sent unchanged. Otherwise it is rebuilt with code 0x05 from byte 3.
            if (workModeBean.getData3() == 0x05) {
                // 原样返回
                transitData(workModeBean.getCustomOriginalData());
            } else {
                transitData(CustomCmdHelper.assembleWorkModeCmd(false, 0x05, workModeBean.getCustomOriginalData()[3]));
            }
        }
    }

    @Override
    public void onFindEar(FindEarBean findEarBean) {
        if (isReported(findEarBean.getEventType())) {
            KLog.d("行为控制", "APP->仓 - 上报转发 寻找耳机 -" + findEarBean.toString());
            // Same 0x05 rule as onWorkMode, using the find-earbuds command builder.
            if (findEarBean.getData3() == 0x05) {
                // 原样返回
                transitData(findEarBean.getCustomOriginalData());
            } else {
                transitData(CustomCmdHelper.assembleFindEarCmd(false, 0x05, findEarBean.getCustomOriginalData()[3]));
            }
        }
    }

    /**
     * No isReported check: any MAC report schedules a connect attempt 300 ms later, still subject
     * to the flag and link checks.
     */
    @Override
    public void onMacAddress(MacAddressBean macAddressBean) {
        // 尝试连接另一个设备
        tryToConnectAnotherDevice(300);
    }

    @Override
    public void onEarBattery(EarBatteryBean earBatteryBean) {
        // Battery, clear-bind and caller packets are never rebuilt; they are forwarded byte for
        // byte.
        if (isReported(earBatteryBean.getEventType())) {
            KLog.d("行为控制", "APP->仓 - 上报转发 耳机电量 -" + earBatteryBean.toString());
            // 耳机电量，原样发送
            transitData(earBatteryBean.getCustomOriginalData());
        }
    }

    @Override
    public void onClearBind(ClearBindBean clearBindBean) {
        if (isReported(clearBindBean.getEventType())) {
            KLog.d("行为控制", "APP->仓 上报转发 - 清除配对");
            // 清除耳机配对，原样发送
            transitData(clearBindBean.getCustomOriginalData());
        }
    }

    @Override
    public void onPhoneCaller(PhoneCallerBean callerBean) {
        if (isReported(callerBean.getEventType())) {
            KLog.d("行为控制", "APP->仓 上报转发 - 来电");
            // 来电播报，直接下发指令
            transitData(callerBean.getCustomOriginalData());
        }
    }

    /**
     * Forwards without isReported, so the data is sent even when the event type is not 0xF1.
     */
    @Override
    public void onTransmit(CommonBean commonBean) {
        KLog.d("行为控制", "APP->仓 上报转发 - 直接转发");
        // 直接转发
        transitData(commonBean.getCustomOriginalData());
    }

    /**
     * Both conditions must hold; a disconnected storehouse makes every gated handler a no-op.
     */
    private boolean isReported(byte cmdHead) {
        return cmdHead == (byte) 0xF1 && D12Manager.getInstance().getD12Device().isStorehouseConnected();
    }

    /**
     * Every forward goes through this single send path to the storehouse.
     */
    private void transitData(byte[] data) {
        D12Manager.getInstance().sendDataToStorehouse(data);
    }

    /**
     * 在等待指定时间后尝试连接另一个设备
     *
     * @param waitingTime 等待时间
     */
    private synchronized void tryToConnectAnotherDevice(long waitingTime) {
        // The link state and the flag are checked when scheduling; the delayed task itself
        // re-checks neither before calling connectAnotherDevice.
        if (!D12Manager.getInstance().getD12Device().allConnected()) {
            // 设备之间未连接的条件下，允许自动调用手机连接耳机，那么就是可以连接的
            if (isAutoConnectEarbuds) {
                HandlerHelper.postDelayed(() -> {
                    KLog.w("行为控制", "-- 收到指令，尝试主动连接另一个设备 --");
                    D12Manager.getInstance().connectAnotherDevice();
                }, waitingTime);
            }
        }
    }

    /**
     * The flag is cleared before the dialog is requested, so automatic connects stop even if no
     * dialog can be shown.
     */
    private void interceptAutoConnectEarbuds() {
        isAutoConnectEarbuds = false;
        showOneClickDialog();
    }

    /**
     * Built on first need and reused; it keeps the listener created with the activity current at
     * that time.
     */
    private OneClickDialog mOneClickDialog;

    private void showOneClickDialog() {
        // Dialog work is posted through HandlerHelper rather than run on the caller's thread.
        HandlerHelper.post(() -> {
            // When there is no current activity, nothing is shown and no toast appears.
            if (AppManager.getAppManager().isActivity()) {
                try {
                    // If the current activity is not a MyBaseActivity, the cast throws, and the
                    // catch shows a toast instead of the dialog.
                    MyBaseActivity activity = (MyBaseActivity) AppManager.getAppManager().currentActivity();
                    if (mOneClickDialog == null) {
                        mOneClickDialog = new OneClickDialog.Builder()
                                .isCancelable(false)
                                .isCancelable(false)
                                .isTwoButton(true)
                                .setTitle(activity.getString(R.string.tips))
                                .setTips(activity.getString(R.string.d12_storehouse_connected_earbuds))
                                .setCancelText(activity.getString(R.string.cancel))
                                .setCompletionText(activity.getString(R.string.connect_device))
                                .setItemClickListener(new OneClickDialog.OnClickListenerImpl() {
                                    @Override
                                    public void onCompletion() {
                                        super.onCompletion();
                                        // Sends the disconnect command only if the storehouse is
                                        // still connected, then dismisses either way. Neither
                                        // button changes isAutoConnectEarbuds.
                                        if (D12Manager.getInstance().getD12Device().isStorehouseConnected()) {
                                            // 仓如果还连着，就断开连接
                                            D12Manager.getInstance().sendDataToStorehouse(CustomCmdHelper.assembleStorehouseDisconnectEar());
                                        }
                                        mOneClickDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel() {
                                        super.onCancel();
                                        mOneClickDialog.dismiss();
                                    }
                                })
                                .builder();
                    }
                    // Keeps the same dialog fragment from being shown twice.
                    if (!mOneClickDialog.isShow()) {
                        mOneClickDialog.show(activity.getSupportFragmentManager(), OneClickDialog.class.getSimpleName());
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    ToastUtils.showLong(BaseApplication.getInstance().getText(R.string.device_bt_can_connect));
                }
            }
        });
    }

    /**
     * 自动控制耳机 {@link #delayedControlRunnable}
     */
    private void waitingVolume() {
        // 根据将要执行的指令去判断是否需要耳机去回复音乐的状态
        if (D12Manager.getInstance().getD12Device().getMusicBean().getData3() == 0x08) {
            // 音量变化，原样发送
            transitData(D12Manager.getInstance().getD12Device().getMusicBean().getCustomOriginalData());
        } else {
            // Rebuilt with code 7 whether the triggering command was 0x07 or 0x09. It reads byte 4
            // of the stored music bean.
            transitData(CustomCmdHelper.assembleMusicCmd(false, 7, D12Manager.getInstance().getD12Device().getMusicBean().getCustomOriginalData()[4]));
        }
    }
}

/*
 * Lists the events that parsed device commands are delivered through, one method per event kind,
 * each taking the bean parsed for it. AutoReported implements every method to forward events to
 * the storehouse. CustomCmdParsesCallbackImpl gives empty bodies for all of them, so a listener
 * can extend it and override only the events it handles.
 */
package dhf.lib.home.utils.customcmd;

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

/**
 * Three methods, onCommon, onEarbudsConnect and onTransmit, take the same CommonBean type. An
 * implementation knows which event it has only from the method that was called.
 */
public interface CustomCmdParsesCallback {

    /**
     * 通用情况
     *
     * @param commonBean 蓝牙消息（通用情况）
     */
    void onCommon(CommonBean commonBean);

    /**
     * 耳机连接状态
     *
     * @param commonBean 蓝牙消息（通用情况）
     */
    void onEarbudsConnect(CommonBean commonBean);

    /**
     * 音乐操作
     *
     * @param musicBean 蓝牙消息（音乐操作）
     */
    void onMusic(MusicBean musicBean);

    /**
     * ANC降噪模式
     *
     * @param ancBean 蓝牙消息（ANC降噪模式）
     */
    void onANC(AncBean ancBean);

    /**
     * EQ音效模式
     *
     * @param eqBean 蓝牙消息（EQ音效模式）
     */
    void onEQ(EQBean eqBean);

    /**
     * 工作模式
     *
     * @param workModeBean 蓝牙消息（工作模式）
     */
    void onWorkMode(WorkModeBean workModeBean);

    /**
     * 寻找耳机
     *
     * @param findEarBean 蓝牙消息（寻找耳机）
     */
    void onFindEar(FindEarBean findEarBean);

    /**
     * MAC地址
     *
     * @param macAddressBean 蓝牙消息（MAC地址）
     */
    void onMacAddress(MacAddressBean macAddressBean);

    /**
     * 耳机电量
     *
     * @param earBatteryBean 蓝牙消息（耳机电量）
     */
    void onEarBattery(EarBatteryBean earBatteryBean);

    /**
     * 清除配对
     *
     * @param clearBindBean 蓝牙消息（清除配对）
     */
    void onClearBind(ClearBindBean clearBindBean);

    /**
     * 来电播报
     *
     * @param callerBean 蓝牙消息（来电播报）
     */
    void onPhoneCaller(PhoneCallerBean callerBean);

    /**
     * 直接转发
     *
     * @param commonBean 蓝牙消息（直接转发）
     */
    void onTransmit(CommonBean commonBean);

    /**
     * Every method is empty, so any event a subclass does not override is silently dropped.
     */
    class CustomCmdParsesCallbackImpl implements CustomCmdParsesCallback {

        @Override
        public void onCommon(CommonBean commonBean) {
        }

        @Override
        public void onEarbudsConnect(CommonBean commonBean) {
        }

        @Override
        public void onMusic(MusicBean musicBean) {
        }

        @Override
        public void onANC(AncBean ancBean) {
        }

        @Override
        public void onEQ(EQBean eqBean) {
        }

        @Override
        public void onWorkMode(WorkModeBean workModeBean) {
        }

        @Override
        public void onFindEar(FindEarBean findEarBean) {
        }

        @Override
        public void onMacAddress(MacAddressBean macAddressBean) {
        }

        @Override
        public void onEarBattery(EarBatteryBean earBatteryBean) {
        }

        @Override
        public void onClearBind(ClearBindBean clearBindBean) {
        }

        @Override
        public void onPhoneCaller(PhoneCallerBean callerBean) {
        }

        /**
         * A subclass must override this to pass data on; the default forwards nothing.
         */
        @Override
        public void onTransmit(CommonBean commonBean) {
        }
    }

}

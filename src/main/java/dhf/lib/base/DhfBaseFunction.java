/*
 * Declares the contracts modules use to call each other: one interface per providing module, with
 * each implementation held in a static field of DhfApp. Callers reach navigation, earbud and
 * storehouse byte I/O, payment and share dialogs, and the AI and translation screens only through
 * these fields. Home is the only interface with default methods, and those defaults report nothing
 * connected.
 */
package dhf.lib.base;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import dhf.lib.base.bean.AiMusicBean;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.constant.OptionsRecordType;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.listener.CustomCallback;
import dhf.lib.base.listener.OptionsRecordListener;
import dhf.lib.base.listener.PayCallback;

/**
 * 各模块之间互相调用的功能接口，实现由各模块注册到 DhfApp（模块不存在时为 null）
 */
public interface DhfBaseFunction {

    /**
     * App 模块提供的功能（首页、桌面小部件）
     */
    interface Base {
        void setHomeLogo(FragmentActivity activity, int logo);

        void skipToHome();

        void updateBatteryAppWidgetStatus(Context context);
    }

    /**
     * common 模块提供的功能，由 CommonContentProvider 注册
     */
    interface Common {
        void logout();

        void skipToPop(Context context);

        void skipToTools(Context context, boolean isShowWater);

        void skipToWhiteNoiseFree(Context context, Bundle bundle);

        void skipToWhiteNoise(Context context, Bundle bundle);

        void skipUserInfo(Context context);

        void skipNotificationFragment(Context context);

        void skipToVipMember(Context context, int requestCode);

        void skipWallpaperDetailFragment(Context context, Bundle bundle);

        void showShareDialog(Context context, FragmentManager fragmentManager, String name, String path, String downName, String taskId);

        void showPayChooseDialog(Context context, FragmentManager fragmentManager, String title, String rmbPrice, String dollarPrice, boolean isShowPaypal, int groupId);

        void setOnPayOrderObserver(LifecycleOwner lifecycleOwner, PayCallback payCallback);
    }

    /**
     * home 模块提供的功能，由 HomeContentProvider 注册
     */
    interface Home {
        void startPopService(Context context);

        void stopPopService(Context context);

        void skipToDevice(Context context);

        void skipToHealthData(Context context);

        void disconnectDevice(Context context);

        /**
         * Returns an Activity class rather than starting it, so the caller builds the Intent and
         * decides how to launch it.
         */
        Class<? extends Activity> getToCropPhoto();

        void skipQrScan(Context context, Bundle bundle);

        void skipToSearchDevice(Context context, Bundle bundle);

        void jieLiMusicPlay(int num);

        void skipAiDeviceConnect(Context context, Bundle bundle);

        void skipAddDevice(Context context, Bundle bundle);

        void showConnectedEarbuds(FragmentManager fm, String tag, boolean flag, PopupWindowBean bean, boolean isHessEEarbuds);

        void dismissConnectedEarbuds();

        //没有连接耳机时为 0
        default int getEarbudsType() {
            return 0;
        }

        /**
         * Together with getEarbudsType above and isStorehouseConnected below, this default means a
         * Home implementation that overrides none of the three reports type 0 and no headset or
         * storehouse connected.
         */
        default boolean isHeadsetConnected() {
            return false;
        }

        default boolean isStorehouseConnected() {
            return false;
        }

        /**
         * The three send methods take raw byte arrays, and the interface fixes no framing or
         * encoding for them.
         */
        void sendDataToEarbuds(byte[] data);

        void sendDataToStorehouse(byte[] data);

        void sendCustomCmdToEarbuds(byte[] data);

        void optionsRecord(OptionsRecordType type, int upload);

        void registerOptionsRecordCallBack(OptionsRecordListener optionsRecordListener);

        void registerCustomCmdParsesCallback(Class<?> clz, CustomCallback callback);

        void deleteCommonDevice(CommonDevice commonDevice);

        BluetoothDevice getUsingDevice();

        boolean getDeviceIsCalling();

        void setJLRcspEventCallback(boolean isApplication);
    }

    /**
     * AI / 翻译模块提供的功能
     */
    interface AiTranslate {
        /**
         * Takes a FragmentActivity, as setHomeLogo and skipToAiSpeak do, where most methods in
         * these interfaces take a plain Context.
         */
        void initAiAssistant(FragmentActivity activity);

        void skipToAi(Context context);

        void skipToAiAiAssistantHome(Context context, Bundle bundle);

        void skipToAiSpeak(FragmentActivity activity);

        void skipToMusic(Context context);

        void skipToMusicPlay(Context context, AiMusicBean aiMusicBean);

        void skipToTrans(Context context, boolean isShowBack);

        void skipToTransItem(Context context, int type);
    }
}

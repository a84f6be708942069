/*
 * Runs one of three RCSP queries on a Bluetooth device, chosen by the type code passed in: the ANC
 * mode list, the current ANC mode, or ID3 music info. start records an attempt and switches on
 * type. Each query method registers a callback that logs the outcome and hands it to
 * postSuccessMsg or postFailedMsg. Those helpers notify the finish listener first and then post a
 * CallbackBooleanEvent, tagged with the type code, to a LiveData shared through the
 * SyncTaskManager singleton. With no finish listener, neither step happens.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import dhf.lib.base.utils.KLog;

public class GetCallbackBooleanTask extends AbstractSyncTask {
    private final BluetoothDevice device;
    private final int type;

    /**
     * Shared by every instance, so observers use the event's type to tell which query a value
     * answers.
     */
    private final MutableLiveData<CallbackBooleanEvent> syncMDL = SyncTaskManager.getInstance().callbackCallMDL;
    private CallbackBooleanEvent event;

    /**
     * These three codes are the only values of type that start acts on.
     */
    public static final int GET_ALL_VOICE_MODES = 0x03F2; // 获取ANC模式列表
    public static final int GET_CURRENT_VOICE_MODE = 0x03F3; // 获取当前ANC模式
    public static final int GET_ID3_MUSIC_INFO = 0x03FC; // 获取ID3所有信息

    public GetCallbackBooleanTask(BluetoothDevice device, int type, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.device = device;
        this.type = type;
    }

    @Override
    public void start() {
        //增加次数
        super.addRepetitions();

        // A type outside the three constants sends no request, so the finish listener is never
        // called for this run.
        switch (type) {
            case GET_ALL_VOICE_MODES: { // 获取ANC模式列表
                getAllVoiceModes(device);
            }
            break;
            case GET_CURRENT_VOICE_MODE: { // 获取当前ANC模式
                getCurrentVoiceMode(device);
            }
            break;
            case GET_ID3_MUSIC_INFO: { // 获取ID3所有信息
                getID3MusicInfo(device);
            }
            break;
        }
    }

    /**
     * Like the other two query methods, it passes its own type constant, not the field, into the
     * result helpers.
     */
    private void getAllVoiceModes(BluetoothDevice device) {
        RCSPController.getInstance().getAllVoiceModes(device, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice device, Boolean aBoolean) {
                String tag = className;
                KLog.d("数据同步任务", tag + "---获取ANC模式列表成功 ");
                // The error argument is null here, and postSuccessMsg ignores it anyway.
                postSuccessMsg(device, aBoolean, null, GET_ALL_VOICE_MODES);
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                String tag = className;
                KLog.d("数据同步任务", tag + "---获取ANC模式列表失败：" + error.toString());
                // The aBoolean argument is null here, and postFailedMsg does not use it.
                postFailedMsg(device, null, error, GET_ALL_VOICE_MODES);
            }
        });
    }

    private void getCurrentVoiceMode(BluetoothDevice device) {
        RCSPController.getInstance().getCurrentVoiceMode(device, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice device, Boolean aBoolean) {
                String tag = className;
                KLog.d("数据同步任务", tag + "---获取当前ANC模式成功 ");
                postSuccessMsg(device, aBoolean, null, GET_CURRENT_VOICE_MODE);
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                String tag = className;
                KLog.d("数据同步任务", tag + "---获取当前ANC模式失败：" + error.toString());
                postFailedMsg(device, null, error, GET_CURRENT_VOICE_MODE);
            }
        });
    }

    private void getID3MusicInfo(BluetoothDevice device) {
        RCSPController.getInstance().getID3MusicInfo(device, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice device, Boolean aBoolean) {
                String tag = className;
                KLog.d("数据同步任务", tag + "---获取ID3所有信息成功 ");
                postSuccessMsg(device, aBoolean, null, GET_ID3_MUSIC_INFO);
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                String tag = className;
                KLog.d("数据同步任务", tag + "---获取ID3所有信息失败：" + error.toString());
                postFailedMsg(device, null, error, GET_ID3_MUSIC_INFO);
            }
        });
    }

    /**
     * The event always gets a null error, whatever is passed in. Listener and event are both
     * skipped when finishListener is null.
     */
    private void postSuccessMsg(BluetoothDevice device, Boolean aBoolean, BaseError error, int type) {
        if (finishListener != null) {
            event = new CallbackBooleanEvent(true, device, aBoolean, null, type);
            finishListener.onFinish(true, device);
            syncMDL.postValue(event);
        }
    }

    /**
     * The event's result is always null, not false as in DevSysInfoTask, so observers must
     * null-check getaBoolean on failure.
     */
    private void postFailedMsg(BluetoothDevice device, Boolean aBoolean, BaseError error, int type) {
        if (finishListener != null) {
            event = new CallbackBooleanEvent(false, device, null, error, type);
            finishListener.onFinish(false, device);
            syncMDL.postValue(event);
        }
    }

    /**
     * Immutable result for LiveData observers; type holds one of the three command codes above.
     */
    public static class CallbackBooleanEvent {
        private final boolean isSuccess;
        private final BluetoothDevice device;
        private final Boolean aBoolean;
        private final BaseError error;
        private final int type;

        public CallbackBooleanEvent(boolean isSuccess, BluetoothDevice device, Boolean aBoolean, BaseError error, int type) {
            this.isSuccess = isSuccess;
            this.device = device;
            this.aBoolean = aBoolean;
            this.error = error;
            this.type = type;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        public Boolean getaBoolean() {
            return aBoolean;
        }

        public BaseError getError() {
            return error;
        }

        public int getType() {
            return type;
        }
    }
}

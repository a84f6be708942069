/*
 * Binds a chosen color to a device on the server, caches it per MAC and publishes the outcome.
 * start counts an attempt and fails at once when the device isn't connected; otherwise execution
 * sends the bind request. For a D12 pair, a second request binds the same color to the partner
 * device's MAC before success is reported. Every outcome notifies the finish listener and posts a
 * DeviceColorEvent on a LiveData shared through SyncTaskManager.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.request.BindColorRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.R;
import dhf.lib.home.manager.D12Manager;

/**
 * Description : 产品绑定颜色
 */
public class BindColorTask extends AbstractSyncTask {
    private final MutableLiveData<DeviceColorEvent> syncMDL;
    private final BluetoothDevice device;
    private ADVInfoResponseTask.ADVInfoResponseEvent event;

    private String bindColor;
    private Context context;
    private final MyRepository model;
    private boolean isD12;

    public BindColorTask(BluetoothDevice device, Context context, String bindColor, SyncTaskFinishListener finishListener,boolean isD12) {
        super(finishListener);
        this.syncMDL = SyncTaskManager.getInstance().syncBindColorMDL;
        this.device = device;
        this.bindColor = bindColor;
        this.context = context;
        model = Injection.provideMyRepository();
        this.isD12 = isD12;
    }

    @Override
    public void start() {
        super.addRepetitions();
        // A disconnected device fails without any request, with a localized message.
        if (!RCSPController.getInstance().isDeviceConnected(device)) {
            postBindFailedMsg(context.getString(R.string.device_is_disconnected));
            return;
        }

        execution();
    }

    private void execution() {
        BindColorRequest request = new BindColorRequest();
        request.setMac(device.getAddress());
        request.setColor(bindColor);
        // On onNext the reply is only logged. On error, a message containing "code:200" is treated
        // as success, and the color is cached under the device MAC before continuing.
        model.bindColor(request)
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        KLog.d("产品颜色", "绑定成功-" + request.getMac() + "-" + result);
                        isExecution2();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (null != error && null != error.getMessage() && error.getMessage().contains("code:200")) {
                            KLog.d("产品颜色", "绑定成功-" + request.getMac() + "-" + bindColor);
                            cache(request.getMac(), bindColor);
                            isExecution2();
                        } else {
                            KLog.d("产品颜色", "绑定失败-" + request.getMac() + ", " + error.getMessage());
                            postBindFailedMsg(error.getMessage());
                        }
                    }
                });
    }

    /**
     * Non-D12 devices finish here with the requested color. For D12, the partner is chosen by
     * which side this device is: a storehouse device pairs with the headset BLE MAC, and a headset
     * device pairs with the storehouse MAC, with the headset BLE MAC cached too. The variable
     * holds whichever partner MAC was found.
     */
    private void isExecution2() {
        if (isD12) {
            String storehouseMAC = device.getAddress();
            String headsetMAC = "";
            if (D12Manager.getInstance().getD12Device().isStorehouseDevice(storehouseMAC)) {
                headsetMAC = D12Manager.getInstance().getD12Device().getHeadsetBleMacAddress();
            } else if (D12Manager.getInstance().getD12Device().isHeadsetDevice(storehouseMAC)) {
                headsetMAC = D12Manager.getInstance().getD12Device().getStorehouseMacAddress();
                cache(D12Manager.getInstance().getD12Device().getHeadsetBleMacAddress(), bindColor);
            }
            // If neither side matched or the partner MAC is empty, the bind fails with a
            // data-error message and no second request is sent.
            if (TextUtils.isEmpty(headsetMAC)) {
                KLog.d("产品颜色", "当前已绑定MAC的不是带屏仓设备：" + device.getAddress());
                postBindFailedMsg(context.getString(R.string.text_data_error));
                return;
            }
            // The partner is cached before the second request, so its color is stored even if that
            // request fails.
            cache(headsetMAC, bindColor);
            execution2(headsetMAC);
        } else {
            postBindSuccessMsg(device.getAddress(), bindColor);
        }
    }

    /**
     * Errors are handled as in execution. On onNext, the server's reply string, not bindColor,
     * becomes the posted color and is cached under the partner MAC, replacing the value cached
     * before the request.
     */
    private void execution2(String headsetMAC) {
        BindColorRequest request = new BindColorRequest();
        request.setMac(headsetMAC);
        request.setColor(bindColor);
        model.bindColor(request)
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        KLog.d("产品颜色", "绑定成功-" + request.getMac() + "-" + bindColor);
                        postBindSuccessMsg(request.getMac(), result);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (null != error && null != error.getMessage() && error.getMessage().contains("code:200")) {
                            KLog.d("产品颜色", "绑定成功-" + request.getMac() + "-" + bindColor);
                            postBindSuccessMsg(request.getMac(), bindColor);
                        } else {
                            KLog.d("产品颜色2", "绑定失败-" + request.getMac() + ", " + error.getMessage());
                            postBindFailedMsg(error.getMessage());
                        }
                    }
                });
    }

    /**
     * Tells the listener first, then posts an event with an empty color; postValue hands it to the
     * main thread, so this may run on any thread.
     */
    private void postBindFailedMsg(String msg) {
        if (finishListener != null) {
            finishListener.onFinish(false, device);
        }
        DeviceColorEvent event = new DeviceColorEvent();
        event.setBind(false);
        event.setMsg(msg);
        event.setColor("");
        syncMDL.postValue(event);
    }

    /**
     * The color is cached under mac before the event is posted.
     */
    private void postBindSuccessMsg(String mac, String result) {
        if (finishListener != null) {
            finishListener.onFinish(true, device);
        }
        DeviceColorEvent event = new DeviceColorEvent();
        event.setBind(true);
        event.setColor(result);
        event.setMsg("");
        cache(mac, result);
        syncMDL.postValue(event);
    }

    /**
     * Writes the color and logs what the cache returns for the same MAC.
     */
    private void cache(String mac, String result) {
        CacheUtil.setDeviceColor(mac, result);
        KLog.d("产品颜色", "已缓存：" + mac + "_" + CacheUtil.getDeviceColor(mac));
    }


    public static class DeviceColorsEvent {
        private boolean isSuccess;
        private String msg;

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Posted for every outcome: on success color is set and msg is empty; on failure msg carries
     * the reason and color is empty.
     */
    public static class DeviceColorEvent {
        private boolean isBind;
        private String msg;
        private String color;

        public boolean isBind() {
            return isBind;
        }

        public void setBind(boolean bind) {
            isBind = bind;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}

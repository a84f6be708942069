/*
 * Queries a server for OTA firmware information for either the earbuds or the charging case, and
 * publishes each outcome through one of two LiveData fields. Callers pass a BluetoothDevice, a
 * DeviceInfo, or the raw version, MAC, pid and vid. Each path builds an OtaRequest and sends it
 * through the repository: earbuds through queryOtaMsg, the charging case through queryBinOtaMsg.
 * The success or failure result then goes to a post helper. That helper reuses the event already
 * held by the matching LiveData, or creates one, and posts it for observers to read.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.OtaFileMsgBean;
import dhf.lib.base.request.OtaRequest;
import dhf.lib.base.utils.KLog;

public class UpgradeModel extends MyBaseViewModel {
    /**
     * 耳机OTA信息
     */
    public final MutableLiveData<QueryOtaEvent> otaFromEarbudsMLD = new MutableLiveData<>();
    /**
     * 充电仓OTA信息
     */
    public final MutableLiveData<QueryOtaEvent> otaFromChargingMLD = new MutableLiveData<>();

    public UpgradeModel(Application application, MyRepository model) {
        super(application, model);
    }

    /*****************************************服务器请求接口***********************************************/

    public void queryOtaMsgForServer(boolean isEarbuds, BluetoothDevice device) {
        // If the controller has no info for this device, a failure event is posted to the side
        // chosen by isEarbuds and no server request is made.
        DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(device);
        if (null == deviceInfo) {
            if (isEarbuds) {
                postFailFromEarbuds();
            } else {
                postFailFromCharging();
            }
            return;
        }
        String version = deviceInfo.getVersionName();
        String mac = deviceInfo.getEdrAddr();
        // The value from getUid is what is later sent as the request's vid.
        int vid = deviceInfo.getUid();
        int pid = deviceInfo.getPid();
        if (isEarbuds) {
            queryEarbudsOtaMsgForServer(version, mac, pid, vid);
        } else {
            queryChargingOtaMsg(version, mac, pid, vid);
        }
    }

    public void queryEarbudsOtaMsgForServer(DeviceInfo deviceInfo) {
        // A null DeviceInfo posts an earbuds failure instead of sending a request.
        if (null == deviceInfo) {
            postFailFromEarbuds();
            return;
        }
        String version = deviceInfo.getVersionName();
        String mac = deviceInfo.getEdrAddr();
        int vid = deviceInfo.getUid();
        int pid= deviceInfo.getPid();
        queryEarbudsOtaMsgForServer(version, mac, pid, vid);
    }

    public void queryEarbudsOtaMsgForServer(String version, String mac, int pid, int vid) {
        OtaRequest request = new OtaRequest();
        // The version must be non-null because replace is called on it. Both prefixes are removed
        // wherever they occur, so "V_1.0.2" is sent as "1.0.2".
        request.setOtaVersion(version.replace("V_","").replace("v_", ""));
        request.setMac(mac);
        request.setPid(pid);
        request.setVid(vid);
        // onNext posts a success for each emitted item. onError runs the base observer's handling
        // first and then posts a failure, so observers still receive an update when the request
        // fails.
        model.queryOtaMsg(request).subscribe(new MyDisposableObserver<OtaFileMsgBean>() {
            @Override
            public void onNext(OtaFileMsgBean otaFileMsgBean) {
                postSuccessFromEarbuds(otaFileMsgBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                postFailFromEarbuds();
            }
        });
    }

    public void queryChargingOtaMsg(DeviceInfo deviceInfo) {
        // A null DeviceInfo posts a charging-case failure instead of sending a request.
        if (null == deviceInfo) {
            postFailFromCharging();
            return;
        }
        String version = deviceInfo.getVersionName();
        String mac = deviceInfo.getEdrAddr();
        int vid = deviceInfo.getUid();
        int pid = deviceInfo.getPid();
        queryChargingOtaMsg(version, mac, pid, vid);
    }

    public void queryChargingOtaMsg(String version, String mac, int pid, int vid) {
        OtaRequest request = new OtaRequest();
        request.setOtaVersion(version.replace("V_","").replace("v_", ""));
        request.setMac(mac);
        request.setPid(pid);
        request.setVid(vid);
        // This matches the earbuds path except that the repository call is queryBinOtaMsg and
        // results land in otaFromChargingMLD.
        model.queryBinOtaMsg(request).subscribe(new MyDisposableObserver<OtaFileMsgBean>() {
            @Override
            public void onNext(OtaFileMsgBean otaFileMsgBean) {
                postSuccessFromCharging(otaFileMsgBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                postFailFromCharging();
            }
        });
    }
    /*****************************************服务器请求接口***********************************************/

    /*****************************************数据通知***********************************************/
    private void postSuccessFromEarbuds(OtaFileMsgBean otaFileMsgBean) {
        // The event currently held by the LiveData is mutated in place rather than replaced, so
        // any observer keeping the old reference sees the new fields. A value from a postValue
        // that is still pending is not yet returned by getValue.
        QueryOtaEvent queryOtaEvent = otaFromEarbudsMLD.getValue();
        if (queryOtaEvent == null) {
            queryOtaEvent = new QueryOtaEvent(true, otaFileMsgBean);
        } else {
            queryOtaEvent.setSuccess(true);
            queryOtaEvent.setOtaFileMsgBean(otaFileMsgBean);
        }
        KLog.d("OTA提醒-耳机", queryOtaEvent.toString());
        // postValue may be called from any thread. If several posts happen before the main thread
        // runs, observers receive only the last one.
        otaFromEarbudsMLD.postValue(queryOtaEvent);
    }

    private void postFailFromEarbuds() {
        QueryOtaEvent queryOtaEvent = otaFromEarbudsMLD.getValue();
        if (queryOtaEvent == null) {
            queryOtaEvent = new QueryOtaEvent(false, null);
        } else {
            queryOtaEvent.setSuccess(false);
            // The file message is cleared so a failure never carries the bean left over from an
            // earlier success.
            queryOtaEvent.setOtaFileMsgBean(null);
        }
        KLog.d("OTA提醒-耳机", queryOtaEvent.toString());
        otaFromEarbudsMLD.postValue(queryOtaEvent);
    }

    private void postSuccessFromCharging(OtaFileMsgBean otaFileMsgBean) {
        QueryOtaEvent queryOtaEvent = otaFromChargingMLD.getValue();
        if (queryOtaEvent == null) {
            queryOtaEvent = new QueryOtaEvent(true, otaFileMsgBean);
        } else {
            queryOtaEvent.setSuccess(true);
            queryOtaEvent.setOtaFileMsgBean(otaFileMsgBean);
        }
        KLog.d("OTA提醒-仓", queryOtaEvent.toString());
        otaFromChargingMLD.postValue(queryOtaEvent);
    }

    /**
     * This is the charging-case twin of postFailFromEarbuds, writing to otaFromChargingMLD
     * instead.
     */
    private void postFailFromCharging() {
        QueryOtaEvent queryOtaEvent = otaFromChargingMLD.getValue();
        if (queryOtaEvent == null) {
            queryOtaEvent = new QueryOtaEvent(false, null);
        } else {
            queryOtaEvent.setSuccess(false);
            queryOtaEvent.setOtaFileMsgBean(null);
        }
        KLog.d("OTA提醒-仓", queryOtaEvent.toString());
        otaFromChargingMLD.postValue(queryOtaEvent);
    }
    /*****************************************数据通知***********************************************/

    public static class QueryOtaEvent {
        /**
         * Holds the result of one query. otaFileMsgBean is null whenever isSuccess is false,
         * because every failure path passes or sets null.
         */
        private boolean isSuccess;
        private OtaFileMsgBean otaFileMsgBean;

        public QueryOtaEvent(boolean isSuccess, OtaFileMsgBean otaFileMsgBean) {
            this.isSuccess = isSuccess;
            this.otaFileMsgBean = otaFileMsgBean;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        public OtaFileMsgBean getOtaFileMsgBean() {
            return otaFileMsgBean;
        }

        public void setOtaFileMsgBean(OtaFileMsgBean otaFileMsgBean) {
            this.otaFileMsgBean = otaFileMsgBean;
        }

        @Override
        public String toString() {
            // The text "null" is printed in place of a missing file message.
            return "QueryOtaEvent{" +
                    "isSuccess=" + isSuccess +
                    ", otaFileMsgBean=" + (otaFileMsgBean == null ? "null" : otaFileMsgBean.toString()) +
                    '}';
        }
    }

}

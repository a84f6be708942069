/*
 * Looks up the locally stored image for a watch face by its uuid and the connected device's pid
 * and vid, registers the face with ScreenProtectionPresenter, and reports the image path. Results
 * go to the finish listener and to the shared syncWatchDialMDL, where a null value means the
 * lookup was skipped or failed.
 */
package dhf.lib.home.taskDevice;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.request.LocalScreensaverRequest;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.bean.WatchInfo;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.presenter.ScreenProtectionPresenter;

/**
 * 根据表盘uuid查询本地表盘信息
 */
public class QueryWatchInfoTask extends AbstractSyncTask {

    private static final String TAG = "数据同步任务-表盘-根据uuid获取表盘信息";

    /**
     * 同步结果数据模型
     */
    private final MutableLiveData<String> syncMDL = SyncTaskManager.getInstance().syncWatchDialMDL;

    /**
     * 当前任务对应的设备
     */
    private BluetoothDevice device;

    private WatchInfo watchInfo;

    public QueryWatchInfoTask(BluetoothDevice device, WatchInfo watchInfo, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.device = device;
        this.watchInfo = watchInfo;
    }

    @Override
    public void start() {
        super.maximumNumberOfRepeats();
        // A face without a uuid or OTA face name fails at once without querying; unlike the
        // Bluetooth tasks, syncMDL is posted here even when no listener is set.
        if (watchInfo == null || TextUtils.isEmpty(watchInfo.getUuid()) || TextUtils.isEmpty(watchInfo.getOtaFaceName())) {
            if (finishListener != null) {
                finishListener.onFinish(false, device);
            }
            syncMDL.postValue(null);
            return;
        }
        // pid and vid are read from D12Manager's current device and sent in the request together
        // with the uuid.
        int pid = D12Manager.getInstance().getD12Device().getPid();
        int vid = D12Manager.getInstance().getD12Device().getVid();
        KLog.d(TAG, "watchUuid : " + watchInfo.getUuid() + ", watchName : " + watchInfo.getOtaFaceName() + ", pid : " + pid + ", vid : " + vid);

        Injection.provideMyRepository()
                .queryScreensaverByFlag(new LocalScreensaverRequest(watchInfo.getUuid(), pid, vid))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String imagePath) {
                        KLog.d(TAG, "本地表盘图片信息 - " + imagePath);
                        // Registration with the presenter runs before the listener and the
                        // LiveData are notified, and the path is handed on even if it is null or
                        // empty.
                        ScreenProtectionPresenter.getInstance().addLocalWatch(watchInfo, imagePath);
                        if (finishListener != null) {
                            finishListener.onFinish(true, device);
                        }
                        syncMDL.postValue(imagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.d(TAG, "error - " + e.getMessage());
                        if (finishListener != null) {
                            finishListener.onFinish(false, device);
                        }
                        syncMDL.postValue(null);
                    }
                });
    }

}

/*
 * Loads a device's configuration file. The constructor subscribes to the repository's config
 * LiveData, start triggers the fetch, and the result arrives through that observer. The observer
 * reads the cached file path and reports success. A timeout posted through HandlerHelper reports
 * failure if no config arrives within 8 seconds. Whichever of the two runs first removes the
 * observer, so only one of them reports.
 */
package dhf.lib.base.utils.asynctask;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;

public class DeviceSettingTask extends AbstractSyncTask {
    private final String tag = "资源加载-配置文件";
    private int pid, vid;
    private MyRepository model;
    private long timeOut;
    /**
     * Set once a config value has been delivered; start then skips arming the timeout.
     */
    private boolean configReceived;

    private final Observer<AllDeviceConfigBean> deviceConfigBeanObserver = new Observer<AllDeviceConfigBean>() {
        @Override
        public void onChanged(AllDeviceConfigBean bean) {
            removeObserver();
            configReceived = true;
            HandlerHelper.removeCallbacks(timeOutRunnable);
            // The path is looked up in the cache by the file name for this pid and vid. An empty
            // lookup still counts as success, reported with an empty result.
            String url = CacheUtil.getDeviceSettingFile(ResourceAsyncTaskManager.getInstance().getFileName(pid, vid));
            KLog.d(tag, "获取设备配置文件成功 " + DeviceSettingTask.this.toString() + ", url : " + (TextUtils.isEmpty(url) ? "null" : url));
            finishListener.onFinish(getUuidStr(), TextUtils.isEmpty(url) ? "" : url, true);
        }
    };

    private final Runnable timeOutRunnable = () -> {
        KLog.d(tag, "设备配置加载任务执行超时 " + toString());
        model.connectedDeviceConfigMLD.removeObserver(deviceConfigBeanObserver);
        finishListener.onFinish(getUuidStr(), "", false);
    };

    public DeviceSettingTask(int pid, int vid, AsyncTaskFinishListener listener) {
        super(listener);
        this.pid = pid;
        this.vid = vid;
        this.model = Injection.provideMyRepository();
        this.timeOut = 8 * 1000;
        // observeForever must be called on the main thread, so the task has to be built there. If
        // the LiveData already holds a value, onChanged runs at once, before start.
        model.connectedDeviceConfigMLD.observeForever(deviceConfigBeanObserver);
    }

    private void removeObserver() {
        KLog.d(tag, "获取设备配置文件成功,移除订阅 " + toString());
        model.connectedDeviceConfigMLD.removeObserver(deviceConfigBeanObserver);
    }

    @Override
    public void start() {
        if (pid == 0 || vid == 0) {
            KLog.d(tag, "设备配置加载任务失败，PID或VID无效 : " + pid + "-" + vid);
            // start runs on the pool thread, and LiveData only takes removeObserver on the main thread.
            HandlerHelper.post(() -> model.connectedDeviceConfigMLD.removeObserver(deviceConfigBeanObserver));
            finishListener.onFinish(getUuidStr(), "", false);
            return;
        }

        KLog.d(tag, "正在执行设备配置加载任务 " + toString());
        // onNext is not overridden here, so a successful fetch is seen only through the LiveData
        // observer.
        model.getDeviceSettingFile(pid, vid).subscribe(new MyDisposableObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

        //延迟超时
        HandlerHelper.removeCallbacks(timeOutRunnable);
        if (!configReceived) {
            HandlerHelper.postDelayed(timeOutRunnable, timeOut);
        }
    }


    @Override
    public String toString() {
        return "DeviceSettingTask [" + getUuidStr() + "]";
    }
}

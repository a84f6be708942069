/*
 * Fetches a device's config file by pid and vid and reports the cached file path to the finish
 * listener. The constructor subscribes an observer to the repository's connectedDeviceConfigMLD.
 * start asks the repository for the file and arms a timeout on the handler. Whichever comes first,
 * a config update or the timeout, removes the observer and reports: success with the cached path,
 * or failure with an empty string. A pid or vid of 0 fails at once.
 */
package dhf.lib.home.task;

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

    private MyRepository model;
    private int pid;
    private int vid;
    private long timeOut;
    private final Observer<AllDeviceConfigBean> deviceConfigBeanObserver;
    private final Runnable timeOutRunnable;
    private boolean subscribed;

    public DeviceSettingTask(int pid, int vid, AsyncTaskFinishListener listener) {
        super(listener);
        this.pid = pid;
        this.vid = vid;
        model = Injection.provideMyRepository();
        // Eight seconds, in milliseconds, before timeOutRunnable reports failure.
        timeOut = 8000;
        deviceConfigBeanObserver = new Observer<AllDeviceConfigBean>() {
            @Override
            public void onChanged(AllDeviceConfigBean allDeviceConfigBean) {
                if (!subscribed) return;
                removeObserver();
                // Cancels the pending timeout so the listener is not also called with false.
                HandlerHelper.removeCallbacks(timeOutRunnable);
                // The path is read from the cache, keyed by ResourceAsyncTaskManager's file name
                // for this pid and vid, not from the update's value. An empty path is still
                // reported as success, with "".
                String url = CacheUtil.getDeviceSettingFile(ResourceAsyncTaskManager.getInstance().getFileName(pid, vid));
                KLog.d(tag, "获取设备配置文件成功 " + toString() + ", url : " + (TextUtils.isEmpty(url) ? "null" : url));
                finishListener.onFinish(getUuidStr(), TextUtils.isEmpty(url) ? "" : url, true);
            }
        };

        timeOutRunnable = () -> {
            KLog.d(tag, "设备配置加载任务执行超时 " + toString());
            removeObserver();
            finishListener.onFinish(getUuidStr(), "", false);
        };
        // Subscribing in the constructor means updates can arrive before start. LiveData requires
        // observeForever to run on the main thread and calls onChanged at once if it already holds
        // a value: that is an earlier device's config, so the observer skips it until subscribed.
        model.connectedDeviceConfigMLD.observeForever(deviceConfigBeanObserver);
        subscribed = true;
    }

    private void removeObserver() {
        KLog.d(tag, "移除订阅 " + toString());
        model.connectedDeviceConfigMLD.removeObserver(deviceConfigBeanObserver);
    }

    @Override
    public void start() {
        if (pid != 0 && vid != 0) {
            KLog.d(tag, "正在执行设备配置加载任务 " + toString());
            // Fetch errors only reach the base observer, so the failure is reported later by the
            // timeout, not here.
            model.getDeviceSettingFile(pid, vid).subscribe(new MyDisposableObserver<String>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
            // Removing before posting keeps only one timeout pending if start runs more than once.
            HandlerHelper.removeCallbacks(timeOutRunnable);
            HandlerHelper.postDelayed(timeOutRunnable, timeOut);
        } else {
            KLog.d(tag, "设备配置加载任务失败，PID或VID无效 : " + pid + "-" + vid);
            // Posted to the handler because LiveData requires removeObserver on the main thread,
            // and start may run on a pool thread.
            HandlerHelper.post(this::removeObserver);
            finishListener.onFinish(getUuidStr(), "", false);
        }
    }

    @Override
    public String toString() {
        return "DeviceSettingTask [" + getUuidStr() + "]";
    }
}

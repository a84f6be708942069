/*
 * Uploads one file through OssServerPresenter and reports the outcome to the
 * AsyncTaskFinishListener as onFinish(uuid, uri, success). start checks the request, then checks
 * that the file exists and has a non-zero length. It then begins the upload with
 * mOssServerCallback and arms timeOutRunnable on HandlerHelper. A success or failure callback
 * removes the pending timeout before reporting, while the timeout itself reports failure with an
 * empty URL.
 */
package dhf.lib.home.task;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.jieli.jl_rcsp.model.RecordState;

import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;

import java.io.File;

/**
 * 创建oss任务
 */
public class OSSTask extends AbstractSyncTask {
    private final String tag = "oss任务";
    private long timeOut;
    private PutObjectRequest put;
    public OSSTask(PutObjectRequest put, AsyncTaskFinishListener finishListener) {
        super(finishListener);
        this.put = put;
        // 10 * 60 * 1000 = 600,000, the delay handed to HandlerHelper.postDelayed for the timeout.
        this.timeOut = 10 * 60 * 1000L;
    }
    @Override
    public void start() {
        if (put == null){
            KLog.d(tag,"OSS任务失败，PutObjectRequest无效 ");
            // A null request is reported as failure on whatever thread called start, with no
            // upload and no timer.
            finishListener.onFinish(getUuidStr(), "", false);
            return;
        }
        File file = new File(put.getUploadFilePath());
        // A missing or zero-length file is reported as failure at once, before any server call or
        // timer.
        if (file.exists() && file.length() > 0){
            KLog.d(tag,"正在执行OSS任务 " + toString());
            OssServerPresenter.getInstance().uploadOssServer(null, put ,mOssServerCallback);
            // Removing before posting keeps at most one pending timeout if start runs again on the
            // same task.
            HandlerHelper.removeCallbacks(timeOutRunnable);
            HandlerHelper.postDelayed(timeOutRunnable, timeOut);
            return;
        }
        KLog.d(tag,"OSS任务失败，文件大小小于0");
        finishListener.onFinish(getUuidStr(), "", false);
    }
    private final OssServerPresenter.OssServerCallback<RecordState> mOssServerCallback = new OssServerPresenter.OssServerCallbackImpl<RecordState>(){
        @Override
        public void onSuccess(RecordState result, String uri) {
            super.onSuccess(result, uri);
            HandlerHelper.removeCallbacks(timeOutRunnable);
            // A null or empty uri is passed on as an empty string.
            finishListener.onFinish(getUuidStr(), TextUtils.isEmpty(uri) ? "" : uri, true);
        }
        @Override
        public void onFailed(RecordState result, String message) {
            super.onFailed(result, message);
            HandlerHelper.removeCallbacks(timeOutRunnable);
            finishListener.onFinish(getUuidStr(), "", false);
        }
    };
    private final Runnable timeOutRunnable = () -> {
        KLog.d(tag,"设备配置加载任务执行超时 " + toString());
        finishListener.onFinish(getUuidStr(), "", false);
    };
    @Override
    public String toString() {
        return "DeviceSettingTask ["+ getUuidStr() +"]";
    }
}

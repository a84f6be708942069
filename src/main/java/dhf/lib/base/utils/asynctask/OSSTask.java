/*
 * Uploads one PutObjectRequest through OssServerPresenter.uploadOssServer and reports to the
 * finish listener with the three-argument onFinish. start rejects a null request or a missing or
 * empty file, sends the upload, then arms timeOutRunnable on HandlerHelper. Success or failure
 * cancels that timeout before reporting; if the timeout runs first, it reports failure itself.
 */
package dhf.lib.base.utils.asynctask;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import dhf.lib.base.bean.RecordState;
import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;

import java.io.File;

public class OSSTask extends AbstractSyncTask {
    private final String tag = "oss任务";
    private PutObjectRequest put;
    private long timeOut;

    public OSSTask(PutObjectRequest put, AsyncTaskFinishListener finishListener) {
        super(finishListener);
        this.put = put;
        // 600000 ms, i.e. ten minutes, before timeOutRunnable reports failure.
        this.timeOut = 600000L;
    }

    @Override
    public void start() {
        if (put == null) {
            KLog.d(tag, "OSS任务失败，PutObjectRequest无效 ");
            finishListener.onFinish(getUuidStr(), "", false);
            return;
        }
        File file = new File(put.getUploadFilePath());
        if (!file.exists() || file.length() <= 0) {
            KLog.d(tag, "OSS任务失败，文件大小小于0");
            finishListener.onFinish(getUuidStr(), "", false);
            return;
        }
        KLog.d(tag, "正在执行OSS任务 " + toString());
        OssServerPresenter.getInstance().uploadOssServer(null, put, mOssServerCallback);
        // Removing first keeps at most one pending timeout for this task if start is called again.
        HandlerHelper.removeCallbacks(timeOutRunnable);
        HandlerHelper.postDelayed(timeOutRunnable, timeOut);
    }

    private final OssServerPresenter.OssServerCallback<RecordState> mOssServerCallback =
            new OssServerPresenter.OssServerCallbackImpl<RecordState>() {
                @Override
                public void onSuccess(RecordState argument, String ossAddress) {
                    super.onSuccess(argument, ossAddress);
                    HandlerHelper.removeCallbacks(timeOutRunnable);
                    // A null or empty address is reported as "", so the listener never receives
                    // null here.
                    finishListener.onFinish(getUuidStr(), TextUtils.isEmpty(ossAddress) ? "" : ossAddress, true);
                }

                @Override
                public void onFailed(RecordState argument, String errorMsg) {
                    super.onFailed(argument, errorMsg);
                    HandlerHelper.removeCallbacks(timeOutRunnable);
                    finishListener.onFinish(getUuidStr(), "", false);
                }
            };

    /**
     * Reports failure with an empty url; nothing here cancels the upload itself.
     */
    private final Runnable timeOutRunnable = () -> {
        KLog.d(tag, "设备配置加载任务执行超时 " + toString());
        finishListener.onFinish(getUuidStr(), "", false);
    };

    @Override
    public String toString() {
        return "DeviceSettingTask [" + getUuidStr() + "]";
    }

}

/*
 * Performs one resumable OSS transfer for a PutObjectRequest, uploading or downloading according
 * to type. It reports through the four-argument onFinish, with creatat as the group key. start
 * fails fast on a null request and, for uploads, on a missing or empty local file. Otherwise it
 * hands the object key, local path and mOssServerCallback to OssServerPresenter, and that callback
 * reports the result.
 */
package dhf.lib.base.utils.asynctask;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import dhf.lib.base.db.entity.RecordBean;
import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.base.utils.KLog;

import java.io.File;

public class OSSAsynchronousTask extends AbstractSyncTask {
    private final String tag = "oss任务";
    private PutObjectRequest put;
    private long timeOut;
    int type = 0;
    /**
     * Passed as the second onFinish argument on every outcome; the map manager groups tasks by it.
     */
    String creatat;
    RecordBean recordBean;

    public OSSAsynchronousTask(String creatat, PutObjectRequest put, int type, RecordBean recordBean, AsyncTaskFinishListener finishListener) {
        super(finishListener);
        this.put = put;
        this.timeOut = 60000L;
        this.type = type;
        this.creatat = creatat;
        this.recordBean = recordBean;
    }

    @Override
    public void start() {
        // Early failures report the recordBean field, since no presenter argument exists at this
        // point.
        if (put == null) {
            KLog.d(tag, "OSS任务失败，PutObjectRequest无效 ");
            finishListener.onFinish(getUuidStr(), creatat, false, recordBean);
            return;
        }
        // The request's upload path is the local file in both directions: the upload source or the
        // download destination.
        File file = new File(put.getUploadFilePath());
        KLog.d(tag, "正在执行OSS任务 " + toString());
        // type 0 uploads the local file, any other type downloads into it
        if (type == 0) {
            // Only uploads check the file; downloads skip this check.
            if (!file.exists() || file.length() <= 0) {
                KLog.d(tag, "OSS任务失败，文件大小小于0");
                finishListener.onFinish(getUuidStr(), creatat, false, recordBean);
                return;
            }
            OssServerPresenter.getInstance().uploadResumableOssServer(null, put.getObjectKey(), file.getAbsolutePath(), mOssServerCallback);
        } else {
            OssServerPresenter.getInstance().downloResumableOssServer(null, put.getObjectKey(), file.getAbsolutePath(), recordBean, mOssServerCallback);
        }
    }

    /**
     * Built per task instance, so the uuid and creatat in every report belong to this task.
     */
    private final OssServerPresenter.OssServerCallback<RecordBean> mOssServerCallback =
            new OssServerPresenter.OssServerCallbackImpl<RecordBean>() {
                @Override
                public void onSuccess(RecordBean argument, String ossAddress) {
                    super.onSuccess(argument, ossAddress);
                    // Reports the argument the presenter hands back, not the recordBean field.
                    finishListener.onFinish(getUuidStr(), creatat, true, argument);
                }

                @Override
                public void onFailed(RecordBean argument, String errorMsg) {
                    super.onFailed(argument, errorMsg);
                    finishListener.onFinish(getUuidStr(), creatat, false, argument);
                }
            };

    private final Runnable timeOutRunnable = () -> {
        KLog.d(tag, "设备配置加载任务执行超时 " + toString());
        finishListener.onFinish(getUuidStr(), "", false);
    };

    @Override
    public String toString() {
        return "DeviceSettingTask [" + getUuidStr() + "]";
    }

}

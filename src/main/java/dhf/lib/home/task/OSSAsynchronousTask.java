/*
 * Uploads or downloads one file with OSS through OssServerPresenter and reports the result, with a
 * record bean, to the four-argument onFinish. Type 0 uploads the file at the request's upload
 * path. Any other type downloads the request's object key to that path. start and the OSS
 * callbacks pass creatat as the url argument.
 */
package dhf.lib.home.task;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import dhf.lib.base.db.entity.RecordBean;
import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.base.utils.KLog;

import java.io.File;

public class OSSAsynchronousTask extends AbstractSyncTask {
    private final String tag = "oss任务";

    private PutObjectRequest put;
    private long timeOut;
    private final OssServerPresenter.OssServerCallback<RecordBean> mOssServerCallback;
    int type = 0;
    String creatat;
    private final Runnable timeOutRunnable;
    RecordBean recordBean;

    public OSSAsynchronousTask(String creatat, PutObjectRequest put, int type, RecordBean recordBean, AsyncTaskFinishListener listener) {
        super(listener);
        this.put = put;
        timeOut = 60000;
        this.type = type;
        this.creatat = creatat;
        this.recordBean = recordBean;
        mOssServerCallback = new OssServerPresenter.OssServerCallbackImpl<RecordBean>() {
            @Override
            public void onSuccess(RecordBean recordBean1, String resource) {
                super.onSuccess(recordBean1, resource);
                // recordBean1 is the bean handed back by the presenter, which is not necessarily
                // this task's recordBean.
                finishListener.onFinish(getUuidStr(), OSSAsynchronousTask.this.creatat, true, recordBean1);
            }

            @Override
            public void onFailed(RecordBean recordBean1, String string) {
                super.onFailed(recordBean1, string);
                finishListener.onFinish(getUuidStr(), OSSAsynchronousTask.this.creatat, false, recordBean1);
            }
        };

        timeOutRunnable = () -> {
            KLog.d(tag, "设备配置加载任务执行超时 " + toString());
            finishListener.onFinish(getUuidStr(), "", false);
        };


    }

    @Override
    public void start() {
        // A null request fails at once and reports the task's own record bean.
        if (put == null) {
            KLog.d(tag, "OSS任务失败，PutObjectRequest无效 ");
            finishListener.onFinish(getUuidStr(), creatat, false, recordBean);
            return;
        }

        File file = new File(put.getUploadFilePath());

        KLog.d(tag, "正在执行OSS任务 " + toString());
        if (type == 0) {
            // A missing or empty file is rejected before OSS is contacted. Downloads skip this
            // check because the file is their destination.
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


    @Override
    public String toString() {
        return "DeviceSettingTask [" + getUuidStr() + "]";
    }
}

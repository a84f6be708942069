/*
 * Collects device firmware logs and publishes them. A read task pulls the log bytes from the
 * device, uploadLogFile writes them to a local file, the file is put into an OSS bucket, and the
 * resulting object URL is saved to the backend. The listener gets onFinish only after the backend
 * accepts the URL, or onError with a code: 0 empty MAC, 1 log too short, 2 local write failed, 3
 * OSS upload failed, 4 backend save failed, or the read task's own code. uploadBlueLogFile runs
 * the same upload-then-save path for an existing Bluetooth log file. The OSS client is built once
 * per instance, with a credential provider that fetches temporary credentials on demand.
 */
package dhf.lib.home.presenter;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jieli.jl_rcsp.task.TaskListener;
import com.jieli.jl_rcsp.task.logcat.ReadLogcatTask;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.bean.OssAuthorizationBean;
import dhf.lib.base.request.SaveBlueToothLogRequest;
import dhf.lib.base.request.SaveOtaLogRequest;
import dhf.lib.base.utils.DesUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.listener.SyncTaskFinishListener;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.HealthUtil;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class DeviceLogcatPresenter {

    private static final String TAG = DeviceLogcatPresenter.class.getSimpleName();
    private OSS oss;
    /**
     * Also the base of the object URLs reported to the backend, so changing it changes those URLs
     * too.
     */
    private final String endpoint = dhf.lib.base.http.RetrofitClient.ossEndpoint("https://oss-cn-hongkong.aliyuncs.com");
    private final String bucketName = "example-bucket";
    //单例
    private static volatile DeviceLogcatPresenter instance = null;

    public static DeviceLogcatPresenter getInstance() {
        if (instance == null) {
            synchronized (DeviceLogcatPresenter.class) {
                if (instance == null) {
                    instance = new DeviceLogcatPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public as well as reached through getInstance; each instance builds its
     * own OSS client and credential provider.
     */
    public DeviceLogcatPresenter() {
        initOSSClient();
    }

    /**
     * The lock only covers creating and starting the task; reading, writing and uploading continue
     * in callbacks after this returns. onCancel only logs, so the listener gets no callback when
     * the read is cancelled.
     */
    public synchronized void start(D12Manager mDeviceManager, String mac, int vid, int pid, SyncTaskFinishListener listener) {
        // 读取日志
        ReadLogcatTask task = new ReadLogcatTask(mDeviceManager);
        task.setListener(new TaskListener() {
            @Override
            public void onBegin() {
                KLog.d(TAG, "ReadLogcatTask: onBegin ");
            }

            @Override
            public void onProgress(int progress) {
                KLog.d(TAG, "ReadLogcatTask: onProgress : progress - " + progress);
            }

            @Override
            public void onFinish() {
                KLog.i(TAG, "ReadLogcatTask: onFinish : read logcat size = " + task.getResult().length);
                //上传
                uploadLogFile(task.getResult(), mac, vid, pid, listener);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d(TAG, "ReadLogcatTask: onError : " + code + ", " + message);
                listener.onError(code, message);
            }

            @Override
            public void onCancel(int reason) {
                KLog.w(TAG, "ReadLogcatTask: onCancel : reason - " + reason);
            }
        });
        task.start();
    }

    private void initOSSClient() {
        OSSFederationCredentialProvider mNewFrom = new OSSFederationCredentialProvider() {
            // Kept across fetches: if a fetch delivers no bean or decryption throws, the previous
            // token stays in place and is returned again.
            private OSSFederationToken token;

            @Override
            public OSSFederationToken getFederationToken() {
                // doFinally counts down on success, error or completion, so await below returns in
                // each case. This blocks the calling thread until the repository request ends.
                CountDownLatch latch = new CountDownLatch(1);
                Injection.provideMyRepository().getOssAuthorizationNew()
                        .doFinally(latch::countDown)
                        .subscribe(new MyDisposableObserver<OssAuthorizationBean>() {
                            @Override
                            public void onNext(OssAuthorizationBean ossAuthorizationBean) {
                                if (ossAuthorizationBean != null) {
                                    try {
                                        // Null fields become a single space. The key id and secret
                                        // are passed through DesUtils.decryptOss, while the
                                        // security token and expiration are used as received.
                                        token = new OSSFederationToken(
                                                ossAuthorizationBean.getAccessKeyId() == null ? " " : DesUtils.decryptOss(ossAuthorizationBean.getAccessKeyId()),
                                                ossAuthorizationBean.getAccessKeySecret() == null ? " " : DesUtils.decryptOss(ossAuthorizationBean.getAccessKeySecret()),
                                                ossAuthorizationBean.getSecurityToken() == null ? " " : ossAuthorizationBean.getSecurityToken(),
                                                ossAuthorizationBean.getExpiration() == null ? " " : ossAuthorizationBean.getExpiration());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // The interrupt flag is restored so callers can still see it, and the method
                    // then returns whatever token holds.
                    Thread.currentThread().interrupt();
                }
                return token == null ? null : token;
            }
        };
        oss = new OSSClient(BaseApplication.getInstance().getBaseContext(), endpoint, mNewFrom);
    }


    /**
     * Each stage reports its own failure code and stops, so at most one callback reaches the
     * listener from this path.
     */
    public void uploadLogFile(byte[] log, String mac, int vid, int pid, SyncTaskFinishListener listener) {
        if (mac != null && !TextUtils.isEmpty(mac)) {
            // Logs under 10 bytes are rejected with code 1 before anything is written to disk.
            if (log.length < 10) {
                listener.onError(1, "固件日志太短");
                return;
            }
            // Example: MAC "AA:BB:CC:DD:EE:FF", vid 5, pid 7 gives "AABBCCDDEEFF_5_7.txt". The
            // same device and ids always give the same local and object name.
            String fileName = removeMacColons(mac) + "_" + vid + "_" + pid + ".txt";
            //本地
            String filePath = createFile(log, mac, vid, pid, fileName,
                    HealthUtil.createFilePath(BaseApplication.getInstance().getBaseContext(), "otalog") + File.separator);
            // createFile returns an empty string when the write fails, which ends the flow here
            // with code 2.
            if (TextUtils.isEmpty(filePath)) {
                listener.onError(2, "保存固件日志到本地失败");
                return;
            }

            // 构造上传请求，上传本地文件
            PutObjectRequest put = new PutObjectRequest(bucketName, "otalog" + "/" + fileName, filePath);
            //构造回调文件名
            String callbackurl = endpoint.replace("//oss", "//" + bucketName + ".oss") + "/otalog" + "/" + fileName;

            // 异步上传
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                // callbackurl inserts the bucket name before "oss" in the endpoint host, then
                // appends "/otalog/" and the file name. The backend receives that bucket-host URL
                // of the uploaded object.
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    //上传成功
                    SaveOtaLogRequest logRequest = new SaveOtaLogRequest(callbackurl, mac, vid, pid);
                    //上传服务器
                    uploadToServer(logRequest, listener);
                }

                // Either exception may be null, so only the non-null ones go into the message,
                // which is reported with code 3.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    //上传失败
                    StringBuilder stringBuilder = new StringBuilder();
                    // 请求异常。
                    if (clientExcepion != null) {
                        // 客户端异常，如网络异常等。
                        KLog.d("zzxxcc------oss-clientExcepion:", clientExcepion.toString());
                        stringBuilder.append("oss-clientException:").append(clientExcepion.toString()).append("\t");
                    }
                    if (serviceException != null) {
                        KLog.d("zzxxcc------oss-serviceException:", serviceException.toString());
                        // 服务异常。
                        stringBuilder.append("oss-serviceException:").append(serviceException.toString());
                    }
                    listener.onError(3, "上传OSS服务器失败 - " + stringBuilder.toString());
                }
            });
        } else {
            // A null or empty MAC fails with code 0 before the log length is checked.
            listener.onError(0, "MAC地址为空");
        }
    }

    //BT log
    public void uploadBlueLogFile(String filePath, String fileName, int pid, int vid, SyncTaskFinishListener listener) {
        // 构造上传请求，上传本地文件
        PutObjectRequest put = new PutObjectRequest(bucketName, "applog/bluetooth" + "/" + fileName, filePath + fileName);
        //构造回调文件名
        String callbackurl = endpoint.replace("//oss", "//" + bucketName + ".oss") + "/applog/bluetooth" + "/" + fileName;

        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            // The local path is filePath and fileName joined with no separator, so filePath must
            // already end with one. The object key goes under applog/bluetooth, and callbackurl is
            // built the same way as in uploadLogFile.
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //上传成功
                SaveBlueToothLogRequest bleRequest = new SaveBlueToothLogRequest();
                bleRequest.setLogFile(callbackurl);
                // The order is pid then vid. Example: pid 7, vid 5 gives "7:5".
                bleRequest.setDevice(pid + ":" + vid);
                //上传后台
                uploadBlueToServer(bleRequest, listener);
            }

            // Failures are handled as in uploadLogFile and reported with code 3.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                //上传失败
                StringBuilder stringBuilder = new StringBuilder();
                // 请求异常。
                if (clientExcepion != null) {
                    // 客户端异常，如网络异常等。
                    KLog.d("zzxxcc------oss-clientExcepion:", clientExcepion.toString());
                    stringBuilder.append("oss-clientException:").append(clientExcepion.toString()).append("\t");
                }
                if (serviceException != null) {
                    KLog.d("zzxxcc------oss-serviceException:", serviceException.toString());
                    // 服务异常。
                    stringBuilder.append("oss-serviceException:").append(serviceException.toString());
                }
                listener.onError(3, "上传OSS服务器失败 - " + stringBuilder.toString());
            }
        });
    }

    /**
     * This is the last step of uploadLogFile: a saved URL finishes the whole flow, and an error
     * maps to code 4.
     */
    private void uploadToServer(SaveOtaLogRequest request, SyncTaskFinishListener listener) {
        Injection.provideMyRepository().saveOtaLog(request)
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                        listener.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onError(4, "上传后台服务器失败 - " + e.getMessage());
                    }
                });
    }

    private void uploadBlueToServer(SaveBlueToothLogRequest request, SyncTaskFinishListener listener) {
        // If the response arrives through onNullData, this override only calls the base class, so
        // the listener is not called from here.
        Injection.provideMyRepository().saveBlueLog(request).subscribe(new MyDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                listener.onFinish();
            }

            @Override
            public void onNullData() {
                super.onNullData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onError(4, "上传后台服务器失败 - " + e.getMessage());
            }
        });
    }


    /**
     * Returns the full written path, or an empty string when HealthUtil.writeData reports failure;
     * uploadLogFile reads the empty string as error code 2.
     */
    private String createFile(byte[] log, String mac, int vid, int pid, String logFileName, String filePath) {
        boolean isSuccess = HealthUtil.writeData(filePath + logFileName, log);
        return isSuccess ? filePath + logFileName : "";
    }

    /**
     * Splits on colons and rejoins the parts, so "AA:BB" becomes "AABB"; a string without colons
     * is returned unchanged. The argument must not be null.
     */
    public static String removeMacColons(String bluetoothMac) {
        StringBuilder outMac = new StringBuilder();
        if (bluetoothMac.contains(":")) {
            String[] parts = bluetoothMac.split(":");
            for (String part : parts) {
                outMac.append(part);
            }
        } else {
            outMac.append(bluetoothMac);
        }

        return outMac.toString();
    }
}

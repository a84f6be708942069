/*
 * Uploads files to and downloads them from one OSS bucket through a lazily built shared client,
 * reporting results through an OssServerCallback. Every transfer method first calls initOSSClient
 * when the client is null. That builds the client with a credential provider which fetches
 * temporary keys from the repository, decrypts the key id and secret, and schedules a rebuild of
 * the client 55 minutes later. Put uploads and resumable downloads run asynchronously. The
 * resumable upload blocks its caller and records its task so that pauseUpdate can cancel it from
 * another thread.
 */
package dhf.lib.base.presenter;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableDownloadRequest;
import com.alibaba.sdk.android.oss.model.ResumableDownloadResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.OssAuthorizationBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.DownInfo;
import dhf.lib.base.db.entity.DownState;
import dhf.lib.base.db.entity.RecordBean;
import dhf.lib.base.utils.DesUtils;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OssServerPresenter<T> {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile OssServerPresenter instance;

    /**
     * 55 × 60 × 1000 = 3,300,000 ms, the delay after each received token before
     * refreshOssTokenRunnable discards and rebuilds the client.
     */
    private static final int OSS_EXPIRATION_TIME = 55 * 60 * 1000;      // 55分钟

    /**
     * Bucket used by every method that builds its own request; the PutObjectRequest overload of
     * uploadOssServer uses the request's bucket instead.
     */
    private static final String bucketName = "hk00001";

    public static OssServerPresenter getInstance() {
        if (instance == null) {
            synchronized (OssServerPresenter.class) {
                if (instance == null) {
                    instance = new OssServerPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * Null until initOSSClient runs, and set back to null by refreshOssTokenRunnable just before
     * it is rebuilt.
     */
    private OSS oss;

    private T argument;

    private MyRepository myRepository;

    /**
     * Created on the first resumable upload and keyed by the object's public URL, so pauseUpdate
     * can reach the running tasks.
     */
    private Map<String, OSSAsyncTask> ossTaskMap;

    /**
     * Returns at once when a client exists, so only the first call, or the first call after a
     * refresh has cleared the client, creates one.
     */
    public void initOSSClient() {
        if (oss != null) {
            return;
        }
        KLog.d("OssServerPresenter", "initOSSClient");

        // 获取oss授权
        myRepository = Injection.provideMyRepository();

        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {

            private OSSFederationToken token;

            @Override
            public OSSFederationToken getFederationToken() {
                // The token is assigned inside the subscriber, so the value returned below is
                // whatever the last emission stored in the field when this method returns.
                myRepository.getOssAuthorizationNew()
                        .subscribe(new MyDisposableObserver<OssAuthorizationBean>() {
                            @Override
                            public void onNext(OssAuthorizationBean ossAuthorization) {
                                // Each token received reschedules the rebuild for
                                // OSS_EXPIRATION_TIME from now, after removing any refresh already
                                // posted.
                                HandlerHelper.removeCallbacks(refreshOssTokenRunnable);
                                HandlerHelper.postDelayed(refreshOssTokenRunnable, OSS_EXPIRATION_TIME);
                                try {
                                    // The key id and secret arrive encrypted and are decrypted
                                    // here; the security token and expiration are used as
                                    // received, and a single space replaces any null field.
                                    String accessKeyId = ossAuthorization.getAccessKeyId() == null ? " " : DesUtils.decryptOss(ossAuthorization.getAccessKeyId());
                                    String accessKeySecret = ossAuthorization.getAccessKeySecret() == null ? " " : DesUtils.decryptOss(ossAuthorization.getAccessKeySecret());
                                    String securityToken = ossAuthorization.getSecurityToken() == null ? " " : ossAuthorization.getSecurityToken();
                                    String expiration = ossAuthorization.getExpiration() == null ? " " : ossAuthorization.getExpiration();
                                    token = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                                } catch (Exception ignored) {
                                    ignored.printStackTrace();
                                    KLog.d("OSS", "ignored : " + ignored.getMessage());
                                }
                                KLog.d("OssServerPresenter", "token expiration : " + token.getExpiration());
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                KLog.d("OssServerPresenter", t.getMessage());
                            }
                        });
                return token == null ? null : token;
            }
        };

        oss = new OSSClient(BaseApplication.getInstance(), dhf.lib.base.http.RetrofitClient.ossEndpoint("https://oss-cn-hongkong.aliyuncs.com"), credentialProvider);
    }

    /**
     * Inside the lambda, this is the presenter, so the refresh takes the same lock as the
     * synchronized transfer methods and cannot replace the client while one of them holds it.
     * Clearing oss first is needed, because initOSSClient returns early when a client exists.
     */
    private final Runnable refreshOssTokenRunnable = () -> {
        KLog.d("OssServerPresenter", "已过期，重新拿TOKEN");
        synchronized (this) {
            oss = null;

            initOSSClient();
        }
    };

    /**
     * 检测文件是否存在
     *
     * @param putObjectRequest OSS上传对象（文件）请求
     * @return 是否存在
     */
    public synchronized boolean isdoesObjectExist(PutObjectRequest putObjectRequest) {

        if (oss == null) {
            initOSSClient();
        }

        try {
            boolean exist = oss.doesObjectExist(putObjectRequest.getBucketName(), putObjectRequest.getObjectKey());
            if (exist) {
                Log.d("doesObjectExist", "object exist.");
                return true;
            } else {
                Log.d("doesObjectExist", "object does not exist.");
                return false;
            }
        } catch (ClientException e) {
            KLog.d("zzxxcc------oss-serviceException:", e.toString());
            return false;
        } catch (ServiceException e) {
            //ServiceException请求oss服务时发生错误
            KLog.d("zzxxcc------oss-serviceException:", e.toString());
            return false;
        }
    }

    /**
     * 单文件上传
     *
     * @param argument     可携带泛型参数，如果不需要传null即可，会在onSuccess以及onFailed回调回来
     * @param dir          bucket下的文件路径，如传入 test 就是bucket/test目录下
     * @param fileName     文件名
     * @param localPat     需要上传到oss上的本地路径
     * @param ossCallback  结果回调
     */
    public synchronized void uploadOssServer(T argument, String dir, String fileName, String localPat, OssServerCallback ossCallback) {

        if (oss == null) {
            initOSSClient();
        }

        // The callback reports this call's own argument, whatever a later call or setData holds.
        this.argument = argument;

        // 创建一个上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, dir + "/" + fileName, localPat);

        // 云端地址
        String callbackUrl = "https://" + bucketName + ".oss-cn-hongkong.aliyuncs.com" + "/" + dir + "/" + fileName;

        // onOssDetails is always called before onSuccess, with the same argument and address.
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                ossCallback.onOssDetails(argument, request, result, callbackUrl);
                ossCallback.onSuccess(argument, callbackUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Request exception
                StringBuilder errorMsg = new StringBuilder();
                if (clientException != null) {
                    // 本地异常如网络异常等
                    KLog.d("zzxxcc------oss-clientExcepion:", clientException.toString());
                    errorMsg.append("oss-clientException:").append(clientException.toString()).append("\t");
                }
                if (serviceException != null) {
                    // 服务异常
                    KLog.d("zzxxcc------oss-serviceException:", serviceException.toString());
                    errorMsg.append("oss-serviceException:").append(serviceException.toString());
                }
                ossCallback.onFailed(argument, errorMsg.toString());
            }
        });
    }

    /**
     * 单文件上传
     *
     * @param argument     可携带泛型参数，如果不需要传null即可，会在onSuccess以及onFailed回调回来
     * @param putObjectRequest    上传请求
     * @param ossCallback         结果回调
     */
    public void uploadOssServer(T argument, PutObjectRequest putObjectRequest, OssServerCallback ossCallback) {
        synchronized (this) {
            if (oss == null) {
                initOSSClient();
            }

            this.argument = argument;

            // 云端地址
            String callbackUrl = "https://" + putObjectRequest.getBucketName() + ".oss-cn-hongkong.aliyuncs.com" + "/" + putObjectRequest.getObjectKey();

            synchronized (this) {
                oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        ossCallback.onOssDetails(argument, request, result, callbackUrl);
                        ossCallback.onSuccess(argument, callbackUrl);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Request exception
                        StringBuilder errorMsg = new StringBuilder();
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            KLog.d("zzxxcc------oss-clientExcepion:", clientException.toString());
                            errorMsg.append("oss-clientException:").append(clientException.toString()).append("\t");
                        }
                        if (serviceException != null) {
                            // 服务异常
                            KLog.d("zzxxcc------oss-serviceException:", serviceException.toString());
                            errorMsg.append("oss-serviceException:").append(serviceException.toString());
                        }
                        ossCallback.onFailed(argument, errorMsg.toString());
                    }
                });
            }
        }
    }


    /**
     * 断点下载
     *
     * @param argument               可携带泛型参数
     * @param ossFileAddress         oss文件路径
     * @param ossDownloadFileAddress 下载到本地路径
     * @param recordBean             在onSuccess以及onFailed回调回来的记录
     * @param ossCallback            结果回调
     */
    public synchronized void downloResumableOssServer(T argument, String ossFileAddress, String ossDownloadFileAddress, RecordBean recordBean, OssServerCallback ossCallback) {

        if (oss == null) {
            initOSSClient();
        }

        // 创建一个上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, ossFileAddress, ossDownloadFileAddress);
        // 云端地址
        String callbackUrl = recordBean.getCallbackUrl(ossFileAddress);
        // 初始化下载任务
        ResumableDownloadRequest request = new ResumableDownloadRequest(bucketName, ossFileAddress, ossDownloadFileAddress);

        request.setPartSize(1024 * 256);
        request.setEnableCheckPoint(true);
        // The checkpoint directory is created before the request starts, because the request is
        // only given its path.
        String savepath = FileUtil.createFilePath(BaseApplication.getInstance(), "record") + "/oss_record/";
        File file = new File(savepath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Read once, before the download starts; a row already present here means no new row is
        // inserted below.
        DownInfo downInfo =
                DbHelper.getInstance()
                        .getDownInfoDao()
                        .getDeviceByID(callbackUrl);

        request.setCheckPointFilePath(savepath);
        request.setProgressListener(new OSSProgressCallback() {
            private boolean inserted;

            @Override
            public void onProgress(Object request, long currentSize, long totalSize) {

                // downInfo is the value read before the download began and is not updated here, so
                // the flag limits the insert to the first progress callback when no row existed at the start.
                if (downInfo == null && !inserted) {
                    inserted = true;
                    DownInfo info = new DownInfo();
                    info.setMusicID(callbackUrl);
                    info.setState(DownState.START);
                    info.setCountLength(totalSize);
                    DbHelper.getInstance()
                            .getDownInfoDao()
                            .insertDevice(info);
                }

                Log.d("ResumableDownload", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Returns immediately; success and failure arrive later on the OSS SDK's callback thread.
        oss.asyncResumableDownload(request, new OSSCompletedCallback<ResumableDownloadRequest, ResumableDownloadResult>() {
            @Override
            public void onSuccess(ResumableDownloadRequest request, ResumableDownloadResult result) {
                Log.d("ResumableDownload", "DownloadSuccess");
                ossCallback.onSuccess(recordBean, callbackUrl);
            }

            @Override
            public void onFailure(ResumableDownloadRequest request, ClientException clientException, ServiceException serviceException) {
                // Request exception
                StringBuilder errorMsg = new StringBuilder();
                if (clientException != null) {
                    // 本地异常如网络异常等
                    KLog.d("ResumableDownload------oss-clientExcepion:", callbackUrl + "||" + clientException.toString());
                    errorMsg.append("oss-clientException:").append(clientException.toString()).append("\t");
                }
                if (serviceException != null) {
                    // 服务异常
                    KLog.d("ResumableDownload------oss-serviceException:", callbackUrl + "||" + serviceException.toString());
                    errorMsg.append("oss-serviceException:").append(serviceException.toString());
                }
                ossCallback.onFailed(recordBean, errorMsg.toString());
            }
        });
    }

    /**
     * 断点上传
     *
     * @param argument              可携带泛型参数
     * @param ossFileAddress        上传到oss上的路径
     * @param ossUploadFileAddress  需要上传的本地路径
     * @param ossCallback           结果回调
     */
    public synchronized void uploadResumableOssServer(T argument, String ossFileAddress, String ossUploadFileAddress, OssServerCallback ossCallback) {

        if (oss == null) {
            initOSSClient();
        }

        // A concurrent map, because callbacks remove entries from another thread while pauseUpdate
        // iterates.
        if (ossTaskMap == null) {
            ossTaskMap = new ConcurrentHashMap<>();
        }

        this.argument = argument;

        // 创建一个上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, ossFileAddress, ossUploadFileAddress);
        // 云端地址
        String callbackUrl = "https://" + bucketName + ".oss-cn-hongkong.aliyuncs.com" + "/" + ossFileAddress;

        // Upload checkpoints share the oss_record directory with downloads, and it is created
        // before the request is built with that path.
        String record = FileUtil.createFilePath(BaseApplication.getInstance(), "record");
        String recordDirectory = record + "/oss_record/";

        File file = new File(recordDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }

        ResumableUploadRequest resumableUploadRequest = new ResumableUploadRequest(bucketName, ossFileAddress, ossUploadFileAddress, recordDirectory);
        //断开后，是否依然保留Oss上已经上传的Part。如果为true会保留已经上传的Part，之后可以继续上传。如果为false会自动抛弃对应的UploadId，下次上传时会重新上传.已经上传的Part需要收费
        resumableUploadRequest.setDeleteUploadOnCancelling(false);
        //为resumableUploadRequest设定进度条回调函数
        resumableUploadRequest.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                Log.d("resumableUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        //异步调用resumableUpload，再等待任务结束，即同步执行断点续传。
        OSSAsyncTask<ResumableUploadResult> task = oss.asyncResumableUpload(resumableUploadRequest, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                Log.d("resumableUpload", "success!");
                // Success reports a new empty RecordBean in the argument slot, while failure
                // reports this call's argument.
                ossCallback.onSuccess(new RecordBean(), callbackUrl);
                ossTaskMap.remove(callbackUrl);
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                // Request exception
                StringBuilder errorMsg = new StringBuilder();
                if (clientException != null) {
                    // 本地异常如网络异常等
                    KLog.d("zzxxcc------oss-clientExcepion:", clientException.toString());
                    errorMsg.append("oss-clientException:").append(clientException.toString()).append("\t");
                }
                if (serviceException != null) {
                    // 服务异常
                    KLog.d("zzxxcc------oss-serviceException:", serviceException.toString());
                    errorMsg.append("oss-serviceException:").append(serviceException.toString());
                }
                ossTaskMap.remove(callbackUrl);
                ossCallback.onFailed(argument, errorMsg.toString());
            }
        });

        // The task is registered before waiting, so pauseUpdate can find it during the wait. The
        // removal after the wait covers outcomes where no callback ran, and a second removal is
        // harmless.
        ossTaskMap.put(callbackUrl, task);
        task.waitUntilFinished();
        ossTaskMap.remove(callbackUrl);
    }

    /**
     * This cancels every tracked task but leaves the entries in the map, which are removed when
     * each task finishes. Exceptions from cancel are swallowed so that one task cannot stop
     * the rest from being cancelled.
     */
    public void pauseUpdate() {
        if (ossTaskMap != null) {
            Iterator<String> iterator = ossTaskMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                OSSAsyncTask ossAsyncTask = ossTaskMap.get(key);
                if (ossAsyncTask != null) {
                    try {
                        ossAsyncTask.cancel();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * onOssDetails is called only by the two uploadOssServer overloads; the resumable transfers
     * call just onSuccess or onFailed.
     */
    public interface OssServerCallback<T> {

        void onOssDetails(T argument, PutObjectRequest request, PutObjectResult result, String callbackUrl);

        // String ossAddress 为上传到oss后在oss云上的地址
        void onSuccess(T argument, String ossAddress);

        void onFailed(T argument, String errorMsg);

    }

    /**
     * Empty implementations of all three methods, so callers can override only the ones they need.
     */
    public static class OssServerCallbackImpl<T> implements OssServerCallback<T> {

        @Override
        public void onOssDetails(T argument, PutObjectRequest request, PutObjectResult result, String callbackUrl) {

        }

        @Override
        public void onSuccess(T argument, String ossAddress) {

        }

        @Override
        public void onFailed(T argument, String errorMsg) {

        }

    }


    // 设置参数
    public void setData(T argument) {
        // Callbacks still pending keep reporting the argument their own upload call was given.
        this.argument = argument;
    }

}

/*
 * Backs the help-and-feedback screens: it loads help questions and feedback records through the
 * repository, publishes each result on its own LiveData, and uploads feedback images to OSS
 * storage. Every repository call is bound to the lifecycle provider and delivered through a
 * MyDisposableObserver. Image uploads mark each UploadServerMedia with a status (1 uploaded, 2
 * failed) and, on success, a server URL. saveAppFeedback later reads those statuses to build the
 * request's image list, so uploads need to finish before the feedback is saved for their URLs to
 * be included.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import dhf.lib.base.base.BasePageResponseData;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.CommonProblemBean;
import dhf.lib.base.bean.FeedbackDetailBean;
import dhf.lib.base.bean.FeedbackTypeBean;
import dhf.lib.base.bean.OssAuthorizationBean;
import dhf.lib.base.request.MyFeedbackListRequest;
import dhf.lib.base.request.SaveAppFeedbackRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.DesUtils;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.common.bean.UploadServerMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class HelpAndFeedbackViewModel extends MyBaseViewModel {
    private final String endpoint = dhf.lib.base.http.RetrofitClient.ossEndpoint("https://oss-cn-hongkong.aliyuncs.com");
    private final String bucketName = "hk00001";
    /**
     * Built once in the constructor and used by every upload; it gets its credentials from the
     * federation provider set up in initOSSClient.
     */
    private OSS oss;
    public MutableLiveData<Boolean> isSaveFeedbackSuccess=new MutableLiveData<>();
    public MutableLiveData<UploadServerMedia> fileUploadResultMLD = new MutableLiveData<>();
    public MutableLiveData<ArrayList<CommonProblemBean>> commonProblemListMLD = new MutableLiveData<>();
    public MutableLiveData<String> problemDetailMLD = new MutableLiveData<>();
    public MutableLiveData<BasePageResponseData<FeedbackDetailBean>> feedbackProgressMLD = new MutableLiveData<>();
    public MutableLiveData<BasePageResponseData<FeedbackDetailBean>> feedbackProcessedMLD = new MutableLiveData<>();
    public MutableLiveData<FeedbackDetailBean> feedbackDetailMLD = new MutableLiveData<>();
    /**
     * Scratch list reused by saveAppFeedback; it is cleared at the start of each call so URLs from
     * an earlier save are not sent again.
     */
    private final List<String> urlList=new ArrayList<>();


    public HelpAndFeedbackViewModel(Application application, MyRepository model) {
        super(application, model);
        // Field initializers have already run at this point, so endpoint is set when the client is
        // built.
        initOSSClient();
    }

    private void initOSSClient() {
        OSSFederationCredentialProvider federationCredentialProvider = new OSSFederationCredentialProvider() {
            // Last token obtained; it lives across calls, so a failed fetch leaves the earlier
            // token in place.
            private OSSFederationToken token;

            @Override
            public OSSFederationToken getFederationToken() {
                // Blocks the calling thread until the authorization request ends: doFinally counts
                // the latch down after success, error or disposal, so await returns on every
                // outcome.
                CountDownLatch latch = new CountDownLatch(1);
                model.getOssAuthorizationNew()
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .doFinally(latch::countDown)
                        .subscribe(new MyDisposableObserver<OssAuthorizationBean>() {
                            @Override
                            public void onNext(OssAuthorizationBean ossAuthorizationBean) {
                                try {
                                    // The key id and secret arrive encrypted and are decrypted
                                    // here, while the security token and expiration are used as
                                    // sent. A null field becomes a single space rather than null.
                                    // If decryption throws, the exception is only printed and
                                    // token keeps its previous value.
                                    token = new OSSFederationToken(
                                            ossAuthorizationBean.getAccessKeyId() == null ? " " : DesUtils.decryptOss(ossAuthorizationBean.getAccessKeyId()),
                                            ossAuthorizationBean.getAccessKeySecret() == null ? " " : DesUtils.decryptOss(ossAuthorizationBean.getAccessKeySecret()),
                                            ossAuthorizationBean.getSecurityToken() == null ? " " : ossAuthorizationBean.getSecurityToken(),
                                            ossAuthorizationBean.getExpiration() == null ? " " : ossAuthorizationBean.getExpiration());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller can still see it; token is then
                    // returned as it stands, possibly from an earlier fetch.
                    Thread.currentThread().interrupt();
                }
                // Returns what this fetch stored, or the previous value (null if none) if it failed.
                return token == null ? null : token;
            }
        };

        oss = new OSSClient(getApplication(), endpoint, federationCredentialProvider);
    }

    /**
     * 获取app帮助问题列表
     */
    public void getAppProblemList() {
        KLog.d("帮助与反馈","当前语言 - " + CacheUtil.getCurrentCountry());
        model.getAppProblemList(CacheUtil.getCurrentLanguage())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<ArrayList<CommonProblemBean>>() {
                    @Override
                    public void onNext(ArrayList<CommonProblemBean> commonProblemBeans) {
                        // A null or empty list for the current language falls back to the "US"
                        // list. The fallback's result is posted as is, even when it is also null
                        // or empty, so the fallback is tried only once.
                        if(commonProblemBeans == null || commonProblemBeans.size() == 0){
                            getAppProblemList("US");
                        }else {
                            KLog.d("帮助与反馈","数据 - " + Arrays.toString(commonProblemBeans.toArray()));
                            commonProblemListMLD.postValue(commonProblemBeans);
                        }
                    }
                });
    }

    /**
     * Posts whatever the server returns for the given code without any empty-list check, and posts
     * nothing on error.
     */
    public void getAppProblemList(String countryCode) {

        model.getAppProblemList(countryCode)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<ArrayList<CommonProblemBean>>() {
                    @Override
                    public void onNext(ArrayList<CommonProblemBean> commonProblemBeans) {

                        commonProblemListMLD.postValue(commonProblemBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 获取问题通过id
     */
    public void getAppProblemById(String id) {
        // Integer.parseInt throws NumberFormatException for a non-numeric id before any request is
        // made.
        model.getAppProblemById(Integer.parseInt(id))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        problemDetailMLD.postValue(s);
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadFeedbackImg(UploadServerMedia uploadServerMedia) {
        // The object key is "feedback/" plus the local file name, so within the bucket the upload
        // is identified by its file name alone.
        PutObjectRequest put = new PutObjectRequest(bucketName, "feedback" + "/" + uploadServerMedia.getLocalMedia().getFileName(), uploadServerMedia.getLocalMedia().getRealPath());
        // Public address of the uploaded object, built from the bucket name and the same key as
        // the request; it is recorded on the media only on success.
        String callBackUrl = "https://" + bucketName + ".oss-cn-hongkong.aliyuncs.com/feedback" + "/" + uploadServerMedia.getLocalMedia().getFileName();
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                //进度回调
            }
        });
        // asyncPutObject returns at once, and the outcome arrives later in exactly one of the two
        // callbacks below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //上传成功
                uploadServerMedia.setServerUrl(callBackUrl);
                // Status 1 is what saveAppFeedback looks for when collecting image URLs.
                uploadServerMedia.setStatus(1);
                HandlerHelper.post(() -> fileUploadResultMLD.setValue(uploadServerMedia));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    KLog.d("zzxxcc------oss-clientExcepion:", clientExcepion.toString());
                }
                if (serviceException != null) {
                    // 服务异常
                    KLog.d("zzxxcc------oss-serviceException:", serviceException.toString());
                }
                // Status 2 marks a failed upload. The same object is posted, so observers can tell
                // the outcome only from its status. Each result is set on the main thread: two
                // postValue calls before it runs would hand only the last one on.
                uploadServerMedia.setStatus(2);
                HandlerHelper.post(() -> fileUploadResultMLD.setValue(uploadServerMedia));
            }
        });
    }

    /**
     * feedbackTypeBean must not be null, since its id and name are read directly.
     * uploadServerMedia may hold items in any status, but only those with status 1 contribute a
     * URL.
     */
    public void saveAppFeedback(String contents, String phone, String device, FeedbackTypeBean feedbackTypeBean, ArrayList<UploadServerMedia> uploadServerMedia) {
        urlList.clear();
        SaveAppFeedbackRequest request = new SaveAppFeedbackRequest();
        request.setContents(contents);
        request.setTypeId(feedbackTypeBean.getId());
        request.setTypeName(feedbackTypeBean.getName());
        request.setUserId(model.getUid());
        request.setUserName(model.getUserName());
        request.setPhone(phone);
        request.setDevice(device);
        for (UploadServerMedia uploadServerMediaBean : uploadServerMedia) {
            if (uploadServerMediaBean.getStatus() == 1) {
                urlList.add(uploadServerMediaBean.getServerUrl());
            }
        }
        // imgUrl is the list's toString: two URLs a and b give "[a, b]", and with none the literal
        // "[]" is sent, which is the same text an empty list would print.
        request.setImgUrl(urlList.size()>0?urlList.toString().trim():"[]");
        model.saveAppFeedback(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The dialog is dismissed on every reply path: here, in onError, and in
                        // onNullData, which routes through this method.
                        dismissDialog();
                        isSaveFeedbackSuccess.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onNullData() {
                        onNext(false);
                    }
                });

    }

    /**
     * 我的反馈
     *
     * @param paramStatus 0：进行中,1：已处理
     */
    public void getAPPMyFeedback(int paramStatus) {
        MyFeedbackListRequest request = new MyFeedbackListRequest();
        request.setUserId(model.getUid());
        // Requests a single page of up to 1000 records, so records past the first 1000 are not
        // loaded.
        request.setPageId(1);
        request.setPageSize(1000);
        request.setStatus(paramStatus);
        model.getAPPMyFeedback(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<BasePageResponseData<FeedbackDetailBean>>() {
                    @Override
                    public void onNext(BasePageResponseData<FeedbackDetailBean> feedbackDetailBeanBasePageResponseData) {
                        // The status the request was made with picks the target LiveData: 0 goes
                        // to in-progress, 1 goes to processed, and any other value posts nothing.
                        switch (paramStatus) {
                            case 0:
                                feedbackProgressMLD.postValue(feedbackDetailBeanBasePageResponseData);
                                break;
                            case 1:
                                feedbackProcessedMLD.postValue(feedbackDetailBeanBasePageResponseData);
                                break;
                        }
                    }
                });

    }

    /**
     * 反馈详情
     */
    public void getAPPMyFeedbackInfo(String pareamId) {
        // As in getAppProblemById, a non-numeric id throws before the request is sent.
        model.getAPPMyFeedbackInfo(Integer.parseInt(pareamId))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<FeedbackDetailBean>() {
                    @Override
                    public void onNext(FeedbackDetailBean feedbackDetailBean) {
                        feedbackDetailMLD.postValue(feedbackDetailBean);
                    }
                });
    }


}

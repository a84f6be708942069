/*
 * Holds the state for building a custom pop-up window: the chosen title color, an upload result
 * flag, and an OSS client that puts the window image and its small cover into a bucket. The
 * constructor builds the client, whose credential provider asks the repository for authorization
 * and decrypts the key fields. uploadCustomPopImg uploads whichever objects are missing under
 * user-windows/, then saveDefin turns the title color into a hex string and registers the two
 * public URLs through saveDefineWindows. Most other methods forward to the ProductPicHelper
 * singleton. Wallpaper download goes through a PopupWindowViewModel that initPopViewModel must
 * create first.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DefineItemsBean;
import dhf.lib.base.bean.OssAuthorizationBean;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.base.request.QueryDefineWindowsRequest;
import dhf.lib.base.request.UploadCustomPopRequest;
import dhf.lib.base.utils.DesUtils;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.asynctask.OssAsyncTaskManager;

import java.util.ArrayList;
import java.util.List;

public class AddCustomPopViewModel extends MyBaseViewModel {
    public AddCustomPopViewModel(Application application, MyRepository model) {
        super(application, model);
        // Built here so the OSS client exists before any upload method can be called.
        initOSSClient();
    }

    /**
     * 文字颜色
     */
    public MutableLiveData<TitleColorType> titleColorMLD = new MutableLiveData<>(TitleColorType.TITLE_COLOR_BLACK);
    /**
     * Gets false when an OSS upload fails or saveDefin throws, and true or false from
     * uploadCustomPop's server reply; it has no initial value.
     */
    public MutableLiveData<Boolean> uploadResultMLD = new MutableLiveData<>();
    /**
     * Null until initPopViewModel runs; downloadWallpaper needs it set first.
     */
    private PopupWindowViewModel mPopupWindowViewModel;

    public void initPopViewModel(FragmentActivity context) {
        mPopupWindowViewModel = new PopupWindowViewModel(BaseApplication.getInstance(), Injection.provideMyRepository());
    }

    /**
     * Returns null, not an empty LiveData, while initPopViewModel has not run, so callers must
     * check before observing.
     */
    public MutableLiveData<Boolean> getDefinePopStatusChangeMLD() {
        return mPopupWindowViewModel != null ? mPopupWindowViewModel.definePopStatusChangeMLD : null;
    }

    /**
     * Requires initPopViewModel first; the target directory is the inner view model's fileDir, and
     * the bean's id, name, URL and local file name pass through unchanged.
     */
    public void downloadWallpaper(PopupWindowBean bean) {
        mPopupWindowViewModel.downloadWallpaper(bean.getId(), bean.getName(), bean.getFileUrl(), mPopupWindowViewModel.fileDir, bean.getLocalFileName());
    }

    /**
     * 阿里云，请忽删，本地图片上传
     */
    private OSS oss;
    /**
     * The endpoint comes from RetrofitClient.ossEndpoint given the region URL; bucketName is used
     * both for the put requests and for the public URLs built in uploadCustomPopImg.
     */
    private final String endpoint = dhf.lib.base.http.RetrofitClient.ossEndpoint("http://oss-cn-hongkong.aliyuncs.com");
    private final String bucketName = "hk00001";

    private void initOSSClient() {
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            // Last token built by onNext; it stays null until an authorization reply has been
            // decoded.
            private OSSFederationToken token;

            @Override
            public OSSFederationToken getFederationToken() {
                // Requests authorization through the repository each time the SDK asks for a
                // token, with the subscription bound to this view model's lifecycle.
                model.getOssAuthorizationNew().compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<OssAuthorizationBean>() {
                    @Override
                    public void onNext(OssAuthorizationBean bean) {
                        try {
                            // The key id and key fields are decrypted with DesUtils.decryptOss,
                            // the security token and expiration are used as sent, and any null
                            // field becomes a single space; a failed decryption is printed and
                            // leaves the earlier token in place.
                            token = new OSSFederationToken(bean.getAccessKeyId() == null ? " " : DesUtils.decryptOss(bean.getAccessKeyId()),
                                    bean.getAccessKeySecret() == null ? " " : DesUtils.decryptOss(bean.getAccessKeySecret()),
                                    bean.getSecurityToken() == null ? " " : bean.getSecurityToken(),
                                    bean.getExpiration() != null ? bean.getExpiration() : " ");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Returns the stored token, or null if none has been decoded yet.
                return token == null ? null : token;
            }
        };
        // OSSClient calls the provider's getFederationToken whenever it needs credentials.
        oss = new OSSClient(getApplication(), endpoint, credentialProvider);
    }


    /**
     * True only when the title color is white; a null value counts as black.
     */
    public boolean isWhite() {
        return titleColorMLD.getValue() == TitleColorType.TITLE_COLOR_WHITE;
    }

    public void getPopupWindowDetail(int id, ProductPicHelper.HttpCallback<PopupWindowBean> callback) {
        ProductPicHelper.getInstance().getPopupWindowDetail(id, callback);
    }


    public void queryDefineWindowsByStatus(QueryDefineWindowsRequest.DefinePopStatus status, ProductPicHelper.HttpCallback<DefineItemsBean> callback) {
        ProductPicHelper.getInstance().queryDefineWindowsByStatus(status, callback);
    }

    /**
     * Same query as above, but the status is whatever ProductPicHelper currently holds.
     */
    public void queryDefineWindowsByStatus(ProductPicHelper.HttpCallback<DefineItemsBean> callback) {
        ProductPicHelper.getInstance().queryDefineWindowsByStatus(ProductPicHelper.getInstance().getCurrentDefineWindowsStatus(), callback);
    }

    public void resetCurrentDefineWindowsStatus() {
        ProductPicHelper.getInstance().resetCurrentDefineWindowsStatus();
    }

    public ArrayList<PopupWindowThemeBean> getWindowsThemes() {
        // Returns the helper's theme list cast to ArrayList, or null when that LiveData has no
        // value.
        return (ArrayList<PopupWindowThemeBean>) ProductPicHelper.getInstance().getPopupWindowThemesMLD().getValue();
    }

    public void saveDefineWindows(String fileUrl, String coverFileUrl, int windowsThemeId, String textColorHex, ProductPicHelper.HttpCallback<Integer> callback) {
        ProductPicHelper.getInstance().saveDefineWindows(fileUrl, coverFileUrl, windowsThemeId, textColorHex, callback);
    }

    public void publishDefineWindows(int id, String reason, ProductPicHelper.HttpCallback<Integer> callback) {
        ProductPicHelper.getInstance().publishDefineWindows(id, reason, callback);
    }


    /**
     * 阿里云服务上传图片
     *
     * @param savePath      要保存的路径
     * @param smallSavePath 小图保存的路径
     * @param fileName      文件名
     * @param filePath      文件绝对路径
     * @param smallFilePath 小图文件绝对路径
     * @param fileType      大图的类型
     */
    public void uploadCustomPopImg(String savePath, String smallSavePath, String fileName, String filePath, String smallFilePath, int fileType, ProductPicHelper.HttpCallback<Integer> callback) {
        // Example: fileName photo.png and savePath u1/abc give savePath u1/abc.png; a file name
        // with no dot leaves savePath without an extension.
        if (fileName.contains(".")) {
            savePath += fileName.substring(fileName.lastIndexOf("."));
        }
        // The small key defaults to the large key with its extension, and only becomes
        // smallSavePath plus the small file's extension when a small file with a dot is given,
        // e.g. /tmp/s.jpg with smallSavePath u1/abc gives u1/abc.jpg.
        String smallFileName = savePath;
        if (smallFilePath != null && smallFilePath.contains(".")) {
            smallFileName = smallSavePath + smallFilePath.substring(smallFilePath.lastIndexOf("."));
        }
        // Both objects go under user-windows/, the small one with a small_ prefix; without a small
        // file the large local file is uploaded again as the small copy.
        PutObjectRequest oss_put = new PutObjectRequest(bucketName, "user-windows/" + savePath, filePath);
        PutObjectRequest small_put = new PutObjectRequest(bucketName, "user-windows/" + "small_" + smallFileName, smallFilePath != null ? smallFilePath : filePath);
        // Public URLs of the two objects, built from the bucket and region host rather than taken
        // from the upload result; these are what saveDefin registers.
        String callbackUrl = "https://" + bucketName + ".oss-cn-hongkong.aliyuncs.com/user-windows/" + savePath;
        String DisplayOssUrl = "https://" + bucketName + ".oss-cn-hongkong.aliyuncs.com/user-windows/small_" + smallFileName;
        List<PutObjectRequest> list = new ArrayList<>();
        // Objects that already exist are skipped, so repeating an upload with the same keys only
        // registers the window again.
        if (!OssServerPresenter.getInstance().isdoesObjectExist(oss_put)) {
            list.add(oss_put);
        }
        if (!OssServerPresenter.getInstance().isdoesObjectExist(small_put)) {
            list.add(small_put);
        }
        // With nothing to upload the window is saved at once; otherwise saving waits for onFinish,
        // and a failure posts false to uploadResultMLD without calling callback.
        if (list.size() > 0) {
            OssAsyncTaskManager.getInstance().startLoadResource(list, new OssAsyncTaskManager.OSSAsyncTaskListener() {

                @Override
                public void onProgress(int process) {
                }

                @Override
                public void onFailed() {
                    uploadResultMLD.postValue(false);
                }

                @Override
                public void onFinish() {
                    saveDefin(callbackUrl, DisplayOssUrl, fileType, callback);
                }
            });
        } else {
            saveDefin(callbackUrl, DisplayOssUrl, fileType, callback);
        }
    }

    /**
     * Converts the current title color to its hex string, white only if the value is white, and
     * passes fileType as the window theme id to saveDefineWindows; an exception posts false
     * instead of reaching callback.
     */
    private void saveDefin(String callbackUrl, String DisplayOssUrl, int fileType, ProductPicHelper.HttpCallback<Integer> callback) {
        try {
            TitleColorType titleColor = titleColorMLD.getValue();
            final String colorStr = (null != titleColor && titleColor == TitleColorType.TITLE_COLOR_WHITE) ? TitleColorType.TITLE_COLOR_WHITE.colorStr : TitleColorType.TITLE_COLOR_BLACK.colorStr;
            saveDefineWindows(callbackUrl, DisplayOssUrl, fileType, colorStr, callback);

        } catch (Exception e) {
            uploadResultMLD.postValue(false);
        }
    }


    /**
     * Uses the same URL for the file and the display image, and takes both file types from the
     * text after the last dot in fileName, e.g. a.b.png gives png, while a name with no dot yields
     * the whole name. Any reply, including an empty one, posts true, and an error posts false.
     */
    private void uploadCustomPop(String fileName, int type, String url) {
        UploadCustomPopRequest customPopRequest = new UploadCustomPopRequest();
        customPopRequest.setUid(model.getUid());
        customPopRequest.setFileUrl(url);
        customPopRequest.setDisplayImgUrl(url);
        String[] fileNames = fileName.split("\\.");
        if (fileNames.length > 0) {
            customPopRequest.setFileType(fileNames[fileNames.length - 1]);
            customPopRequest.setDisplayImgFileType(fileNames[fileNames.length - 1]);
        }
        customPopRequest.setType(type);
        TitleColorType titleColor = titleColorMLD.getValue();
        final String colorStr = (null != titleColor && titleColor == TitleColorType.TITLE_COLOR_WHITE) ? TitleColorType.TITLE_COLOR_WHITE.colorStr : TitleColorType.TITLE_COLOR_BLACK.colorStr;
        customPopRequest.setTitleColor(colorStr);
        model.
                uploadCustomPop(customPopRequest).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String serializeBean) {
                        uploadResultMLD.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        uploadResultMLD.postValue(false);
                    }

                    @Override
                    public void onNullData() {
                        uploadResultMLD.postValue(true);
                    }
                });
    }

    /**
     * Title color choices, each carrying a numeric id and a hex string.
     */
    public enum TitleColorType {
        /**
         * 1:黑色 2:白色
         */
        TITLE_COLOR_BLACK(1, "#000000"), TITLE_COLOR_WHITE(2, "#FFFFFF");

        public final int colorId;
        public final String colorStr;

        TitleColorType(int id, String colorStr) {
            this.colorId = id;
            this.colorStr = colorStr;
        }

        // 静态方法，接受一个整数作为参数，并返回对应的TitleColorType枚举
        public static TitleColorType getStatusByColorId(int id) {
            // Any id other than white's 2, including unknown ones, maps to black.
            if (id == TITLE_COLOR_WHITE.colorId) {
                return TITLE_COLOR_WHITE;
            } else {
                return TITLE_COLOR_BLACK;
            }
        }

        public static TitleColorType getStatusByColorStr(String colorStr) {
            // Case-insensitive match on the hex string, so #ffffff also gives white; null or any
            // other text gives black.
            if (TITLE_COLOR_WHITE.colorStr.equalsIgnoreCase(colorStr)) {
                return TITLE_COLOR_WHITE;
            } else {
                return TITLE_COLOR_BLACK;
            }
        }

    }
}

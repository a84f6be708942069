/*
 * Loads, downloads, shares and deletes popup windows for the screens that list them, handing most
 * queries to the shared ProductPicHelper singleton while keeping download progress and a thread
 * pool for file work here. On construction it scans the local wallpaper directory, registers each
 * file under the numeric id at the start of its name and, on the pool, requests details for ids
 * not yet known; detailCallback marks each result as in use or not and stores it. A download posts
 * start, progress and end events to mWallpaperOpDataMLD, and a finished download rescans the
 * directory before the server is told. Several LiveData fields are the repository's own objects,
 * not copies, so values the repository posts reach observers of this view model.
 */
package dhf.lib.common.viewModule;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DefineItemsBean;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.bean.PopupWindowItemsBean;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.bean.WallpaperOpData;
import dhf.lib.base.http.DownLoadManager;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.http.download.ProgressCallBack;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.request.QueryDefineWindowsRequest;
import dhf.lib.base.request.UsePopupWindowRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.common.R;
import dhf.lib.common.adapter.ShareAdapter;
import dhf.lib.common.weixin.WxLoginUtil;

import io.reactivex.functions.Action;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class PopupWindowViewModel extends MyBaseViewModel {
    public MutableLiveData<PopupWindowBean> customPopMLD = new MutableLiveData<>();
    protected final static String TAG = "广场";
    /**
     * Receives download events, each with op 1 here: state 1 at start, 2 for each new progress
     * percent, 3 at the end with result 1 for success or 2 for failure.
     */
    public MutableLiveData<WallpaperOpData> mWallpaperOpDataMLD = new MutableLiveData<>();

    /**
     * Same object as model.userInfoLiveData, so the cached user that getUserInfo posts while
     * offline reaches observers of this field.
     */
    public final MutableLiveData<UserInfo> userInfoMLD = model.userInfoLiveData;
    /**
     * getMemberEntrySwitch always posts here, false when there is no network or the request fails.
     */
    public final MutableLiveData<Boolean> vipEntranceMLD = ((MyRepository) model).vipEntranceMLD;
    public final MutableLiveData<Boolean> mSharingMLD = model.mSharingMLD;
    /**
     * 简单点，复用其他liveData
     */
    public final MutableLiveData<Boolean> definePopStatusChangeMLD = model.mSharingMLD;
    protected final ProductPicHelper productPicHelper = ProductPicHelper.getInstance();

    public static final int PAGE_TYPE_OF_OFFICIAL = 0;
    public static final int PAGE_TYPE_OF_DISCOVER = 1;

    /**
     * Handles details requested during the directory scan. Status 2 marks the window currently in
     * use and 1 any other, e.g. with usingWallpaperId 12 a fetched id 12 gets 2 and id 7 gets 1.
     * The result goes to the helper's local map even when it is null, while onFailed stores
     * nothing for that id.
     */
    private final ProductPicHelper.HttpCallback<PopupWindowBean> detailCallback = new ProductPicHelper.HttpCallback<PopupWindowBean>() {
        @Override
        public void onSuccess(PopupWindowBean data) {
            if(data != null) {
                //设置用来显示的标准
                if(productPicHelper.usingWallpaperId == data.getId()) {
                    data.setStatus(2);
                } else {
                    data.setStatus(1);
                }
            }
            //存到本地文件
            productPicHelper.addToAppLocalPopMap(data);
        }

        @Override
        public void onFailed(int code, String msg) {

        }
    };

    /**
     * Ten core threads, twenty at most, and a queue of 50. With 80 tasks pending, 10 run on core
     * threads, 50 wait, 10 more start extra threads, and the remaining 10 run on the submitting
     * thread under CallerRunsPolicy. The zero keep-alive lets extra threads end as soon as they
     * are idle.
     */
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
            10,
            20,
            0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(50),
            new ThreadPoolExecutor.CallerRunsPolicy());

    private boolean isRequestWallpaperMsg;
    /**
     * 没有主题时使用的默认预加载页数
     */
    private static final int DEFAULT_OFFSCREEN_PAGE_LIMIT = 3;
    /**
     * Ends with '/', so a file name can be appended directly, as in the getFatFilePath call in
     * downloadWallpaper.
     */
    public final String fileDir;

    /**
     * Last percent posted for the running download, reset to 0 when a download starts so that only
     * rises are posted.
     */
    private int tempProgress;
    public static final int REQUEST_CODE_WALLPAPER_DETAIL = 0x7777;


    public PopupWindowViewModel(Application application, MyRepository model) {
        super(application, model);

        // fileDir must be set before the scan on the next line, which lists it.
        fileDir = FileUtil.createFilePath(BaseApplication.getInstance(), "wallpaper") + "/";
        getUserPopupWindowInfoByAppLocal();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Queued tasks still run, but after shutdown CallerRunsPolicy discards any new task, so a
        // file deletion submitted later never happens.
        threadPool.shutdown();
    }

    public MutableLiveData<DevicePicBean> getConnectedDevicePicInfo() {
        return model.connectedDevicePicMLD;
    }

    public MutableLiveData<Boolean> getResetPopMLD() {
        return model.resetPopMLD;
    }

    public MediatorLiveData<ArrayList<PopupWindowThemeBean>> getPopupWindowThemesMLD() {
        return productPicHelper.getPopupWindowThemesMLD();
    }

    public Map<String, PopupWindowThemeBean> getCachePopupWindowThemes() {
        return productPicHelper.getCachePopupWindowThemes();
    }


    @Override
    public void intentLoginActivity() {
        model.intentLoginActivity();
    }
    /**
     * 获取会员入口开关
     */
    public void getMemberEntrySwitch() {
        // Without network the entrance is reported closed at once, so observers always get a
        // value.
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            ((MyRepository) model).getMemberEntrySwitch()
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new MyDisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean flag) {
                            vipEntranceMLD.postValue(flag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            vipEntranceMLD.postValue(false);
                        }
                    });
        } else {
            vipEntranceMLD.postValue(false);
        }
    }

    /**
     * 获取当前使用的窗口id
     */
    public int getUsingWallpaperId() {
        return productPicHelper.getUsingWallpaperId();
    }

    /**
     * 窗口是否已存在于应用本地
     */
    public boolean itExistsAppLocal(int pageId) {
        return productPicHelper.itExistsAppLocal(pageId);
    }

    /**
     * 已存在应用包内窗口
     */
    public MutableLiveData<ArrayList<PopupWindowBean>> getExistWallpaperListMLD() {
        return productPicHelper.existWallpaperListMLD;
    }

    public PopupWindowBean getAppLocalPopByWindowsId(int windowsId) {
        return productPicHelper.getAppLocalPopByWindowsId(windowsId);
    }

    public int getMaxItemFromPageId(int pageId) {
        return productPicHelper.getMaxItemFromPageId(pageId);
    }


    public int getMaxItemSinglePage() {
        return productPicHelper.getMaxItemSinglePage();
    }

    public MutableLiveData<Boolean> getSharingMLD() {
        return mSharingMLD;
    }

    /**
     * 页面跳转
     */
    public MutableLiveData<String> getIntentPageMLD() {
        return model.intentPageMLD;
    }

    public int getStartPage() {
        return productPicHelper.getStartPage();
    }



    /**
     * 查询设备窗口主题
     */
    public void queryDeviceWindowsTheme() {
        productPicHelper.queryDeviceWindowsTheme();
    }

    public int getWindowsThemeSum() {
        return productPicHelper.getCachePopupWindowThemeSum();
    }

    public ArrayList<PopupWindowThemeBean> getWindowsThemes() {
        // Reads the current value directly, which is null until the themes LiveData has been set.
        return ProductPicHelper.getInstance().getPopupWindowThemesMLD().getValue();
    }

    /**
     * 有主题时按主题数预加载，否则使用默认值
     */
    public int getOffscreenPageLimit() {
        // E.g. 5 cached themes gives a limit of 5, while 0 themes gives 3.
        return getWindowsThemeSum() > 0 ? getWindowsThemeSum() : DEFAULT_OFFSCREEN_PAGE_LIMIT;
    }

    /**
     * 获取缓存的最大页码
     */
    public int queryDiscoveryNewestCacheMacPageId() {
        // This key must match the one passed to isNextPage in queryDiscoveryWindowsByNewest(int,
        // ...) so both read the same page record.
        return productPicHelper.queryCurrentMaxPageRecordByKey("key_discovery_windows_by_newest");
    }

    /**
     * 获取缓存的最大页码
     */
    public int queryDiscoveryThemeCacheMacPageId(String theme) {
        // The theme is appended to the key prefix, e.g. theme "cat" gives
        // "key_discovery_windows_by_theme_cat", while the paged query passes the prefix and the
        // theme separately to isNextPage.
        return productPicHelper.queryCurrentMaxPageRecordByKey("key_discovery_windows_by_theme_" + theme);
    }

    /**
     * 获取缓存的最大页码
     */
    public int queryOfficialNewestCacheMacPageId() {
        return productPicHelper.queryCurrentMaxPageRecordByKey("key_official_windows_by_newest");
    }

    /**
     * 获取缓存的最大页码
     */
    public int queryOfficialThemeCacheMacPageId(String theme) {
        return productPicHelper.queryCurrentMaxPageRecordByKey("key_official_windows_by_theme_" + theme);
    }

    /**
     * 刷新官方最新
     */
    public void refreshOfficialWindowsByNewest(ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        productPicHelper.refreshOfficialWindowsByNewest(callback);
    }

    /**
     * 查询官方最新分页
     */
    public void queryOfficialWindowsByNewest(boolean isNext, ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        productPicHelper.queryOfficialWindowsByNewest(isNext, callback);
    }

    /**
     * 查询官方最新分页
     */
    public void queryOfficialWindowsByNewest(int pageId, ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        //是向前翻页还是向后翻页
        boolean next = productPicHelper.isNextPage("key_official_windows_by_newest", pageId);
        // pageId only chooses the direction together with the record under this key; the boolean
        // overload then runs the query, so pageId itself is not sent on.
        productPicHelper.queryOfficialWindowsByNewest(next, callback);
    }

    /**
     * 按主题刷新官方
     */
    public void refreshOfficialWindowsByTheme(String theme, ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        productPicHelper.refreshOfficialWindowsByTheme(theme, callback);
    }

    /**
     * 查询官方分页
     */
    public void queryOfficialWindowsByTheme(boolean isNext, String theme, ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        productPicHelper.queryOfficialWindowsByTheme(isNext, theme, callback);
    }

    /**
     * 查询官方分页
     */
    public void queryOfficialWindowsByTheme(int pageId, String theme, ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        //是向前翻页还是向后翻页
        boolean next = productPicHelper.isNextPage("key_official_windows_by_theme_", pageId, theme);
        // Same prefix as queryOfficialThemeCacheMacPageId, with the theme passed separately so the
        // helper can combine them.
        productPicHelper.queryOfficialWindowsByTheme(next, theme, callback);
    }

    /**
     * 刷新发现最新
     */
    public void refreshDiscoveryWindowsByNewest(ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        productPicHelper.refreshDiscoveryWindowsByNewest(callback);
    }

    /**
     * 查询发现最新分页
     */
    public void queryDiscoveryWindowsByNewest(boolean isNext, ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        productPicHelper.queryDiscoveryWindowsByNewest(isNext, callback);
    }

    /**
     * 查询发现最新分页
     */
    public void queryDiscoveryWindowsByNewest(int pageId, ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        //是向前翻页还是向后翻页
        boolean next = productPicHelper.isNextPage("key_discovery_windows_by_newest", pageId);
        productPicHelper.queryDiscoveryWindowsByNewest(next, callback);
    }

    /**
     * 按主题刷新发现
     */
    public void refreshDiscoveryWindowsByTheme(String theme, ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        productPicHelper.refreshDiscoveryWindowsByTheme(theme, callback);
    }

    /**
     * 查询发现分页
     */
    public void queryDiscoveryWindowsByTheme(boolean isNext, String theme, ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        productPicHelper.queryDiscoveryWindowsByTheme(isNext, theme, callback);
    }

    /**
     * 查询发现分页
     */
    public void queryDiscoveryWindowsByTheme(int pageId, String theme, ProductPicHelper.HttpCallback<PopupWindowItemsBean> callback) {
        //是向前翻页还是向后翻页
        boolean next = productPicHelper.isNextPage("key_discovery_windows_by_theme_", pageId, theme);
        productPicHelper.queryDiscoveryWindowsByTheme(next, theme, callback);
    }

    /**
     * 保存自定义窗口
     */
    public void saveDefineWindows(String name, String themeName, int themeType, String filePath, ProductPicHelper.HttpCallback<Integer> callback) {
        productPicHelper.saveDefineWindows(name, themeName, themeType, filePath, callback);
    }

    /**
     * 发布自定义窗口
     */
    public void publishDefineWindows(int windowsId, String filePath, ProductPicHelper.HttpCallback<Integer> callback) {
        productPicHelper.publishDefineWindows(windowsId, filePath, callback);
    }

    /**
     * 刷新自定义
     */
    public void refreshDefineWindowsByStatus(QueryDefineWindowsRequest.DefinePopStatus status, ProductPicHelper.HttpCallback<DefineItemsBean> callback) {
        productPicHelper.refreshDefineWindowsByStatus(status, callback);
    }

    /**
     * 查询自定义分页
     */
    public void queryDefineWindowsByStatus(boolean isNext, QueryDefineWindowsRequest.DefinePopStatus status, ProductPicHelper.HttpCallback<DefineItemsBean> callback) {
        productPicHelper.queryDefineWindowsByStatus(isNext, status, callback);
    }

    /**
     * 查询自定义分页
     */
    public void queryDefineWindowsByStatus(int pageId, QueryDefineWindowsRequest.DefinePopStatus status, ProductPicHelper.HttpCallback<DefineItemsBean> callback) {
        //是向前翻页还是向后翻页
        boolean next = productPicHelper.isNextPage("key_custom_windows_by_status_", pageId, status);
        // Uses its own prefix with the status value; there is no matching max-page query in this
        // class.
        productPicHelper.queryDefineWindowsByStatus(next, status, callback);
    }

    /**
     * 查询自定义
     */
    public void queryDefineWindowsByStatus(QueryDefineWindowsRequest.DefinePopStatus status, ProductPicHelper.HttpCallback<DefineItemsBean> callback) {
        // The status-only overload is also what getUid calls with a null callback after loading
        // user info.
        ProductPicHelper.getInstance().queryDefineWindowsByStatus(status, callback);
    }

    /********* 查询已下载窗口详情 *****************/


    /**
     * 查询窗口文件列表信息
     */
    public void getUserPopupWindowInfoByAppLocal() {
        // The listing and parsing run on the calling thread, at construction whoever builds the
        // view model; only detail requests go to the pool.
        for(File file : FileUtil.getAllFileByDir(fileDir)) {
            try {
                //格式规范：id_name.png/gif/mp4
                String[] filenames = file.getName().split("\\.");
                if (filenames.length > 0) {
                    String filename = filenames[0];
                    String[] idName = filename.split("_");
                    // A name without a numeric prefix throws NumberFormatException here, and the
                    // catch below skips that file.
                    int windowsId = Integer.parseInt(idName[0]);
                    /**
                     * 文件存在始终存在着更新问题，所以始终更新
                     */
                    productPicHelper.getAppLocalPopFileMap().put(windowsId, file);
                    /**
                     * 仅仅通过本地文件名需要去获取详情
                     */
                    if(!productPicHelper.getAppLocalPopMap().containsKey(windowsId)) {
                        // The request goes through the pool and detailCallback stores the result.
                        // If the directory is scanned again before it arrives, the id is still
                        // missing from the map and another request is queued.
                        threadPool.execute(() -> getPopupWindowDetail(windowsId, detailCallback));
                    }
                }
            } catch (Exception e) {
                // One bad file is logged and skipped so the rest of the directory is still
                // scanned.
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除应用本地文件
     */
    public void deletePopupWindowInForLocal(int pageId, ProductPicHelper.HttpCallback<Boolean> callback) {
        File file = (File) productPicHelper.getAppLocalPopFileMap().get(pageId);
        // When no file is registered for pageId nothing is deleted and the callback is never
        // called.
        if(file != null) {
            threadPool.execute(() -> {
                //文件删除放在线程池中异步执行
                FileUtil.deleteFile(file);
                // After a fixed 1000 ms delay the file is read from the map again, before
                // removeLocalCache, since the entry may be gone after removal; the callback gets
                // true when the file no longer exists or the map held no file.
                HandlerHelper.postDelayed(() -> {
                    //再取一次窗口文件
                    File file2 = (File) productPicHelper.getAppLocalPopFileMap().get(pageId);
                    //删除它
                    productPicHelper.removeLocalCache(pageId);


                    if(file2 != null) {
                        callback.onSuccess(!file2.exists());
                    } else {
                        callback.onSuccess(true);
                    }
                }, 1000);
            });
        }
    }

    /**
     * 刷新当前使用的窗口id
     */
    public void refreshUsingPopupWindowsId(int pageId) {
        productPicHelper.refreshUsingPopupWindowsId(pageId);
    }


    /**
     * 删除服务器本地窗口
     */
    public void deletePopupWindowInformServer(int pageId, ProductPicHelper.HttpCallback<Integer> callback) {
        //删除本地窗口文件
        File file = (File) productPicHelper.getAppLocalPopFileMap().get(pageId);
        if (file != null) {
            // The file is deleted on the pool while the server delete below starts at once, so the
            // two are not ordered and the callback reports only the helper's result.
            threadPool.execute(() -> FileUtil.deleteFile(file));
        }

        productPicHelper.deleteAppLocalPopupWindows(pageId, callback);
    }

    public void getUid() {
        // A missing token logs the user out: every activity is finished, the token and cached user
        // are cleared, and login starts in a new task because the application context, not an
        // activity, starts it.
        if (TextUtils.isEmpty(CacheUtil.getToken())) {
            KLog.d("splash", "no token");
            //清理所有activity
            AppManager.getAppManager().finishAllActivity();
            CacheUtil.setToken("");
            CacheUtil.clearCacheUserInfoToSpFromSp();
            Intent intent = new Intent(BaseApplication.getInstance(), DhfApp.loginActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
            return;
        }
        // A known uid means user info is already loaded, so no request is made.
        if (model.getUid() != null && !model.getUid().isEmpty()) {
            return;
        }
        model.getUserInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        /**
                         * 异步请求
                         */
                        queryDefineWindowsByStatus(false, QueryDefineWindowsRequest.DefinePopStatus.STATUS_DEFINE_POP_DRAFT, null);
                    }
                })
                .subscribe(new MyDisposableObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfoBean) {
                        super.onNext(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取窗口详情信息
     */
    public void getPopupWindowDetail(int windowsId, ProductPicHelper.HttpCallback<PopupWindowBean> callback) {
        productPicHelper.getPopupWindowDetail(windowsId, callback);
    }

    /**
     * 获取缓存的服务器窗口
     */
    public Map<Integer, PopupWindowBean> getCacheServerWallpaperMap() {
        return productPicHelper.getCacheServerWallpaperMap();
    }


    /**
     * 下载窗口，成功后刷新本地窗口并通知服务器
     */
    public void downloadWallpaper(int wallpaperId, String windowsName, String url, String destFileDir, String destFileName) {
        tempProgress = 0;
        // The start event carries the target path before any data arrives.
        postWallpaperOpStart(1, FileUtil.getFatFilePath(destFileDir + destFileName), windowsName);
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(destFileDir, destFileName) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                /**
                 * 获取下载的本地窗口文件，显示
                 */
                getUserPopupWindowInfoByAppLocal();
                downloadPopupWindowInformServer(wallpaperId);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void progress(final long progress, final long total) {
                // Percent from bytes, multiplying before dividing so integer division keeps
                // precision, e.g. 512 of 2048 gives 25. Repeated callbacks at 25 post only once,
                // as only a higher percent passes the check below.
                int progressSN = (int) (progress * 100 / total);
                if (progressSN > tempProgress) {
                    tempProgress = progressSN;
                    postWallpaperOpProgress(1, tempProgress, windowsName);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed download ends op 1 with result 2 and the network error text, and the
                // server is not told.
                postWallpaperOpEnd(1, 2, getApplication().getString(R.string.network_error));
            }
        });
    }

    /**
     * 通知服务器窗口下载成功
     */
    public void downloadPopupWindowInformServer(int windowsId) {
        UsePopupWindowRequest request = new UsePopupWindowRequest(model.getUid(), windowsId);
        request.setSystem(1);
        // Any returned value ends op 1 with result 1, while an error or empty data ends it with
        // result 2 and the network error text.
        model.downloadPopupWindow(request)
                .subscribe(new MyDisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer flag) {
                        postWallpaperOpEnd(1, 1, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        postWallpaperOpEnd(1, 2, getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onNullData() {
                        postWallpaperOpEnd(1, 2, getApplication().getString(R.string.network_error));
                    }
                });
    }

    /**
     * 分享网页链接
     */
    public void toShareByWay(Context context, ShareAdapter.ShareBean clickShare, String videoUrl, String fileUrl) {
        // Way 2 maps to 1 and every other way to 0 for WxLoginUtil.
        int toWeChat = clickShare.getWay() == 2 ? 1 : 0;
        // If the logo cannot be decoded the share is reported failed and nothing is sent.
        Bitmap myBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mine_icon_logo);
        if (myBitmap == null) {
            mSharingMLD.postValue(false);
            return;
        }
        // WxLoginUtil is initialised on first use before any share call.
        if (!WxLoginUtil.isIsInit())
            WxLoginUtil.initWx(context);
        WxLoginUtil.toShareWebUrL(myBitmap, toWeChat, context.getString(R.string.share_popup_windows_title), videoUrl, fileUrl);
        // true means the request was handed to WxLoginUtil, not that the share completed.
        mSharingMLD.postValue(true);
    }

    /**
     * 按文件类型分享视频或图片
     */
    public void toShareByWay(Context context, String path, ShareAdapter.ShareBean clickShare, String title, String desc) {
        // A null path returns without posting anything to mSharingMLD.
        if (path == null)
            return;
        int toWeChat = clickShare.getWay() == 2 ? 1 : 0;
        // Suffix after the last dot, e.g. "a/b/clip.mp4" gives "mp4"; with no dot lastIndexOf is
        // -1 and the whole path is used. Matching is by case-sensitive contains, so "MP4" or
        // "jpeg" fits neither branch and nothing is posted.
        String suffix = path.substring(path.lastIndexOf(".") + 1);
        if (suffix.contains("mp4")) {
            // The video share uses the app icon as its thumbnail; path is used only for its
            // suffix.
            Bitmap myBitmap = BitmapFactory.decodeResource(context.getResources(), DhfApp.appIcon);
            if (myBitmap == null) {
                mSharingMLD.postValue(false);
                return;
            }
            if (!WxLoginUtil.isIsInit())
                WxLoginUtil.initWx(context);
            WxLoginUtil.toShareVideo(myBitmap, toWeChat, title, desc);
        } else if (suffix.contains("png") || suffix.contains("jpg") || suffix.contains("gif")) {
            File file = new File(path);
            if (file.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(file.toString());
                if (myBitmap == null) {
                    mSharingMLD.postValue(false);
                    return;
                }
                if (!WxLoginUtil.isIsInit())
                    WxLoginUtil.initWx(context);
                // Neither the video nor the image branch posts on success, only on failure.
                WxLoginUtil.toShareImg(myBitmap, toWeChat);
            } else {
                mSharingMLD.postValue(false);
            }
        }
    }

    /**
     * These helpers use setValue, which LiveData allows only on the main thread, so download
     * callbacks that call them must deliver there.
     */
    protected void postWallpaperOpStart(int op, String filePath, String wallpaperName) {
        WallpaperOpData opData = new WallpaperOpData();
        opData.setOp(op);
        opData.setState(1);
        opData.setFilePath(filePath);
        opData.setName(wallpaperName);
        mWallpaperOpDataMLD.setValue(opData);
    }

    protected void postWallpaperOpProgress(int op, float progress, String wallpaperName) {
        WallpaperOpData opData = new WallpaperOpData();
        opData.setOp(op);
        opData.setState(2);
        opData.setProgress(progress);
        // The int percent from downloadWallpaper is widened to float here.
        opData.setName(wallpaperName);
        mWallpaperOpDataMLD.setValue(opData);
    }

    public void getUserInfo() {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            model.getUserInfo()
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new MyDisposableObserver<UserInfo>() {
                        @Override
                        public void onNext(UserInfo bean) {
                            // Online, the fetched user is cached to shared preferences; offline,
                            // the cached user, if any, is posted below.
                            model.cacheUserInfoToSp(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            UserInfo userInfo = model.getCacheUserInfoToSpFromSp();
            if (userInfo != null) {
                model.userInfoLiveData.postValue(userInfo);
            }
        }
    }

    protected void postWallpaperOpEnd(int op, int result, String message) {
        WallpaperOpData opData = new WallpaperOpData();
        opData.setOp(op);
        opData.setState(3);
        opData.setResult(result);
        // Callers use result 1 with an empty message for success and 2 with the network error text
        // for failure.
        opData.setMessage(message);
        mWallpaperOpDataMLD.setValue(opData);
    }
}

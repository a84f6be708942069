/*
 * Builds and keeps current the list of popup windows the user has used or is using, fills in
 * missing details for its entries, and marks network popup windows with the status of the matching
 * entry. It also downloads a popup window file and tells the server about use, download and
 * delete. Each of these operations reports start, progress and end events as WallpaperOpData
 * through mWallpaperOpDataMLD. existWallpaperListMLD is shared state: updateNetworkWallpaperStatus
 * and updateWallpaperMsg read it, so getUserPopupWindowInfo has to post it before network statuses
 * can be anything but 0. isRequestWallpaperMsg keeps a second detail-fetch chain from starting
 * while one is running.
 */
package dhf.lib.common.viewModule;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.base.BasePageResponseData;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.NetworkPopupWindowBean;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.bean.UserPopupWindowInfoBean;
import dhf.lib.base.bean.WallpaperOpData;
import dhf.lib.base.http.DownLoadManager;
import dhf.lib.base.http.download.ProgressCallBack;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.request.NetPopupWindowListRequest;
import dhf.lib.base.request.UsePopupWindowRequest;
import dhf.lib.base.request.UserPopupWindowDeleteRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.R;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class OldPopupWindowViewModel extends MyBaseViewModel<MyRepository> {
    /**
     * Passing this to queryNetworkPopupWindowList leaves the theme id unset on the request.
     */
    public static final int NOT_FILTER_THEME = -1;
    private final ProductPicHelper mProductPicHelper = ProductPicHelper.getInstance();
    //获取编辑模式
    public MutableLiveData<Boolean> editModeMLD = new MutableLiveData<>(false);
    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();
    //网络壁纸列表
    public MutableLiveData<List<NetworkPopupWindowBean>> networkWallpaperListMLD = new MutableLiveData<>();
    //已存在壁纸列表
    public MutableLiveData<ArrayList<PopupWindowBean>> existWallpaperListMLD = new MutableLiveData<>();
    /**
     * Receives the bean returned by getCustomPop; it is posted as is, with no status handling.
     */
    public MutableLiveData<PopupWindowBean> customPopMLD = new MutableLiveData<>();
    //壁纸操作监听
    public MutableLiveData<WallpaperOpData> mWallpaperOpDataMLD = new MutableLiveData<>();
    /**
     * Set to true when getUserPopupWindowInfo starts a detail-fetch chain, and cleared only when
     * requestWallpaperMsgList finds its queue empty.
     */
    private boolean isRequestWallpaperMsg;
    /**
     * Highest percent posted for the current download; downloadWallpaper resets it so each new
     * download starts again from 0.
     */
    private int tempProgress;


    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public OldPopupWindowViewModel(@NonNull Application application, MyRepository repository) {
        super(application, repository);
    }

    //获取设备连接询问信息
    public MutableLiveData<DevicePicBean> getConnectedDevicePicInfo() {
        return model.connectedDevicePicMLD;
    }

    //恢复默认壁纸
    public MutableLiveData<Boolean> getResetPopMLD() {
        return model.resetPopMLD;
    }

    //在前端获取已使用、正使用的列表
    public void getUserPopupWindowInfo() {
        // Each used id becomes an entry with status 1, taken from the cache or created as a bare
        // bean holding only the id. Ids in the in-use list then raise matching entries to status
        // 2, and in-use ids absent from the used list add nothing. Example: used [5,7] and in use
        // [7] give [5:1, 7:2]. Entries with an empty file URL are queued for a detail fetch.
        mProductPicHelper.getUserPopupWindowInfo(new ProductPicHelper.HttpCallback<UserPopupWindowInfoBean>() {
            @Override
            public void onSuccess(UserPopupWindowInfoBean userPopupWindowInfoBean) {
                //已使用的壁纸id
                ArrayList<Integer> usedWindowsIds = userPopupWindowInfoBean.getUsedWindowsIds();
                //正在使用的壁纸id
                ArrayList<Integer> useringWindowsIds = userPopupWindowInfoBean.getUseringWindowsIds();
                ArrayList<PopupWindowBean> list = new ArrayList<>();
                List<PopupWindowBean> unknowMsgList = new ArrayList<>();
                if (usedWindowsIds != null) {
                    for (Integer id : usedWindowsIds) {
                        PopupWindowBean cacheServerWallpaperMsg;
                        if (mProductPicHelper.getCacheServerWallpaperMsg(id) != null) {
                            cacheServerWallpaperMsg = mProductPicHelper.getCacheServerWallpaperMsg(id);
                        } else {
                            cacheServerWallpaperMsg = new PopupWindowBean();
                            cacheServerWallpaperMsg.setId(id);
                        }
                        cacheServerWallpaperMsg.setStatus(1);
                        list.add(cacheServerWallpaperMsg);
                        if (StringUtils.isEmpty(cacheServerWallpaperMsg.getFileUrl())) {
                            unknowMsgList.add(cacheServerWallpaperMsg);
                        }
                    }
                }
                if (useringWindowsIds != null) {
                    for (Integer id : useringWindowsIds) {
                        for (PopupWindowBean object : list) {
                            if (object.getId() == id) {
                                object.setStatus(2);
                            }
                        }
                    }
                }
                // Posted before any details arrive so the list shows at once; updateWallpaperMsg
                // later changes these same objects in place.
                existWallpaperListMLD.postValue(list);
                // While a chain is already running, this call's unknown entries are not queued and
                // keep empty details until a later call.
                if (!unknowMsgList.isEmpty() && !isRequestWallpaperMsg) {
                    isRequestWallpaperMsg = true;
                    requestWallpaperMsgList(unknowMsgList);
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Without a token, the session is cleared and the login screen is started instead. With a
     * token, a missing uid triggers a user-info request first, and getCustomPop runs in doFinally,
     * so it runs whether that request succeeds, fails or is disposed.
     */
    public void getUid() {
        if (TextUtils.isEmpty(CacheUtil.getToken())) {
            KLog.d("splash","no token");
            AppManager.getAppManager().finishAllActivity();
            CacheUtil.setToken("");
            CacheUtil.clearCacheUserInfoToSpFromSp();
            Intent intent = new Intent(BaseApplication.getInstance(), DhfApp.loginActivity);
            // The activity is started from the application context rather than an activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK for that.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
            return;
        }
        if (model.getUid() == null || model.getUid().isEmpty()) {
            model.getUserInfo().compose(RxUtils.bindToLifecycle(getLifecycleProvider())).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    getCustomPop();
                }
            }).subscribe(new MyDisposableObserver<UserInfo>() {
                @Override
                public void onNext(UserInfo userInfo) {
                    super.onNext(userInfo);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            getCustomPop();
        }

    }

    public void getCustomPop() {
        mProductPicHelper.getCustomPop(new ProductPicHelper.HttpCallback<PopupWindowBean>() {
            @Override
            public void onSuccess(PopupWindowBean popupWindowBean) {
                customPopMLD.postValue(popupWindowBean);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * 请求壁纸信息列表
     */
    private void requestWallpaperMsgList(final List<PopupWindowBean> taskList) {
        // Ends the chain. Reposting the same list makes observers see the fields that
        // updateWallpaperMsg changed in place, since those changes never posted a new value.
        if (taskList.isEmpty()) {
            isRequestWallpaperMsg = false;
            existWallpaperListMLD.postValue(existWallpaperListMLD.getValue());
            return;
        }
        // Removes the head of the queue and recurses from both callbacks, so only one detail
        // request is in flight at a time. A failure just skips that entry. Example: queue [5,7]
        // requests 5, then 7, then reposts. The caller's list is consumed.
        PopupWindowBean next = taskList.remove(0);
        mProductPicHelper.getPopupWindowDetail(next.getId(), new ProductPicHelper.HttpCallback<PopupWindowBean>() {
            @Override
            public void onSuccess(PopupWindowBean popupWindowBean) {
                updateWallpaperMsg(popupWindowBean);
                requestWallpaperMsgList(taskList);
            }

            @Override
            public void onFailed(int code, String message) {
                requestWallpaperMsgList(taskList);
            }
        });
    }

    /**
     * 查询网络壁纸信息列表
     *
     * @param theme 指定查询的壁纸主题
     */
    public void queryNetworkPopupWindowList(int theme) {
        // One request is made, and only the items of that response are processed.
        NetPopupWindowListRequest request = new NetPopupWindowListRequest(1, 1000);
        if (theme != NOT_FILTER_THEME) {
            request.setThemeId(String.valueOf(theme));
        }
        mProductPicHelper.queryNetworkPopupWindowList(request, new ProductPicHelper.HttpCallback<BasePageResponseData<NetworkPopupWindowBean>>() {
            @Override
            public void onSuccess(BasePageResponseData<NetworkPopupWindowBean> result) {
                List<NetworkPopupWindowBean> items = result.getItems();
                // On a null or empty result nothing is posted, so networkWallpaperListMLD keeps
                // its previous value.
                if (items == null || items.isEmpty()) {
                    return;
                }
                updateNetworkWallpaperStatus(items);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * 更新网络壁纸状态
     *
     * @param params 壁纸列表
     */
    public void updateNetworkWallpaperStatus(List<NetworkPopupWindowBean> params) {
        // Each super window is reset to 0 and then takes the status of the existing entry with the
        // same id. Example: existing [7:2] makes window 7 status 2 and window 9 status 0. If the
        // existing list is null or empty, every window ends at 0. The beans are changed in place
        // and the same list is posted.
        List<PopupWindowBean> value = existWallpaperListMLD.getValue();
        for (NetworkPopupWindowBean network : params) {
            for (PopupWindowBean superWindow : network.getSuperWindows()) {
                superWindow.setStatus(0);
                if (value != null && value.size() > 0) {
                    for (PopupWindowBean bean : value) {
                        if (superWindow.getId() == bean.getId()) {
                            superWindow.setStatus(bean.getStatus());
                        }
                    }
                }
            }
        }
        networkWallpaperListMLD.postValue(params);
    }

    /**
     * Copies the detail fields into every existing entry with the same id, leaving id and status
     * untouched. Nothing is posted here; requestWallpaperMsgList reposts once its queue is empty.
     */
    private void updateWallpaperMsg(PopupWindowBean bean) {
        if (bean == null) {
            return;
        }
        ArrayList<PopupWindowBean> value = existWallpaperListMLD.getValue();
        if (value != null && !value.isEmpty()) {
            for (PopupWindowBean windowBean : value) {
                if (windowBean.getId() == bean.getId()) {
                    windowBean.setName(bean.getName()).setDeviceName(bean.getDeviceName()).setCreatedAt(bean.getCreatedAt())
                            .setDeviceId(bean.getDeviceId()).setBrandId(bean.getBrandId()).setBrandModelId(bean.getBrandModelId())
                            .setFileType(bean.getFileType()).setDisplayImgUrl(bean.getDisplayImgUrl())
                            .setDisplayImgFileType(bean.getDisplayImgFileType()).setEnglishName(bean.getEnglishName())
                            .setFileUrl(bean.getFileUrl()).setTitleColor(bean.getTitleColor());
                }
            }
        }

    }

    /**
     * Reports under op 1. It posts a start event with the target path, then progress events, and
     * on a completed download informs the server of both use and download. A download error ends
     * op 1 with result 2.
     */
    public void downloadWallpaper(final int wallpaperId, final String name, String url, final String fileDir, final String fileName) {
        tempProgress = 0;
        //开始下载
        postWallpaperOpStart(1, FileUtil.getFatFilePath(fileDir + fileName), name);
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(fileDir, fileName) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // The two server calls are not chained. Their op 3 and op 1 end events arrive in
                // whatever order the responses come, and no op 3 start event is posted because
                // showProgress is false.
                usePopupWindowInformServer(wallpaperId, false);
                downloadPopupWindowInformServer(wallpaperId);
            }

            @Override
            public void progress(long progress, long total) {
                // The percent is computed in long arithmetic before the cast. Only a rise is
                // posted: progress 512 of total 2048 gives 25, and further callbacks that still
                // give 25 post nothing.
                int percent = (int) (progress * 100 / total);
                if (percent > tempProgress) {
                    tempProgress = percent;
                    //下载进度
                    postWallpaperOpProgress(1, tempProgress, name);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
                //下载出错了
                postWallpaperOpEnd(1, 2, getApplication().getString(R.string.network_error));
            }
        });
    }

    //告诉服务器正在使用壁纸
    public void usePopupWindowInformServer(int wallpaperId, boolean showProgress) {
        // The start event carries an empty path and name. Callers outside downloadWallpaper can
        // pass true to have observers show progress for op 3.
        if (showProgress) {
            postWallpaperOpStart(3, "", "");
        }
        // Any value from onNext counts as success. onNullData and onError both end op 3 with
        // result 2 and the network error text.
        model.usePopupWindow(new UsePopupWindowRequest(model.getUid(), wallpaperId)).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                postWallpaperOpEnd(3, 1, "");
            }

            @Override
            public void onError(Throwable e) {
                postWallpaperOpEnd(3, 2, getApplication().getString(R.string.network_error));
            }

            @Override
            public void onNullData() {
                postWallpaperOpEnd(3, 2, getApplication().getString(R.string.network_error));
            }
        });
    }


    public void downloadPopupWindowInformServer(int wallpaperId) {
        UsePopupWindowRequest request = new UsePopupWindowRequest(model.getUid(), wallpaperId);
        //是否系统默认
        request.setSystem(1);
        model.downloadPopupWindow(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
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

    //告诉服务器已删除该壁纸
    public void deletePopupWindowInformServer(int wallpaperId) {

        // Ends op 2 with result 1 on any value, or with result 2 on error or onNullData.
        model.deleteUserPopupWindow(new UserPopupWindowDeleteRequest(model.getUid(), wallpaperId)).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                postWallpaperOpEnd(2, 1, "");
            }

            @Override
            public void onError(Throwable e) {
                postWallpaperOpEnd(2, 2, getApplication().getString(R.string.network_error));
            }

            @Override
            public void onNullData() {
                postWallpaperOpEnd(2, 2, getApplication().getString(R.string.network_error));
            }
        });
    }

    /**
     * Event codes used throughout this class are op 1 download, 2 delete, 3 use; state 1 start, 2
     * progress, 3 end; result 1 success, 2 failure. LiveData.setValue must run on the main thread,
     * so every caller's callback thread has to be the main thread. A new WallpaperOpData is
     * created for each event.
     */
    protected void postWallpaperOpStart(int pOp, String pFilePath, String pName) {
        WallpaperOpData opData = new WallpaperOpData();
        opData.setOp(pOp);
        opData.setState(1);
        opData.setFilePath(pFilePath);
        opData.setName(pName);
        mWallpaperOpDataMLD.setValue(opData);
    }

    /**
     * Callers pass an integer percent from 0 to 100, which is widened to float here.
     */
    protected void postWallpaperOpProgress(int pOp, float progress, String pName) {
        WallpaperOpData opData = new WallpaperOpData();
        opData.setOp(pOp);
        opData.setState(2);
        opData.setProgress(progress);
        opData.setName(pName);
        mWallpaperOpDataMLD.setValue(opData);
    }

    /**
     * pMessage is empty on success and holds the network error text on failure.
     */
    protected void postWallpaperOpEnd(int pOp, int pResult, String pMessage) {
        WallpaperOpData opData = new WallpaperOpData();
        opData.setOp(pOp);
        opData.setState(3);
        opData.setResult(pResult);
        opData.setMessage(pMessage);
        mWallpaperOpDataMLD.setValue(opData);
    }
}

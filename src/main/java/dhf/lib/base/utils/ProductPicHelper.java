/*
 * Caches device product images and popup windows fetched through MyRepository, and answers queries
 * from in-memory maps, from JSON kept in CacheUtil, or from the server. Most list queries share
 * one path: check the in-memory record for the key, otherwise build a paged request; when offline
 * on page 1, read persisted JSON instead; on a reply, merge it into the record, persist page 1 and
 * report through HttpCallback. Shared state includes cacheServerWallpaperMap keyed by window id,
 * queryPageRecord holding the highest page loaded per key, and queryDataRecord and
 * queryDefineRecord holding the merged pages. The local popup map's changes are pushed to
 * observers through existWallpaperListMLD. Each refresh method clears a key's page and data
 * records before querying again, which restarts paging at page 1.
 */
package dhf.lib.base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.R;
import dhf.lib.base.base.BasePageResponseData;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.DefineItemsBean;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.NetworkPopupWindowBean;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.bean.PopupWindowItemsBean;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.bean.UserPopupWindowInfoBean;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.request.AllDevicePicRequest;
import dhf.lib.base.request.DevicePicRequest;
import dhf.lib.base.request.NetPopupWindowListRequest;
import dhf.lib.base.request.PublishDefineWindowsRequest;
import dhf.lib.base.request.QueryDefineWindowsRequest;
import dhf.lib.base.request.QueryDiscoverNewestRequest;
import dhf.lib.base.request.QueryDiscoverThemeRequest;
import dhf.lib.base.request.QueryOfficialNewestRequest;
import dhf.lib.base.request.QueryOfficialThemeRequest;
import dhf.lib.base.request.ResetPopRequest;
import dhf.lib.base.request.SaveDefineWindowsRequest;
import dhf.lib.base.request.UserPopupWindowInfoRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 商品(设备)图片助手
 */
public class ProductPicHelper {

    /**
     * Error codes handed to HttpCallback.onFailed: in the code below, thrown request errors report
     * 4, a null reply reports 3, and an empty window list or null list body reports 1.
     */
    public final static int ERR_INVALID_PARAMETER = 1;
    public final static int ERR_HTTP_BAD_CODE = 2;
    public final static int ERR_HTTP_FORMAT = 3;
    public final static int ERR_HTTP_EXCEPTION = 4;
    public final static int ERR_BAD_RESPONSE = 5;
    public final static int ERR_NOT_PATH = 6;
    public final static int ERR_THREAD_POOL_SHUTDOWN = 7;

    /*官方精选-根据用户最新所有弹窗 - 缓存Key*/
    public final static String KEY_OFFICIAL_WINDOWS_BY_NEWEST = "key_official_windows_by_newest";
    /*官方精选-根据分类模糊查询弹窗 - 缓存Key*/
    public final static String KEY_OFFICIAL_WINDOWS_BY_THEME = "key_official_windows_by_theme_";
    /*发现-根据用户最新所有弹窗 - 缓存Key*/
    public final static String KEY_DISCOVERY_WINDOWS_BY_NEWEST = "key_discovery_windows_by_newest";
    /*发现-根据分类模糊查询弹窗 - 缓存Key*/
    public final static String KEY_DISCOVERY_WINDOWS_BY_THEME = "key_discovery_windows_by_theme_";
    /*制作弹窗-获取自定义弹窗 - 缓存Key*/
    public final static String KEY_CUSTOM_WINDOWS_BY_STATUS = "key_custom_windows_by_status_";

    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out a
     * reference to a half-built helper.
     */
    private static volatile ProductPicHelper instance = null;
    /**
     * Result sink for the asynchronous queries below; most paths call it through
     * callbackSuccess/callbackFailed, which skip a null callback, but immediatePreloadFromGlide
     * calls it directly and needs a non-null one.
     */
    public interface HttpCallback<T> {

        void onSuccess(T data);

        /**
         * errCode is one of the ERR_ constants above and msg is either a fixed text or the
         * throwable's text or message, which may be null.
         */
        void onFailed(int errCode, String msg);
    }

    /**
     * Lazy singleton: the outer null check avoids locking once built, and the inner check under
     * the class lock stops two threads that both saw null from building two helpers. After
     * destroy() the next call builds a fresh helper whose constructor reloads the persisted using
     * id.
     */
    public static ProductPicHelper getInstance() {
        if (instance == null) {
            synchronized (ProductPicHelper.class) {
                if (instance == null) {
                    instance = new ProductPicHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Every server call goes through this repository; each result is subscribed with a
     * MyDisposableObserver whose onNext, onError and onNullData overrides below turn it into
     * callback results.
     */
    MyRepository model = Injection.provideMyRepository();

    /**
     * 获取当前正在使用的弹窗Id
     */
    public int getUsingWallpaperId() {
        // Value is loaded from CacheUtil at construction and changed by getUserPopupWindowInfo and
        // refreshUsingPopupWindowsId; -1 means no window in use.
        return usingWallpaperId;
    }

    /** 服务器下发信息, windowsId - PopupWindowBean  */
    private final Map<Integer, PopupWindowBean> cacheServerWallpaperMap = new HashMap<>();

    /** 当前正在使用的windows ID */
    public int usingWallpaperId = -1;

    /**
     * Only the server window map and the using id are reset here; persisted CacheUtil data is left
     * alone, so the next getInstance starts from the saved id and saved JSON again.
     */
    public void destroy() {

        cacheServerWallpaperMap.clear();

        usingWallpaperId = -1;

        // Nulling the singleton means callers that kept the old reference still use the old object
        // while getInstance returns a new one.
        instance = null;

    }

    private ProductPicHelper() {
        // Restores the id saved by refreshUsingPopupWindowsId or getUserPopupWindowInfo, so the
        // in-use window survives a restart.
        usingWallpaperId = CacheUtil.getDeviceDialogId();
    }

    public Map<Integer, PopupWindowBean> getCacheServerWallpaperMap() {
        // Returns the live map rather than a copy, so writes by callers change the cache used by
        // getPopupWindowDetail and the list queries.
        return cacheServerWallpaperMap;
    }

    /**
     * 根据窗Id获取缓存数据
     */
    public PopupWindowBean getCacheServerWallpaperMsg(int windowsId) {
        PopupWindowBean popupWindowBean = null;
        String dialogCache = CacheUtil.getDeviceDialog();
        // As soon as any persisted JSON map exists, the lookup is answered from it alone and the
        // in-memory map is not consulted; an id absent from the JSON gives null even if memory
        // holds it.
        if (!dialogCache.isEmpty()) {
            // A new Gson parse runs on every call; the TypeToken turns the JSON object keys back
            // into Integer so get(windowsId) matches the boxed int.
            Map<Integer, PopupWindowBean> idPopupWindowMap = new Gson().fromJson(
                    dialogCache,
                    new TypeToken<Map<Integer, PopupWindowBean>>() {}.getType()
            );
            popupWindowBean = idPopupWindowMap.get(windowsId);
        } else {
            // Reached only when nothing has been persisted yet, which is the case before the first
            // putCacheServerWallpaperMap call.
            popupWindowBean = cacheServerWallpaperMap.get(windowsId);
        }
        return popupWindowBean;
    }


    /**
     * Device picture cache keyed three ways: by getDevice() from the server list, by "pid-vid" for
     * colorless lookups, and by "pid-vid-DEV_COLOR_-mac-color" for lookups bound to a device
     * color.
     */
    private final Map<String, DevicePicBean> cacheServerDevicePicMap = new HashMap<>();

    public DevicePicBean getCacheServerDevicePicBean(String pid_vid) {
        // Memory lookup only; it returns null until getAllProductPic or getProductPic has stored
        // the key, and it never starts a request.
        return cacheServerDevicePicMap.get(pid_vid);
    }

    /**
     * APP本地弹窗列表
     */
    public MutableLiveData<ArrayList<PopupWindowBean>> existWallpaperListMLD = new MutableLiveData<>();

    /**
     * Holds the retry task posted by getCustomPop while no uid is known; it is built once, so it
     * keeps the callback that was passed when it was created.
     */
    Runnable runnable;
    int runnableSize = 0;

    /** 用户自定义弹窗 */
    public PopupWindowBean customPop;


    // /////// 广场相关弹窗 /////////

    /* 单次查询最大数量 */
    private final int SINGE_QUERY_MAX_SIZE = 10;

    /* 初始化页号 */
    private final int START_PAGE_ID = 1;

    /* 广场全部主题 */
    private final MediatorLiveData<ArrayList<PopupWindowThemeBean>> popupWindowThemesMLD = new MediatorLiveData<>();

    /* 缓存广场全部分类 - key=id */
    private final Map<String, PopupWindowThemeBean> cachePopupWindowThemes = new HashMap<>(SINGE_QUERY_MAX_SIZE);

    /**
     * 查询过的所有接口(分类名称/所有) + 页码 {key(分类名称/所有), 最大页码数}
     */
    private final Map<String, Integer> queryPageRecord = new LinkedHashMap<>(SINGE_QUERY_MAX_SIZE);

    /**
     * 查询过的所有接口(分类名称/所有) 返回数据
     */
    private final Map<String, PopupWindowItemsBean> queryDataRecord = new LinkedHashMap<>(SINGE_QUERY_MAX_SIZE);

    /**
     * 查询自定义弹窗接口 返回数据
     */
    private final Map<String, DefineItemsBean> queryDefineRecord = new LinkedHashMap<>(SINGE_QUERY_MAX_SIZE);

    /** 缓存APP本地弹窗缓存信息, windowsId - PopupWindowBean  */
    public volatile Map<Integer, PopupWindowBean> cacheAppLocalPopMap = new LinkedHashMap<>(SINGE_QUERY_MAX_SIZE);

    /** 缓存APP本地弹窗文件信息 */
    private volatile Map<Integer, File> cacheAppLocalPopFileMap = new LinkedHashMap<>(SINGE_QUERY_MAX_SIZE);

    /**
     * 获取所有设备组图并缓存
     */
    public void getAllProductPic() {
        // Seeds memory from the persisted list before asking the server, so lookups work offline
        // and before the reply arrives; null list entries are skipped.
        String deviceImage = CacheUtil.getDeviceImage();
        if (!deviceImage.isEmpty()) {
            ArrayList<DevicePicBean> cacheList = new Gson().fromJson(
                    deviceImage,
                    new TypeToken<ArrayList<DevicePicBean>>() {}.getType()
            );
            for (DevicePicBean devicePicBean : cacheList) {
                if (devicePicBean != null)
                    cacheServerDevicePicMap.put(devicePicBean.getDevice(), devicePicBean);
            }
        }
        AllDevicePicRequest request = new AllDevicePicRequest(1);
        model.queryALLDevicePic(request).subscribe(new MyDisposableObserver<ArrayList<DevicePicBean>>() {
            @Override
            public void onNext(@NonNull ArrayList<DevicePicBean> devicePicBeanList) {
                // The persisted list is replaced by the server list as a whole, then each entry is
                // put over any seeded entry with the same device key; memory keys absent from the
                // reply remain.
                CacheUtil.putDeviceImage(new Gson().toJson(devicePicBeanList));
                for (DevicePicBean device : devicePicBeanList) {
                    if (device != null) {
                        cacheServerDevicePicMap.put(device.getDevice(), device);
                    }
                }
            }
        });
    }

    /**
     * 获取设备组图信息
     *
     * @param deviceMac 设备MAC地址
     * @param pid 产品ID
     * @param vid 版本号
     */
    public synchronized void getProductPic(String deviceMac, int pid, int vid, HttpCallback<DevicePicBean> callback) {
        // A product with pid 0 and vid 0 is not looked up, and the callback is never called, so a
        // caller waiting on it gets no answer.
        if (pid == 0 && vid == 0)
            return;
        boolean useColor = false;
        String color = "";

        // The color path applies only when a MAC is given and CacheUtil holds a color for it.
        // Example: pid 12, vid 3, mac "m1", color "red" gives key "12-3-DEV_COLOR_-m1-red"; a
        // cached entry under that key is returned only when isValid() is true.
        if (!TextUtils.isEmpty(deviceMac)) {
            KLog.d("获取设备组图", "pid-vid-mac -> " + pid + "-" + vid + "-" + deviceMac);
            color = CacheUtil.getDeviceColor(deviceMac);
            if (!TextUtils.isEmpty(color)) {
                KLog.d("获取设备组图", "Bind color -> " + color);
                String picBeanKey = pid + "-" + vid + "-" + "DEV_COLOR_-" + deviceMac + "-" + color;
                KLog.d("获取设备组图", "Cache key -> " + picBeanKey);
                if (cacheServerDevicePicMap.get(picBeanKey) != null) {
                    DevicePicBean cacheDevicePicBean = cacheServerDevicePicMap.get(picBeanKey);
                    KLog.d("获取设备组图-Cache", cacheDevicePicBean.toString());
                    if (cacheDevicePicBean.isValid()) {
                        callbackSuccess(callback, cacheServerDevicePicMap.get(picBeanKey));
                        return;
                    }
                }
                // Set even when a cached colored entry exists but is not valid, so the request
                // carries the color and its reply replaces that entry.
                useColor = true;
            }
        }

        // Without a color, any memory entry under "pid-vid" is returned with no validity check, so
        // a colorless request reaches the server only when memory lacks that key.
        DevicePicRequest request = new DevicePicRequest(pid, vid);
        if (useColor) {
            request.setColor(color);
        } else if (cacheServerDevicePicMap.get(pid + "-" + vid) != null) {
            KLog.d("获取设备组图-Cache", cacheServerDevicePicMap.get(pid + "-" + vid).toString());
            callbackSuccess(callback, cacheServerDevicePicMap.get(pid + "-" + vid));
            return;
        }

        KLog.i("获取设备组图", "request -> " + request.toString());

        // The method lock covers only the work done inside this call; a reply that arrives after
        // the method returns updates the map without it.
        model.queryDevicePic(request).subscribe(new MyDisposableObserver<DevicePicBean>() {
            @Override
            public void onNext(@NonNull DevicePicBean devicePicBean) {
                if (request.isConfigColor()) {
                    // Rebuilds the same key as the lookup above from the request's own fields, so
                    // the next call with the same pid, vid, MAC and color finds this entry.
                    String picBeanKey = request.getPid() + "-" + request.getVid() + "-" + "DEV_COLOR_-" + deviceMac + "-" + request.getColor();
                    cacheServerDevicePicMap.put(picBeanKey, devicePicBean);
                    KLog.i("获取设备组图", "Cache key -> " + picBeanKey);
                } else {
                    cacheServerDevicePicMap.put(pid + "-" + vid, devicePicBean);
                    KLog.d("获取设备组图", "Cache key -> " + pid + "-" + vid);
                }
                // Appends the reply to the persisted list read back from CacheUtil; nothing is
                // removed or deduplicated here, and getAllProductPic later keys the list by
                // getDevice(), where a later entry with the same device replaces an earlier one.
                ArrayList<DevicePicBean> cacheList = null;
                String deviceImage = CacheUtil.getDeviceImage();
                if (!deviceImage.isEmpty()) {
                    cacheList = new Gson().fromJson(
                            deviceImage,
                            new TypeToken<ArrayList<DevicePicBean>>() {}.getType()
                    );
                } else {
                    cacheList = new ArrayList<>();
                }
                cacheList.add(devicePicBean);
                CacheUtil.putDeviceImage(new Gson().toJson(cacheList));

                KLog.w("获取设备组图-Online", devicePicBean.toString());

                // The callback fires only after memory and the persisted list are both updated, so
                // a callback that looks the key up again finds it.
                callbackSuccess(callback, devicePicBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Request failures report ERR_HTTP_EXCEPTION with the throwable text; an empty
                // reply reports ERR_HTTP_FORMAT.
                callbackFailed(callback, ERR_HTTP_EXCEPTION, e.toString());
            }

            @Override
            public void onNullData() {
                callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
            }
        });
    }

    /**
     * 查询全局(其他分类)弹窗
     */
    public void queryNetworkPopupWindowList(NetPopupWindowListRequest request, HttpCallback<BasePageResponseData<NetworkPopupWindowBean>> callback) {
        // Flattens every item's super windows into cacheServerWallpaperMap and the persisted map,
        // then passes the page through unchanged.
        model.queryNetworkPopupWindowList(request).subscribe(new MyDisposableObserver<BasePageResponseData<NetworkPopupWindowBean>>() {
            @Override
            public void onNext(@NonNull BasePageResponseData<NetworkPopupWindowBean> networkPopupWindowBeanBasePageResponseData) {
                List<NetworkPopupWindowBean> items = networkPopupWindowBeanBasePageResponseData.getItems();
                if (items != null && !items.isEmpty()) {
                    for (NetworkPopupWindowBean bean : items) {
                        for (PopupWindowBean superBean : bean.getSuperWindows()) {
                            // Ids already in memory are skipped, so the first copy seen is kept
                            // and no existing entry is rewritten to disk.
                            if (cacheServerWallpaperMap.containsKey(superBean.getId()))
                                continue;
                            cacheServerWallpaperMap.put(superBean.getId(), superBean);
                            // Memory is updated first because, when nothing is persisted yet,
                            // putCacheServerWallpaperMap writes the whole memory map, and this
                            // entry must already be in it.
                            putCacheServerWallpaperMap(superBean.getId(), superBean);
                        }
                    }

                    callbackSuccess(callback, networkPopupWindowBeanBasePageResponseData);
                } else {
                    // A page with a missing or empty items list is treated as a failure with the
                    // same code and text as a null body.
                    callbackFailed(callback, ERR_INVALID_PARAMETER, "body is null.");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callbackFailed(callback, ERR_HTTP_EXCEPTION, e.toString());
            }

            @Override
            public void onNullData() {
                callbackFailed(callback, ERR_INVALID_PARAMETER, "body is null.");
            }
        });
    }

    /**
     * 查询用户弹窗信息
     */
    public void getUserPopupWindowInfo(HttpCallback<UserPopupWindowInfoBean> callback) {
        // The request is keyed by the current uid from the repository.
        model.getUserPopupWindowInfo(new UserPopupWindowInfoRequest(model.getUid())).subscribe(new MyDisposableObserver<UserPopupWindowInfoBean>() {
            @Override
            public void onNext(@NonNull UserPopupWindowInfoBean userPopupWindowInfoBean) {
                // The callback runs before usingWallpaperId is updated, so a callback reading
                // getUsingWallpaperId still sees the previous id.
                callbackSuccess(callback, userPopupWindowInfoBean);
                if (userPopupWindowInfoBean.getUseringWindowsIds() != null && !userPopupWindowInfoBean.getUseringWindowsIds().isEmpty()) {
                    // Only the first id of the list is used; it is persisted so the constructor
                    // restores it, and customPop gets status 2 when it is that window and 1
                    // otherwise.
                    usingWallpaperId = userPopupWindowInfoBean.getUseringWindowsIds().get(0);
                    CacheUtil.putDeviceDialogId(usingWallpaperId);
                    if (customPop != null)
                        customPop.setStatus(usingWallpaperId == customPop.getId() ? 2 : 1);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callbackFailed(callback, ERR_HTTP_EXCEPTION, e.toString());
            }

            @Override
            public void onNullData() {
                callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
            }
        });
    }

    /**
     * 持久化保存请求数据
     */
    public void putCacheServerWallpaperMap(Integer windowsId, PopupWindowBean popupWindowBean) {
        // Read-modify-write of the persisted JSON map. When nothing is persisted yet, the whole
        // memory map is written instead and the two arguments are not used, so callers put the
        // entry into memory before calling.
        String cacheJson = CacheUtil.getDeviceDialog();
        if (!cacheJson.isEmpty()) {
            Map<Integer, PopupWindowBean> idPopupWindowBeanMap = new Gson().fromJson(
                    cacheJson,
                    new TypeToken<Map<Integer, PopupWindowBean>>() {}.getType()
            );
            idPopupWindowBeanMap.put(windowsId, popupWindowBean);
            CacheUtil.putDeviceDialog(new Gson().toJson(idPopupWindowBeanMap));
        } else {
            CacheUtil.putDeviceDialog(new Gson().toJson(cacheServerWallpaperMap));
        }
    }

    /**
     * 通过窗Id获取弹窗信息
     *
     * @param windowsId 窗Id
     * @param callback  回调
     */
    public void getPopupWindowDetail(int windowsId, HttpCallback<PopupWindowBean> callback) {
        // 先查内存缓存，再根据网络状态请求服务器或读取本地缓存
        if (cacheServerWallpaperMap.containsKey(windowsId)) {
            // A memory hit answers at once, on the caller's thread, with no network check.
            callbackSuccess(callback, cacheServerWallpaperMap.get(windowsId));
            return;
        } else {
            // Without a memory hit, the network state picks the source: the server when online,
            // the persisted map otherwise.
            boolean isNetworkAvailable = isNetworkAvailable();
            if (isNetworkAvailable) {
                model.getPopupWindowDetail(windowsId).subscribe(new MyDisposableObserver<PopupWindowBean>() {
                    @Override
                    public void onNext(@NonNull PopupWindowBean popupWindowBean) {
                        // The caller receives the server copy even when memory already holds an
                        // entry for that id; that entry is kept and the reply is not cached.
                        callbackSuccess(callback, popupWindowBean);
                        if (cacheServerWallpaperMap.containsKey(popupWindowBean.getId())) {
                            return;
                        }
                        cacheServerWallpaperMap.put(popupWindowBean.getId(), popupWindowBean);
                        putCacheServerWallpaperMap(popupWindowBean.getId(), popupWindowBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        callbackFailed(callback, ERR_HTTP_EXCEPTION, e.toString());
                    }

                    @Override
                    public void onNullData() {
                        callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
                    }
                });
            } else {
                // Offline, getCacheServerWallpaperMsg reads the persisted map, or memory when
                // nothing is persisted; the callback runs directly when already on the UI thread
                // and is posted through HandlerHelper otherwise.
                PopupWindowBean cachePopup = getCacheServerWallpaperMsg(windowsId);
                if (HandlerHelper.isUiThread()) {
                    if (cachePopup != null) {
                        callbackSuccess(callback, cachePopup);
                        if (cacheServerWallpaperMap.containsKey(cachePopup.getId())) {
                            return;
                        }
                        // Copied into memory so later calls take the fast path; nothing is written
                        // back, since the value came from storage or memory already.
                        cacheServerWallpaperMap.put(cachePopup.getId(), cachePopup);
                    } else {
                        callbackFailed(callback, ERR_HTTP_FORMAT, "No network and no data");
                    }
                } else {
                    HandlerHelper.post(() -> {
                        if (cachePopup != null) {
                            callbackSuccess(callback, cachePopup);
                            if (cacheServerWallpaperMap.containsKey(cachePopup.getId())) {
                                return;
                            }
                            cacheServerWallpaperMap.put(cachePopup.getId(), cachePopup);
                        } else {
                            callbackFailed(callback, ERR_HTTP_FORMAT, "No network and no data");
                        }
                    });
                }
            }
        }
    }

    /** 刷新谁在使用windows id */
    public void refreshUsingPopupWindowsId(int usingPopupWindowsId) {
        // Status convention used here: 2 marks the window in use and 1 one that is not. Example:
        // using 5, call with 7: entry 5 becomes 1, entry 7 becomes 2, 7 is persisted and the list
        // is posted.
        PopupWindowBean oldUsingPopup = cacheAppLocalPopMap.get(this.usingWallpaperId);
        if (oldUsingPopup != null) {
            oldUsingPopup.setStatus(1);
            // Re-putting an existing key keeps its place in the LinkedHashMap, so the posted list
            // order does not change.
            cacheAppLocalPopMap.put(this.usingWallpaperId, oldUsingPopup);
        }

        this.usingWallpaperId = usingPopupWindowsId;

        // Ids of 0 or below mean no window is in use, so after the old entry is demoted nothing is
        // marked 2.
        if (usingPopupWindowsId > 0) {
            PopupWindowBean newUsingPopup = cacheAppLocalPopMap.get(this.usingWallpaperId);
            if (newUsingPopup != null) {
                newUsingPopup.setStatus(2);
                cacheAppLocalPopMap.put(this.usingWallpaperId, newUsingPopup);
            }
        }

        // Persisted even for -1, so a restart also restores the no-window state.
        CacheUtil.putDeviceDialogId(usingPopupWindowsId);

        // 刷新我的弹窗状态
        existWallpaperListMLD.postValue(getAppLocalPopList());
    }

    /**
     * 获取本地弹窗
     *
     * @param windowId 窗Id
     */
    public PopupWindowBean getAppLocalPopByWindowsId(int windowId) {
        return cacheAppLocalPopMap.get(windowId);
    }

    /**
     * 删除自定义的弹窗
     *
     * @param windowsId 弹窗Id
     * @param callback  响应回调
     */
    public void deleteAppLocalPopupWindows(int windowsId, HttpCallback<Integer> callback) {
        // Local caches change only after the server confirms the delete; on error or null data
        // nothing local is touched.
        model.deleteDefineWindows(windowsId).subscribe(new MyDisposableObserver<Integer>() {
            @Override
            public void onNext(@NonNull Integer integer) {
                // 移除后台缓存弹窗
                cacheServerWallpaperMap.remove(windowsId);
                // 删除本地缓存弹窗
                removeLocalCache(windowsId);
                // success callback
                callbackSuccess(callback, integer);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // Passes getMessage(), which may be null, while most other paths here pass
                // toString().
                callbackFailed(callback, ERR_HTTP_EXCEPTION, e.getMessage());
            }

            @Override
            public void onNullData() {
                super.onNullData();
                callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
            }
        });
    }

    /**
     * 获取用户定制弹窗，未登录时延迟重试
     */
    public void getCustomPop(HttpCallback<PopupWindowBean> callback) {
        // With no uid, a retry is scheduled 5000 ms later and the callback is not called.
        // removeCallbacks before postDelayed keeps at most one retry pending, and retries repeat
        // until a uid is available.
        if (model.getUid() == null || model.getUid().isEmpty()) {
            if (runnable == null) {
                // Built once, so retries re-enter with the callback captured on the first call; a
                // callback passed on a later call while waiting is not the one that gets answered.
                runnable = () -> getCustomPop(callback);
            }
            HandlerHelper.removeCallbacks(runnable);
            HandlerHelper.postDelayed(runnable, 5000);
            return;
        }
        // The uid must parse as a decimal long; Long.parseLong throws NumberFormatException
        // otherwise.
        long uId = model.getUid().isEmpty() ? 1 : Long.parseLong(model.getUid());
        model.getCustomPop(uId).subscribe(new MyDisposableObserver<PopupWindowBean>() {
            @Override
            public void onNext(@NonNull PopupWindowBean popupWindowBean) {
                // Status is taken from the current usingWallpaperId with the same 2 and 1
                // convention; stored as customPop so getUserPopupWindowInfo and resetPOp can
                // update it later.
                popupWindowBean.setStatus(usingWallpaperId == popupWindowBean.getId() ? 2 : 1);
                popupWindowBean.setSource(1);
                customPop = popupWindowBean;

                // Unlike the other paths, the put overwrites any existing entry, so memory and the
                // persisted map hold the latest server copy of the custom window.
                cacheServerWallpaperMap.put(popupWindowBean.getId(), popupWindowBean);
                putCacheServerWallpaperMap(popupWindowBean.getId(), popupWindowBean);
                callbackSuccess(callback, popupWindowBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                callbackFailed(callback, ERR_HTTP_EXCEPTION, e.toString());
            }

            @Override
            public void onNullData() {
                callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
            }
        });
    }

    /**
     * 重置弹窗
     */
    public void resetPOp(HttpCallback<Boolean> callback) {
        // On success the using id becomes -1 through refreshUsingPopupWindowsId, which also
        // persists it and posts the local list, and customPop is demoted if it was in use.
        model.resetPop(new ResetPopRequest(model.getUid())).subscribe(new MyDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean bool) {
                // 设置当前正在使用的弹窗
                refreshUsingPopupWindowsId(-1);
                if (customPop != null && customPop.getStatus() == 2) {
                    customPop.setStatus(1);
                }
                callbackSuccess(callback, true);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                callbackFailed(callback, ERR_HTTP_EXCEPTION, e.toString());
            }

            @Override
            public void onNullData() {
                // A null reply is handled as a successful reset by running the same onNext path
                // with true.
                this.onNext(true);
            }
        });
    }

    // //////// 广场相关弹窗/////////

    /** 获取弹窗所有主题MediatorLiveData */
    public MediatorLiveData<ArrayList<PopupWindowThemeBean>> getPopupWindowThemesMLD() {
        // Live object shared with observers; queryDeviceWindowsTheme posts into it.
        return popupWindowThemesMLD;
    }

    /** 获取缓存所有弹窗主题 */
    public Map<String, PopupWindowThemeBean> getCachePopupWindowThemes() {
        // Live map keyed by theme id, rebuilt by each successful theme query or offline read.
        return cachePopupWindowThemes;
    }

    /**
     * 根据分类Key，判断页号
     */
    public boolean isNextPage(String key, int currentRequestPageId) {
        // True only when a record exists and the page is beyond the highest loaded one. Example:
        // record 2, page 3 gives true, page 2 gives false; with no record, such as after a
        // refresh, it gives false.
        Integer localCacheMaxPage = queryPageRecord.get(key);
        return localCacheMaxPage != null && currentRequestPageId > localCacheMaxPage;
    }

    /*
     * @param key         缓存Key前缀
     * @param pageId      页号
     * @param categoryId  分类ID
     * @return 下一页返回true，本地缓存使用false
     */
    public boolean isNextPage(String key, int pageId, String categoryId) {
        // The key is prefix plus categoryId, matching the keys the theme queries build from the
        // same string.
        Integer localCacheMaxPage = queryPageRecord.get(key + categoryId);
        return localCacheMaxPage != null && pageId > localCacheMaxPage;
    }

    /**
     * 查询制作列表是否为下一页
     *
     * @param key      缓存Key前缀 - KEY_CUSTOM_WINDOWS_BY_STATUS
     * @param pageId   页号
     * @param popStatus  自定义弹窗状态
     */
    public boolean isNextPage(String key, int pageId, QueryDefineWindowsRequest.DefinePopStatus popStatus) {
        // The key uses popStatus.id, as queryDefineWindowsByStatus does; a null popStatus throws
        // NullPointerException.
        Integer localCacheMaxPage = queryPageRecord.get(key + popStatus.id);
        return localCacheMaxPage != null && pageId > localCacheMaxPage;
    }

    /**
     *
     * @param windowsId 壁纸Id
     */
    public boolean itExistsAppLocal(int windowsId) {
        // Checks only the in-memory local map; nothing persisted is consulted.
        return cacheAppLocalPopMap.containsKey(windowsId);
    }

    /**
     * 查询当前最大页号
     *
     * @param key 缓存Key
     */
    public int queryCurrentMaxPageRecordByKey(String key) {
        // Returns the highest page loaded for the key, or 1 when nothing is recorded, so it gives
        // the same answer for none loaded and for page 1 loaded.
        if (queryPageRecord.get(key) != null) {
            return queryPageRecord.get(key);
        }
        return START_PAGE_ID;
    }

    /**
     * 查询设备弹窗主题列表
     */
    public synchronized void queryDeviceWindowsTheme() {
        // If themes are already held, the same list is posted again, so new observers get a value
        // without a request.
        ArrayList<PopupWindowThemeBean> currentValue = popupWindowThemesMLD.getValue();
        if (currentValue != null && currentValue.size() > 0) {
            popupWindowThemesMLD.postValue(currentValue);
        } else {
            boolean isNetworkAvailable = isNetworkAvailable();
            if (isNetworkAvailable) {
                model.queryDeviceWindowsTheme().subscribe(new MyDisposableObserver<ArrayList<PopupWindowThemeBean>>() {
                    @Override
                    public void onNext(ArrayList<PopupWindowThemeBean> popupWindowThemeBeans) {
                        // Cleared before refilling so that themes dropped by the server do not
                        // stay in the map.
                        cachePopupWindowThemes.clear();
                        for (PopupWindowThemeBean bean : popupWindowThemeBeans) {
                            cachePopupWindowThemes.put(bean.getId(), bean);
                        }
                        // Persisted before posting, so an offline start can serve this list
                        // through getCacheThemesFromSp.
                        cacheThemesToSp(popupWindowThemeBeans);
                        // 查询所有弹窗分类成功
                        KLog.d("广场-获取弹窗主题", popupWindowThemeBeans.size());
                        popupWindowThemesMLD.postValue(popupWindowThemeBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 获取资源分类失败
                        popupWindowThemesMLD.postValue(null);
                    }
                });
            } else {
                // Offline, the persisted list is posted even when it is null, which is absent or
                // unparseable JSON, so observers must accept null.
                ArrayList<PopupWindowThemeBean> cacheThemesFromSp = getCacheThemesFromSp();
                if (cacheThemesFromSp != null) {
                    KLog.d("广场-获取弹窗主题-SP", cacheThemesFromSp.size());
                    cachePopupWindowThemes.clear();
                    for (PopupWindowThemeBean bean : cacheThemesFromSp) {
                        cachePopupWindowThemes.put(bean.getId(), bean);
                    }
                }
                popupWindowThemesMLD.postValue(cacheThemesFromSp);
            }
        }
    }

    /**
     * 刷新官方精选-最新弹窗列表
     */
    public void refreshOfficialWindowsByNewest(HttpCallback<PopupWindowItemsBean> callback) {
        // Removing both records makes the next query start at page 1 and skip the memory record,
        // so the list is fetched again.
        if (queryPageRecord.get(KEY_OFFICIAL_WINDOWS_BY_NEWEST) != null) {
            queryPageRecord.remove(KEY_OFFICIAL_WINDOWS_BY_NEWEST);
        }
        if (queryDataRecord.get(KEY_OFFICIAL_WINDOWS_BY_NEWEST) != null) {
            queryDataRecord.remove(KEY_OFFICIAL_WINDOWS_BY_NEWEST);
        }
        this.queryOfficialWindowsByNewest(false, callback);
    }

    /**
     * 官方精选-获取最新弹窗列表
     *
     * @param next 是否为下一页
     */
    public synchronized void queryOfficialWindowsByNewest(boolean next, HttpCallback<PopupWindowItemsBean> callback) {
        // Paging shared by the list queries: start at the highest loaded page, or 1. next=true
        // asks for that page plus 1; next=false returns the merged record if present. Example:
        // pages 1 and 2 loaded: true requests 3, false returns pages 1 and 2 without a request.
        // With nothing recorded, true requests page 2.
        boolean nextRequest = true;
        int queryPageId = START_PAGE_ID;

        Integer cachePageId = queryPageRecord.get(KEY_OFFICIAL_WINDOWS_BY_NEWEST);
        if (cachePageId != null) {
            queryPageId = cachePageId;
        }

        // 请求下一页数据
        if (next) {
            // 下一次查询页号
            queryPageId += 1;
        } else {
            // 查询缓存中是否存在该key
            PopupWindowItemsBean data = queryDataRecord.get(KEY_OFFICIAL_WINDOWS_BY_NEWEST);
            if (data != null) {
                // 直接使用本地缓存数据，不用请求服务器
                KLog.d("广场-数据页面 ", "官方-请求最新数据: 缓存");
                callbackSuccess(callback, data);
                nextRequest = false;
            }
        }

        if (nextRequest) {
            QueryOfficialNewestRequest request = new QueryOfficialNewestRequest();
            request.setPageId(queryPageId);
            request.setPageSize(SINGE_QUERY_MAX_SIZE);

            KLog.w("广场-获取官方弹窗列表-查询", request.toString());

            // 0. 是否有网络判断
            if (queryPageId == START_PAGE_ID && !isNetworkAvailable()) {
                // 无网络情况下走缓存，并判断是否无网络且无缓存时进行相关响应
                PopupWindowItemsBean cache = getCacheWallpaperByThemesKeyFromSp(KEY_OFFICIAL_WINDOWS_BY_NEWEST, callback);
                // The offline fallback applies only to page 1; later pages go to the server even
                // without network and fail through onError.
                if (cache == null) {
                    callbackFailed(callback, ERR_HTTP_FORMAT, "No network and no data");
                } else {
                    // The persisted copy is merged into the memory record as page 1, so a later
                    // next=false call is served from memory.
                    addToRecord(KEY_OFFICIAL_WINDOWS_BY_NEWEST, queryPageId, cache);
                    KLog.d("广场-获取官方弹窗列表-SP", "查询所有最新弹窗 success - " + cache.toString());
                    // The callback gets the memory record, not the parsed copy; if addToRecord
                    // rejected the copy as not valid, the record stays empty and the callback
                    // receives null.
                    callbackSuccess(callback, queryDataRecord.get(KEY_OFFICIAL_WINDOWS_BY_NEWEST));
                }
            } else {
                // A final copy is needed because queryPageId is reassigned above and the anonymous
                // observer can only capture final or effectively final locals.
                final int finalQueryPageId = queryPageId;
                model.queryOfficialWindowsByNewest(request).subscribe(new MyDisposableObserver<PopupWindowItemsBean>() {
                    @Override
                    public void onNext(@NonNull PopupWindowItemsBean itemsBean) {
                        // Any non-null reply is passed on here; addToRecord still drops replies
                        // that fail isValidData.
                        if (itemsBean != null) {
                            addToRecord(KEY_OFFICIAL_WINDOWS_BY_NEWEST, finalQueryPageId, itemsBean);
                            // Only page 1 is persisted, which is the only page the offline branch
                            // reads.
                            cacheWallpaperByThemesKeyToSp(finalQueryPageId, KEY_OFFICIAL_WINDOWS_BY_NEWEST, itemsBean);
                        }
                        KLog.d("广场-获取官方弹窗列表", "查询所有最新弹窗 success - " + itemsBean.toString());
                        // The callback receives the merged record holding every page loaded so
                        // far, not only the new page, and null if nothing valid was ever recorded.
                        callbackSuccess(callback, queryDataRecord.get(KEY_OFFICIAL_WINDOWS_BY_NEWEST));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callbackFailed(callback, ERR_HTTP_EXCEPTION, e.toString());
                    }

                    @Override
                    public void onNullData() {
                        callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
                    }
                });
            }
        }
    }

    /**
     * 刷新官方精选-分类弹窗列表
     */
    public void refreshOfficialWindowsByTheme(String themeName, HttpCallback<PopupWindowItemsBean> callback) {
        // The key must match the one queryOfficialWindowsByTheme builds from the same string, or
        // the clear misses the records it reads.
        String key = KEY_OFFICIAL_WINDOWS_BY_THEME + themeName;
        if (queryPageRecord.get(key) != null) {
            queryPageRecord.remove(key);
        }
        if (queryDataRecord.get(key) != null) {
            queryDataRecord.remove(key);
        }
        this.queryOfficialWindowsByTheme(false, themeName, callback);
    }

    /**
     * 根据分类名称模糊查询弹窗
     *
     * @param next  是否为下一页
     * @param themeId 分类名称
     */
    public synchronized void queryOfficialWindowsByTheme(boolean next, String themeId, HttpCallback<PopupWindowItemsBean> callback) {
        // Same paging rules as the newest list, with a separate record per theme key.
        String key = KEY_OFFICIAL_WINDOWS_BY_THEME + themeId;
        boolean nextRequest = true;
        int queryPageId = START_PAGE_ID;

        Integer cachePageId = queryPageRecord.get(key);
        if (cachePageId != null) {
            queryPageId = cachePageId;
        }

        // 请求下一页数据
        if (next) {
            // 下一次查询页号
            queryPageId += 1;
        } else {
            // 根据分类名称，查询缓存中是否存在该key
            PopupWindowItemsBean data = queryDataRecord.get(key);
            if (data != null) {
                // 直接使用本地缓存数据，不用请求服务器
                callbackSuccess(callback, data);
                nextRequest = false;
            }
        }

        if (nextRequest) {
            QueryOfficialThemeRequest request = new QueryOfficialThemeRequest();
            request.setPageId(queryPageId);
            request.setPageSize(SINGE_QUERY_MAX_SIZE);

            // The theme string is sent as the request filter and is also the key suffix, so each
            // theme pages on its own.
            QueryOfficialThemeRequest.FilterBean filterBean = new QueryOfficialThemeRequest.FilterBean(themeId);
            request.setFilter(filterBean);

            KLog.w("广场-获取官方弹窗列表-查询", request.toString());

            // 0. 是否有网络判断
            if (queryPageId == START_PAGE_ID && !isNetworkAvailable()) {
                // 无网络情况下走缓存，并判断是否无网络且无缓存时进行相关响应
                PopupWindowItemsBean cache = getCacheWallpaperByThemesKeyFromSp(key, callback);
                if (cache == null) {
                    callbackFailed(callback, ERR_HTTP_FORMAT, "No network and no data");
                } else {
                    addToRecord(key, queryPageId, cache);
                    KLog.d("广场-获取官方弹窗列表-SP", "查询所有指定分类下的弹窗 success - " + cache.toString());
                    callbackSuccess(callback, queryDataRecord.get(key));
                }
            } else {
                final int finalQueryPageId = queryPageId;
                model.queryOfficialWindowsByTheme(request).subscribe(new MyDisposableObserver<PopupWindowItemsBean>() {
                    @Override
                    public void onNext(@NonNull PopupWindowItemsBean itemBean) {
                        // Only replies with at least one item are merged and persisted; an empty
                        // page still calls back with the existing record, which may be null.
                        if (itemBean != null && itemBean.getItems() != null && !itemBean.getItems().isEmpty()) {
                            addToRecord(key, finalQueryPageId, itemBean);
                            cacheWallpaperByThemesKeyToSp(finalQueryPageId, key, itemBean);
                        }
                        KLog.d("广场-获取官方弹窗列表", "查询所有指定分类下的弹窗 success - " + itemBean.toString());
                        callbackSuccess(callback, queryDataRecord.get(key));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callbackFailed(callback, ERR_HTTP_EXCEPTION, e.toString());
                    }

                    @Override
                    public void onNullData() {
                        callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
                    }
                });
            }
        }
    }

    /**
     * 刷新发现-最新弹窗列表
     */
    public void refreshDiscoveryWindowsByNewest(HttpCallback<PopupWindowItemsBean> callback) {
        if (queryPageRecord.get(KEY_DISCOVERY_WINDOWS_BY_NEWEST) != null) {
            queryPageRecord.remove(KEY_DISCOVERY_WINDOWS_BY_NEWEST);
        }
        if (queryDataRecord.get(KEY_DISCOVERY_WINDOWS_BY_NEWEST) != null) {
            queryDataRecord.remove(KEY_DISCOVERY_WINDOWS_BY_NEWEST);
        }
        this.queryDiscoveryWindowsByNewest(false, callback);
    }

    /**
     * 获取发现-最新弹窗列表
     *
     * @param next 是否为下一页
     */
    public synchronized void queryDiscoveryWindowsByNewest(boolean next, HttpCallback<PopupWindowItemsBean> callback) {
        boolean nextRequest = true;
        int queryPageId = START_PAGE_ID;

        Integer cachePageId = queryPageRecord.get(KEY_DISCOVERY_WINDOWS_BY_NEWEST);
        if (cachePageId != null) {
            queryPageId = cachePageId;
        }

        // 请求下一页数据
        if (next) {
            // 下一次查询页号
            queryPageId += 1;
        } else {
            // 查询缓存中是否存在该key
            PopupWindowItemsBean data = queryDataRecord.get(KEY_DISCOVERY_WINDOWS_BY_NEWEST);
            if (data != null) {
                // 直接使用本地缓存数据，不用请求服务器
                callbackSuccess(callback, data);
                nextRequest = false;
            }
        }

        if (nextRequest) {
            QueryDiscoverNewestRequest request = new QueryDiscoverNewestRequest();
            request.setPageId(queryPageId);
            request.setPageSize(SINGE_QUERY_MAX_SIZE);
            // The language is sent in the filter but is not part of the record key, so records
            // loaded before a language change are still returned for next=false until the refresh
            // method clears them.
            String langue = Utils.toCountry(CacheUtil.getCurrentLanguage());

            QueryDiscoverNewestRequest.FilterBean filterBean = new QueryDiscoverNewestRequest.FilterBean(langue);
            request.setFilter(filterBean);

            KLog.w("广场-获取发现弹窗列表-查询", request.toString());

            // 0. 是否有网络判断
            if (queryPageId == START_PAGE_ID && !isNetworkAvailable()) {
                // 无网络情况下走缓存，并判断是否无网络且无缓存时进行相关响应
                PopupWindowItemsBean cache = getCacheWallpaperByThemesKeyFromSp(KEY_DISCOVERY_WINDOWS_BY_NEWEST, callback);
                if (cache == null) {
                    callbackFailed(callback, ERR_HTTP_FORMAT, "No network and no data");
                } else {
                    addToRecord(KEY_DISCOVERY_WINDOWS_BY_NEWEST, queryPageId, cache);
                    KLog.d("广场-获取发现弹窗列表-SP", "查询所有最新弹窗 success - " + cache.toString());
                    callbackSuccess(callback, queryDataRecord.get(KEY_DISCOVERY_WINDOWS_BY_NEWEST));
                }
            } else {
                final int finalQueryPageId = queryPageId;
                model.queryDiscoveryWindowsByNewest(request).subscribe(new MyDisposableObserver<PopupWindowItemsBean>() {
                    @Override
                    public void onNext(@NonNull PopupWindowItemsBean itemsBean) {
                        // An empty page leaves both the record and its page number unchanged, so
                        // next=true asks for the same page again.
                        if (itemsBean != null && itemsBean.getItems() != null && !itemsBean.getItems().isEmpty()) {
                            addToRecord(KEY_DISCOVERY_WINDOWS_BY_NEWEST, finalQueryPageId, itemsBean);
                            cacheWallpaperByThemesKeyToSp(finalQueryPageId, KEY_DISCOVERY_WINDOWS_BY_NEWEST, itemsBean);
                        }
                        KLog.d("广场-获取发现弹窗列表", "查询所有最新弹窗 success - " + itemsBean.toString());
                        callbackSuccess(callback, queryDataRecord.get(KEY_DISCOVERY_WINDOWS_BY_NEWEST));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callbackFailed(callback, ERR_HTTP_EXCEPTION, e.toString());
                    }

                    @Override
                    public void onNullData() {
                        callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
                    }
                });
            }
        }
    }

    /**
     * 刷新发现-分类弹窗列表
     */
    public void refreshDiscoveryWindowsByTheme(String themeName, HttpCallback<PopupWindowItemsBean> callback) {
        String key = KEY_DISCOVERY_WINDOWS_BY_THEME + themeName;
        if (queryPageRecord.get(key) != null) {
            queryPageRecord.remove(key);
        }
        if (queryDataRecord.get(key) != null) {
            queryDataRecord.remove(key);
        }
        this.queryDiscoveryWindowsByTheme(false, themeName, callback);
    }

    /**
     * 根据分类名称模糊查询弹窗
     *
     * @param next  是否为下一页
     * @param themeName 分类名称
     */
    public synchronized void queryDiscoveryWindowsByTheme(boolean next, String themeName, HttpCallback<PopupWindowItemsBean> callback) {
        String key = KEY_DISCOVERY_WINDOWS_BY_THEME + themeName;
        boolean nextRequest = true;
        int queryPageId = START_PAGE_ID;

        Integer cachePageId = queryPageRecord.get(key);
        if (cachePageId != null) {
            queryPageId = cachePageId;
        }

        // 请求下一页数据
        if (next) {
            // 下一次查询页号
            queryPageId += 1;
        } else {
            // 根据分类名称，查询缓存中是否存在该key
            PopupWindowItemsBean data = queryDataRecord.get(key);
            if (data != null) {
                // 直接使用本地缓存数据，不用请求服务器
                callbackSuccess(callback, data);
                nextRequest = false;
            }
        }

        if (nextRequest) {
            QueryDiscoverThemeRequest request = new QueryDiscoverThemeRequest();
            request.setPageId(queryPageId);
            request.setPageSize(SINGE_QUERY_MAX_SIZE);
            String language = Utils.toCountry(CacheUtil.getCurrentLanguage());

            // The filter carries both the language and the theme name; only the theme name is part
            // of the record key.
            QueryDiscoverThemeRequest.FilterBean filterBean = new QueryDiscoverThemeRequest.FilterBean(language, themeName);
            request.setFilter(filterBean);

            KLog.w("广场-获取发现弹窗列表-查询", request.toString());

            // 0. 是否有网络判断
            if (queryPageId == START_PAGE_ID && !isNetworkAvailable()) {
                // 无网络情况下走缓存，并判断是否无网络且无缓存时进行相关响应
                PopupWindowItemsBean cache = getCacheWallpaperByThemesKeyFromSp(key, callback);
                if (cache == null) {
                    callbackFailed(callback, ERR_HTTP_FORMAT, "No network and no data");
                } else {
                    addToRecord(key, queryPageId, cache);
                    KLog.d("广场-获取发现弹窗列表-SP", "查询所有指定分类下的弹窗 success - " + cache.toString());
                    callbackSuccess(callback, queryDataRecord.get(key));
                }
            } else {
                final int finalQueryPageId = queryPageId;
                model.queryDiscoveryWindowsByTheme(request).subscribe(new MyDisposableObserver<PopupWindowItemsBean>() {
                    @Override
                    public void onNext(@NonNull PopupWindowItemsBean itemBean) {
                        // Any non-null reply is merged and persisted as with the official newest
                        // list; addToRecord still drops replies that fail isValidData.
                        if (itemBean != null) {
                            addToRecord(key, finalQueryPageId, itemBean);
                            cacheWallpaperByThemesKeyToSp(finalQueryPageId, key, itemBean);
                        }
                        KLog.d("广场-获取发现弹窗列表", "查询所有指定分类下的弹窗 success - " + itemBean.toString());
                        callbackSuccess(callback, queryDataRecord.get(key));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callbackFailed(callback, ERR_HTTP_EXCEPTION, e.toString());
                    }

                    @Override
                    public void onNullData() {
                        callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
                    }
                });
            }
        }
    }

    /** 获取当前自定义弹窗表示 */
    public QueryDefineWindowsRequest.DefinePopStatus getCurrentDefineWindowsStatus() {
        // Set by publishDefineWindows; null before any publish and after
        // resetCurrentDefineWindowsStatus.
        return currentDefineWindowsStatus;
    }

    public void resetCurrentDefineWindowsStatus() {
        currentDefineWindowsStatus = null;
    }

    // 当前自定义弹窗状态(发布后更新)
    private QueryDefineWindowsRequest.DefinePopStatus currentDefineWindowsStatus;

    /**
     * 保存自定义弹窗
     *
     * @param pic_url       源url
     * @param preview_url   预览url
     * @param type          弹窗类型
     * @param titleColorHex 标题色值
     */
    public void saveDefineWindows(String pic_url, String preview_url, int type, String titleColorHex, HttpCallback<Integer> callback) {
        // Each file type is taken from its own URL's extension through getFileSuffixByName; the
        // nickname is set only when the user name is not empty.
        SaveDefineWindowsRequest saveDefineWindowsRequest = new SaveDefineWindowsRequest();
        saveDefineWindowsRequest.setFileUrl(pic_url);
        saveDefineWindowsRequest.setDisplayImgUrl(preview_url);
        saveDefineWindowsRequest.setFileType(getFileSuffixByName(pic_url));
        saveDefineWindowsRequest.setDisplayImgFileType(getFileSuffixByName(preview_url));
        saveDefineWindowsRequest.setType(type);
        saveDefineWindowsRequest.setTitleColor(titleColorHex);
        if (!TextUtils.isEmpty(model.getUserName()))
            saveDefineWindowsRequest.setNickName(model.getUserName());
        saveDefineWindowsRequest.setLangue(Utils.toCountry(CacheUtil.getCurrentLanguage()));

        KLog.w("广场-制作弹窗", "保存自定义弹窗 - " + saveDefineWindowsRequest.toString());

        model.saveDefineWindows(saveDefineWindowsRequest).subscribe(new MyDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer id) {
                // Passes on the id from the server reply; this method does not touch the define
                // records.
                callbackSuccess(callback, id);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                callbackFailed(callback, ERR_HTTP_EXCEPTION, e.getMessage());
            }

            @Override
            public void onNullData() {
                super.onNullData();
                callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
            }
        });
    }

    /**
     * 发布某自定义弹窗
     *
     * @param windowsId     自定义弹窗ID
     * @param titleColorHex 标题色值
     */
    public void publishDefineWindows(int windowsId, String titleColorHex, HttpCallback<Integer> callback) {
        PublishDefineWindowsRequest publishDefineWindowsRequest = new PublishDefineWindowsRequest(windowsId, titleColorHex);

        KLog.w("广场-制作弹窗", "发布自定义弹窗 - " + publishDefineWindowsRequest.toString());

        model.publishDefineWindows(publishDefineWindowsRequest).subscribe(new MyDisposableObserver<Integer>() {
            @Override
            public void onNext(@NonNull Integer integer) {
                // A confirmed publish marks the current status as under review for callers that
                // read getCurrentDefineWindowsStatus.
                currentDefineWindowsStatus = QueryDefineWindowsRequest.DefinePopStatus.STATUS_DEFINE_POP_UNDER_REVIEW;
                callbackSuccess(callback, integer);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);

                // 错误信息含 code:200 时视为已提交审核
                if (e != null && e.getMessage() != null && e.getMessage().contains("code:200")) {
                    // An error message containing "code:200" counts as a successful publish; since
                    // no reply value exists, the callback gets 0 as its id. Any other error sets
                    // the status to draft.
                    currentDefineWindowsStatus = QueryDefineWindowsRequest.DefinePopStatus.STATUS_DEFINE_POP_UNDER_REVIEW;
                    callbackSuccess(callback, 0);
                } else {
                    // 提交审核失败
                    currentDefineWindowsStatus = QueryDefineWindowsRequest.DefinePopStatus.STATUS_DEFINE_POP_DRAFT;
                    callbackFailed(callback, ERR_HTTP_EXCEPTION, e.getMessage());
                }
            }
        });
    }

    /**
     * 刷新自定义条目
     *
     * @param windowStatus 自定义弹窗状态
     */
    public void refreshDefineWindowsByStatus(QueryDefineWindowsRequest.DefinePopStatus windowStatus, HttpCallback<DefineItemsBean> callback) {
        // The key clears queryDefineRecord, not queryDataRecord, since custom windows are stored
        // separately.
        String key = KEY_CUSTOM_WINDOWS_BY_STATUS + windowStatus.id;
        if (queryPageRecord.get(key) != null) {
            queryPageRecord.remove(key);
        }
        if (queryDefineRecord.get(key) != null) {
            queryDefineRecord.remove(key);
        }
        queryDefineWindowsByStatus(false, windowStatus, callback);
    }

    /**
     * 查询自定义弹窗
     *
     * @param next        是否为下一页查询
     * @param windowStatus 自定义弹窗状态
     */
    public void queryDefineWindowsByStatus(boolean next, QueryDefineWindowsRequest.DefinePopStatus windowStatus, HttpCallback<DefineItemsBean> callback) {
        // windowStatus must be non-null, since its id is read at once; paging follows the same
        // rules as the list queries.
        String key = KEY_CUSTOM_WINDOWS_BY_STATUS + windowStatus.id;
        boolean nextRequest = true;
        int queryPageId = START_PAGE_ID;

        Integer cachePageId = queryPageRecord.get(key);
        if (cachePageId != null) {
            queryPageId = cachePageId;
        }

        // 请求下一页数据
        if (next) {
            // 下一次查询页号
            queryPageId += 1;
        } else {
            // 根据状态，查询缓存中是否存在该key
            DefineItemsBean data = queryDefineRecord.get(key);
            if (data != null) {
                // 直接使用本地缓存数据，不用请求服务器
                callbackSuccess(callback, data);
                nextRequest = false;
            }
        }

        if (nextRequest) {
            QueryDefineWindowsRequest request = new QueryDefineWindowsRequest();
            request.setPageId(queryPageId);
            request.setPageSize(SINGE_QUERY_MAX_SIZE);
            // The status id is both the filter and the key suffix, so each status pages on its
            // own.
            request.setFilter(new QueryDefineWindowsRequest.FilterBean(windowStatus.id));

            KLog.w("广场-制作弹窗", "获取自定义弹窗 - " + request.toString());

            // 0. 是否有网络判断
            if (queryPageId == START_PAGE_ID && !isNetworkAvailable()) {
                // 无网络情况下走缓存，并判断是否无网络且无缓存时进行相关响应
                DefineItemsBean cache = getCacheDefineByStatusFromSp(key, callback);
                // Offline with nothing persisted for this status, the caller gets a failure rather
                // than an empty list.
                if (cache == null) {
                    callbackFailed(callback, ERR_HTTP_FORMAT, "No network and no data");
                } else {
                    addToDefineRecord(key, queryPageId, cache);
                    KLog.d("广场-制作弹窗-SP", "获取自定义弹窗 success - " + cache.toString());
                    callbackSuccess(callback, queryDefineRecord.get(key));
                }
            } else {
                final int finalQueryPageId = queryPageId;
                model.queryDefineWindowsWorks(request).subscribe(new MyDisposableObserver<DefineItemsBean>() {
                    @Override
                    public void onNext(@NonNull DefineItemsBean defineItemsBean) {
                        // Only non-empty replies are merged and persisted; otherwise the callback
                        // gets whatever was already recorded, possibly null.
                        if (defineItemsBean != null && defineItemsBean.getItems() != null && !defineItemsBean.getItems().isEmpty()) {
                            addToDefineRecord(key, finalQueryPageId, defineItemsBean);
                            cacheDefineByStatusToSp(finalQueryPageId, key, defineItemsBean);
                        }
                        KLog.d("广场-制作弹窗", "获取自定义弹窗 success - " + defineItemsBean.toString());
                        callbackSuccess(callback, queryDefineRecord.get(key));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        callbackFailed(callback, ERR_HTTP_EXCEPTION, e.getMessage());
                    }

                    @Override
                    public void onNullData() {
                        super.onNullData();
                        callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
                    }
                });
            }
        }
    }

    /**
     * 强制重新查询自定义弹窗
     */
    public void queryDefineWindowsByStatus(QueryDefineWindowsRequest.DefinePopStatus windowStatus, HttpCallback<DefineItemsBean> callback) {
        // 状态为null时直接返回
        if (windowStatus == null)
            return;
        // Always asks for page 1 and ignores any memory record; nothing from this reply is written
        // to CacheUtil.
        String key = KEY_CUSTOM_WINDOWS_BY_STATUS + windowStatus.id;
        QueryDefineWindowsRequest request = new QueryDefineWindowsRequest();
        request.setPageId(START_PAGE_ID);
        request.setPageSize(SINGE_QUERY_MAX_SIZE);
        QueryDefineWindowsRequest.FilterBean filterBean = new QueryDefineWindowsRequest.FilterBean(windowStatus.id);
        request.setFilter(filterBean);

        KLog.w("广场-制作弹窗", "强制重新获取前10条用户自定义弹窗 - " + request.toString());

        model.queryDefineWindowsWorks(request).subscribe(new MyDisposableObserver<DefineItemsBean>() {
            @Override
            public void onNext(@NonNull DefineItemsBean itemsBean) {
                // Empty replies leave the record as it was. Otherwise the new page 1 replaces the
                // record, and the pages after it are fetched again.
                if (itemsBean != null && itemsBean.getItems() != null && !itemsBean.getItems().isEmpty()) {
                    queryDefineRecord.remove(key);
                    // addToDefineRecord also resets the page record for the key to 1, so a
                    // following next=true query requests page 2 again.
                    addToDefineRecord(key, START_PAGE_ID, itemsBean);
                }
                KLog.w("广场-制作弹窗", "强制重新获取前10条用户自定义弹窗 success - " + itemsBean.toString());
                // An empty reply leaves the record as it was, so the callback may receive the old
                // data or null.
                callbackSuccess(callback, queryDefineRecord.get(key));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                callbackFailed(callback, ERR_HTTP_EXCEPTION, e.getMessage());
            }

            @Override
            public void onNullData() {
                super.onNullData();
                callbackFailed(callback, ERR_HTTP_FORMAT, "data is null");
            }
        });
    }

    /*
     * 将数据添加到缓存中
     */
    private void addToRecord(String key, int maxPageId, PopupWindowItemsBean popupWindowItemsBean) {
        // Data that fails isValidData changes nothing. The first valid page becomes the record
        // itself, tagged with its page id; a later page is merged only if that page is not merged
        // yet. Example: pages 1 and 2 held: adding 3 appends it, while adding 2 again leaves the
        // items alone.
        KLog.d("广场-缓存", "当前页码 : " + maxPageId + ", data : " + popupWindowItemsBean.toString());
        if (popupWindowItemsBean.isValidData()) {
            PopupWindowItemsBean cacheBean = queryDataRecord.get(key);
            if (cacheBean == null) {
                popupWindowItemsBean.addPageId(maxPageId);
                queryDataRecord.put(key, popupWindowItemsBean);
            } else {
                if (!cacheBean.isCachePage(maxPageId)) {
                    // The existing record object is updated in place through addItems; the put
                    // stores the same object back.
                    cacheBean.addItems(maxPageId, popupWindowItemsBean.getItems());
                    queryDataRecord.put(key, cacheBean);
                }
            }
            // The page record takes the page just given, even when that page was already merged,
            // so adding an older page can lower it.
            queryPageRecord.put(key, maxPageId);
        }
    }

    private <T> void callbackSuccess(HttpCallback<T> callback, T data) {
        // Null callbacks are allowed on these paths and simply get no result.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    private <T> void callbackFailed(HttpCallback<T> callback, int errorCode, String errMsg) {
        if (callback != null) {
            callback.onFailed(errorCode, errMsg);
        }
    }

    /*
     * 将数据添加到缓存中
     */
    private void addToDefineRecord(String key, int maxPageId, DefineItemsBean defineItemsBean) {
        // Same rules as addToRecord for custom window pages; it shares queryPageRecord, where the
        // KEY_CUSTOM prefix keeps its keys apart from the list keys.
        KLog.d("广场-缓存", "当前页码 : " + maxPageId + ", data : " + defineItemsBean.toString());
        if (defineItemsBean.isValidData()) {
            DefineItemsBean cacheBean = queryDefineRecord.get(key);
            if (cacheBean == null) {
                defineItemsBean.addPageId(maxPageId);
                queryDefineRecord.put(key, defineItemsBean);
            } else {
                if (!cacheBean.isCachePage(maxPageId)) {
                    cacheBean.addItems(maxPageId, defineItemsBean.getItems());
                    queryDefineRecord.put(key, cacheBean);
                }
            }
            queryPageRecord.put(key, maxPageId);
        }
    }

    private Priority getPriority(int position) {
        // Positions 0 to 7 get NORMAL priority and position 8 and beyond get LOW.
        return position < 8 ? Priority.NORMAL : Priority.LOW;
    }

    /**
     * 根据页号获取最大条目数
     *
     * @param pageId 页号
     */
    public int getMaxItemFromPageId(int pageId) {
        // Number of items up to the end of a page, for example page 3 gives 30 with the page size
        // of 10.
        return pageId * SINGE_QUERY_MAX_SIZE;
    }

    public int getMaxItemSinglePage() {
        return SINGE_QUERY_MAX_SIZE;
    }

    public int getStartPage() {
        return START_PAGE_ID;
    }

    /**
     * Edits only the draft record of custom windows. The server map entry is kept with status 0,
     * and the persisted JSON map is left unchanged.
     */
    public void removeLocalCache(int windowsId) {
        // 删除指定自定义条目 草稿中
        DefineItemsBean cacheDraftData = queryDefineRecord.get(KEY_CUSTOM_WINDOWS_BY_STATUS + QueryDefineWindowsRequest.DefinePopStatus.STATUS_DEFINE_POP_DRAFT.id);
        if (cacheDraftData != null)
            cacheDraftData.removeItem(windowsId);

        // 删除APP本地缓存
        cacheAppLocalPopMap.remove(windowsId);
        cacheAppLocalPopFileMap.remove(windowsId);

        PopupWindowBean serverPopupWindowBean = cacheServerWallpaperMap.get(windowsId);
        if (serverPopupWindowBean != null)
            serverPopupWindowBean.setStatus(0);

        // 回调给相关订阅者 刷新弹窗
        existWallpaperListMLD.postValue(getAppLocalPopList());
    }

    public void addToAppLocalPopMap(PopupWindowBean popupWindowBean) {
        // A null bean is ignored; an existing id is replaced in place. Nothing is posted to
        // existWallpaperListMLD here.
        if (popupWindowBean != null) {
            KLog.d("广场-本地", "APP LOCAL cacheAppLocalPopMap : " + popupWindowBean.toString());
            cacheAppLocalPopMap.put(popupWindowBean.getId(), popupWindowBean);
        }
    }

    public Map<Integer, PopupWindowBean> getAppLocalPopMap() {
        // Live map, not a copy; changes by callers reach refreshUsingPopupWindowsId and
        // getAppLocalPopList.
        return cacheAppLocalPopMap;
    }

    public Map<Integer, File> getAppLocalPopFileMap() {
        return cacheAppLocalPopFileMap;
    }

    public ArrayList<PopupWindowBean> getAppLocalPopList() {
        // Builds a new list in the map's insertion order, so changes to the returned list do not
        // touch the map.
        ArrayList<PopupWindowBean> pagePopupWindowBeans = new ArrayList<>(cacheAppLocalPopMap.size());
        for (Map.Entry<Integer, PopupWindowBean> entry : cacheAppLocalPopMap.entrySet()) {
            pagePopupWindowBeans.add(entry.getValue());
        }
        return pagePopupWindowBeans;
    }

    public int getCachePopupWindowThemeSum() {
        // Counts the value the LiveData holds now; it gives 0 before themes load or after a
        // failure posts null, and a value posted with postValue is counted only once it has been
        // set.
        ArrayList<PopupWindowThemeBean> data = popupWindowThemesMLD.getValue();
        return data == null ? 0 : data.size();
    }

    public void detectionClipboard(Activity activity) {
        // Runs after 1000 ms, so the activity must still be usable when the task executes.
        HandlerHelper.postDelayed(() -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm == null)
                return;
            if (cm.hasPrimaryClip()) {
                ClipData clipData = cm.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    String clipboardText = null;
                    if (clipData.getItemAt(0).getText() != null) {
                        clipboardText = clipData.getItemAt(0).getText().toString();
                    }
                    if (!TextUtils.isEmpty(clipboardText)) {
                        // Only text beginning with "windowsId" acts; the clipboard is replaced
                        // with the app name first, so the same shared text is not handled a second
                        // time.
                        if (clipboardText.startsWith("windowsId")) {
                            cm.setPrimaryClip(ClipData.newPlainText("simple text", activity.getString(R.string.app_name)));
                            autoIntentWindowsDetail(activity, clipboardText);
                        }
                    }
                }
            }
        }, 1000);
    }

    private void autoIntentWindowsDetail(Activity activity, String windowsId) {
        // Example: "windowsId:123" splits into "windowsId" and "123", and 123 becomes the window
        // id. Text with no ":" does nothing and leaves the activity open; a non-numeric part is
        // caught and the activity is finished.
        String[] windows = windowsId.split(":");
        int dialogId = 0;
        if (windows.length > 1) {
            String dialogIdStr = windows[1];
            if (!TextUtils.isEmpty(dialogIdStr)) {
                try {
                    dialogId = Integer.parseInt(dialogIdStr);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("wallpaper_item", new PopupWindowItemsBean.ItemsBean(dialogId));
                    bundle.putBoolean("wallpaper_online", true);
                    bundle.putBoolean("wallpaper_from_share", true);
                    // Navigation happens only when DhfApp.mCommonFunction is set, but the activity
                    // is finished in both cases.
                    if (DhfApp.mCommonFunction != null)
                        DhfApp.mCommonFunction.skipWallpaperDetailFragment(activity, bundle);
                    activity.finish();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    activity.finish();
                }
            }
        }
    }

    /**
     * Serialization errors are swallowed, leaving any earlier persisted list in place.
     */
    private void cacheThemesToSp(ArrayList<PopupWindowThemeBean> themeBeans) {
        try {
            CacheUtil.putWallpaperThemeIdItems(new Gson().toJson(themeBeans));
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null for missing, empty or unparseable JSON; queryDeviceWindowsTheme posts that null
     * as it is.
     */
    private ArrayList<PopupWindowThemeBean> getCacheThemesFromSp() {
        String json = CacheUtil.getWallpaperThemeIdItems();
        if (TextUtils.isEmpty(json))
            return null;
        try {
            return new Gson().fromJson(json, new TypeToken<ArrayList<PopupWindowThemeBean>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(BaseApplication.getInstance());
    }

    /**
     * The callback is called directly and must not be null; results arrive only through onSuccess,
     * with true when the resource loaded and false when it failed or the URL is empty.
     */
    public void immediatePreloadFromGlide(String url, HttpCallback<Boolean> callback) {
        if (StringUtils.isEmpty(url)) {
            callback.onSuccess(false);
            return;
        }

        // The ".gif" check is case-sensitive, so other suffixes go through bitmap decoding.
        if (url.endsWith(".gif")) {
            Glide.with(BaseApplication.getInstance())
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            callback.onSuccess(false);
                            // Returning false lets Glide continue its normal handling after the
                            // listener runs.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            callback.onSuccess(true);
                            return false;
                        }
                    })
                    .preload();
        } else {
            Glide.with(BaseApplication.getInstance())
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            callback.onSuccess(false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            callback.onSuccess(true);
                            return false;
                        }
                    })
                    .preload();
        }
    }

    private void cacheWallpaperByThemesKeyToSp(int queryPageId, String key, PopupWindowItemsBean itemsBean) {
        // Only page 1 is written, under the same key as the memory record, which is the key the
        // offline branch reads back; errors are ignored.
        if (queryPageId == 1) {
            try {
                CacheUtil.putJsonFormatEntityByKey(key, new Gson().toJson(itemsBean));
            } catch (Exception ignored) {
            }
        }
    }

    private PopupWindowItemsBean getCacheWallpaperByThemesKeyFromSp(String key, HttpCallback<PopupWindowItemsBean> callback) {
        // Returns null for missing, empty or unparseable JSON, which the callers report as no
        // network and no data.
        String json = CacheUtil.getJsonFormatEntityByKey(key);
        if (TextUtils.isEmpty(json))
            return null;
        try {
            return new Gson().fromJson(json, PopupWindowItemsBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void cacheDefineByStatusToSp(int queryPageId, String key, DefineItemsBean itemsBean) {
        // Only page 1 of a status is persisted, matching the offline read of
        // getCacheDefineByStatusFromSp.
        if (queryPageId == 1) {
            try {
                CacheUtil.putJsonFormatEntityByKey(key, new Gson().toJson(itemsBean));
            } catch (Exception ignored) {
            }
        }
    }

    private DefineItemsBean getCacheDefineByStatusFromSp(String key, HttpCallback<DefineItemsBean> callback) {
        // Returns null for missing, empty or unparseable JSON, so the offline branch reports a
        // failure.
        String json = CacheUtil.getJsonFormatEntityByKey(key);
        if (TextUtils.isEmpty(json))
            return null;
        try {
            return new Gson().fromJson(json, DefineItemsBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    private String getFileSuffixByName(String path) {
        // Returns the text after the last dot, or the whole path when there is none. Example:
        // "a.b.jpg" gives "jpg", "x.png?v=2" gives "png?v=2", and "noext" gives "noext".
        return path.contains(".") ? path.substring(path.lastIndexOf(".") + 1) : path;
    }

}

/*
 * Backs a user profile screen with user info, the member entry switch, cloud storage figures, user
 * config, an unread message flag, device history and permissions. Most LiveData fields are the
 * repository's own objects, so values posted here reach anything else observing that repository.
 * Each network loader checks connectivity first, binds to the view model's lifecycle and observes
 * on the main thread. Many of their error handlers do nothing. setUserConfig changes the local
 * value before calling the server, and getPermissions computes its list once and reuses it.
 */
package dhf.lib.common.viewModule;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AppSwitchSettingsBean;
import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.bean.PermissionInfoBean;
import dhf.lib.base.bean.UserCloudInfoBean;
import dhf.lib.base.bean.UserCloudStorageBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.common.utils.CheckAppVersionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class EarphoneMineViewModel extends MyBaseViewModel {

    /**
     * These fields alias repository LiveData rather than creating new ones; field initializers run
     * after the superclass constructor, so model is already set.
     */
    public MutableLiveData<UserInfo> userInfoMLD = model.userInfoLiveData;
    public MutableLiveData<Boolean> vipEntranceMLD = model.vipEntranceMLD;
    public MutableLiveData<AppSwitchSettingsBean> appSwitchSettingMld = model.getAppSwitchSettingMLD;
    /**
     * Device history is the LiveData returned by the common-device DAO that DbHelper provides.
     */
    public final LiveData<List<CommonDevice>> mHistoryRecordListMLD = DbHelper.getInstance().getCommonDeviceDao().getCommonDevices();

    /**
     * Set to true when getMyMsgNotification finds an unread message; nothing here posts false.
     */
    public MutableLiveData<Boolean> NotificationMLD = new MutableLiveData<>();

    public MutableLiveData<Boolean> getResetPopMLD() {
        return model.resetPopMLD;
    }

    public MutableLiveData<UserCloudStorageBean> UserCloudStorageBeanMLD = model.UserCloudStorageBeanMLD;
    public MutableLiveData<UserCloudInfoBean> UserCloudInfoBeanMLD = model.UserCloudInfoBeanMLD;

    public MutableLiveData<List<NotificationBean>> notificationBeanLiveData = model.notificationBeanLiveData;

    /**
     * Both login navigation overrides delegate straight to the repository.
     */
    @Override
    public void intentLoginActivity() {
        this.model.intentLoginActivity();
    }


    @Override
    public void touristLoginActivity() {
        this.model.touristLoginActivity();
    }

    public EarphoneMineViewModel(Application application, MyRepository model) {
        super(application, model);
    }


    public void getUserInfo() {
        // Posts the cached user first so the screen fills even offline; an online reply is written
        // back through cacheUserInfoToSp rather than posted here, and errors are ignored.
        UserInfo cacheUserInfoToSpFromSp = this.model.getCacheUserInfoToSpFromSp();
        if (cacheUserInfoToSpFromSp != null)
            model.userInfoLiveData.postValue(cacheUserInfoToSpFromSp);
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            model.getUserInfo()
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyDisposableObserver<UserInfo>() {
                        @Override
                        public void onNext(UserInfo userInfo) {
                            model.cacheUserInfoToSp(userInfo);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }
                    });
        }
    }

    public void getMyMsgNotification() {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            model.getMyMsgNotification().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyDisposableObserver<List<NotificationBean>>() {
                        @Override
                        public void onNext(List<NotificationBean> serializeBean) {
                            super.onNext(serializeBean);
                            // A null or empty list posts nothing.
                            if (serializeBean == null || serializeBean.size() == 0) {
                                return;
                            }
                            // 从两端向中间查找未读消息
                            for (int i = 0, j = serializeBean.size() - 1; i <= j + 1; i++, j--) {
                                if (serializeBean.get(i).getMessageStatus() == 0 || serializeBean.get(j).getMessageStatus() == 0) {
                                    NotificationMLD.postValue(true);
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * 获取入口开关
     */
    public void getMemberEntrySwitch() {
        // Offline or on error the entry is hidden by posting false; otherwise the server's value
        // is posted as it is.
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            model.getMemberEntrySwitch().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyDisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean serializeBean) {
                            vipEntranceMLD.postValue(serializeBean);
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
     * 获取用户云存储
     */
    public void getUserUserCloudStorage() {
        // Only successful replies are posted; offline or on error the LiveData keeps its earlier
        // value.
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            model.getUserUserCloudStorage().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyDisposableObserver<UserCloudStorageBean>() {
                        @Override
                        public void onNext(UserCloudStorageBean serializeBean) {
                            UserCloudStorageBeanMLD.postValue(serializeBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }


    /**
     * 获取用户配置信息
     */
    public void getUserConfig() {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            // Errors are ignored, so a failed request leaves the last config in place.
            model.getUserConfig().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyDisposableObserver<UserCloudInfoBean>() {
                        @Override
                        public void onNext(UserCloudInfoBean serializeBean) {
                            UserCloudInfoBeanMLD.postValue(serializeBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    public void setUserConfig(int status) {

        // Updates the switch locally first, creating an empty bean if none is loaded, so the
        // screen changes even offline; the server result and errors are ignored and the local
        // value is not reverted.
        UserCloudInfoBean value = UserCloudInfoBeanMLD.getValue();
        if (value == null) {
            value = new UserCloudInfoBean();
        }
        value.setCloudStorageSwitch(status);
        UserCloudInfoBeanMLD.postValue(value);
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            model.setUserConfig(status).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyDisposableObserver<Integer>() {
                        @Override
                        public void onNext(Integer serializeBean) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }


    /**
     * Holds the flag from the last checkAppVersion call.
     */
    public Boolean isActiveCheckAppVersion = false;

    public void checkAppVersion(Boolean isActiveCheckAppVersion, Activity context) {
        // Set before the helper runs, so code reading the flag during the check sees the new
        // value.
        this.isActiveCheckAppVersion = isActiveCheckAppVersion;
        CheckAppVersionHelper.getInstance().checkAppVersionAutoExecute(context);
    }

    private ArrayList<PermissionInfoBean> permissions;

    /**
     * Built from the first context passed in and cached; later calls return the same list whatever
     * context they pass.
     */
    public ArrayList<PermissionInfoBean> getPermissions(Context context) {
        if (permissions == null) {
            permissions = PermissionUtil.getPermissions(context);
        }
        return permissions;
    }
}

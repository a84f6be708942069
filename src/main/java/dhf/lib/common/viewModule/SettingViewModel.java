/*
 * Backs the settings screen: logging out, clearing caches and app data, and dropping remembered
 * devices. The device list is handed in through setCommonDevices. logout and logoutAndClear read
 * that list and ask DhfApp.mHomeFunction, when it is set, to delete each device. logout tears the
 * session down in a fixed order and then opens the login screen. clearCache does its wiping on a
 * worker thread and ends with clearFile. If erasing the app data fails, the handler reports code
 * 1002 through modifyOpStateLiveData.
 */
package dhf.lib.common.viewModule;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.http.RetrofitClient;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.common.utils.CheckAppVersionHelper;
import dhf.lib.common.utils.PushServiceFactoryUtil;

import java.util.List;

/**
 * 设置的数据管理模块
 */
@SuppressWarnings({"FieldCanBeLocal", "SpellCheckingInspection"})
public class SettingViewModel extends MyBaseViewModel {

    // Null until setCommonDevices is called; a null list and an empty list both mean no devices
    // are deleted.
    private List<CommonDevice> commonDevices;

    /**
     * 历史记录的数据的变化
     */
    public LiveData<List<CommonDevice>> mHistoryRecordListMLD = DbHelper
            .getInstance()
            .getCommonDeviceDao()
            .getCommonDevices();

    /**
     * 操作状态的变化：清空缓存、注销之类的操作
     */
    public MutableLiveData<Integer> modifyOpStateLiveData = new MutableLiveData<>();

    /**
     * 注销账户
     */
    public MutableLiveData<Boolean> destroyUuidAccountMLD = new MutableLiveData<>();


    // Built with the no-argument constructor, so handleMessage runs on the looper of the thread
    // that creates this view model; all it does is turn a message's what code into an
    // operation-state value.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            modifyOpStateLiveData.postValue(msg.what);
        }
    };

    public SettingViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    public void destroyUuidAccount() {
    }

    /**
     * 注销
     */
    public void logout() {
        // A null or empty list skips the deletions, and logout goes straight on to the session
        // teardown.
        List<CommonDevice> devices = this.commonDevices;
        if (devices != null && !devices.isEmpty()) {
            //说明，常用设备列表不为空
            for (CommonDevice device : this.commonDevices) {

                if (DhfApp.mHomeFunction != null) {
                    DhfApp.mHomeFunction.deleteCommonDevice(device);
                }
            }
        }


        //移除全部的activity
        AppManager.getAppManager().finishAllActivity();
        //清除token
        CacheUtil.setToken("");
        // Tourist mode is turned off before the HTTP client's interceptor is switched, so the
        // switch happens with the flag already reset.
        CacheUtil.putTouristModel(false);
        RetrofitClient.getInstance().changeTouristInterceptor();
        //清除用户信息
        CacheUtil.clearCacheUserInfoToSpFromSp();
        CacheUtil.setVipType("");
        //然后启动登录界面
        startActivity(DhfApp.loginActivity);
        //清除备份的升级检查信息
        CheckAppVersionHelper.getInstance().clearCache();


        // Posting null clears the shared user info, so observers of the repository see no
        // logged-in user; the database is emptied after that, as the last step.
        Injection
                .provideMyRepository()
                .userInfoLiveData.postValue(null);

        // access the dao
        DbHelper
                .getInstance()
                .deleteAll();
    }

    public void setCommonDevices(List<CommonDevice> commonDevices) {
        this.commonDevices = commonDevices;
    }

    public List<CommonDevice> getCommonDevices() {
        return commonDevices;
    }

    // With a non-empty list this only deletes each device through mHomeFunction; only when the
    // list is null or empty does it fall through to logout.
    public void logoutAndClear() {
        List<CommonDevice> devices = this.commonDevices;
        if (devices != null && !devices.isEmpty()) {
            for (CommonDevice device : this.commonDevices) {

                if (DhfApp.mHomeFunction != null) {
                    DhfApp.mHomeFunction.deleteCommonDevice(device);
                }
            }

        } else {
            logout();
        }
    }


    /**
     * 清空缓存
     */
    public void clearCache() {
        // Runs on a new thread because Glide's clearDiskCache must not be called on the main
        // thread; the remaining wipes run on that same thread in this order.
        new Thread(() -> {
            PushServiceFactoryUtil.unbindAccount();

            // http clear cache
            RetrofitClient.getInstance().cleanCache();

            // 清空Glide图片缓存
            Glide.get(getApplication()).clearDiskCache();
            // 数据库相关的
            // 清楚一些数据库相关的内容
            // delete the common db
            DbHelper
                    .getInstance()
                    .deleteAll();

            CacheUtil.clear();

            // Runs last, so the caches above are already emptied before the whole app data is
            // erased.
            clearFile();
        }).start();
    }

    // clearApplicationUserData erases the app's own data; if it throws, code 1002 goes to the
    // handler, which posts it to modifyOpStateLiveData so the screen can react.
    public void clearFile() {
        try {
            ((ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
        } catch (Exception e) {
            //主线程handler
            handler.sendEmptyMessage(1002);
        }
    }


}

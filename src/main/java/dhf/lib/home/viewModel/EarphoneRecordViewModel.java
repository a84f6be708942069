/*
 * Loads pages of recordings and manages recording records for the earphone record screen.
 * queryRecordByLikeContent reads the local database synchronously and posts a page into
 * mutableLiveData; the earbuds type always yields an empty page. Deletes go through the repository
 * and post the server string, or null, into stringMutableLiveData. updateRecordeDetails reads the
 * stored record's downType to choose between uploading and local handling. The permission check
 * lazily creates a PermissionViewModel and caches the permission list for the lifetime of the
 * instance.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.BasePageResponseData;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AppSwitchSettingsBean;
import dhf.lib.base.bean.BindBean;
import dhf.lib.base.bean.PermissionInfoBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.RecordBean;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.request.BindDeviceRequest;
import dhf.lib.base.utils.DeviceUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.viewModel.PermissionViewModel;
import dhf.lib.home.fragment.EarphoneHomeFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class EarphoneRecordViewModel extends MyBaseViewModel {

    /**
     * Type codes for queryRecordByLikeContent: RECORDING_ALL and RECORDING_PHONE query the
     * database, while RECORDING_EARBUDS, like any other value, falls to the empty-page branch.
     */
    public static final int RECORDING_ALL = 1;
    public static final int RECORDING_PHONE = 2;
    public static final int RECORDING_EARBUDS = 3;
    public final MutableLiveData<BasePageResponseData<RecordBean>> mutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    private ArrayList<PermissionInfoBean> permissions;
    /**
     * Alias of the repository's LiveData; getAppSwitchSettingMLD() reads its current value.
     */
    public MutableLiveData<AppSwitchSettingsBean> appSwitchSettingMld = model.getAppSwitchSettingMLD;
    public MutableLiveData<String> typeMLD = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfoLiveData = model.userInfoLiveData;

    private PermissionViewModel permissionViewModel;

    public EarphoneRecordViewModel(Application application) {
        super(application);
    }

    public EarphoneRecordViewModel(Application application, MyRepository repository) {
        super(application, repository);
    }

    /**
     * Builds the permission view model from the application instance and the injected repository,
     * not from the given activity.
     */
    public void initPermissionViewModel(FragmentActivity activity) {
        permissionViewModel = new PermissionViewModel(BaseApplication.getInstance(), Injection.provideMyRepository());
    }

    /**
     * Synchronized so concurrent callers on one instance run their database reads one at a time.
     * currentPage is 1-based: page 3 with pageCount 20 reads 20 rows from offset 40. recordType -1
     * searches all groups; any other value is passed as the group id string.
     */
    public synchronized void queryRecordByLikeContent(int type, int recordType, String name, int currentPage, int pageCount) {
        switch (type) {
            case EarphoneRecordViewModel.RECORDING_ALL:
            case EarphoneRecordViewModel.RECORDING_PHONE: {
                List<RecordBean> recordList = new ArrayList<>();
                if (recordType == -1) {
                    recordList = DbHelper.getInstance().getRecordBeanDao().queryRecordByLikeContent(name, pageCount, (currentPage - 1) * pageCount);
                } else {
                    recordList = DbHelper.getInstance().getRecordBeanDao().queryRecordByGroupIdLikeContent(String.valueOf(recordType), name, pageCount, (currentPage - 1) * pageCount);
                }
                BasePageResponseData<RecordBean> value = new BasePageResponseData<>();
                value.setCurrentPage(currentPage);
                value.setPageSize(pageCount);
                value.setItems(new ArrayList<>());
                // A null or empty result still posts a page with an empty item list, never a null
                // list.
                if (recordList != null && recordList.size() > 0) {
                    value.getItems().addAll(recordList);
                }
                mutableLiveData.postValue(value);
                break;
            }
            default: {
                // Only the page number and size are filled in; the item list stays empty.
                BasePageResponseData<RecordBean> value = getEarbudsRecords(currentPage, pageCount);
                mutableLiveData.postValue(value);
                break;
            }
        }
    }


    //根据id删除录音
    public void deleteRecorde(int id) {
        // Not lifecycle-bound. It shares stringMutableLiveData with deleteRecords, so an observer
        // cannot tell which call produced a value, and null signals failure.
        model.deleteRecording(id).subscribe(new MyDisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                stringMutableLiveData.postValue(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stringMutableLiveData.postValue(null);

            }
        });
    }

    /**
     * This works the other way round from the home screen: when online, the fetched user is only
     * cached, with no direct post; when offline, the cached user is posted if one exists.
     */
    public void getUserInfo() {
        //有网络走网络
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {//有网络再请求
            model.getUserInfo().compose(RxUtils.<UserInfo>bindToLifecycle(getLifecycleProvider())).subscribe(
                    new MyDisposableObserver<UserInfo>() {
                        @Override
                        public void onNext(UserInfo userInfo) {
                            model.cacheUserInfoToSp(userInfo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }
            );
        } else {//先读sp里缓存
            UserInfo userInfo = model.getCacheUserInfoToSpFromSp();
            if (userInfo != null) {
                model.userInfoLiveData.postValue(userInfo);
            }
        }
    }

    public void deleteRecords(String ids) {
        model.deleteRecordings(ids).subscribe(new MyDisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                stringMutableLiveData.postValue(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stringMutableLiveData.postValue(null);

            }
        });
    }

    public void queryRecordsByGroupId(int groupId, int currentPage, int pageCount,int id) {
    }

    public void queryRecordsBySource(int source, int currentPage, int pageCount) {
    }


    public void updateRecordeDetails(RecordBean recordBean) {
        // The stored row is found by creation time; a downType of 1 sends the record to the
        // server, and any other value updates the local row instead.
        RecordBean storedRecord = DbHelper.getInstance().getRecordBeanDao().getRecordcCeatedAt(recordBean.getCreatedAt());
        if (storedRecord.getDownType() == 1) {
            model.addRecording(recordBean).compose(RxUtils.<Integer>bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    // Only a server result of 1 counts as success and posts "updateRecordeDetails"
                    // to typeMLD; other values and errors are just logged.
                    if (integer == 1) {
                        KLog.d("录音", "上传服务器成功");
                        typeMLD.postValue("updateRecordeDetails");
                    } else {
                        KLog.d("录音", "上传服务器失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    KLog.d("录音", "上传服务器失败");
                }
            });
        } else {
            DbHelper.getInstance().getRecordBeanDao().updateRecord(recordBean);
        }
    }

    public void updateRecordeDetails(RecordBean recordBean, int hackId) {

        // This version signals "finsh" on both the "viewModel.typeMLD" bus channel and typeMLD,
        // either after a successful upload or straight away when downType is not 1, without
        // writing to the database.
        RecordBean storedRecord = DbHelper.getInstance().getRecordBeanDao().getRecordcCeatedAt(recordBean.getCreatedAt());
        if (storedRecord.getDownType() == 1) {
            model.addRecording(recordBean).compose(RxUtils.<Integer>bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    if (integer == 1) {
                        KLog.d("录音", "上传服务器成功");
                        LiveDataBus.get("viewModel.typeMLD").post("finsh");
                        typeMLD.postValue("finsh");
                    } else {
                        KLog.d("录音", "上传服务器失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    KLog.d("录音", "上传服务器失败");
                }
            });
        } else {
            LiveDataBus.get("viewModel.typeMLD").post("finsh");
            typeMLD.postValue("finsh");
        }

    }

    /**
     * @return 空的分页录音结果
     */
    private BasePageResponseData<RecordBean> getEarbudsRecords(int currentPage, int pageCount) {
        // Used for the earbuds record type: it returns a page with the requested number and size
        // and an empty item list.
        BasePageResponseData<RecordBean> value = new BasePageResponseData<>();
        value.setCurrentPage(currentPage);
        value.setPageSize(pageCount);
        value.setItems(new ArrayList<>());
        return value;
    }


    /*获取用户信息对象*/
    public UserInfo getUserInfoByMLD() {
        // Returns whatever was last set on the shared LiveData, which can be null before any user
        // has been posted.
        return model.userInfoLiveData.getValue();
    }

    public AppSwitchSettingsBean getAppSwitchSettingMLD() {
        return model.getAppSwitchSettingMLD.getValue();
    }


    /**
     * 获取应用开关设置
     */
    public void getAppSwitchSettings() {
        // Only the base onNext runs, and errors use the base observer's handling.
        model.getAppSwitchSettings().compose(RxUtils.<AppSwitchSettingsBean>bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<AppSwitchSettingsBean>() {
            @Override
            public void onNext(AppSwitchSettingsBean appSwitchSettingsBean) {
                super.onNext(appSwitchSettingsBean);

            }
        });
    }

    /**
     * With a fragment, binding is delegated using pid and vid 0 and version "1.0.0". Without one,
     * the binding is saved directly with isCreateUser 1, which skips the bind-state dialog and the
     * user-info refresh.
     */
    public void bindDevice(String macStr, EarphoneHomeFragment earphoneHomeFragment) {
        if (earphoneHomeFragment != null) {
            earphoneHomeFragment.bindDevice(0, 0, macStr, "1.0.0");
        } else {
            BindDeviceRequest request = new BindDeviceRequest(model.getUid(), model.getUserName(), 0, 0, macStr, "1.0.0", DeviceUtil.getMachineType(), 1);

            model.saveUserBindDevice(request).compose(RxUtils.<BindBean>bindToLifecycle(getLifecycleProvider())).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyDisposableObserver<BindBean>() {

                @Override
                public void onNext(BindBean bindBean) {
                    super.onNext(bindBean);
                }

                @Override
                public void onError(Throwable e) {
                    KLog.d("TAG", "onError: " + e.toString());
                }
            });
        }

    }

    public void getListGroup(){
    }

    /**
     * Stops at the first permission that is not granted. An empty permission list returns true.
     */
    public boolean hadAllPermission(FragmentActivity fragmentActivity) {
        if (permissionViewModel == null) {
            initPermissionViewModel(fragmentActivity);
        }
        ArrayList<PermissionInfoBean> permissions = getPermissions(fragmentActivity);
        for (PermissionInfoBean permissionInfo : permissions) {
            if (!permissionViewModel.refreshPermissionStatus(fragmentActivity, permissionInfo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The list is built on the first call and reused afterwards, so later calls ignore the context
     * they pass.
     */
    public ArrayList<PermissionInfoBean> getPermissions(Context context) {
        if (permissions == null) {
            permissions = PermissionUtil.getPermissions(context);
        }
        return permissions;
    }
}

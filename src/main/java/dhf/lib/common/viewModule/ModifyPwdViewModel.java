/*
 * Drives the change-password request and logout. modifyPassword reports its progress on
 * modifyOpStateLiveData. BUSY is posted before the request, followed by FINISH when the server
 * returns true, or IDLE when it returns false, fails or returns no data. The value stays UNKNOWN
 * until the first attempt. Logout finishes all activities, clears the cached token and user info,
 * and then opens the login screen.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.request.ModifyPwdRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.RxUtils;

public class ModifyPwdViewModel extends MyBaseViewModel {


    // 修改操作状态的常量
    public static final int MODIFY_OP_STATE_UNKNOWN = -1;
    public static final int MODIFY_OP_STATE_BUSY = 0;
    public static final int MODIFY_OP_STATE_FINISH = 1;
    public static final int MODIFY_OP_STATE_IDLE = 2;

    // 创建livedata数据对象
    public MutableLiveData<Integer> modifyOpStateLiveData = new MutableLiveData<>(MODIFY_OP_STATE_UNKNOWN);


    public ModifyPwdViewModel(Application application, MyRepository model) {
        super(application, model);

    }

    /**
     * 修改密码
     */
    public void modifyPassword(String oldPwd, String newPwd) {


        // 修改密码状态，正在修改中
        modifyOpStateLiveData.postValue(MODIFY_OP_STATE_BUSY);
        ModifyPwdRequest request = new ModifyPwdRequest(oldPwd, newPwd);
        // BUSY is posted before the request starts. Because every state change goes through
        // postValue, an observer may receive only the latest value if a reply is posted before the
        // main thread handles BUSY.
        model.modifyPassword(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean modified) {
                        if (modified) {

                            modifyOpStateLiveData.postValue(MODIFY_OP_STATE_FINISH);
                        } else {
                            modifyOpStateLiveData.postValue(MODIFY_OP_STATE_IDLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors and null data both return the state to IDLE, so after any reply
                        // the state is no longer BUSY.
                        modifyOpStateLiveData.postValue(MODIFY_OP_STATE_IDLE);
                    }

                    @Override
                    public void onNullData() {
                        super.onNullData();
                        modifyOpStateLiveData.postValue(MODIFY_OP_STATE_IDLE);
                    }
                });


    }


    /**
     * 退出登录
     */
    public void logout() {

        // 清出所有Activity
        AppManager.getAppManager().finishAllActivity();
        // 清出内存中的TOKEN
        CacheUtil.setToken("");
        // 清除内存中的缓存用户信息
        CacheUtil.clearCacheUserInfoToSpFromSp();
        // 跳转到登录页
        startActivity(DhfApp.loginActivity);


    }




}

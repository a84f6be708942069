/*
 * Fetches and edits the logged-in user's profile and reports each request's progress as an int
 * code in httpStateLiveData. userInfoMLD is the repository's own user-info LiveData, so the avatar
 * and profile updates posted here reach every other observer of it. Reads move the state through
 * 3, then 4 or 5; writes move it through 0, then 1 or 2. A successful account-number change logs
 * the user out, and SMS-code sending is inherited from SmsCodeViewModel.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.RxUtils;

import java.io.File;

public class UserInfoViewModel extends SmsCodeViewModel {

    /**
     * 0 to 2 track writes (avatar upload and profile update); 3 to 5 track the profile fetch.
     */
    public static final int HTTP_STATE_UPDATING = 0;
    public static final int HTTP_STATE_UPDATED_FINISH = 1;
    public static final int HTTP_STATE_UPDATED_ERROR = 2;

    public static final int HTTP_STATE_REQUESTING = 3;
    public static final int HTTP_STATE_REQUEST_FINISH = 4;
    public static final int HTTP_STATE_REQUEST_ERROR = 5;

    /**
     * -1 is the initial value before any request; it matches none of the state constants.
     */
    public MutableLiveData<Integer> httpStateLiveData = new MutableLiveData<>(-1);

    public MutableLiveData<UserInfo> userInfoMLD = model.userInfoLiveData;

    public UserInfoViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    public MutableLiveData<UserInfo> getUserInfoMLD() {
        return userInfoMLD;
    }

    /**
     * 请求用户信息
     */
    public void getUserInfo() {
        httpStateLiveData.postValue(HTTP_STATE_REQUESTING);
        model.getUserInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The fetched UserInfo is not written to userInfoMLD here; only the
                        // request state is reported.
                        super.onNext(userInfo);
                        httpStateLiveData.postValue(HTTP_STATE_REQUEST_FINISH);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
                    }
                });
    }

    public void uploadAvatar(File file) {

        httpStateLiveData.postValue(HTTP_STATE_UPDATING);
        model.uploadAvatar(file)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String url) {
                        // Finished is reported even when no user info is held; in that case the
                        // new URL is dropped.
                        httpStateLiveData.postValue(HTTP_STATE_UPDATED_FINISH);
                        if (userInfoMLD.getValue() == null) return;

                        UserInfo userInfo = userInfoMLD.getValue();
                        // Mutates the object already held by the LiveData, saves it to
                        // preferences, then posts it so observers are notified.
                        userInfo.setAvatarUrl(url);
                        model.cacheUserInfoToSp(userInfo);
                        userInfoMLD.postValue(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        httpStateLiveData.postValue(HTTP_STATE_UPDATED_ERROR);
                    }
                });
    }

    public void updateUserInfo(UserInfo userInfo) {
        //更新用户修改过的数据
        //返回最新的用户数据
        httpStateLiveData.postValue(HTTP_STATE_UPDATING);

        model
                .updateUserInfo(userInfo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<UserInfo>() {

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // This userInfo is the server's reply, which shadows the method's
                        // argument, and it replaces the shared value.
                        httpStateLiveData.postValue(HTTP_STATE_UPDATED_FINISH);
                        userInfoMLD.postValue(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        httpStateLiveData.postValue(HTTP_STATE_UPDATED_ERROR);
                    }
                });
    }

    /**
     * Sends the new account with its verification code; failures reach only the base observer's
     * onError, and httpStateLiveData is not touched.
     */
    public void updateAccountNumber(String account, String code) {
        model
                .modifyAccount(account, code)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        // 修改成功后退出登录，重新登录
                        if (success) logout();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });

    }


    /**
     * Lighter than SettingViewModel.logout: it finishes activities, clears the token and cached
     * user info, and opens the login screen. It leaves tourist mode, the database and
     * userInfoLiveData as they are.
     */
    public void logout() {
        //移除全部的activity
        AppManager.getAppManager().finishAllActivity();
        //清除token
        CacheUtil.setToken("");
        //清除用户信息
        CacheUtil.clearCacheUserInfoToSpFromSp();
        //然后启动登录界面
        startActivity(DhfApp.loginActivity);
    }

    /**
     * 获取uid
     */
    public String getUid() {
        return model.getUid();
    }
}

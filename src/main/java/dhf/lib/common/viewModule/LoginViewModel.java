/*
 * Drives the login screens: it turns user actions into repository calls and reports their progress
 * to the UI through LiveData fields. Every login path follows the same pattern. It returns early
 * if a login is already running. It posts state 1 to loginMsgMutableLiveData, calls the model, and
 * stores the returned token. It then calls getUserInfo, which posts state 2 and schedules
 * model.completeLogin, or posts state 3 on any failure. Register, forgot-password and
 * destroy-account each keep their own state field, moving from BUSY to FINISH or IDLE. Helpers
 * cover one-click number authentication, third-party sign-in, tourist mode, cached accounts,
 * device phone numbers and language-dependent text sizes.
 */
package dhf.lib.common.viewModule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.LoginMsg;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.http.RetrofitClient;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.request.DestroyAccountRequest;
import dhf.lib.base.request.ForgetPwdRequest;
import dhf.lib.base.request.RegisterRequest;
import dhf.lib.base.request.TakeNumberRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.DesUtils;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.common.authNumber.BaseAuthNumberFactory;
import dhf.lib.common.authNumber.IAuthCallback;
import dhf.lib.common.authNumber.IAuthNumber;
import dhf.lib.common.authNumber.IAuthPageCallback;
import dhf.lib.common.utils.FormatUtil;
import dhf.lib.common.weixin.ThirdAccountPresenter;
import dhf.lib.common.weixin.WxLoginUtil;

import java.util.List;

/**
 * 提供登录相关的操作
 */
public class LoginViewModel extends SmsCodeViewModel {
    /**
     * The constant families reuse the same small numbers: LOGIN_PWD_INVISIBLE and LOGIN_CODE_MODE
     * are both 2, and the IDLE/FINISH/BUSY values repeat across the register, forget and destroy
     * groups. A value only has meaning together with the LiveData it is posted to.
     */
    public static final int LOGIN_PWD_INVISIBLE = 0x02;
    public static final int LOGIN_CODE_MODE = 0x02;
    public static final int LOGIN_PWD_VISIBLE = 0x01;
    public static final int LOGIN_PWD_MODE = 0x01;
    public static final int REGISTER_OP_STATE_IDLE = 0x02;
    public static final int REGISTER_OP_STATE_FINISH = 0x01;
    public static final int REGISTER_OP_STATE_BUSY = 0x00;
    public static final int REGISTER_OP_STATE_UNKNOWN = -1;
    public static final int FORGET_OP_STATE_IDLE = 0x02;
    public static final int FORGET_OP_STATE_FINISH = 0x01;
    public static final int FORGET_OP_STATE_BUSY = 0x00;
    public static final int FORGET_OP_STATE_UNKNOWN = -1;
    public static final int DESTROY_OP_STATE_IDLE = 0x02;
    public static final int DESTROY_OP_STATE_FINISH = 0x01;
    public static final int DESTROY_OP_STATE_BUSY = 0x00;
    public static final int DESTROY_OP_STATE_UNKNOWN = -1;
    /**
     * Starts at REGISTER_OP_STATE_UNKNOWN (-1). Both register overloads post BUSY before the
     * request starts; every register path then posts FINISH on a token or IDLE on error.
     * registerOneClock skips the BUSY step.
     */
    public MutableLiveData<Integer> registerOpStateLiveData = new MutableLiveData<>(
            REGISTER_OP_STATE_UNKNOWN);
    // 忘记密码
    public MutableLiveData<Integer> forgetOpStateLiveData = new MutableLiveData<>(
            FORGET_OP_STATE_UNKNOWN);
    // 注销账号
    public MutableLiveData<Integer> destroyOpStateLiveData = new MutableLiveData<>(
            DESTROY_OP_STATE_UNKNOWN);
    // 阿里一键登录秘钥
    public MutableLiveData<String> numberSecretKeyMLD = new MutableLiveData<>();
    // 根据账号查询账号是否存在
    public MutableLiveData<Boolean> accountIsExistMLD = new MutableLiveData<>();
    // 快速注册是否成功
    public MutableLiveData<Boolean> IsQuickRegisterMLD = new MutableLiveData<>();
    // 阿里一键登录返回的手机号码
    public MutableLiveData<String> mobileByALiMLD = new MutableLiveData<>();

    /**
     * Receives the result of validateAccount, or true from getCacheInputNumber when a cached
     * account exists. It mirrors accountValidity at the moment each value is posted.
     */
    public MutableLiveData<Boolean> validateAccountMLD = new MutableLiveData<>();

    // 登录状态
    public MutableLiveData<LoginMsg> loginMsgMutableLiveData;
    /**
     * Fetched from the Room DAO once, when the view model is built. It is read-only here and is
     * not connected to the commonDevices field used by logoutAndClear.
     */
    public LiveData<List<CommonDevice>> mHistoryRecordListMLD = DbHelper.getInstance().getCommonDeviceDao().getCommonDevices();
    /**
     * Defaults to password mode (1). Nothing in this class changes it; the UI switches it between
     * LOGIN_PWD_MODE and LOGIN_CODE_MODE.
     */
    public MutableLiveData<Integer> loginModeMLD = new MutableLiveData<>(LOGIN_PWD_MODE);
    // 密码是否可见
    public MutableLiveData<Integer> pwdVisibleMLD = new MutableLiveData<>(LOGIN_PWD_INVISIBLE);
    // 区号，手机号为86，其他为空
    private String areaCode = "";
    // 常用设备列表
    private List<CommonDevice> commonDevices;

    /**
     * 账号是否合法
     */
    private boolean accountValidity;

    /**
     * The field points at the repository's own LiveData instead of creating one. States posted
     * here therefore reach every observer of model.loginMsgMutableLiveData, and isLogin reads the
     * value the repository holds.
     */
    public LoginViewModel(@NonNull Application application, MyRepository mode) {
        super(application, mode);
        loginMsgMutableLiveData = model.loginMsgMutableLiveData;
    }

    /**
     * 校验账号
     *
     * @param account 手机号或者邮箱地址
     */
    public void validateAccount(final String account) {
        // Cleared before the request so that isAccountValidity cannot report a previous account's
        // result while this check is still running.
        accountValidity = false;
        // The subscription is bound to the lifecycle provider, so a result that arrives after the
        // owner ends is dropped instead of posted.
        model.validateAccount(account)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean valid) {
                super.onNext(valid);
                // Both the field and the LiveData take the server's answer, so synchronous callers
                // and observers agree.
                accountValidity = valid;
                validateAccountMLD.postValue(accountValidity);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Only the LiveData is updated here; accountValidity is already false from the
                // reset above.
                validateAccountMLD.postValue(false);
            }
        });
    }

    /**
     * 通过短信登录
     *
     * @param account  账号
     * @param authcode 短信验证码
     */
    public void loginBySmsCode(String account, String authcode) {
        // Stops a second login while one is in flight (state 1). Without this check, a double tap
        // would send two requests and store two tokens.
        if (isLogin()) {
            return;
        }
        // Saved before the request, so getCacheInputNumber pre-fills this account next time even
        // if the login fails.
        CacheUtil.setLoginMobile(account);
        // State 1 makes isLogin return true until state 2 or 3 is posted.
        LoginMsg loginMsg = new LoginMsg(1, "logining");
        loginMsgMutableLiveData.postValue(loginMsg);
        // The area code is derived from the account format. For example, an account that
        // FormatUtil.checkPhoneNumber accepts gets "86", while an email address gets "".
        areaCode = FormatUtil.checkPhoneNumber(account) ? "86" : "";
        model.loginByCode(account, authcode, areaCode)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String token) {
                        super.onNext(token);
                        // The token is saved first, then getUserInfo posts the final state; the
                        // login ID is cleared for account-based logins.
                        CacheUtil.setToken(token);
                        getUserInfo();
                        CacheUtil.setLoginID("");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Posting state 3 also releases the isLogin guard, so the user can try
                        // again.
                        LoginMsg loginMsg = new LoginMsg(3, "logining error");
                        loginMsgMutableLiveData.postValue(loginMsg);
                    }
                });
    }

    /**
     * One-click login uses the same loginByCode endpoint with an empty verification code and "1"
     * as the extra argument. Guard, state handling and follow-up are identical to loginBySmsCode.
     */
    public void oneClickLogin(String account) {
        if (isLogin()) {
            return;
        }
        CacheUtil.setLoginMobile(account);
        LoginMsg loginMsg = new LoginMsg(1, "logining");
        loginMsgMutableLiveData.postValue(loginMsg);
        areaCode = FormatUtil.checkPhoneNumber(account) ? "86" : "";
        // The empty string takes the place of the SMS code here; the trailing "1" is passed
        // through unchanged to the repository.
        model.loginByCode(account, "", areaCode, "1")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String token) {
                        super.onNext(token);
                        CacheUtil.setToken(token);
                        getUserInfo();
                        CacheUtil.setLoginID("");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        LoginMsg loginMsg = new LoginMsg(3, "logining error");
                        loginMsgMutableLiveData.postValue(loginMsg);
                    }
                });
    }

    /**
     * 通过短信登录
     *
     * @param account   账号
     * @param authcode  短信验证码
     * @param thirdId   第三方id
     * @param loginType 第三方登录类型
     */
    public void loginBySmsCode(String account, String authcode, String thirdId, String loginType) {
        // Same flow as the two-argument SMS login, but it also sends the third-party id and login
        // type, so the server receives both in the same request.
        if (isLogin()) {
            return;
        }
        // The log line contains the account and third-party id in plain text.
        KLog.d("LoginViewModel", "mobile:" + account + "thirdId:" + thirdId + ", loginType:" + loginType);
        CacheUtil.setLoginMobile(account);
        LoginMsg loginMsg = new LoginMsg(1, "logining");
        loginMsgMutableLiveData.postValue(loginMsg);
        areaCode = FormatUtil.checkPhoneNumber(account) ? "86" : "";
        model.loginByCode(account, authcode, areaCode, thirdId, loginType)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String token) {
                        super.onNext(token);
                        CacheUtil.setToken(token);
                        getUserInfo();
                        CacheUtil.setLoginID("");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        LoginMsg loginMsg = new LoginMsg(3, "logining error");
                        loginMsgMutableLiveData.postValue(loginMsg);
                    }
                });
    }

    /**
     * 通过密码登录
     *
     * @param account  账号
     * @param password 密码
     */
    public void loginByAccount(String account, String password) {
        // Password login: the same guard, state 1, token, getUserInfo chain as SMS login, but it
        // goes through model.loginByPassword.
        if (isLogin()) {
            return;
        }
        // Here the area code is computed before the account is cached, the reverse of the SMS
        // path; the two steps do not depend on each other.
        areaCode = FormatUtil.checkPhoneNumber(account) ? "86" : "";
        CacheUtil.setLoginMobile(account);
        LoginMsg loginMsg = new LoginMsg(1, "logining");
        loginMsgMutableLiveData.postValue(loginMsg);
        model.loginByPassword(account, password, areaCode)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String token) {
                        super.onNext(token);
                        CacheUtil.setToken(token);
                        getUserInfo();
                        CacheUtil.setLoginID("");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        LoginMsg loginMsg = new LoginMsg(3, "logining error");
                        loginMsgMutableLiveData.postValue(loginMsg);
                    }
                });
    }

    /**
     * 通过密码登录
     *
     * @param account   账号
     * @param password  密码
     * @param thirdId   第三方id
     * @param loginType 第三方登录类型
     */
    public void loginByAccount(String account, String password, String thirdId, String loginType) {
        // Password login that also sends the third-party id and login type in the same request.
        if (isLogin()) {
            return;
        }
        KLog.d("LoginViewModel", "account:" + account + "thirdId:" + thirdId + ", loginType:" + loginType);
        areaCode = FormatUtil.checkPhoneNumber(account) ? "86" : "";
        CacheUtil.setLoginMobile(account);
        LoginMsg loginMsg = new LoginMsg(1, "logining");
        loginMsgMutableLiveData.postValue(loginMsg);
        model.loginByPassword(account, password, areaCode, thirdId, loginType)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String token) {
                        super.onNext(token);
                        CacheUtil.setToken(token);
                        getUserInfo();
                        CacheUtil.setLoginID("");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        LoginMsg loginMsg = new LoginMsg(3, "logining error");
                        loginMsgMutableLiveData.postValue(loginMsg);
                    }
                });
    }

    /**
     * Device login sends the cached pid and vid as integers and the cached channel. These values
     * are read before the isLogin guard, so they are computed even when the call then returns
     * early.
     */
    public void loginByDeviceId(String deviceId) {
        // Integer.parseInt runs only when the cached string is non-empty: "" gives 0 and "12"
        // gives 12. A non-numeric cached value would throw NumberFormatException.
        int pid = CacheUtil.getPid().isEmpty() ? 0 : Integer.parseInt(CacheUtil.getPid());
        int vid = CacheUtil.getVid().isEmpty() ? 0 : Integer.parseInt(CacheUtil.getVid());
        // The channel depends on whether pid is empty, not on the channel itself: with no pid the
        // channel is sent as null even if one is cached.
        String channel = CacheUtil.getPid().isEmpty() ? null : CacheUtil.getChannel();
        if (isLogin()) {
            return;
        }
        LoginMsg loginMsg = new LoginMsg(1, "logining");
        loginMsgMutableLiveData.postValue(loginMsg);
        model.loginByDeviceIdOther(deviceId, pid, vid, channel)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String token) {
                        super.onNext(token);
                        CacheUtil.setToken(token);
                        getUserInfo();
                        // Unlike the account-based paths, which clear the login ID, this path
                        // stores the literal "logining" as the login ID.
                        CacheUtil.setLoginID("logining");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        LoginMsg loginMsg = new LoginMsg(3, "logining error");
                        loginMsgMutableLiveData.postValue(loginMsg);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Final step of every server-backed login. It needs the token that the caller has just
        // saved and turns the outcome into state 2 or state 3.
        model.getUserInfo().compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new MyDisposableObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                super.onNext(userInfo);
                KLog.w("用户登录", "LoginActivity STATE_LOGIN_FINISH");
                // State 2 is posted at once, and model.completeLogin runs 1000 later through
                // HandlerHelper, after observers have seen the finished state.
                LoginMsg loginMsg = new LoginMsg(2, "logining finish");
                loginMsgMutableLiveData.postValue(loginMsg);
                HandlerHelper.postDelayed(model::completeLogin, 1000);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                LoginMsg loginMsg = new LoginMsg(3, "logining error");
                loginMsgMutableLiveData.postValue(loginMsg);
            }
        });
    }

    /**
     * 注册账号
     *
     * @param account    账号
     * @param authcode   密码
     * @param verifyCode 验证码
     * @param region     手机地区
     */
    public void register(String account, String authcode, String verifyCode, String region) {
        // BUSY is posted before the request is built, so the UI can lock input while
        // registerActual runs.
        registerOpStateLiveData.postValue(REGISTER_OP_STATE_BUSY);
        registerActual(account, authcode, verifyCode, region);
    }

    /**
     * Register without a code check: verification code and region are empty, the area code is
     * fixed at 86, skipCodeCheck is "1", and the password is sent twice as the confirmation. No
     * BUSY state is posted before the request.
     */
    public void registerOneClock(String account, String password) {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setAccount(account);
        registerRequest.setPassword(password);
        registerRequest.setVerifyCode("");
        registerRequest.setRegion("");
        registerRequest.setAreaCode(86);
        registerRequest.setPid(CacheUtil.getPid());
        registerRequest.setVid(CacheUtil.getVid());
        registerRequest.setChannel(CacheUtil.getChannel());
        registerRequest.setSkipCodeCheck("1");
        registerRequest.setSurePassword(password);
        model.register(registerRequest).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String token) {
                        super.onNext(token);
                        CacheUtil.setToken(token);
                        CacheUtil.setLoginID("");
                        // On success the home activity is opened and FINISH posted, then the
                        // account is cached for the next login screen. The token was stored above,
                        // so the user is logged in without going through getUserInfo.
                        startActivity(DhfApp.homeActivity);
                        registerOpStateLiveData.postValue(REGISTER_OP_STATE_FINISH);
                        CacheUtil.setCacheMobile(account);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        // Failure returns the state to IDLE so the register button can be used
                        // again.
                        registerOpStateLiveData.postValue(REGISTER_OP_STATE_IDLE);
                    }
                });
    }

    /**
     * Builds the register request from the form. The authcode parameter is sent as the password,
     * and pid, vid and channel come from the cache.
     */
    private void registerActual(String account, String authcode, String verifyCode, String region) {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setAccount(account);
        registerRequest.setPassword(authcode);
        registerRequest.setVerifyCode(verifyCode);
        registerRequest.setRegion(region);
        // The area code is always 86 here, whatever the account is; the login and forget paths
        // instead derive it from the account format.
        registerRequest.setAreaCode(86);
        registerRequest.setPid(CacheUtil.getPid());
        registerRequest.setVid(CacheUtil.getVid());
        registerRequest.setChannel(CacheUtil.getChannel());
        model.register(registerRequest).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String token) {
                        super.onNext(token);
                        CacheUtil.setToken(token);
                        CacheUtil.setLoginID("");
                        startActivity(DhfApp.homeActivity);
                        registerOpStateLiveData.postValue(REGISTER_OP_STATE_FINISH);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        registerOpStateLiveData.postValue(REGISTER_OP_STATE_IDLE);
                    }
                });
    }

    /**
     * 注册账号
     *
     * @param account    账号
     * @param authcode   密码
     * @param verifyCode 验证码
     * @param region     手机地区
     * @param thirdId    第三方id
     * @param loginType  第三方登录类型
     */
    public void register(String account, String authcode, String verifyCode, String region, String thirdId, String loginType) {
        registerOpStateLiveData.postValue(REGISTER_OP_STATE_BUSY);
        registerActual(account, authcode, verifyCode, region, thirdId, loginType);
    }

    /**
     * Same request as the four-argument registerActual, plus the third-party id and login type, so
     * the new account is created together with that link.
     */
    private void registerActual(String account, String authcode, String verifyCode, String region, String thirdId, String loginType) {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setAccount(account);
        registerRequest.setPassword(authcode);
        registerRequest.setVerifyCode(verifyCode);
        registerRequest.setRegion(region);
        registerRequest.setAreaCode(86);
        registerRequest.setPid(CacheUtil.getPid());
        registerRequest.setVid(CacheUtil.getVid());
        registerRequest.setChannel(CacheUtil.getChannel());
        registerRequest.setThirdId(thirdId);
        registerRequest.setLoginType(loginType);
        // The success and error handling matches the plain register path: token, cleared login ID,
        // home activity, FINISH; or IDLE on failure.
        model.register(registerRequest).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String token) {
                        super.onNext(token);
                        CacheUtil.setToken(token);
                        CacheUtil.setLoginID("");
                        startActivity(DhfApp.homeActivity);
                        registerOpStateLiveData.postValue(REGISTER_OP_STATE_FINISH);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        registerOpStateLiveData.postValue(REGISTER_OP_STATE_IDLE);
                    }
                });
    }

    /**
     * 忘记密码
     *
     * @param account     账号
     * @param newPassword 新密码
     * @param verifyCode  验证码
     */
    public void forgetPassword(String account, String newPassword, String verifyCode) {
        // BUSY is posted first. The outcome is FINISH on success or IDLE on error. Unlike
        // destroyAccount, an empty response is left to MyDisposableObserver's default handling.
        forgetOpStateLiveData.postValue(FORGET_OP_STATE_BUSY);
        // The area code comes from the account format and is stored in the shared areaCode field
        // as well as in the request.
        areaCode = FormatUtil.checkPhoneNumber(account) ? "86" : "";
        ForgetPwdRequest forgetPwdRequest = new ForgetPwdRequest();
        forgetPwdRequest.setAccount(account);
        forgetPwdRequest.setVerifyCode(verifyCode);
        forgetPwdRequest.setNewPassword(newPassword);
        forgetPwdRequest.setAreaCode(areaCode);
        model.forgetPassword(forgetPwdRequest).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String token) {
                        // The returned string is not used; only the fact that the call succeeded
                        // matters.
                        super.onNext(token);
                        forgetOpStateLiveData.postValue(FORGET_OP_STATE_FINISH);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        forgetOpStateLiveData.postValue(FORGET_OP_STATE_IDLE);
                    }
                });
    }

    /**
     * 注销账号
     *
     * @param account    账号
     * @param verifyCode 验证码
     */
    public void destroyAccount(String account, String verifyCode) {
        // Posts BUSY, then FINISH on success. Both an error and an empty server response go back
        // to IDLE.
        destroyOpStateLiveData.postValue(DESTROY_OP_STATE_BUSY);
        areaCode = FormatUtil.checkPhoneNumber(account) ? "86" : "";
        DestroyAccountRequest destroyAccountRequest = new DestroyAccountRequest();
        destroyAccountRequest.setAccount(account);
        destroyAccountRequest.setVerifyCode(verifyCode);
        destroyAccountRequest.setAreaCode(areaCode);
        model.destroyAccount(destroyAccountRequest).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String token) {
                        super.onNext(token);
                        destroyOpStateLiveData.postValue(DESTROY_OP_STATE_FINISH);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        destroyOpStateLiveData.postValue(DESTROY_OP_STATE_IDLE);
                    }

                    @Override
                    public void onNullData() {
                        super.onNullData();
                        destroyOpStateLiveData.postValue(DESTROY_OP_STATE_IDLE);
                    }
                });
    }

    /**
     * 获取上一次缓存的账号
     */
    public String getCacheInputNumber() {
        // The last login account is preferred; if none is stored, the number cached by
        // registration or the account-exists check is used. Example: no login mobile but a cached
        // mobile returns the cached one.
        String telephoneNumber = CacheUtil.getLoginMobile();
        if (TextUtils.isEmpty(telephoneNumber)) {
            telephoneNumber = CacheUtil.getCacheMobile();
        }
        // A non-empty cached account is marked valid without a server check, which enables the
        // login button straight away.
        if (!TextUtils.isEmpty(telephoneNumber)) {
            accountValidity = true;
            validateAccountMLD.postValue(accountValidity);
        }
        return telephoneNumber;
    }

    /**
     * Reads the cached mobile number directly, with no fallback to the login mobile.
     */
    public String getCacheMobile() {
        return CacheUtil.getCacheMobile();
    }

    /**
     * Writes the cached mobile number that getCacheInputNumber falls back to.
     */
    public void setCacheMobile(String mobile) {
        CacheUtil.setCacheMobile(mobile);
    }


    // 判断是否正在登录中
    public boolean isLogin() {
        // True only while state 1 is posted; states 2 and 3 both count as not logging in. It
        // relies on the repository's LiveData already holding a LoginMsg.
        return loginMsgMutableLiveData.getValue().getState() == 1;
    }

    // 重新登录,关闭应用的所有activity, 清除token
    public void logout() {
        // Every activity is finished first, then the token, cached user info and VIP type are
        // cleared, and only then is the login activity started, so it opens as the only screen
        // with no session.
        AppManager.getAppManager().finishAllActivity();
        CacheUtil.setToken("");
        CacheUtil.clearCacheUserInfoToSpFromSp();
        CacheUtil.setVipType("");
        startActivity(DhfApp.loginActivity);
    }

    // 没有常用设备时退出登录
    public void logoutAndClear() {
        // Logs out only when commonDevices is null or empty; with a non-empty list the method does
        // nothing.
        if (commonDevices != null && !commonDevices.isEmpty()) {
            for (CommonDevice commonDevice : commonDevices) {
            }
        } else {
            logout();
        }
    }

    public List<CommonDevice> getCommonDevices() {
        return commonDevices;
    }

    /**
     * The list is supplied by the caller and kept as given; logoutAndClear reads it.
     */
    public void setCommonDevices(List<CommonDevice> commonDevices) {
        this.commonDevices = commonDevices;
    }

    /**
     * 发起微信登录授权
     */
    public void toWechatLogin() {
        // Hands the WeChat authorization off to WxLoginUtil with argument 1; the result arrives
        // outside this view model.
        WxLoginUtil.toWechatLogin(1);
    }

    /**
     * 发起谷歌账号登录
     */
    public void toGoogleLogin(Activity activity, int REQUEST_CODE_GOOGLE_SIGN_IN) {
        // Asks for the default sign-in plus the email scope. The result comes back to the
        // activity's onActivityResult under the given request code, not to this class.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN);
    }

    /**
     * 第三方帐号是否有关联存在的帐号
     */
    public MutableLiveData<ThirdAccountPresenter.ThirdAccountEvent> getExistingAccountMLD() {
        // Returns the singleton presenter's LiveData, so every caller observes the same
        // third-party account event.
        return ThirdAccountPresenter.getInstance().getExistingAccountMLD();
    }

    /**
     * 手机号码或邮箱地址 + 短信验证码 的校验
     *
     * @param accountStr 账号
     * @param codeStr    验证码
     */
    public boolean validAccountNumberAndCode(String accountStr, String codeStr) {
        // The account must be a phone number or email address, and the trimmed code must pass
        // checkSmsCode; the && skips the code check when the account fails.
        return validAccountNumber(accountStr)
                && FormatUtil.checkSmsCode(codeStr.trim());
    }

    /**
     * 判断账号是否为合法的手机号或邮箱地址
     *
     * @param accountStr 账号
     */
    public boolean validAccountNumber(String accountStr) {
        // Whitespace is trimmed before both checks, so " 13800000000 " is judged the same as
        // "13800000000".
        return FormatUtil.checkPhoneNumber(accountStr.trim())
                || FormatUtil.checkEmail(accountStr.trim());
    }


    /**
     * Returns the device's phone number, or "" when a permission is missing or any step throws.
     * The result may also be null or empty if the system has no number to report.
     */
    @SuppressLint("HardwareIds")
    public String getTelephoneNumber(Context context) {
        String telephoneNumber = "";
        try {
            // READ_PHONE_STATE is always required; from Android 8.0 READ_PHONE_NUMBERS must also
            // be granted, otherwise no lookup is attempted.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                boolean hasPermission = true;
                // 从 android 8.0 开始需要 READ_PHONE_NUMBERS 权限获取本机号码
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED;
                }
                if (hasPermission) {
                    SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    // The first active subscription wins on dual-SIM devices.
                    // TelephonyManager.getLine1Number is used only when the subscription list is
                    // null or empty.
                    if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 0) {
                        SubscriptionInfo subscriptionInfo = activeSubscriptionInfoList.get(0);
                        telephoneNumber = subscriptionInfo.getNumber();
                    } else {
                        @SuppressLint("WrongConstant")
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        telephoneNumber = telephonyManager.getLine1Number();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException, is only printed; the method then returns
            // whatever telephoneNumber held, usually "".
            e.printStackTrace();
        }

        return telephoneNumber;
    }

    /**
     * 游客登录
     */
    public void loginByTourist() {
        // Tourist login needs no server call: it sets the tourist flag and a local token made of
        // "TOURIST_MODEL" plus the current time in milliseconds, e.g. "TOURIST_MODEL" followed by
        // 13 digits.
        CacheUtil.putTouristModel(true);
        CacheUtil.setToken("TOURIST_MODEL" + System.currentTimeMillis());
        CacheUtil.setLoginID("");
        // State 2 is posted directly without getUserInfo, and completeLogin is scheduled with the
        // same 1000 delay as a normal login.
        LoginMsg loginMsg = new LoginMsg(2, "logining finish");
        loginMsgMutableLiveData.postValue(loginMsg);

        // The interceptor is switched after completeLogin is scheduled but before it runs, so
        // later requests already use the tourist handling.
        HandlerHelper.postDelayed(model::completeLogin, 1000);
        // 切换拦截器
        RetrofitClient.getInstance().changeTouristInterceptor();
    }

    /**
     * 初始化
     */
    public void initAuthNumber(AppCompatActivity activity, String key, String companyName, IAuthCallback authCallback, IAuthPageCallback authPageCallback) {
        // Sets up one-click number authentication and starts it at once. Any exception in these
        // steps is reported through authCallback.onAuthError instead of being thrown to the
        // caller.
        try {
            IAuthNumber iAuthNumber = BaseAuthNumberFactory.createIALiAuth();
            // The key arrives encrypted and is decrypted with DesUtils.decryptOss before initAuth
            // uses it.
            String decryptKey = DesUtils.decryptOss(key);
            iAuthNumber.addAuthCallBack(authCallback);

            String currentLanguage = CacheUtil.getCurrentLanguage();
            String privacyUrl = DhfApp.appPrivacyPolicyEn;
            String agreementUrl = DhfApp.userAgreementUrlEn;
            // Only the language "zh" selects the default agreement and privacy URLs; any other or
            // empty language keeps the English ones.
            if (!TextUtils.isEmpty(currentLanguage) && currentLanguage.equals("zh")) {
                privacyUrl = DhfApp.appPrivacyPolicy;
                agreementUrl = DhfApp.userAgreementUrl;
            }

            // Order matters: the auth SDK is initialised with the key, the auth page is configured
            // with the URLs and callback, the company name is set, and only then does
            // startAuthNumber begin the login.
            iAuthNumber.initAuth(activity, decryptKey);
            iAuthNumber.initAuthPage(activity, agreementUrl, privacyUrl, authPageCallback);
            iAuthNumber.setAuthNumber(companyName);
            startAuthNumber(activity);
        } catch (Exception e) {
            e.printStackTrace();
            authCallback.onAuthError(e.toString());
        }
    }

    /**
     * Gets an IAuthNumber from the factory again and starts one-click login with the application
     * context and a timeout argument of 5000.
     */
    private void startAuthNumber(AppCompatActivity activity) {
        IAuthNumber iAuthNumber = BaseAuthNumberFactory.createIALiAuth();
        iAuthNumber.startOneClickLogin(activity.getApplicationContext(), 5000);
    }

    /**
     * Asks the auth object from the factory whether the user has accepted the terms on the auth
     * page.
     */
    public boolean isAgreeClause() {
        return BaseAuthNumberFactory.createIALiAuth().isAgreeClause();
    }

    /**
     * 释放号码认证
     */
    public void releaseAuthNumber() {
        // Releases the auth object from the factory; call it when the auth page is no longer
        // needed.
        IAuthNumber iAuthNumber = BaseAuthNumberFactory.createIALiAuth();
        iAuthNumber.release();
    }

    /**
     * 阿里一键登录秘钥
     */
    public void getAuthNumberSecretKey() {
        // Posts the secret key string on success or null on error; observers treat null as "no
        // key".
        model.getAuthNumberSecretKey()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {

                    @Override
                    public void onNext(@NonNull String value) {
                        super.onNext(value);
                        numberSecretKeyMLD.postValue(value);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        numberSecretKeyMLD.postValue(null);
                    }
                });
    }

    /**
     * 根据账号查询账号是否存在
     */
    public void queryAccountIsExist(String telephoneNumber) {
        // Posts true or false from the server, or null on error, so observers can tell "does not
        // exist" apart from "unknown". The number is cached only after a successful answer.
        model.queryAccountIsExist(telephoneNumber)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<Boolean>() {

                    @Override
                    public void onNext(@NonNull Boolean value) {
                        super.onNext(value);
                        CacheUtil.setCacheMobile(telephoneNumber);
                        accountIsExistMLD.postValue(value);
                        KLog.d("号码认证", "检查账号是否存在 : " + value);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        accountIsExistMLD.postValue(null);
                        KLog.d("号码认证", "检查账号是否存在 : " + throwable);
                    }
                });
    }

    /**
     * 阿里一键登录返回手机号码
     */
    public void getMobileByALi(String accessToken) {
        // Exchanges the access token from the auth SDK for a phone number. Posts the number, or
        // null on failure.
        TakeNumberRequest takeNumberRequest = new TakeNumberRequest();
        takeNumberRequest.setAccessToken(accessToken);
        model.getMobileByALi(takeNumberRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {

                    @Override
                    public void onNext(@NonNull String value) {
                        super.onNext(value);
                        KLog.d("号码认证", "取号 ： " + value);
                        mobileByALiMLD.postValue(value);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        KLog.d("号码认证", "取号 ： " + throwable.toString());
                        mobileByALiMLD.postValue(null);
                    }
                });
    }

    /**
     * 快速注册流程
     */
    public void quickRegistration(String telephoneNumber, String password) {
        // Shares the isLogin guard but posts no state 1, so it does not block other logins while
        // it runs; only a failure posts state 3.
        if (isLogin()) {
            return;
        }
        CacheUtil.setLoginMobile(telephoneNumber);
        model.quickRegistration(telephoneNumber, password)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String value) {
                        super.onNext(value);
                        // The number is cached before the comparison, so it is kept even when the
                        // returned number does not match.
                        CacheUtil.setCacheMobile(telephoneNumber);
                        // 返回号码和注册号码比对
                        IsQuickRegisterMLD.postValue(value.equals(telephoneNumber));
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        LoginMsg loginMsg = new LoginMsg(3, "logining error");
                        loginMsgMutableLiveData.postValue(loginMsg);
                    }
                });
    }

    /**
     * Opens the configured home activity without changing any login state.
     */
    public void toHomeActivity() {
        // 跳转到主界面
        startActivity(DhfApp.homeActivity);
    }

    /**
     * Languages with longer words get a smaller selected text size: "ja", "fr", "it" or "es" give
     * sp2px(15), "de" gives sp2px(18), and anything else, including empty, gives sp2px(21).
     */
    public int getSelectTextSize() {
        String currentLanguage = CacheUtil.getCurrentLanguage();
        if ("ja".equalsIgnoreCase(currentLanguage) || "fr".equalsIgnoreCase(currentLanguage)
                || "it".equalsIgnoreCase(currentLanguage) || "es".equalsIgnoreCase(currentLanguage)) {
            return ConvertUtils.sp2px(15);
        } else if ("de".equalsIgnoreCase(currentLanguage)) {
            return ConvertUtils.sp2px(18);
        }
        return ConvertUtils.sp2px(21);
    }

    /**
     * Same language groups as getSelectTextSize, one step smaller: 10 sp, 12 sp for "de", and 15
     * sp otherwise, each converted with sp2px.
     */
    public int getUnSelectTextSize() {
        String currentLanguage = CacheUtil.getCurrentLanguage();
        if ("ja".equalsIgnoreCase(currentLanguage) || "fr".equalsIgnoreCase(currentLanguage)
                || "it".equalsIgnoreCase(currentLanguage) || "es".equalsIgnoreCase(currentLanguage)) {
            return ConvertUtils.sp2px(10);
        } else if ("de".equalsIgnoreCase(currentLanguage)) {
            return ConvertUtils.sp2px(12);
        }
        return ConvertUtils.sp2px(15);
    }

    /**
     * The last known validity, set by validateAccount, getCacheInputNumber or setAccountValidity.
     */
    public boolean isAccountValidity() {
        return accountValidity;
    }

    /**
     * Lets the UI override the flag, for example after local validation; validateAccountMLD is not
     * updated.
     */
    public void setAccountValidity(boolean accountValidity) {
        this.accountValidity = accountValidity;
    }

}

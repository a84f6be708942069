/*
 * Holds one pending third-party login as process-wide singleton state: the login way code, the
 * third-party ID and the profile. preLoginByGoogle fills that state and asks the repository
 * whether the account is already linked, then posts the answer as a ThirdAccountEvent. Callers
 * then call loginByGoogle or loginByWechat, which run the shared token-then-user-info sequence and
 * report progress through the repository's loginMsgMutableLiveData. A successful login clears the
 * pending state, so the login calls must come after the state is set and before it is cleared.
 */
package dhf.lib.common.weixin;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.LoginMsg;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.request.ThirdAccountRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;

import io.reactivex.Observable;

/**
 * 第三方登录（3 设备 ID/游客，4 Google，5 Apple，6 微信）的待处理状态：
 * 登录方式、第三方 ID 和第三方资料。先查询该第三方账号是否已关联本平台账号，
 * 结果通过 getExistingAccountMLD 发出；已关联时用 loginByGoogle / loginByWechat 登录，
 * 登录状态写入仓库的 loginMsgMutableLiveData（与 LoginViewModel 共用）。
 */
public class ThirdAccountPresenter {

    private static final String TAG = "ThirdAccountPresenter";

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile ThirdAccountPresenter instance;

    /**
     * Empty when nothing is pending; preLoginByGoogle sets it to "4".
     */
    private String thirdLoginWay = "";

    private String thirdUuid = "";

    /**
     * Profile of the pending account; loginByWechat reads its display name and avatar from here
     * and uses empty strings when it is null.
     */
    private final MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();

    private final MutableLiveData<ThirdAccountEvent> existingAccountMLD = new MutableLiveData<>();

    private ThirdAccountPresenter() {
    }

    public static ThirdAccountPresenter getInstance() {
        if (instance == null) {
            synchronized (ThirdAccountPresenter.class) {
                if (instance == null) {
                    instance = new ThirdAccountPresenter();
                }
            }
        }
        return instance;
    }

    public String getThirdLoginWay() {
        return thirdLoginWay;
    }

    public String getThirdUuid() {
        return thirdUuid;
    }

    public LiveData<UserInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public MutableLiveData<ThirdAccountEvent> getExistingAccountMLD() {
        return existingAccountMLD;
    }

    /**
     * Google 授权成功后：记下邮箱和资料，再查询是否已关联账号
     */
    public void preLoginByGoogle(String email, UserInfo userInfo) {
        thirdLoginWay = "4";
        thirdUuid = email;
        // LiveData.setValue must run on the main thread, so preLoginByGoogle must be called there.
        // The query results below are posted instead, because they may arrive on another thread.
        userInfoLiveData.setValue(userInfo);
        queryExistingAccount();
    }

    /**
     * 查询当前第三方账号是否已关联本平台账号
     */
    private void queryExistingAccount() {
        Injection.provideMyRepository().getThirdAccount(new ThirdAccountRequest(thirdUuid, thirdLoginWay))
                .subscribe(new MyDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean existing) {
                        super.onNext(existing);
                        // Anything other than Boolean.TRUE counts as not linked; querySuccess true
                        // tells this answer apart from a failed query.
                        existingAccountMLD.postValue(new ThirdAccountEvent(true, Boolean.TRUE.equals(existing), ""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed query carries existing false and the error message, so
                        // observers must check isQuerySuccess before they trust isExisting.
                        existingAccountMLD.postValue(new ThirdAccountEvent(false, false, e.getMessage()));
                    }
                });
    }

    public void loginByGoogle() {
        login(Injection.provideMyRepository(), repository -> repository.loginByGoogle(thirdUuid, thirdLoginWay));
    }

    public void loginByWechat() {
        UserInfo userInfo = userInfoLiveData.getValue();
        String nickName = userInfo == null ? "" : userInfo.getDisplayName();
        String avatar = userInfo == null ? "" : userInfo.getAvatarUrl();
        // Nick name and avatar are read once here and captured by the lambda before login starts.
        login(Injection.provideMyRepository(), repository -> repository.loginByWechat(thirdUuid, thirdLoginWay, nickName, avatar));
    }

    private interface TokenRequest {
        Observable<String> request(MyRepository repository);
    }

    /**
     * 与 LoginViewModel 相同的登录流程：1 登录中 → 取得 token → 获取用户信息 → 2 完成（失败为 3）
     */
    private void login(MyRepository repository, TokenRequest tokenRequest) {
        // Each stage posts a LoginMsg: 1 before the token request, 2 after user info arrives, and
        // 3 if either request fails. getUserInfo is subscribed only after the token has been
        // stored with CacheUtil.
        repository.loginMsgMutableLiveData.postValue(new LoginMsg(1, "logining"));
        tokenRequest.request(repository).subscribe(new MyDisposableObserver<String>() {
            @Override
            public void onNext(String token) {
                super.onNext(token);
                CacheUtil.setToken(token);
                repository.getUserInfo().subscribe(new MyDisposableObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        super.onNext(userInfo);
                        KLog.d(TAG, "third login finish, way = " + thirdLoginWay);
                        repository.loginMsgMutableLiveData.postValue(new LoginMsg(2, "logining finish"));
                        // completeLogin runs one second after state 2 is posted. The pending state
                        // is cleared at once, after the log line above has read thirdLoginWay.
                        HandlerHelper.postDelayed(repository::completeLogin, 1000);
                        updateThirdAccountInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        repository.loginMsgMutableLiveData.postValue(new LoginMsg(3, "logining error"));
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                repository.loginMsgMutableLiveData.postValue(new LoginMsg(3, "logining error"));
            }
        });
    }

    /**
     * 绑定或登录成功后，待处理的第三方账号已用掉，清空
     */
    public void updateThirdAccountInfo() {
        thirdLoginWay = "";
        thirdUuid = "";
        userInfoLiveData.postValue(null);
        // Observers of both LiveData receive null after a clear and must handle it.
        existingAccountMLD.postValue(null);
    }

    /**
     * 账号显示形式：7 位及以上保留首尾各最多 4 位（至少隐藏 1 位），中间为 "****"
     */
    public String splitAccount(String thirdId) {
        if (TextUtils.isEmpty(thirdId) || thirdId.length() < 7) {
            return thirdId;
        }
        // Example: "13812345678" (11 chars) gives keep = min(4, 5) = 4 and "1381****5678". A
        // 7-char "abcdefg" gives keep 3 and "abc****efg". Shorter or null input comes back
        // unchanged.
        int keep = Math.min(4, (thirdId.length() - 1) / 2);
        return thirdId.substring(0, keep) + "****" + thirdId.substring(thirdId.length() - keep);
    }

    /**
     * 查询关联账号的结果
     */
    public static class ThirdAccountEvent {

        private final boolean querySuccess;

        private final boolean existing;

        private final String msg;

        /**
         * msg is empty on success and holds the error message when querySuccess is false.
         */
        public ThirdAccountEvent(boolean querySuccess, boolean existing, String msg) {
            this.querySuccess = querySuccess;
            this.existing = existing;
            this.msg = msg;
        }

        public boolean isQuerySuccess() {
            return querySuccess;
        }

        public boolean isExisting() {
            return existing;
        }

        public String getMsg() {
            return msg;
        }
    }
}

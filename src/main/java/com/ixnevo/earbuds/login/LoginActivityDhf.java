/*
 * Runs the login screen: password and code login fragments, optional tourist, WeChat and Google
 * buttons, and a one-key login based on phone-number authentication. onCreate unbinds the push
 * account and sets the buttons' visibility from the DhfSwitch flags. When one-key login is enabled
 * and the channel is not excluded, it asks LoginActivityDhfPermissionsDispatcher for phone
 * permissions, which calls back into initLoginView or a denied handler. Both paths reach
 * initTelephoneNumber, which reads the local number and requests a secret key. The observers in
 * initViewObservable then chain key, auth page, token, mobile and account check into either a
 * one-click login or password setup, carrying the number in telephoneNumber.
 */
package com.ixnevo.earbuds.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnevo.earbuds.BR;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.databinding.ActivityLoginDhfBinding;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.DoubleClickBackExitActivity;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.dialog.TipsDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.authNumber.IAuthCallback;
import dhf.lib.common.authNumber.IAuthPageCallback;
import dhf.lib.common.fragment.LoginByCodeFragment;
import dhf.lib.common.fragment.LoginByPasswordFragment;
import dhf.lib.common.fragment.SetPasswordFragment;
import dhf.lib.common.fragment.ThirdAccountFragment;
import dhf.lib.common.utils.CheckAppVersionHelper;
import dhf.lib.common.utils.PushServiceFactoryUtil;
import dhf.lib.common.viewModule.LoginViewModel;
import dhf.lib.common.weixin.ThirdAccountPresenter;
import dhf.lib.common.weixin.WxLoginUtil;

import java.util.Locale;

/**
 * The binding and viewModel fields used throughout come from DoubleClickBackExitActivity, typed by
 * the two generic arguments given here.
 */
public class LoginActivityDhf extends DoubleClickBackExitActivity<ActivityLoginDhfBinding, LoginViewModel> {
    private static final String TAG_AUTH = "号码认证";
    /**
     * Set by initTelephoneNumber and replaced by the mobile returned after authorization; passed
     * to initAuthNumber, oneClickLogin and setCacheMobile.
     */
    private String telephoneNumber; // 本机号码
    /**
     * Starts false, so tourist, WeChat and Google login refuse with a toast until it is set true;
     * within this class only onOtherLogin sets it, from viewModel.isAgreeClause().
     */
    private boolean isUserServiceChecked;  // 用户服务协议
    /**
     * Created on first use by showLoadingDialog and reused afterwards; dismissWaitingDialog keeps
     * the instance.
     */
    private WaitingDialog waitingDialog;
    private TipsDialog tipsDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_dhf;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 解绑推送账号
        PushServiceFactoryUtil.unbindAccount();

        StatusBarUtil.setTranslucentForImageView(this, null);
        StatusBarUtil.darkMode(this);
        // Stays disabled until initTelephoneNumber finds a usable number, so one-key login cannot
        // start without a number.
        binding.layoutTopbar.tvTopbarLeft.setEnabled(false);

        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> {
            // Reuses a secret key that has already arrived; otherwise it fetches one, and the
            // numberSecretKeyMLD observer starts authentication when the key arrives.
            String secretKey = viewModel.numberSecretKeyMLD.getValue();
            if (!TextUtils.isEmpty(secretKey)) {
                viewModel.initAuthNumber(LoginActivityDhf.this, secretKey, telephoneNumber, authCallback, pageCallback);
            } else {
                viewModel.getAuthNumberSecretKey();
            }
        });

        // google、vivo、oppo、huawei 渠道不启用一键登录
        if (BaseApplication.getBaseInstance().getDhfSwitch().hasOneKeyLogin() && !TextUtils.equals(DhfApp.channel, "google")
                && !TextUtils.equals(DhfApp.channel, "vivo")
                && !TextUtils.equals(DhfApp.channel, "oppo")
                && !TextUtils.equals(DhfApp.channel, "huawei")) {
            // The explanatory tips dialog appears only when getOneKeyLogin returns -1; both denied
            // handlers call putOneKeyLogin.
            if (CacheUtil.getOneKeyLogin() == -1) {
                showTipsDialog();
            }
            // 1. 如果已授过权，那就执行 initLoginView
            // 2. 如果未授权或者拒绝授权，那就先申请权限，之后执行 initLoginView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LoginActivityDhfPermissionsDispatcher.initLoginViewWithPermissionCheck(this);
            } else {
                LoginActivityDhfPermissionsDispatcher.initLoginViewBy26BelowWithPermissionCheck(this);
            }
        }

        // 检查APP版本
        CheckAppVersionHelper.getInstance().checkAppVersionAutoExecute(this);

        // Password login is the initial mode, matching loginMode 1 in changeTitleStyle.
        replaceFragment(R.id.launcher_container, LoginByPasswordFragment.class.getCanonicalName());

        binding.tvLoginByPassword.setOnClickListener(view -> {
            changeTitleStyle(1);
            // Mode 1 is password and 2 is code, the same values changeTitleStyle uses to bold the
            // selected title.
            viewModel.loginModeMLD.postValue(1);
            replaceFragment(R.id.launcher_container, LoginByPasswordFragment.class.getCanonicalName());
        });

        binding.tvLoginByCode.setOnClickListener(view -> {
            changeTitleStyle(2);
            viewModel.loginModeMLD.postValue(2);
            replaceFragment(R.id.launcher_container, LoginByCodeFragment.class.getCanonicalName());
        });

        binding.ivTouristLogin.setOnClickListener(view -> loginByTourist());
        binding.tvWechatLogin.setOnClickListener(v -> loginByWechat());
        binding.tvGoogleLogin.setOnClickListener(v -> loginByGoogle());

        binding.ivTouristLogin.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasTouristLogin() ? View.VISIBLE : View.GONE);
        binding.tvWechatLogin.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasWinXinLogin() ? View.VISIBLE : View.GONE);
        binding.tvGoogleLogin.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasGoogleLogin() ? View.VISIBLE : View.GONE);

        // 三个都是gone的时候,第三方登录区域直接隐藏
        boolean hasNoOtherLoginType = !BaseApplication.getBaseInstance().getDhfSwitch().hasTouristLogin() &&
                !BaseApplication.getBaseInstance().getDhfSwitch().hasWinXinLogin() &&
                !BaseApplication.getBaseInstance().getDhfSwitch().hasGoogleLogin();
        binding.llOtherLogin.setVisibility(hasNoOtherLoginType ? View.GONE : View.VISIBLE);
    }

    /**
     * Nulls the field after dismissing, so a second call, or the same check in
     * initTelephoneNumber, does nothing.
     */
    private void disTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
    }

    private void showTipsDialog() {
        // Joins the permission request text and its explanation with no separator, then shows the
        // dialog at once under an empty tag.
        tipsDialog = new TipsDialog(String.format(Locale.getDefault(), "%s%s", getString(R.string.request_telephone_permissions), getString(R.string.request_telephone_permissions_tips)));
        tipsDialog.showNow(getSupportFragmentManager(), "");
    }

    /**
     * 初始化监听事件
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loginMsgMutableLiveData.observe(this, loginMsg -> {
            KLog.d("用户登录", "current loginMsg.getState() " + loginMsg.getState());

            // State 1 shows the waiting dialog; state 2 opens home and then falls through into the
            // dismiss branch shared with states 0 and 3; any other state is ignored.
            switch (loginMsg.getState()) {
                case 1:
                    showLoadingDialog();
                    break;
                case 2:
                    toHomeActivity();
                case 0:
                case 3:
                    dismissWaitingDialog();
                    break;
                default:
                    break;
            }
        });

        // Finishes a pending third-party login; an event that arrives while ThirdAccountPresenter
        // holds no login way is ignored.
        viewModel.getExistingAccountMLD().observe(this, loginAccountExistEvent -> {
            if (null == loginAccountExistEvent) {
                return;
            }

            String thirdLoginWay = ThirdAccountPresenter.getInstance().getThirdLoginWay();

            if (TextUtils.isEmpty(thirdLoginWay)) {
                return;
            }

            if (loginAccountExistEvent.isQuerySuccess()) {
                if (loginAccountExistEvent.isExisting()) {
                    // 查询到存在关联账户
                    switch (thirdLoginWay) {
                        case "6":
                            ThirdAccountPresenter.getInstance().loginByWechat();
                            break;
                        case "4":
                            ThirdAccountPresenter.getInstance().loginByGoogle();
                            break;
                        case "3":
                            String uuId = ThirdAccountPresenter.getInstance().getThirdUuid();

                            viewModel.loginByDeviceId(uuId);
                            break;
                        default:
                            break;
                    }
                } else {
                    // 未查询到关联账户
                    startContainerActivity(ThirdAccountFragment.class.getCanonicalName());
                    finish();
                }

                // 避免重复调用
                viewModel.getExistingAccountMLD().postValue(null);
            } else {
                // A failed query leaves the event in place and only toasts its message when one is
                // present.
                if (!TextUtils.isEmpty(loginAccountExistEvent.getMsg())) {
                    ToastUtils.showShort(loginAccountExistEvent.getMsg());
                }
            }
        });

        // 监听一键登录
        viewModel.numberSecretKeyMLD.observe(this, secretKey -> {
            // Dismisses the waiting dialog on every delivery, including an empty key; an empty key
            // ends the one-key chain here.
            dismissWaitingDialog();
            if (TextUtils.isEmpty(secretKey)) {
                return;
            }

            viewModel.initAuthNumber(LoginActivityDhf.this, secretKey, telephoneNumber, authCallback, pageCallback);
        });

        // A null mobile ends the one-key attempt by releasing the auth resources; otherwise the
        // number replaces telephoneNumber and the account lookup starts.
        viewModel.mobileByALiMLD.observe(this, (String mobile) -> {
            if (null == mobile) {
                viewModel.releaseAuthNumber();
                dismissWaitingDialog();
            } else {
                KLog.d(TAG_AUTH, "取到的号码 : " + mobile);
                telephoneNumber = mobile;
                viewModel.queryAccountIsExist(mobile);
            }
        });

        viewModel.accountIsExistMLD.observe(this, isExist -> {
            if (null == isExist) {
                return;
            }

            // If the account exists, login goes by number; otherwise the number is cached for
            // SetPasswordFragment and this activity finishes.
            if (isExist) {
                KLog.d(TAG_AUTH, "存在账号，直接跳转");
                viewModel.oneClickLogin(telephoneNumber);
            } else {
                KLog.d(TAG_AUTH, "不存在账号，跳到注册页面");
                viewModel.setCacheMobile(telephoneNumber);
                startContainerActivity(SetPasswordFragment.class.getCanonicalName());
                finish();
            }
        });
    }

    /**
     * 号码认证回调
     */
    private final IAuthCallback authCallback = new IAuthCallback.IAuthCallbackImpl() {

        @Override
        public void onGetToken() {
            super.onGetToken();
            KLog.i(TAG_AUTH, "------- onGetToken");
        }

        @Override
        public void onAuthStatus(boolean isSuccess, String errCode, String msg) {
            super.onAuthStatus(isSuccess, errCode, msg);
            if (!isSuccess) {
                KLog.d(TAG_AUTH, "------- onAuthStatus error : " + msg);
            }
        }

        @Override
        public void onAuthPage() {
            super.onAuthPage();
            KLog.d(TAG_AUTH, "------- onAuthPage : 拉取授权页面");
        }

        @Override
        public void onAuthSuccess(String token) {
            super.onAuthSuccess(token);
            KLog.d(TAG_AUTH, "------- onAuthSuccess : 授权成功");
            // The token from the auth page is exchanged for the mobile number, which arrives on
            // mobileByALiMLD.
            viewModel.getMobileByALi(token);
        }

        @Override
        public void onAuthCancel() {
            super.onAuthCancel();
            KLog.w(TAG_AUTH, "------- onAuthCancel : 用户取消授权");
        }

        @Override
        public void onAuthFailed(String errorCode) {
            super.onAuthFailed(errorCode);
            KLog.d(TAG_AUTH, "------- onAuthFailed : 授权失败 " + (TextUtils.isEmpty(errorCode) ? "" : errorCode));
            // Only this one error code shows the network toast; every other failure is only
            // logged.
            if ("600008".equals(errorCode)) {
                ToastUtils.showLong(R.string.un_enabled_network_tips);
            }
        }

        @Override
        public void onAuthError(String error) {
            super.onAuthError(error);
            KLog.d(TAG_AUTH, "------- onAuthError : " + error);
        }
    };

    /**
     * Handles actions on the one-key auth page; account login, or another login way chosen after
     * agreement, releases the auth resources.
     */
    private final IAuthPageCallback pageCallback = new IAuthPageCallback.AuthPageCallbackImpl() {

        @Override
        public void onAccountLogin() {
            KLog.i(TAG_AUTH, "------- 用户点击了“账号登录”按钮 ");
            viewModel.releaseAuthNumber();
        }

        @Override
        public void onOtherLogin(String loginWayMark) {
            KLog.d(TAG_AUTH, "------- 用户选择了其他登录方式，登录标识 : " + (TextUtils.isEmpty(loginWayMark) ? "null" : loginWayMark) + ", 同意条款 : " + viewModel.isAgreeClause());
            // The auth page's agreement state is copied into isUserServiceChecked before dispatch,
            // so the login methods check that state. Mark "-1" is tourist, "6" WeChat and "4"
            // Google; other marks start nothing.
            if (!TextUtils.isEmpty(loginWayMark)) {
                boolean isAgree = viewModel.isAgreeClause();
                setUserServiceChecked(isAgree);

                if ("-1".equalsIgnoreCase(loginWayMark)) {
                    loginByTourist();
                } else if ("6".equalsIgnoreCase(loginWayMark)) {
                    // 微信登录
                    loginByWechat();
                } else if ("4".equalsIgnoreCase(loginWayMark)) {
                    loginByGoogle();
                }

                // Without agreement the auth page stays open, and the chosen login method has
                // already refused with a toast.
                if (isAgree) {
                    viewModel.releaseAuthNumber();
                }
            }
        }
    };

    // ================== 权限检查 - Start ==================
    public void showPermissionDeniedDialog() {
        // Runs when the permissions are denied and no rationale should be shown; it records
        // through putOneKeyLogin and still calls initTelephoneNumber.
        KLog.d("登录权限执行 = showPermissionDeniedDialog");
        disTipsDialog();

        CacheUtil.putOneKeyLogin();

        initTelephoneNumber();
    }

    // Android 8.0 以下走下面的方法
    public void showPermissionDeniedDialogBy26Below() {
        KLog.d("登录权限执行 = showPermissionDeniedDialogBy26Below");

        disTipsDialog();
        CacheUtil.putOneKeyLogin();
        initTelephoneNumber();
    }

    /**
     * Granted path on API 26 and later, reached either directly or after the request.
     */
    public void initLoginView() {
        KLog.d("登录权限执行 = initLoginView");

        disTipsDialog();
        initTelephoneNumber();
    }

    /**
     * Granted path below API 26; it shows the tips dialog again, and initTelephoneNumber then
     * dismisses any tips dialog as its first step.
     */
    public void initLoginViewBy26Below() {
        KLog.d("登录权限执行 = initLoginViewBy26Below");

        disTipsDialog();
        showTipsDialog();
        initTelephoneNumber();
    }

    // ================== 权限检查 - End ==================

    // 处理结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher matches the request code against its own constants and calls the granted
        // or denied handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 这里注意，需要把权限分发回调给这个托管类
        LoginActivityDhfPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void initTelephoneNumber() {
        if (null != tipsDialog) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }

        // Example: a number is read but the cached language is "en", so hasTelephoneNumber becomes
        // false, the button stays disabled and no key is fetched; an empty or "zh" language keeps
        // it true.
        telephoneNumber = viewModel.getTelephoneNumber(this);
        boolean hasTelephoneNumber = !TextUtils.isEmpty(telephoneNumber);
        if (hasTelephoneNumber) {
            String language = CacheUtil.getCurrentLanguage();
            hasTelephoneNumber = TextUtils.isEmpty(language) || "zh".equalsIgnoreCase(language);
        }

        binding.layoutTopbar.tvTopbarLeft.setEnabled(hasTelephoneNumber);
        if (hasTelephoneNumber) {
            // 获取一键登录密钥
            viewModel.getAuthNumberSecretKey();
        }
    }

    public void loginByTourist() {
        // The agreement gate is shared with loginByWechat and loginByGoogle, and each refuses with
        // the same privacy toast.
        if (!isUserServiceChecked()) {
            ToastUtils.showShort(getString(R.string.check_user_privacy));
            return;
        }
        viewModel.loginByTourist();
    }

    // 微信登录
    private void loginByWechat() {
        if (!isUserServiceChecked()) {
            ToastUtils.showShort(getString(R.string.check_user_privacy));
            return;
        }
        // WxLoginUtil.initWx runs before toWechatLogin on every attempt.
        WxLoginUtil.initWx(this);
        viewModel.toWechatLogin();
    }

    // Google登录
    private void loginByGoogle() {
        if (!isUserServiceChecked()) {
            ToastUtils.showShort(getString(R.string.check_user_privacy));
            return;
        }
        // Request code 2 is the value onActivityResult checks to handle the Google sign-in result.
        viewModel.toGoogleLogin(this, 2);
    }

    private void toHomeActivity() {
        // Finishing removes the login screen, so back navigation from home does not return to it.
        startActivity(DhfApp.homeActivity);
        finish();
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean isUserServiceChecked() {
        return isUserServiceChecked;
    }

    public void setUserServiceChecked(boolean userServiceChecked) {
        isUserServiceChecked = userServiceChecked;
    }

    private void changeTitleStyle(int loginMode) {
        // A mode other than 1 or 2 leaves both titles unchanged.
        Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        Typeface normal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        if (loginMode == 1) {
            // 选中的视图
            binding.tvLoginByCode.setTypeface(normal);
            binding.tvLoginByPassword.setTypeface(bold);
        } else if (loginMode == 2) {
            // 选中的视图
            binding.tvLoginByPassword.setTypeface(normal);
            binding.tvLoginByCode.setTypeface(bold);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the one-key auth resources whenever the screen is destroyed, including after a
        // successful login finishes it.
        viewModel.releaseAuthNumber();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google 登录的请求码
        if (requestCode == 2) {
            // getResult throws ApiException when sign-in failed; the catch toasts the status text,
            // or a generic error if there is no status.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);

                // Reuses the user info already held by ThirdAccountPresenter and fills in the
                // Google fields, or starts a new object.
                UserInfo userInfo = ThirdAccountPresenter.getInstance().getUserInfoLiveData().getValue();
                if (null == userInfo) {
                    userInfo = new UserInfo();
                }

                // An account without an email stops here, because the email is the first argument
                // passed to preLoginByGoogle.
                if (TextUtils.isEmpty(account.getEmail())) {
                    ToastUtils.showShort(getString(R.string.google_login_error));
                    return;
                }

                userInfo.setEmail(account.getEmail());
                userInfo.setDisplayName(account.getDisplayName());
                // A missing photo URL is stored as an empty string.
                String url = account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
                userInfo.setAvatarUrl(url);
                userInfo.setGender(userInfo.getEscapeSex(""));
                ThirdAccountPresenter.getInstance().preLoginByGoogle(account.getEmail(), userInfo);
            } catch (ApiException e) {
                if (e.getStatus() != null) {
                    ToastUtils.showShort(e.getStatus().toString());
                } else {
                    ToastUtils.showShort(getString(R.string.google_login_error));
                }
            }
        }
    }

    private void showLoadingDialog() {
        // One WaitingDialog instance is reused, so each state-1 event shows the same object.
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog();
        }
        waitingDialog.show(getSupportFragmentManager(), WaitingDialog.class.getCanonicalName());
    }

    private void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }
}

/*
 * Drives the login screen. It hosts a password-login or code-login fragment and shows tourist,
 * WeChat and Google buttons according to the app switches. It also runs a one-tap number
 * authentication flow, which is a chain of LiveData hops: reading the device number enables the
 * top-bar button and fetches a secret key, the key starts the auth SDK, a successful token is
 * exchanged for a mobile number, and an existence check then either logs in or opens the
 * set-password page. Login state changes drive a waiting dialog and the jump home. Permission
 * checks go through LoginActivityPermissionsDispatcher, which calls back into the public init and
 * denial methods.
 */
package dhf.lib.common.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.authNumber.IAuthCallback;
import dhf.lib.common.authNumber.IAuthPageCallback;
import dhf.lib.common.databinding.ActivityLoginBinding;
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
 * @Description 登录页面
 */
public class LoginActivity extends DoubleClickBackExitActivity<ActivityLoginBinding, LoginViewModel> {


    private static final String TAG_AUTH = "号码认证";
    /**
     * Whether the user accepted the service terms. It is set from the auth page's other-login
     * callback, and WeChat and Google login refuse to start while it is false.
     */
    private boolean isUserServiceChecked;
    /**
     * Device number read in initTelephoneNumber. It is later replaced by the number the auth token
     * resolves to, and that number is then used for one-click login or cached for registration.
     */
    private String telephoneNumber;
    private WaitingDialog waitingDialog;
    /**
     * Permission explanation dialog. disTipsDialog dismisses it and nulls it, so calling that
     * method repeatedly does nothing after the first call.
     */
    private TipsDialog tipsDialog;

    /**
     * Callbacks from the auth SDK's own page, for when the user leaves it for account login or
     * picks another login way.
     */
    private final IAuthPageCallback pageCallback = new IAuthPageCallback.AuthPageCallbackImpl() {

        @Override
        public void onAccountLogin() {
            KLog.i(TAG_AUTH, "------- 用户点击了“账号登录”按钮 ");
            viewModel.releaseAuthNumber();
        }

        @Override
        public void onOtherLogin(String way) {
            KLog.d(TAG_AUTH, "------- 用户选择了其他登录方式，登录标识 : " + (TextUtils.isEmpty(way) ? "null" : way) + ", 同意条款 : " + viewModel.isAgreeClause());
            // An empty way is ignored entirely, so the auth SDK is not released in that case
            // either.
            if (!TextUtils.isEmpty(way)) {
                final boolean isAgreeClause = viewModel.isAgreeClause();
                // Copies the clause agreement from the auth page before dispatching, because
                // loginByWechat and loginByGoogle check this flag and only show a privacy toast
                // when it is false.
                setUserServiceChecked(isAgreeClause);
                if ("-1".equalsIgnoreCase(way)) {//游客登录
                    loginByTourist();
                } else if ("6".equalsIgnoreCase(way)) {//微信登录
                    loginByWechat();
                } else if ("4".equalsIgnoreCase(way)) {//谷歌登录
                    loginByGoogle();
                }
                // Releases only when the terms were agreed. For example, way "4" without agreement
                // shows the toast and skips the release.
                if (isAgreeClause) viewModel.releaseAuthNumber();
            }
        }

    };

    /**
     * Auth SDK result callbacks. Each calls the super implementation first; only onAuthSuccess
     * moves the flow forward, and the rest just log or toast.
     */
    private final IAuthCallback authCallback = new IAuthCallback.IAuthCallbackImpl() {

        @Override
        public void onGetToken() {
            super.onGetToken();
            KLog.i(TAG_AUTH, "------- onGetToken");
        }

        @Override
        public void onAuthStatus(boolean isAvailable, String content, String message) {
            super.onAuthStatus(isAvailable, content, message);
            if (!isAvailable) {
                KLog.d(TAG_AUTH, "------- onAuthStatus error : " + message);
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
            // Hands the token to the view model; the mobileByALiMLD observer continues the chain
            // from there.
            viewModel.getMobileByALi(token);
        }

        @Override
        public void onAuthCancel() {
            super.onAuthCancel();
            KLog.w(TAG_AUTH, "------- onAuthCancel : 用户取消授权");
        }

        @Override
        public void onAuthFailed(String message) {
            super.onAuthFailed(message);
            KLog.d(TAG_AUTH, "------- onAuthFailed : 授权失败 " + (TextUtils.isEmpty(message) ? "" : message));
            // Only this exact message shows the network toast; every other failure is just logged.
            if ("600008".equals(message)) {
                ToastUtils.showLong(R.string.un_enabled_network_tips);
            }
        }


        @Override
        public void onAuthError(String errorMsg) {
            super.onAuthError(errorMsg);
            KLog.d(TAG_AUTH, "------- onAuthError : " + errorMsg);
        }
    };


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushServiceFactoryUtil.unbindAccount();
        StatusBarUtil.setTranslucentForImageView(this, null);
        StatusBarUtil.darkMode(this);
        //号码认证
        binding.layoutTopbar.tvTopbarLeft.setEnabled(false);
        // The button starts disabled and is enabled by initTelephoneNumber once a usable number is
        // read. On click, it reuses the view model's cached key if one exists; otherwise it
        // fetches the key, and the numberSecretKeyMLD observer then starts auth.
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            final String numberSecretKey = viewModel.numberSecretKeyMLD.getValue();//秘钥
            if (!TextUtils.isEmpty(numberSecretKey)) {
                viewModel.initAuthNumber(this, numberSecretKey, telephoneNumber, authCallback, pageCallback);
            } else {
                viewModel.getAuthNumberSecretKey();
            }
        });

        CheckAppVersionHelper.getInstance().checkAppVersionAutoExecute(this);
        // Password login is the default fragment. The two tab listeners swap the fragment, bold
        // their own title and post the mode to the view model (1 for password, 2 for code).
        replaceFragment(R.id.launcher_container, LoginByPasswordFragment.class.getCanonicalName());
        binding.tvLoginByPassword.setOnClickListener(v -> {
            changeTitleStyle(1);
            viewModel.loginModeMLD.postValue(1);
            replaceFragment(R.id.launcher_container, LoginByPasswordFragment.class.getCanonicalName());
        });
        binding.tvLoginByCode.setOnClickListener(v -> {
            changeTitleStyle(2);
            viewModel.loginModeMLD.postValue(2);
            replaceFragment(R.id.launcher_container, LoginByCodeFragment.class.getCanonicalName());
        });
        binding.ivTouristLogin.setOnClickListener(v -> loginByTourist());
        binding.tvSkip.setOnClickListener(v -> loginByTourist());
        binding.tvWechatLogin.setOnClickListener(v -> loginByWechat());
        binding.tvGoogleLogin.setOnClickListener(v -> loginByGoogle());
        binding.ivTouristLogin.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasTouristLogin() ? View.VISIBLE : View.GONE);
        binding.tvWechatLogin.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasWinXinLogin() ? View.VISIBLE : View.GONE);
        binding.tvGoogleLogin.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasGoogleLogin() ? View.VISIBLE : View.GONE);
        // The other-login row is hidden only when all three switches are off. For example, tourist
        // off, WeChat off and Google on keeps the row visible with just the Google button.
        final boolean hasThirdLogin = BaseApplication.getBaseInstance().getDhfSwitch().hasTouristLogin()
                || BaseApplication.getBaseInstance().getDhfSwitch().hasWinXinLogin()
                || BaseApplication.getBaseInstance().getDhfSwitch().hasGoogleLogin();
        binding.llOtherLogin.setVisibility(hasThirdLogin ? View.VISIBLE : View.GONE);
    }

    public boolean isGoogle() {
        // True for the "google" channel, or whenever the one-key login switch is off, whatever the
        // channel.
        return TextUtils.equals(DhfApp.channel, "google") || !BaseApplication.getBaseInstance().getDhfSwitch().hasOneKeyLogin();
    }

    public void requestPermission() {
        // A cached value of -1 shows the explanation dialog before the system prompt is requested.
        // disTipsDialog closes it again on grant or on a final denial.
        if (CacheUtil.getOneKeyLogin().longValue() == -1L) {
            showTipsDialog();
        }
        // API 26 and above also asks for READ_PHONE_NUMBERS; older versions ask only for
        // READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= 26) {
            LoginActivityPermissionsDispatcher.initLoginViewWithPermissionCheck(this);
        } else {
            LoginActivityPermissionsDispatcher.initLoginViewBy26BelowWithPermissionCheck(this);
        }
    }

    private void showTipsDialog() {
        final String tips = String.format(Locale.getDefault(), "%s%s", getString(R.string.request_telephone_permissions),
                getString(R.string.request_telephone_permissions_tips));
        tipsDialog = new TipsDialog(tips);
        // showNow adds the dialog synchronously, so it is already on screen when the permission
        // request below runs.
        tipsDialog.showNow(getSupportFragmentManager(), "");
    }

    public void initLoginView() {
        //读取本机号码
        KLog.d("登录权限执行 = initLoginView");
        disTipsDialog();
        initTelephoneNumber();
    }

    public void initLoginViewBy26Below() {
        KLog.d("登录权限执行 = initLoginViewBy26Below");
        initTelephoneNumber();
    }

    /**
     * 拒绝权限
     */
    public void showPermissionDeniedDialog() {
        // Reached on denial when no rationale can be shown. It still tries to read the number, and
        // an empty read leads to the toast path in initTelephoneNumber.
        KLog.d("登录权限执行 = showPermissionDeniedDialog");
        disTipsDialog();
        initTelephoneNumber();
    }


    private void disTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
    }


    /**
     * 拒绝权限
     */
    public void showPermissionDeniedDialogBy26Below() {
        // Below-26 counterpart of the denial path above, with the same behaviour.
        KLog.d("登录权限执行 = showPermissionDeniedDialogBy26Below");
        disTipsDialog();
        initTelephoneNumber();
    }

    private void initTelephoneNumber() {
        disTipsDialog();
        telephoneNumber = viewModel.getTelephoneNumber(LoginActivity.this);
        // Number auth counts as available only with a non-empty number and a cached language that
        // is empty or "zh". For example, a number read while the language is "en" disables the
        // button and shows the toast.
        boolean isSuccess = !TextUtils.isEmpty(telephoneNumber);
        if (isSuccess) {
            final String language = CacheUtil.getCurrentLanguage();
            if (!TextUtils.isEmpty(language) && !"zh".equalsIgnoreCase(language)) {
                isSuccess = false;
            }
        }
        binding.layoutTopbar.tvTopbarLeft.setEnabled(isSuccess);
        if (isSuccess) {
            // On success, fetches the secret key; the numberSecretKeyMLD observer turns that key
            // into an auth-page start.
            viewModel.getAuthNumberSecretKey();
        } else {
            ToastUtils.showShort(R.string.ios_string_388);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // State handling: 1 shows the waiting dialog; 2 opens home and falls through to dismiss
        // it; 0 and 3 only dismiss it; any other state is ignored.
        viewModel.loginMsgMutableLiveData.observe(this, loginMsg -> {
            KLog.d("用户登录", "current loginMsg.getState() " + loginMsg.getState());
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

        //第三方登录 判断是否存在本平台账号 的观察者
        viewModel.getExistingAccountMLD().observe(this, event -> {
            // Reacts to the third-party existing-account query. Nothing happens for the null reset
            // posted below, or when ThirdAccountPresenter holds no login way.
            if (event == null) return;
            final String loginWay = ThirdAccountPresenter.getInstance().getThirdLoginWay();
            if (TextUtils.isEmpty(loginWay)) return;
            if (event.isQuerySuccess()) {
                if (event.isExisting()) {
                    // Way codes handled here are "3", "4" and "6". An existing account logs in
                    // through the matching path, and an unknown code does nothing.
                    switch (loginWay) {
                        case "3"://游客登录
                            viewModel.loginByDeviceId(ThirdAccountPresenter.getInstance().getThirdUuid());
                            break;
                        case "4"://Google登录
                            ThirdAccountPresenter.getInstance().loginByGoogle();
                            break;
                        case "6"://微信登录
                            ThirdAccountPresenter.getInstance().loginByWechat();
                            break;
                        default:
                            break;
                    }
                } else {
                    // No account yet: opens the third-account page in a container and closes this
                    // screen.
                    startContainerActivity(ThirdAccountFragment.class.getCanonicalName());
                    finish();
                }
                // Posting null clears the event, so a re-delivered value cannot repeat the login
                // or navigation; the null check above skips the reset itself.
                viewModel.getExistingAccountMLD().postValue(null);
            } else if (!TextUtils.isEmpty(event.getMsg())) {
                // A failed query shows its message only when one is present, and is otherwise
                // silent.
                ToastUtils.showShort(event.getMsg());
            }
        });

        viewModel.numberSecretKeyMLD.observe(this, numberSecretKey -> {
            // Dismisses the waiting dialog on every key update, then starts auth only for a
            // non-empty key.
            dismissWaitingDialog();
            if (!TextUtils.isEmpty(numberSecretKey)) {
                viewModel.initAuthNumber(this, numberSecretKey, telephoneNumber, authCallback, pageCallback);
            }
        });
        viewModel.mobileByALiMLD.observe(this, mobileByALi -> {
            // A null number ends the attempt: the auth SDK is released and the dialog dismissed.
            if (mobileByALi != null) {
                KLog.d(TAG_AUTH, "取到的号码 : " + mobileByALi);
                // Overwrites the device number, so the existence check, one-click login and cached
                // mobile all use the token's number.
                telephoneNumber = mobileByALi;
                viewModel.queryAccountIsExist(mobileByALi);
            } else {
                viewModel.releaseAuthNumber();
                dismissWaitingDialog();
            }
        });
        viewModel.accountIsExistMLD.observe(this, isExist -> {
            if (isExist != null) {
                if (isExist) {
                    KLog.d(TAG_AUTH, "存在账号，直接跳转");
                    // Existing account: logs in with that number. Otherwise the number is cached
                    // for the set-password page, which replaces this screen.
                    viewModel.oneClickLogin(telephoneNumber);
                } else {
                    KLog.d(TAG_AUTH, "不存在账号，跳到注册页面");
                    viewModel.setCacheMobile(telephoneNumber);
                    //进入注册页面
                    startContainerActivity(SetPasswordFragment.class.getCanonicalName());
                    finish();
                }
            }

        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the results to the dispatcher, which matches the request code and calls back
        // into this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void loginByTourist() {
        viewModel.loginByTourist();
    }


    private void loginByWechat() {
        // Gated on the accepted-terms flag. WeChat is initialized before the view model starts its
        // login.
        if (!isUserServiceChecked()) {
            ToastUtils.showShort(getString(R.string.check_user_privacy));
            return;
        }
        WxLoginUtil.initWx(this);
        viewModel.toWechatLogin();
    }

    private void loginByGoogle() {
        if (!isUserServiceChecked()) {
            ToastUtils.showShort(getString(R.string.check_user_privacy));
            return;
        }
        // Request code 2 must match the check in onActivityResult, where the Google result is
        // parsed.
        viewModel.toGoogleLogin(LoginActivity.this, 2);
    }

    private void toHomeActivity() {
        startActivity(DhfApp.homeActivity);
        finish();
    }

    public Boolean isUserServiceChecked() {
        return isUserServiceChecked;
    }

    public void setUserServiceChecked(boolean userServiceChecked) {
        isUserServiceChecked = userServiceChecked;
    }


    /**
     * 1=密码登录，2= 验证码登录
     */
    private void changeTitleStyle(int type) {
        //获取系统默认的字体
        final Typeface titleBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);//粗体
        final Typeface titleNormal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);//正常
        // Any type other than 1 or 2 leaves both fonts unchanged.
        switch (type) {
            case 1:
                binding.tvLoginByCode.setTypeface(titleNormal);
                binding.tvLoginByPassword.setTypeface(titleBold);
                break;
            case 2:
                binding.tvLoginByPassword.setTypeface(titleNormal);
                binding.tvLoginByCode.setTypeface(titleBold);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the auth SDK when the screen is destroyed, even if none of the callbacks above
        // did so.
        viewModel.releaseAuthNumber();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the Google sign-in result requested with code 2; other codes are passed to
        // super alone.
        if (requestCode == 2) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed; the catch below turns that
                // into a toast.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Reuses the user info already held by ThirdAccountPresenter when present, or else
                // starts a new one, then fills it from the Google account.
                UserInfo userInfo = ThirdAccountPresenter.getInstance().getUserInfoLiveData().getValue();
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                // An account without an email stops here with an error toast, before anything is
                // written into the user info.
                if (TextUtils.isEmpty(account.getEmail())) {
                    ToastUtils.showShort(getString(R.string.google_login_error));
                    return;
                }
                userInfo.setEmail(account.getEmail());
                userInfo.setDisplayName(account.getDisplayName());
                // A missing photo URL is stored as an empty string rather than null.
                userInfo.setAvatarUrl(account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
                userInfo.setGender(userInfo.getEscapeSex(""));
                ThirdAccountPresenter.getInstance().preLoginByGoogle(account.getEmail(), userInfo);
            } catch (ApiException e) {
                // Shows the API status text when available, otherwise a generic Google error
                // message.
                if (e.getStatus() != null) {
                    ToastUtils.showShort(e.getStatus().toString());
                } else {
                    ToastUtils.showShort(getString(R.string.google_login_error));
                }
            }
        }
    }

    private void showLoadingDialog() {
        // One WaitingDialog is created lazily and reused for every show; dismissing it keeps the
        // instance for the next state change.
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

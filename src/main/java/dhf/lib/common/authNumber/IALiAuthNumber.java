/*
 * Drives one-click phone number login through a single lazily created wrapper around
 * PhoneNumberAuthHelper. initAuth builds the token listener and sets the SDK key, initAuthPage
 * builds the page config and applies page options, and startOneClickLogin requests the token.
 * Results arrive in the shared TokenResultListener, which parses the JSON, sets the inherited
 * isInit flag and forwards each outcome to the inherited handlerBy methods. initAuth must run
 * first, because the other steps use the helper and listener it creates without null checks.
 */
package dhf.lib.common.authNumber;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class IALiAuthNumber extends BaseAuthNumberFactory {
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed object,
     * as double-checked locking requires.
     */
    private static volatile IALiAuthNumber instance;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private BaseUIConfig mUIConfig;
    private int mUIType;

    public static IAuthNumber getInstance() {
        // The outer check skips locking once the instance exists; the inner check, under the class
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (IALiAuthNumber.class) {
                if (instance == null) {
                    instance = new IALiAuthNumber();
                }
            }

        }
        return instance;
    }

    @Override
    public void initAuth(AppCompatActivity activity, String authInfo) {
        super.initAuth(activity, authInfo);
        sdkInit(activity.getApplicationContext(), authInfo);
    }

    @Override
    public void initAuthPage(AppCompatActivity context, String userServiceUrl, String privacyPolicyUrl, IAuthPageCallback pageCallback) {
        // Takes the helper created in sdkInit, so without a prior initAuth the config receives
        // null.
        this.mUIConfig = BaseUIConfig.init(5, context, mPhoneNumberAuthHelper, userServiceUrl, privacyPolicyUrl,pageCallback);
        oneKeyLogin(context.getApplicationContext());
    }

    @Override
    public boolean isAgreeClause() {
        return mPhoneNumberAuthHelper != null && mPhoneNumberAuthHelper.queryCheckBoxIsChecked();
    }

    @Override
    public void startOneClickLogin(Context context, int timeOut) {
        getLoginToken(context, timeOut);
    }

    @Override
    public void release() {
        super.release();
        // Cleared after the base release, so the flag reads false until a later token success sets
        // it again.
        isInit = false;
        finishPage();
    }

    public void sdkInit(Context context, String authInfo) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // Every success, including the 600001 one, sets the flag and forwards the raw JSON
                // as a status before the code checks below.
                isInit = true;
                handlerByCurrentState(new AuthStatusBean(true, ret, ""));
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // 600001 goes to handlerByAuthPage and 600000 hands the token to
                    // handlerByAuthSUCCESS; any other success code gets only the status call
                    // above.
                    if ("600001".equals(tokenRet.getCode())) {
                        handlerByAuthPage();
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        handlerByAuthSUCCESS(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handlerByAuthError(e.getCause() != null ? e.getCause() : e);
                    finishPage();//异常返回后结束当前页面
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                isInit = false;
                handlerByCurrentState(new AuthStatusBean(false, "", ret));
                mPhoneNumberAuthHelper.hideLoginLoading();//隐藏登录 Loading
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // 700000 counts as a cancel, any other parsed code goes to handlerByAuthFail,
                    // and a parse error goes to handlerByAuthError; the page is closed in all
                    // three cases.
                    if ("700000".equals(tokenRet.getCode())) {
                        handlerByAuthCancel();
                    } else {
                        handlerByAuthFail(tokenRet.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handlerByAuthError(e.getCause() != null ? e.getCause() : e);
                }
                finishPage();//返回失败后结束当前页面
            }
        };
        // Step 1: create PhoneNumberAuthHelper instance
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mTokenResultListener);
        if (mPhoneNumberAuthHelper == null) {
            // With a null helper, the error reaches mCallback only if one is set, and no SDK key
            // is registered.
            if (mCallback != null) {
                mCallback.onAuthError("PhoneNumberAuthHelper is null");
            }
            return;
        }
        // step 2: set SDK key
        mPhoneNumberAuthHelper.setAuthSDKInfo(authInfo);
    }

    /**
     * 关闭授权页面
     */
    private void finishPage() {
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();
            mPhoneNumberAuthHelper.setAuthListener(null);
        }
    }

    /**
     * 检查环境并配置一键登录页面
     */
    private void oneKeyLogin(Context context) {
        //  step 1：create PhoneNumberHelper instance
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mTokenResultListener);
        //  step 2: check if the environment is available
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mUIConfig.configAuthPage();
        // With this set, the config's click listener closes the page itself on codes 700000,
        // 700010 and 700011.
        mPhoneNumberAuthHelper.userControlAuthPageCancel(); // 返回事件由接入方来控制是否退出一键登录页面
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(false); // 设置授权页在暗黑模式下不格式化
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true); // 授权横屏模式下保持全屏
        mPhoneNumberAuthHelper.keepAllPageHideNavigationBar();  // 屏幕底部导航栏在授权页维持全部隐藏状态
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);
    }

    /**
     * 获取登录TOKEN
     */
    public void getLoginToken(Context context, int timeOut) {
        //  step 3：get login token
        mPhoneNumberAuthHelper.getLoginToken(context, timeOut);
        // Called once the request has been issued; the result itself is delivered through
        // mTokenResultListener.
        handlerByGetToken();
    }
}

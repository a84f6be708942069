// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which Maven does not serve.
// One-click login needs the carrier's gateway, which this build cannot reach. The helper keeps the
// page settings it is given, and answers every environment check and token request, on the main
// thread, with onTokenFailed(code CODE_ENV_UNAVAILABLE), so the app falls back to its normal login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {

    /** Result code of this stand-in: no carrier login on this device. */
    public static final String CODE_ENV_UNAVAILABLE = "600025";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener authListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private String authSDKInfo;
    private boolean userControlAuthPageCancel;
    private boolean authPageUseDayLight = true;
    private boolean landscapeFullScreen;
    private boolean hideNavigationBar;
    private boolean expandCheckedScope;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void checkEnvAvailable() {
        reportUnavailable("carrier login is not available on this device");
    }

    public void getLoginToken(Context context, int timeout) {
        reportUnavailable("carrier login is not available on this device");
    }

    private void reportUnavailable(String msg) {
        String ret;
        try {
            ret = new JSONObject().put("code", CODE_ENV_UNAVAILABLE).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> {
            TokenResultListener l = authListener;
            if (l != null) {
                l.onTokenFailed(ret);
            }
        });
    }

    public void hideLoginLoading() {
    }

    /** No auth page is ever shown, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public boolean queryCheckBoxIsChecked() {
        Object checked = authUIConfig == null ? null : authUIConfig.getValue("privacyState");
        return Boolean.TRUE.equals(checked);
    }

    public void userControlAuthPageCancel() {
        userControlAuthPageCancel = true;
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
        authPageUseDayLight = useDayLight;
    }

    public void keepAuthPageLandscapeFullSreen(boolean fullScreen) {
        landscapeFullScreen = fullScreen;
    }

    public void keepAllPageHideNavigationBar() {
        hideNavigationBar = true;
    }

    public void expandAuthPageCheckedScope(boolean expand) {
        expandCheckedScope = expand;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Only XML configs are ever added here, so there are no view configs to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }
}

/*
 * Sets up the app process. onCreate first fills shared static settings in DhfApp, then starts
 * logging, the MMKV key-value store, the HTTP client and the earphone SDK. It goes on to register
 * a device event listener and activity lifecycle callbacks, load a skin, choose a default language
 * when none is stored, and finally register fragment substitutions. Order matters where a step
 * needs an earlier one, such as loading a skin only after the skin manager is initialized.
 * newDhfSwitch supplies fixed feature flags, and getVersionName reads the installed package's
 * version name apart from the fixed version fields set in setConfig.
 */
package com.ixnevo.earbuds;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dhf.lib_skin.SkinManager;
import com.ixnevo.earbuds.home.D40HomeFragmentDhf;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.home.JLearbudsHomeFragmentDhf;
import com.ixnevo.earbuds.home.NoneDeviceFragmentDhf;
import com.ixnevo.earbuds.home.SppLanXunHomeFragmentDhf;
import com.ixnevo.earbuds.login.LoginActivityDhf;
import com.ixnevo.earbuds.login.LoginByPasswordFragmentDhf;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.tencent.mmkv.MMKV;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.DhfSwitch;
import dhf.lib.base.http.RetrofitClient;
import dhf.lib.base.manager.FragmentReplaceManager;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.MultiLanguageUtils;
import dhf.lib.bluetooth.DhfEarphoneSDKInit;
import dhf.lib.common.fragment.LoginByPasswordFragment;
import dhf.lib.home.fragment.D40HomeFragment;
import dhf.lib.home.fragment.JLearbudsHomeFragment;
import dhf.lib.home.fragment.NoneDeviceFragment;
import dhf.lib.home.fragment.SppLanXunHomeFragment;
import dhf.lib.home.taskDevice.RcspEventHandleTask;

public class DhfApplication extends BaseApplication {

    /**
     * Asks PackageManager for this package's own info with no flags. Returns -1 when the package
     * is not found, and can return null when the manifest sets no version name, since
     * PackageInfo.versionName may be null.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "-1";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // falls back to "-1"
        }
        return versionName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs right after the superclass set-up and before every other step, so the static DhfApp
        // fields are filled before any library below is started.
        setConfig();
        KLog.init(false);
        // MMKV must be initialized before any MMKV instance is opened; this comes ahead of
        // initRetrofit and the language check, both of which read values through CacheUtil.
        MMKV.initialize(this);
        initRetrofit();
        DhfEarphoneSDKInit.init(this);
        //设备事件（EQ缓存、广播电量、连接状态）
        RCSPController.getInstance().addBTRcspEventCallback(RcspEventHandleTask.getInstance());
        registerActivityLifecycleCallbacks(MultiLanguageUtils.callbacks);

        //初始化换肤框架资源
        SkinManager.getInstance().init(this);
        // Must follow init on the line above; loads the skin named dhf.
        SkinManager.getInstance().loadSkin("dhf", 1);

        // The language is set to automatic only when no language has been saved, so a saved choice
        // survives restarts.
        if (TextUtils.isEmpty(CacheUtil.getSP_LANGUAGE())) {
            MultiLanguageUtils.changeLanguageAndArea(this, "auto", "AUTO");
        }

        replaceFragment();
    }

    /**
     * Both static fields are set before getInstance is first called from here.
     */
    private void initRetrofit() {
        RetrofitClient.baseUrl = "https://203.0.113.10:8091/";
        RetrofitClient.isTourist = CacheUtil.getTouristModel();
        RetrofitClient.getInstance();
    }

    /**
     * Returns a new instance on each call with fixed flags: only hasSearchDevice and isAMapToUse
     * return true, and the other ten return false.
     */
    @Override
    public DhfSwitch newDhfSwitch() {
        return new DhfSwitch() {
            @Override
            public boolean hasTouristLogin() {
                return false;
            }

            @Override
            public boolean hasOneKeyLogin() {
                return false;
            }

            @Override
            public boolean hasGoogleLogin() {
                return false;
            }

            @Override
            public boolean hasWinXinLogin() {
                return false;
            }

            @Override
            public boolean hasVip() {
                return false;
            }

            @Override
            public boolean hasTrans() {
                return false;
            }

            @Override
            public boolean hasMusicPlayer() {
                return false;
            }

            @Override
            public boolean hasSearchDevice() {
                return true;
            }

            @Override
            public boolean hasWidget() {
                return false;
            }

            @Override
            public boolean isAMapToUse() {
                return true;
            }

            @Override
            public boolean hasCommonConnect() {
                return false;
            }

            @Override
            public boolean hasPops() {
                return false;
            }
        };
    }

    /**
     * Registers five pairs, each keyed by a library fragment's canonical class name, with this
     * app's fragment class name as the value.
     */
    private void replaceFragment() {
        FragmentReplaceManager.put(LoginByPasswordFragment.class.getCanonicalName(), LoginByPasswordFragmentDhf.class.getCanonicalName());
        FragmentReplaceManager.put(NoneDeviceFragment.class.getCanonicalName(), NoneDeviceFragmentDhf.class.getCanonicalName());
        FragmentReplaceManager.put(JLearbudsHomeFragment.class.getCanonicalName(), JLearbudsHomeFragmentDhf.class.getCanonicalName());
        FragmentReplaceManager.put(D40HomeFragment.class.getCanonicalName(), D40HomeFragmentDhf.class.getCanonicalName());
        FragmentReplaceManager.put(SppLanXunHomeFragment.class.getCanonicalName(), SppLanXunHomeFragmentDhf.class.getCanonicalName());

    }

    /**
     * The version code and name here are fixed literals, separate from the installed package
     * version that getVersionName reads; the last three fields name the login, home and welcome
     * activity classes.
     */
    private void setConfig() {
        DhfApp.appName = getString(R.string.app_name);
        DhfApp.appIcon = R.mipmap.ic_launcher;
        DhfApp.isDebug = false;
        DhfApp.channel = "yingyongbao";
        DhfApp.versionCode = 13;
        DhfApp.versionName = "1.1.4";
        DhfApp.appkey = "YOUR_APP_KEY";
        DhfApp.packageName = "com.dhf.suo.ai";
        DhfApp.userAgreementUrl = "http://www.vendor.example/view/suoai-audioUserProtocol.html";
        DhfApp.appPrivacyPolicy = "http://www.vendor.example/view/suiai-audioPrivacyStatement.html";
        DhfApp.userAgreementUrlEn = "http://www.vendor.example/view/suoai_en_audioUserProtocol.html";
        DhfApp.appPrivacyPolicyEn = "http://www.vendor.example/view/suoai_en_audioPrivacyStatement.html";
        DhfApp.contactUsUrl = "http://www.vendor.example/contact/suoai_contactway.html";
        DhfApp.loginActivity = LoginActivityDhf.class;
        DhfApp.homeActivity = HomeActivity.class;
        DhfApp.welcomeActivity = WelcomeActivityDhf.class;
    }
}

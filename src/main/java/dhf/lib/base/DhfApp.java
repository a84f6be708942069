/*
 * Holds app-wide settings and the cross-module function objects in static fields that can be read
 * anywhere without a Context. It also offers one action that leaves tourist mode and sends the
 * user to the login page. Each field keeps the Java default (null, 0 or false) until something
 * assigns it, so readers must allow for that. The private constructor keeps the class from being
 * instantiated.
 */
package dhf.lib.base;

import android.app.Activity;
import android.content.Intent;

import dhf.lib.base.http.RetrofitClient;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.utils.CacheUtil;

/**
 * App 配置（由 DhfApplication.setConfig() 写入）和各模块注册的功能对象
 */
public final class DhfApp {
    public static String appName;
    public static int appIcon;
    public static boolean isDebug;
    //是否正在 OTA 升级
    public static boolean inOta;
    public static String channel;
    public static int versionCode;
    public static String versionName;
    public static String appkey;
    public static String packageName;
    public static String userAgreementUrl;
    public static String appPrivacyPolicy;
    public static String userAgreementUrlEn;
    public static String appPrivacyPolicyEn;
    public static String contactUsUrl;
    public static String vipServiceUrl;
    public static String vipServiceUrlEn;
    public static String widgetGuide;
    public static String UMENG_APPKEY;
    public static String paypalClientId;

    public static Class<? extends Activity> loginActivity;
    public static Class<? extends Activity> homeActivity;
    public static Class<? extends Activity> welcomeActivity;

    /**
     * Only Common and Home have setters here; Base and AiTranslate are assigned through their
     * public fields.
     */
    public static DhfBaseFunction.Base mBaseFunction;
    public static DhfBaseFunction.Common mCommonFunction;
    public static DhfBaseFunction.Home mHomeFunction;
    public static DhfBaseFunction.AiTranslate mAiTranslateFunction;

    private DhfApp() {
    }

    public static void setCommonFunction(DhfBaseFunction.Common commonFunction) {
        mCommonFunction = commonFunction;
    }

    public static void setHomeFunction(DhfBaseFunction.Home homeFunction) {
        mHomeFunction = homeFunction;
    }

    /**
     * 退出游客模式并打开登录页
     */
    public static void touristLoginActivity() {
        CacheUtil.putTouristModel(false);
        RetrofitClient.getInstance().changeTouristInterceptor();
        //退出登录时清除token
        CacheUtil.setToken("");
        //清除存储的用户的信息
        CacheUtil.clearCacheUserInfoToSpFromSp();
        AppManager.getAppManager().finishAllActivity();
        // Relies on loginActivity and the BaseApplication instance having been set beforehand.
        Intent intent = new Intent(BaseApplication.getInstance(), loginActivity);
        // The activity is started from the Application context, not from an Activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK. The tracked activities are finished
        // before the login page is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}

/*
 * Base class for configuring the one-key login authorization page. It stores the activity, its
 * application context and the auth helper for subclasses to use. init returns a
 * OneClickLoginViewConfig for every uiType. The proportion helpers turn a fraction of the screen
 * into a dp size.
 */
package dhf.lib.common.authNumber;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-key login page configs. Sizes from getProportionHeight/Width are in dp.
 */
public abstract class BaseUIConfig {

    /**
     * 一键登录全屏页面（当前唯一的样式）
     */
    public static final int UI_TYPE_ONE_CLICK_LOGIN = 5;

    protected Activity mActivity;

    protected Context mContext;

    protected PhoneNumberAuthHelper mAuthHelper;

    protected BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        // Display metrics are read from the application context, so the sizes follow the whole
        // screen rather than one window.
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * 根据样式创建授权页配置
     */
    public static BaseUIConfig init(int uiType, AppCompatActivity activity, PhoneNumberAuthHelper authHelper,
                                    String userServiceUrl, String privacyPolicyUrl, IAuthPageCallback pageCallback) {
        switch (uiType) {
            case UI_TYPE_ONE_CLICK_LOGIN:
            // Unknown ui types fall through to the same one-click login config.
            default:
                return new OneClickLoginViewConfig(activity, authHelper, userServiceUrl, privacyPolicyUrl, pageCallback);
        }
    }

    /**
     * 配置授权页
     */
    public abstract void configAuthPage();

    /**
     * 屏幕高度（dp）乘以比例
     */
    protected double getProportionHeight(double ratio) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // A screen 2340 px high at density 3.0 is 780 dp tall, so a ratio of 0.1 gives 78 dp.
        return metrics.heightPixels / metrics.density * ratio;
    }

    /**
     * 屏幕宽度（dp）乘以比例
     */
    protected double getProportionWidth(double ratio) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Same calculation as the height version: 1080 px at density 3.0 is 360 dp, so a ratio of
        // 0.5 gives 180 dp.
        return metrics.widthPixels / metrics.density * ratio;
    }
}

/*
 * Sets up the one-click login page on mAuthHelper. configAuthPage registers a click listener that
 * reacts to SDK event codes and removes any custom views left from an earlier setup. It then adds
 * a custom layout whose margins come from getProportionHeight and getProportionWidth and whose
 * views forward taps to the IAuthPageCallback. Last, it sets the SDK's own page options. The URLs
 * and callback stored by the constructor are read only inside configAuthPage and the views it
 * creates.
 */
package dhf.lib.common.authNumber;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import dhf.lib.common.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OneClickLoginViewConfig extends BaseUIConfig{
    private final String TAG = "一键登录页面";
    private String userServiceUrl;
    private String privacyPolicyUrl;
    private IAuthPageCallback authPageCallback;

    /**
     * pageCallback may be null; every tap handler in the custom layout checks it before calling.
     */
    public OneClickLoginViewConfig(Activity mActivity, PhoneNumberAuthHelper phoneNumberAuthHelper,String userServiceUrl, String privacyPolicyUrl, IAuthPageCallback pageCallback) {
        super(mActivity, phoneNumberAuthHelper);
        this.userServiceUrl = userServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.authPageCallback = pageCallback;
    }

    @Override
    public void configAuthPage() {
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // jsonObj stays empty when the payload is empty or malformed, so the opt reads
                // below return false or an empty string instead of throwing.
                JSONObject jsonObj = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    jsonObj = new JSONObject();
                }
                // Unlisted codes do nothing; only 700000, 700010 and 700011 close the page, while
                // 700001, 700003 and 700004 only log.
                switch (code) {
                    case "700001"://切换其他登录方式
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700003":
                        Log.e(TAG, "checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                        break;
                    case "700004":
                        Log.e(TAG, "点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url"));
                        break;
                    case "700002"://登录
                        // Example: a payload of {"isChecked":false}, or one without that key,
                        // makes optBoolean return false and shows the ios_string_008 toast;
                        // nothing else happens for this code.
                        if (!jsonObj.optBoolean("isChecked")) {
                            Toast.makeText(mContext, R.string.ios_string_008, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "700010":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        break;
                    case "700011":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        break;
                    case "700000"://默认返回按钮事件
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        //授权页点击默认返回按钮事件调用quitLoginPage
                        mAuthHelper.quitLoginPage();
                        break;
                }
            }
        });

        //防止先前的自定义view还存留之前的设置
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();

        // The value is 7 everywhere except API level 26, where it is 3; it is applied by
        // setScreenOrientation at the end.
        int orientation = 7;

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //适配8.0横屏
            orientation = 3;
        }

        int windowLogoHeight = (int) (getProportionHeight(0.12));

        int windowLoginMaxMarginTopInRatio = (int) (getProportionHeight(0.57));

        int windowNumberHeight = (int) getProportionHeight(0.25);

        // The edit icon's top is the number field value plus a further 0.035 measure: if
        // getProportionHeight returned 200 for 0.25 and 28 for 0.035, the value is 228 before
        // dp2px.
        int windowEditDrawableHeight = (int) (windowNumberHeight + getProportionHeight(0.035));

        int windowEditDrawableRight = (int) getProportionWidth(0.775);

        // Converted once here with AppUtils.dp2px and captured by the view delegate below, so
        // onViewCreated only applies ready values.
        int appLogo = AppUtils.dp2px(mContext, windowLogoHeight);
        int editTop = AppUtils.dp2px(mContext, windowEditDrawableHeight);
        int editLeft = AppUtils.dp2px(mContext, windowEditDrawableRight);
        int accountLogin = AppUtils.dp2px(mContext, windowLoginMaxMarginTopInRatio);
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_one_click_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // iv_app_logo, iv_edit and tv_account_login must exist in
                        // custom_one_click_login with margin-capable layout params, or the lookup
                        // or the MarginLayoutParams cast fails.
                        ImageView ivAppLogo = (ImageView) findViewById(R.id.iv_app_logo);
                        ViewGroup.MarginLayoutParams appLogoParams = (ViewGroup.MarginLayoutParams) ivAppLogo.getLayoutParams();
                        appLogoParams.topMargin = appLogo;
                        ivAppLogo.setLayoutParams(appLogoParams);


                        ImageView ivEdit = (ImageView) findViewById(R.id.iv_edit);
                        ViewGroup.MarginLayoutParams editParams = (ViewGroup.MarginLayoutParams) ivEdit.getLayoutParams();
                        editParams.topMargin = editTop;
                        editParams.leftMargin = editLeft;
                        ivEdit.setLayoutParams(editParams);

                        TextView tvAccountLogin = (TextView) findViewById(R.id.tv_account_login);
                        ViewGroup.MarginLayoutParams accountLoginGroup = (ViewGroup.MarginLayoutParams) tvAccountLogin.getLayoutParams();
                        accountLoginGroup.topMargin = accountLogin;
                        tvAccountLogin.setLayoutParams(accountLoginGroup);

                        // The account-login text and the edit icon behave the same: both notify
                        // onAccountLogin and then close the SDK page.
                        tvAccountLogin.setOnClickListener( v -> {
                            if(authPageCallback != null){
                                authPageCallback.onAccountLogin();
                            }
                            mAuthHelper.quitLoginPage();
                        });
                        findViewById(R.id.iv_edit).setOnClickListener( v ->{
                            if(authPageCallback != null){
                                authPageCallback.onAccountLogin();
                            }
                            mAuthHelper.quitLoginPage();
                        });
                        // iv_tourist_login, tv_wechat_login and tv_google_login pass "-1", "6" and
                        // "4" to onOtherLogin and leave the page open.
                        findViewById(R.id.iv_tourist_login).setOnClickListener( v -> {
                            if(authPageCallback != null){
                                authPageCallback.onOtherLogin("-1");
                            }
                        });
                        findViewById(R.id.tv_wechat_login).setOnClickListener( v -> {
                            if(authPageCallback != null){
                                authPageCallback.onOtherLogin("6");
                            }
                        });
                        findViewById(R.id.tv_google_login).setOnClickListener( v -> {
                            if(authPageCallback != null){
                                authPageCallback.onOtherLogin("4");
                            }
                        });

                    }
                })
                .build()
        );

        // These offsets go to the SDK builder as computed, without the dp2px step used for the
        // custom layout margins.
        int windowSloganHeight = (int) (getProportionHeight(0.31));

        int loginBtnMaxMarginTopInRatio = (int) (getProportionHeight(0.45));

        int privacyTopInRatio = (int) (getProportionHeight(0.65));

        // The same 15 sets both the login button's side margins and the privacy margin, so
        // changing it moves both.
        int btnRight = 15;

        // Both agreement links take their names from string resources and their URLs from the
        // constructor. The navigation bar, SDK logo and switch-account entry are hidden, while the
        // slogan, number, login button and checkbox are shown. The background, logo and button
        // images are given as resource name strings rather than drawables.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne(mActivity.getString(R.string.user_service_name), userServiceUrl)
                .setAppPrivacyTwo(mActivity.getString(R.string.privacy_policy_name), privacyPolicyUrl)
                .setAppPrivacyColor(Color.parseColor("#36405A"), Color.parseColor("#0885FF"))
                .setNavHidden(true)

                .setLogoHidden(true)


                //设置Slogan文字
                .setSloganHidden(false)
                .setSloganOffsetY(windowSloganHeight)
                .setSloganTextSize(12)
                .setSloganTextColor(Color.parseColor("#36405A"))


                //设置号码栏控件
                .setNumFieldOffsetY(windowNumberHeight)
                .setNumberSizeDp(30)
                .setNumberColor(Color.parseColor("#36405A"))

                //配置登录按钮
                .setLogBtnMarginLeftAndRight(btnRight)
                .setLogBtnTextSize(16)
                .setLogBtnOffsetY(loginBtnMaxMarginTopInRatio)

                //切换其他登录按钮隐藏
                .setSwitchAccHidden(true)

                //协议按钮
                .setPrivacyOffsetY(privacyTopInRatio)
                .setProtocolGravity(Gravity.START)
                .setPrivacyMargin(btnRight)

                .setPrivacyState(false)
                .setCheckedImgDrawable(ContextCompat.getDrawable(mActivity, R.drawable.log_on_icon_privacy_selected))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(mActivity, R.drawable.log_on_icon_privacy_default))
                .setCheckboxHidden(false)
                .setLightColor(true).setStatusBarColor(0).setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20)
                .setWebViewStatusBarColor(ContextCompat.getColor(mContext, R.color.color_app_main))
                .setWebNavColor(Color.WHITE).setWebNavTextColor(Color.BLACK)
                .setWebNavReturnImgDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_return_black))

                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setScreenOrientation(orientation).create());

    }

}

/*
 * Adds common headers to every outgoing OkHttp request: the app key, a language code and the app
 * version. It also adds the cached Authorization token, except on requests whose URL path marks
 * them as account-creation, login or password-reset calls.
 */
package dhf.lib.base.base;

import androidx.annotation.NonNull;

import dhf.lib.base.DhfApp;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request mRequest = chain.request();

        //判断是否是登录接口或者注册、重置密码注销账号(不需要带上token)
        String requestPath = mRequest.url().encodedPath();
        // contains("login") matches the word anywhere in the path, for example "/user/login/sms".
        // The other three checks match only the end of the path, so "/api/account/reg" skips the
        // token but "/api/account/reg/x" does not.
        boolean isNoNeedToken =
                requestPath.endsWith("account/reg")
                        || requestPath.contains("login")
                        || requestPath.endsWith("create")
                        || requestPath.endsWith("passwd/forget");

        // addHeader appends, so a header of the same name already on the request stays and gets a
        // second value.
        Request.Builder mBuilder = mRequest.newBuilder()
                .addHeader("appkey", DhfApp.appkey)
                .addHeader("langue", Utils.toCountry(CacheUtil.getCurrentLanguage()))
                .addHeader("appVersion", DhfApp.versionName);

        if (!isNoNeedToken) {
            mBuilder.addHeader("Authorization", CacheUtil.getToken());
        }
        mRequest = mBuilder.build();
        return chain.proceed(mRequest);
    }
}

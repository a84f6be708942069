/*
 * Defines the one-click phone number login contract that a caller drives: initialise with an SDK
 * key, configure the auth page, start login with a timeout, register a callback and release.
 */
package dhf.lib.common.authNumber;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public interface IAuthNumber {
    boolean isInit();

    boolean isAgreeClause();

    void initAuth(AppCompatActivity mContext, String authInfo);

    void initAuthPage(AppCompatActivity mContext, String userServiceUrl, String privacyPolicyUrl, IAuthPageCallback pageCallback);

    void startOneClickLogin(Context context, int timeOut);

    void addAuthCallBack(IAuthCallback authCallback);

    void release();

    public void setAuthNumber(String phoneNumber);
}

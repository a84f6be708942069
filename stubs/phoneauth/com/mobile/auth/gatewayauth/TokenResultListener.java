// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which Maven does not serve.
// Gets the JSON results (see model.TokenRet) of environment checks and token requests.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

/*
 * Setter-only body carrying a single access token for number retrieval.
 */
package dhf.lib.base.request;

/**
 * 一键登录取号的请求参数。
 */
public class TakeNumberRequest {
    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}

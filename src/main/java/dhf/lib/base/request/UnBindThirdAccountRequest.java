/*
 * Body holding just the numeric account type to unbind, fixed at construction.
 */
package dhf.lib.base.request;

/**
 * 解绑第三方账号的请求参数。
 */
public class UnBindThirdAccountRequest {
    private int accountType;

    public UnBindThirdAccountRequest(int accountType) {
        this.accountType = accountType;
    }
}

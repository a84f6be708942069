/*
 * Setter-only body for account deletion: account, area code and verification code are separate
 * fields, and any that are not set stay null.
 */
package dhf.lib.base.request;

/**
 * 注销账号的请求参数。
 */
public class DestroyAccountRequest {
    private String account;
    private String areaCode;
    private String verifyCode;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}

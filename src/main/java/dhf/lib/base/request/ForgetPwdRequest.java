/*
 * Setter-only body for resetting a password: account with area code, the verification code, and
 * the new password. The setters can be called in any order, and any field not set stays null.
 */
package dhf.lib.base.request;

/**
 * 找回密码的请求参数。
 */
public class ForgetPwdRequest {
    private String account;
    private String areaCode;
    private String verifyCode;
    private String newPassword;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}

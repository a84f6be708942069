/*
 * Immutable body holding the old and the new password, both fixed at construction.
 */
package dhf.lib.base.request;

/**
 * 修改密码的请求参数。
 */
public class ModifyPwdRequest {
    private String oldPassword;
    private String newPassword;

    public ModifyPwdRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}

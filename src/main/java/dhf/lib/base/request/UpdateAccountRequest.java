/*
 * Immutable body that sets the account and user name together at construction; neither can change
 * later.
 */
package dhf.lib.base.request;

/**
 * 修改账号的请求参数。
 */
public class UpdateAccountRequest {
    private String account;
    private String userName;

    public UpdateAccountRequest(String account, String userName) {
        this.account = account;
        this.userName = userName;
    }
}

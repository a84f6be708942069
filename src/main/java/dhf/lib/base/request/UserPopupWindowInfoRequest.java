/*
 * Body holding only the user id, fixed at construction.
 */
package dhf.lib.base.request;

/**
 * 查询用户弹窗设置的请求参数。
 */
public class UserPopupWindowInfoRequest {
    private String userId;

    public UserPopupWindowInfoRequest(String userId) {
        this.userId = userId;
    }
}

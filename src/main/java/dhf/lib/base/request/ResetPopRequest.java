/*
 * Body holding only the user id, fixed at construction.
 */
package dhf.lib.base.request;

/**
 * 重置弹窗设置的请求参数。
 */
public class ResetPopRequest {
    private String userId;

    public ResetPopRequest(String userId) {
        this.userId = userId;
    }
}

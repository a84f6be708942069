/*
 * Setter-only body for a paged feedback list filtered by user and status; status, pageId and
 * pageSize stay 0 unless set.
 */
package dhf.lib.base.request;

/**
 * 查询我的反馈列表的请求参数。
 */
public class MyFeedbackListRequest {
    private String userId;
    private int status;
    private int pageId;
    private int pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

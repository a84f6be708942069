/*
 * Setter-only paging body with just a page number and a page size; both default to 0.
 */
package dhf.lib.base.request;

/**
 * 查询最新官方弹窗的请求参数。
 */
public class QueryOfficialNewestRequest {
    private int pageId;
    private int pageSize;

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

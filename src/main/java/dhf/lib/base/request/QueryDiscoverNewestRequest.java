/*
 * Setter-based paging body with an optional nested filter. FilterBean holds only a language, fixed
 * at construction, and the filter stays null unless setFilter is called.
 */
package dhf.lib.base.request;

/**
 * 查询最新发现弹窗的请求参数。
 */
public class QueryDiscoverNewestRequest {
    private int pageId;
    private int pageSize;
    private FilterBean filter;

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    /**
     * 过滤条件。
     */
    public static class FilterBean {
        private String language;

        public FilterBean(String language) {
            this.language = language;
        }
    }
}

/*
 * Paging body whose optional nested filter pairs a language with a theme name, both fixed when the
 * FilterBean is built. The filter stays null until setFilter is called, and pageId and pageSize
 * default to 0.
 */
package dhf.lib.base.request;

/**
 * 查询发现弹窗主题的请求参数。
 */
public class QueryDiscoverThemeRequest {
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
        private String themeName;

        public FilterBean(String language, String themeName) {
            this.language = language;
            this.themeName = themeName;
        }
    }
}

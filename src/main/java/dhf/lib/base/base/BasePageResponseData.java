/*
 * Holds one page of a paged result as plain fields with getters and setters. The no-argument
 * constructor leaves currentPage and pageSize at 0 and items null until they are set.
 */
package dhf.lib.base.base;

import java.util.List;

/**
 * 分页数据：当前页、每页数量、本页的数据列表。
 */
public class BasePageResponseData<T> {
    private int currentPage;
    private int pageSize;
    private List<T> items;

    public BasePageResponseData() {
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}

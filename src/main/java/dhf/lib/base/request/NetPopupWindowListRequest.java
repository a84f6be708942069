/*
 * Paging values are fixed at construction; themeId is optional and stays null unless setThemeId is
 * called.
 */
package dhf.lib.base.request;

/**
 * 查询网络弹窗列表的请求参数：页码、每页数量，可按主题过滤。
 */
public class NetPopupWindowListRequest {
    private int pageId;
    private int pageSize;
    private String themeId;

    public NetPopupWindowListRequest(int pageId, int pageSize) {
        this.pageId = pageId;
        this.pageSize = pageSize;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }
}

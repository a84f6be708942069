/*
 * Immutable body holding paging values, pid, vid and type. All five are positional ints, so
 * swapping pageId and pageSize still compiles.
 */
package dhf.lib.base.request;

/**
 * 查询系统屏保的请求参数：页码、每页数量、pid、vid、类型。
 */
public class SystemScreensaverRequest {
    private int pageId;
    private int pageSize;
    private int pid;
    private int vid;
    private int type;

    public SystemScreensaverRequest(int pageId, int pageSize, int pid, int vid, int type) {
        this.pageId = pageId;
        this.pageSize = pageSize;
        this.pid = pid;
        this.vid = vid;
        this.type = type;
    }
}

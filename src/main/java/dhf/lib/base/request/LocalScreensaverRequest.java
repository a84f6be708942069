/*
 * Immutable body: a screensaver uuid with pid and vid, all fixed at construction and without
 * accessors.
 */
package dhf.lib.base.request;

/**
 * 查询本地屏保的请求参数：屏保 uuid、pid、vid。
 */
public class LocalScreensaverRequest {
    private String uuid;
    private int pid;
    private int vid;

    public LocalScreensaverRequest(String uuid, int pid, int vid) {
        this.uuid = uuid;
        this.pid = pid;
        this.vid = vid;
    }
}

/*
 * Immutable body for saving a barrage message: all three fields are fixed at construction and have
 * no accessors.
 */
package dhf.lib.base.request;

/**
 * 保存弹幕的请求参数：设备 mac、内容、是否显示（1 显示）。
 */
public class BarrageRequest {
    private String mac;
    private String content;
    private int isShow;

    public BarrageRequest(String mac, String content, int isShow) {
        this.mac = mac;
        this.content = content;
        this.isShow = isShow;
    }
}

/*
 * pid and vid are fixed at construction, while color is optional and set afterwards;
 * isConfigColor() tells callers whether a color was given.
 */
package dhf.lib.base.request;

/**
 * 查询设备图片的请求参数：pid、vid，需要指定颜色时设置 color。
 */
public class DevicePicRequest {
    private int pid;
    private int vid;
    private String color;

    public DevicePicRequest(int pid, int vid) {
        this.pid = pid;
        this.vid = vid;
    }

    public int getPid() {
        return pid;
    }

    public int getVid() {
        return vid;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * 是否指定了颜色
     */
    public boolean isConfigColor() {
        // Both null and an empty string count as no color.
        return color != null && !color.isEmpty();
    }
}

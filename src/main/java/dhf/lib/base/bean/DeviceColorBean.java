/*
 * Immutable request for device colors, built from a MAC string and pid and vid numbers that only
 * the constructor sets.
 */
package dhf.lib.base.bean;

/**
 * 查询设备颜色的请求参数：设备 mac、pid、vid。
 */
public class DeviceColorBean {
    private String mac;
    private int pid;
    private int vid;

    public DeviceColorBean(String mac, int pid, int vid) {
        this.mac = mac;
        this.pid = pid;
        this.vid = vid;
    }

    public String getMac() {
        return mac;
    }

    public int getPid() {
        return pid;
    }

    public int getVid() {
        return vid;
    }
}

/*
 * Immutable pid and vid pair for a screen-case device, fixed by the constructor and exposed
 * through getters.
 */
package dhf.lib.base.bean;

/**
 * 带屏仓设备的 pid / vid（按设备保存为 JSON）。
 */
public class HeadphonesWithScreenBean {
    private int pid;
    private int vid;

    public HeadphonesWithScreenBean(int pid, int vid) {
        this.pid = pid;
        this.vid = vid;
    }

    public int getPid() {
        return pid;
    }

    public int getVid() {
        return vid;
    }
}

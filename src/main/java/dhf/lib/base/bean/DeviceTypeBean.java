/*
 * Device type with a name, pid and vid. It is Serializable so it can be put into an Intent as an
 * extra.
 */
package dhf.lib.base.bean;

import java.io.Serializable;

/**
 * 设备类型（作为 Intent 参数传递）。
 */
public class DeviceTypeBean implements Serializable {
    private String name;
    private int pid;
    private int vid;

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public int getVid() {
        return vid;
    }
}

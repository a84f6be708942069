/*
 * Stores a device's bound color, a flag for whether several colors can be set, and the device MAC
 * address, all as plain values with no parsing or checks.
 */
package dhf.lib.base.bean;

/**
 * Description : 此设备支持的颜色配置
 */
public class BindColorBean {


    /**
     * 设备绑定的颜色
     */
    private String deviceBindColor;
    /**
     * 是否是多颜色设置
     */
    private boolean manyColorsSetting;
    /**
     * 设备mac
     */
    private String mac;

    public String getDeviceBindColor() {
        return deviceBindColor;
    }

    public void setDeviceBindColor(String deviceBindColor) {
        this.deviceBindColor = deviceBindColor;
    }

    public boolean isManyColorsSetting() {
        return manyColorsSetting;
    }

    public void setManyColorsSetting(boolean manyColorsSetting) {
        this.manyColorsSetting = manyColorsSetting;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset strings appear as null rather than as an empty string.
        return "BindColorBean{" +
                "deviceBindColor='" + deviceBindColor + '\'' +
                ", manyColorsSetting=" + manyColorsSetting +
                ", mac='" + mac + '\'' +
                '}';
    }
}

/*
 * Mutable holder for an AI device's name, address and connection code. The empty constructor and
 * setters let a deserializer fill it, while the full constructor builds one directly.
 */
package dhf.lib.base.bean;

/**
 * AI 设备连接信息：蓝牙名称、蓝牙地址、连接码（fastjson 保存）。
 */
public class ConnectAiDeviceBean {
    private String deviceName;
    private String deviceAddress;
    private String connectCode;

    public ConnectAiDeviceBean() {
    }

    /**
     * Stores the three values as given, without null or format checks.
     */
    public ConnectAiDeviceBean(String deviceName, String deviceAddress, String connectCode) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.connectCode = connectCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getConnectCode() {
        return connectCode;
    }

    public void setConnectCode(String connectCode) {
        this.connectCode = connectCode;
    }
}

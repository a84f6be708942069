/*
 * Plain data holder for a device bind or unbind call, carrying the user, the brand and model ids,
 * the device address, the firmware version text, the machine type and the bind flag. Either the
 * no-argument constructor plus setters fills it, or the full constructor fills it at once. Nothing
 * is checked or normalised: every getter returns exactly what was stored.
 */
package dhf.lib.base.request;

/**
 * 说明：绑定设备
 */

public class BindDeviceRequest {

    /**
     * userId : 4
     * brandId : 1
     * brandModelId : 1
     * mac : sf:sd:dfsdf:sd
     * firewireVersion : 1.0.0
     * machineType : pet
     */

    private String userId;
    /**
     * Travels next to userId; both are kept as strings, even though the sample above shows a
     * numeric userId.
     */
    private String userName;
    private int brandId;
    private int brandModelId;
    /**
     * Stored as given; the format is not checked, so any text the caller passes is sent as is.
     */
    private String mac;
    /**
     * Kept as a string such as "1.0.0", so any comparison of versions has to happen outside this
     * class.
     */
    private String firewireVersion;
    private String machineType;
    private int isBind; // 1绑定  2解绑

    /**
     * Leaves the strings null and the ints at 0, so isBind stays 0, which is neither bind nor
     * unbind, until setIsBind is called.
     */
    public BindDeviceRequest() {
    }

    /**
     * Copies each argument straight into the field of the same name, with isBind last; callers
     * must keep this positional order.
     */
    public BindDeviceRequest(String userId, String userName, int brandId, int brandModelId, String mac, String firewireVersion, String machineType, int isBind) {
        this.userId = userId;
        this.userName = userName;
        this.brandId = brandId;
        this.brandModelId = brandModelId;
        this.mac = mac;
        this.firewireVersion = firewireVersion;
        this.machineType = machineType;
        this.isBind = isBind;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getBrandModelId() {
        return brandModelId;
    }

    public void setBrandModelId(int brandModelId) {
        this.brandModelId = brandModelId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getFirewireVersion() {
        return firewireVersion;
    }

    public void setFirewireVersion(String firewireVersion) {
        this.firewireVersion = firewireVersion;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }


}

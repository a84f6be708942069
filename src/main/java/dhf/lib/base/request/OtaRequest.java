/*
 * Data holder for a firmware update check: an update id, the device address, the current version
 * string, and two int ids that default to 0.
 */
package dhf.lib.base.request;

/**
 * 说明：检测固件升级
 */
public class OtaRequest {

    private String otaId;
    private String mac;
    /**
     * A version string, for example "1.0.0"; it is stored and returned unparsed.
     */
    private String otaVersion;
    /**
     * Stays 0 unless setVid is called, because no constructor sets it; pid behaves the same way.
     */
    private int vid;
    private int pid;

    public String getOtaId() {
        return otaId;
    }

    public void setOtaId(String otaId) {
        this.otaId = otaId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOtaVersion() {
        return otaVersion;
    }

    public void setOtaVersion(String otaVersion) {
        this.otaVersion = otaVersion;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}

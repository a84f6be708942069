/*
 * Setter-only body for the banner query. The fields are never read here, so a converter that reads
 * fields by name builds the request from them; unset ints stay 0.
 */
package dhf.lib.base.request;

/**
 * 查询首页轮播图的请求参数。
 */
public class BannerRequest {
    private String country;
    private int deviceTypeId;
    private int pid;
    private int vid;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }
}

/*
 * City record from the weather reply with id, name, province and parent city. All are read-only
 * strings that stay null when absent.
 */
package dhf.lib.base.bean;

/**
 * 天气接口返回的城市信息。
 */
public class CityDTO {
    private String cityId;
    private String name;
    /**
     * 省份
     */
    private String pname;
    /**
     * 上级城市
     */
    private String secondaryname;

    public String getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public String getPname() {
        return pname;
    }

    public String getSecondaryname() {
        return secondaryname;
    }
}

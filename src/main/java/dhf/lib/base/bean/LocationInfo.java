/*
 * Mutable location record with latitude and longitude as doubles and updateTime as a long. A fresh
 * instance reads 0, 0 and 0, so an unfilled record cannot be told apart from one at coordinates 0,
 * 0.
 */
package dhf.lib.base.bean;

/**
 * 设备位置记录（fastjson 保存）：纬度、经度、更新时间。
 */
public class LocationInfo {
    private double latitude;
    private double longitude;
    private long updateTime;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}

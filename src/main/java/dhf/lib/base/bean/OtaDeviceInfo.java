/*
 * Package-private holder for an over-the-air update entry: a numeric id, an ota id, a device type
 * id and an image URL. Its only logic is toString, which prints placeholders for missing strings.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

class OtaDeviceInfo {
    private long id;
    private String otaId;
    private int deviceTypeId;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOtaId() {
        return otaId;
    }

    public void setOtaId(String otaId) {
        this.otaId = otaId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Both strings print as null when they are null or empty, so the output cannot tell an
        // empty string from a missing one.
        return "OtaDeviceInfo{" +
                "id=" + id +
                ", otaId='" + (TextUtils.isEmpty(otaId) ? "null" : otaId) + '\'' +
                ", deviceTypeId=" + deviceTypeId +
                ", imageUrl='" + (!TextUtils.isEmpty(imageUrl) ? imageUrl : "null") + '\'' +
                '}';
    }
}

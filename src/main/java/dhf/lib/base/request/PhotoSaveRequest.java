/*
 * Immutable value: mac, image URL and name are set in the constructor and can be read back only
 * through the getters.
 */
package dhf.lib.base.request;

/**
 * 保存设备相册图片的请求参数：设备 mac、图片地址、图片名称。
 */
public class PhotoSaveRequest {
    private String mac;
    private String imgUrl;
    private String name;

    public PhotoSaveRequest(String mac, String imgUrl, String name) {
        this.mac = mac;
        this.imgUrl = imgUrl;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}

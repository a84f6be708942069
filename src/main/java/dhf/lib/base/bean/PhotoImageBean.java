/*
 * Describes one picture in a device album: the owning device mac, a name, a local file path and a
 * server address. mac, name and imagePath have setters. imgUrl has only a getter, so code here
 * cannot change it after the object is filled.
 */
package dhf.lib.base.bean;

/**
 * 设备相册图片（列表用 fastjson 保存）。
 */
public class PhotoImageBean {
    private String mac;
    private String name;
    /**
     * 本地路径
     */
    private String imagePath;
    /**
     * 服务器地址
     */
    private String imgUrl;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}

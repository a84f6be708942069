/*
 * Setter-only body describing a wallpaper for a device: the target mac with pid and vid, the image
 * name and URL, and two int codes, imageType and fileType. Ints that are not set stay 0, and
 * strings that are not set stay null.
 */
package dhf.lib.base.request;

/**
 * 保存壁纸的请求参数。
 */
public class WallpaperRequest {
    private String mac;
    private int pid;
    private int vid;
    private String imageName;
    private String imageUrl;
    private int imageType;
    private int fileType;

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}

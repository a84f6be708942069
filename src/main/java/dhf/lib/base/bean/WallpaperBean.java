/*
 * One wallpaper entry, a name and an image address, both read-only here.
 */
package dhf.lib.base.bean;

/**
 * 壁纸（列表用 fastjson 保存）。
 */
public class WallpaperBean {
    private String imageName;
    private String imageUrl;

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

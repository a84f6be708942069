/*
 * One color option with its image address, both read-only strings.
 */
package dhf.lib.base.bean;

/**
 * 设备可选颜色及对应图片。
 */
public class DeviceColorsBean {
    private String color;
    private String imgUrl;

    public String getColor() {
        return color;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}

/*
 * Splash ad data with an int id and an image address, read only through getters.
 */
package dhf.lib.base.bean;

/**
 * 开屏广告（缓存为 JSON，用 id 判断是否为新广告）。
 */
public class Advertising {
    private int id;
    private String adImageUrl;

    public int getId() {
        return id;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }
}

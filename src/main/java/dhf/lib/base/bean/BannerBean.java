/*
 * Banner entry with an image address and a link address, both read-only with no setters.
 */
package dhf.lib.base.bean;

/**
 * 轮播图。
 */
public class BannerBean {
    private String imageUrl;
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

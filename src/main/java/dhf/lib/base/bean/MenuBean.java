/*
 * Gson model of one menu entry. Each @SerializedName pins the JSON key, so renaming a Java field
 * does not change the key it reads. routeType is a primitive int and is left at 0 when its key is
 * missing, while id is an Integer and stays null. iconImg here is a string.
 */
package dhf.lib.base.bean;

import com.google.gson.annotations.SerializedName;

public class MenuBean {

    @SerializedName("linkUrl")
    private String linkUrl;
    @SerializedName("routeType")
    private int routeType;
    @SerializedName("iconImg")
    private String iconImg;
    @SerializedName("id")
    private Integer id;
    @SerializedName("route")
    private String route;
    @SerializedName("translatedName")
    private String translatedName;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String icon_url) {
        this.iconImg = icon_url;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }
}

/*
 * Gson model of one home menu entry with a hint name, icon, id, route and translated name. Unlike
 * MenuBean, iconImg is an Integer rather than a string. Both iconImg and id stay null when their
 * JSON keys are absent, so unboxing them without a check throws NullPointerException.
 */
package dhf.lib.base.bean;

import com.google.gson.annotations.SerializedName;

public class MenuHomeBean {

    @SerializedName("hintname")
    private String hintname;
    @SerializedName("iconImg")
    private Integer iconImg;
    @SerializedName("id")
    private Integer id;
    @SerializedName("route")
    private String route;
    @SerializedName("translatedName")
    private String translatedName;

    public String getHintname() {
        return hintname;
    }

    public void setHintname(String hintname) {
        this.hintname = hintname;
    }

    public Integer getIconImg() {
        return iconImg;
    }

    public void setIconImg(Integer iconImg) {
        this.iconImg = iconImg;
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

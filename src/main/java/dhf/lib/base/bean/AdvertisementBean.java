/*
 * Gson-mapped advertisement record holding two sets of image and link URLs. Two helper getters use
 * the cached app language to choose which set to return. The other getters return the stored
 * values, which may be null.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import dhf.lib.base.utils.CacheUtil;

public class AdvertisementBean {
    @SerializedName("adImageUrl")
    private String adImageUrl;
    @SerializedName("adStatus")
    private Integer adStatus;
    @SerializedName("adTitle")
    private Object adTitle;
    @SerializedName("adType")
    private Integer adType;
    @SerializedName("appId")
    private Integer appId;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("id")
    private Integer id;
    @SerializedName("linkUrl")
    private String linkUrl;
    @SerializedName("usAdImageUrl")
    private String usAdImageUrl;
    @SerializedName("usLinkUrl")
    private String usLinkUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    /**
     * An empty language, or "zh" in any case, returns adImageUrl; any other value returns
     * usAdImageUrl. For example, "ZH" gives adImageUrl and "en" gives usAdImageUrl. The chosen URL
     * can still be null.
     */
    public String getImageUrlByAppLanguage() {
        String current = CacheUtil.getCurrentLanguage();
        if (TextUtils.isEmpty(current) || "zh".equalsIgnoreCase(current)) return getAdImageUrl();
        else return getUsAdImageUrl();
    }

    /**
     * Uses the same language rule as getImageUrlByAppLanguage, applied to linkUrl and usLinkUrl.
     */
    public String getLinkUrlByAppLanguage() {
        String current = CacheUtil.getCurrentLanguage();
        if (TextUtils.isEmpty(current) || "zh".equalsIgnoreCase(current)) return getLinkUrl();
        else return getUsLinkUrl();
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public String getUsAdImageUrl() {
        return usAdImageUrl;
    }

    public void setUsAdImageUrl(String usAdImageUrl) {
        this.usAdImageUrl = usAdImageUrl;
    }

    public Object getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(Object adTitle) {
        this.adTitle = adTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getUsLinkUrl() {
        return usLinkUrl;
    }

    public void setUsLinkUrl(String usLinkUrl) {
        this.usLinkUrl = usLinkUrl;
    }

    public Integer getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(Integer adStatus) {
        this.adStatus = adStatus;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}

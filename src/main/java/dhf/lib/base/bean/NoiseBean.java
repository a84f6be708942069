/*
 * Carries one sound item as parsed by Gson: ids, category, image and audio URLs, a length string,
 * counters, a vip marker, tag ids, and a name and description in several language variants. Each
 * @SerializedName key matches its field name, so a field can be renamed without breaking JSON
 * parsing as long as its annotation stays. The two ByAppLanguage methods read the cached language
 * from CacheUtil and pick a localized field through the private getCurrentName or
 * getDescContent(String) switch. When that pick is empty, they fall back to the English variant
 * and then the base field. Implementing Serializable lets instances be written with Java object
 * serialization.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import dhf.lib.base.utils.CacheUtil;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape. Adding
 * or removing fields changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class NoiseBean implements Serializable {

    /**
     * The counters are boxed Integers, so a key missing from the JSON leaves them null, and
     * unboxing one into an int then throws NullPointerException.
     */
    @SerializedName("baseCount")
    private Integer baseCount;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("deName")
    private String deName;
    @SerializedName("esName")
    private String esName;
    @SerializedName("frName")
    private String frName;
    @SerializedName("grName")
    private String grName;
    @SerializedName("id")
    private String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("itName")
    private String itName;
    @SerializedName("jaName")
    private String jaName;
    @SerializedName("koName")
    private String koName;
    /**
     * The length is kept as the raw JSON string; nothing here parses it into a number.
     */
    @SerializedName("musicLong")
    private String musicLong;

    @SerializedName("musicUrl")
    private String musicUrl;

    /**
     * Base name, used for an empty language, for zh with a mainland or empty country, and as the
     * final fallback when both the localized and English names are empty.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("ptName")
    private String ptName;
    @SerializedName("realCount")
    private Integer realCount;
    @SerializedName("ruName")
    private String ruName;
    @SerializedName("thName")
    private String thName;
    @SerializedName("title")
    private String title;
    @SerializedName("totalCount")
    private Integer totalCount;
    /**
     * English name, chosen for en and for unlisted codes, and tried first when another non-zh
     * language's own name is empty.
     */
    @SerializedName("usName")
    private String usName;
    /**
     * Boxed like the counters, so it is null rather than 0 when the key is absent.
     */
    @SerializedName("vip")
    private Integer vip;
    @SerializedName("zhTwName")
    private String zhTwName;
    /**
     * Null when the key is absent. The getter returns this same list, so changes made through it
     * change the bean.
     */
    @SerializedName("tagIds")
    private List<String> tagIds;
    /**
     * Base description, the counterpart of name for getDescContentByAppLanguage; the no-argument
     * getDescContent returns it directly.
     */
    @SerializedName("descContent")
    private String descContent;
    @SerializedName("usDescContent")
    private String usDescContent;
    @SerializedName("ruDescContent")
    private String ruDescContent;
    @SerializedName("grDescContent")
    private String grDescContent;
    @SerializedName("deDescContent")
    private String deDescContent;
    @SerializedName("itDescContent")
    private String itDescContent;
    @SerializedName("jaDescContent")
    private String jaDescContent;
    @SerializedName("frDescContent")
    private String frDescContent;
    @SerializedName("thDescContent")
    private String thDescContent;
    @SerializedName("zhTwDescContent")
    private String zhTwDescContent;
    @SerializedName("ptDescContent")
    private String ptDescContent;
    @SerializedName("esDescContent")
    private String esDescContent;
    @SerializedName("koDescContent")
    private String koDescContent;

    public String getDescContent() {
        return descContent;
    }

    public void setDescContent(String descContent) {
        this.descContent = descContent;
    }

    public Integer getBaseCount() {
        return baseCount;
    }

    public void setBaseCount(Integer baseCount) {
        this.baseCount = baseCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDeName() {
        return deName;
    }

    public void setDeName(String deName) {
        this.deName = deName;
    }

    public String getEsName() {
        return esName;
    }

    public void setEsName(String esName) {
        this.esName = esName;
    }

    public String getFrName() {
        return frName;
    }

    public void setFrName(String frName) {
        this.frName = frName;
    }

    public String getGrName() {
        return grName;
    }

    public void setGrName(String grName) {
        this.grName = grName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getItName() {
        return itName;
    }

    public void setItName(String itName) {
        this.itName = itName;
    }

    public String getJaName() {
        return jaName;
    }

    public void setJaName(String jaName) {
        this.jaName = jaName;
    }

    public String getKoName() {
        return koName;
    }

    public void setKoName(String koName) {
        this.koName = koName;
    }

    public String getMusicLong() {
        return musicLong;
    }

    public void setMusicLong(String musicLong) {
        this.musicLong = musicLong;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPtName() {
        return ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }

    public Integer getRealCount() {
        return realCount;
    }

    public void setRealCount(Integer realCount) {
        this.realCount = realCount;
    }

    public String getRuName() {
        return ruName;
    }

    public void setRuName(String ruName) {
        this.ruName = ruName;
    }

    public String getThName() {
        return thName;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public String getUsName() {
        return usName;
    }

    public void setUsName(String usName) {
        this.usName = usName;
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public String getZhTwName() {
        return zhTwName;
    }

    public void setZhTwName(String zhTwName) {
        this.zhTwName = zhTwName;
    }

    public List<String> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public String getUsDescContent() {
        return usDescContent;
    }

    public void setUsDescContent(String usDescContent) {
        this.usDescContent = usDescContent;
    }

    public String getRuDescContent() {
        return ruDescContent;
    }

    public void setRuDescContent(String ruDescContent) {
        this.ruDescContent = ruDescContent;
    }

    public String getGrDescContent() {
        return grDescContent;
    }

    public void setGrDescContent(String grDescContent) {
        this.grDescContent = grDescContent;
    }

    public String getDeDescContent() {
        return deDescContent;
    }

    public void setDeDescContent(String deDescContent) {
        this.deDescContent = deDescContent;
    }

    public String getItDescContent() {
        return itDescContent;
    }

    public void setItDescContent(String itDescContent) {
        this.itDescContent = itDescContent;
    }

    public String getJaDescContent() {
        return jaDescContent;
    }

    public void setJaDescContent(String jaDescContent) {
        this.jaDescContent = jaDescContent;
    }

    public String getFrDescContent() {
        return frDescContent;
    }

    public void setFrDescContent(String frDescContent) {
        this.frDescContent = frDescContent;
    }

    public String getThDescContent() {
        return thDescContent;
    }

    public void setThDescContent(String thDescContent) {
        this.thDescContent = thDescContent;
    }

    public String getZhTwDescContent() {
        return zhTwDescContent;
    }

    public void setZhTwDescContent(String zhTwDescContent) {
        this.zhTwDescContent = zhTwDescContent;
    }

    public String getPtDescContent() {
        return ptDescContent;
    }

    public void setPtDescContent(String ptDescContent) {
        this.ptDescContent = ptDescContent;
    }

    public String getEsDescContent() {
        return esDescContent;
    }

    public void setEsDescContent(String esDescContent) {
        this.esDescContent = esDescContent;
    }

    public String getKoDescContent() {
        return koDescContent;
    }

    public void setKoDescContent(String koDescContent) {
        this.koDescContent = koDescContent;
    }

    /**
     * Resolves the name with a two-step fallback. For example, language fr with an empty frName
     * returns usName if that is set, otherwise name; a zh or empty language falls straight back to
     * name.
     */
    public String getNameByAppLanguage() {
        String currentLanguage = CacheUtil.getCurrentLanguage();
        String name = getCurrentName(currentLanguage);
        if (TextUtils.isEmpty(name)) {
            // Unlike NewVipMemberBean.getNameByAppLanguage, an empty usName does not end the
            // search here; name is still tried.
            if (!TextUtils.isEmpty(currentLanguage) && !"zh".equalsIgnoreCase(currentLanguage)) {
                String usName = getUsName();
                if (!TextUtils.isEmpty(usName)) {
                    return usName;
                }
                return getName();
            } else {
                return getName();
            }
        } else {
            return name;
        }
    }

    /**
     * Same cascade for descriptions: language ko with an empty koDescContent and a non-empty
     * usDescContent returns usDescContent. If both are empty, the base descContent is returned,
     * and it may itself be empty or null.
     */
    public String getDescContentByAppLanguage() {
        String currentLanguage = CacheUtil.getCurrentLanguage();
        String descContent = getDescContent(currentLanguage);
        if (TextUtils.isEmpty(descContent)) {
            if (!TextUtils.isEmpty(currentLanguage) && !"zh".equalsIgnoreCase(currentLanguage)) {
                String usDescContent = getUsDescContent();
                if (!TextUtils.isEmpty(usDescContent)) {
                    return usDescContent;
                }
                // This is the no-argument getter for the base field, not the private
                // getDescContent(String) overload.
                return getDescContent();
            } else {
                return getDescContent();
            }
        } else {
            return descContent;
        }
    }

    /**
     * Maps a language code to its name field. The result may be null or empty, which
     * getNameByAppLanguage then handles with its fallbacks.
     */
    private String getCurrentName(String currentLanguage) {
        if (TextUtils.isEmpty(currentLanguage))
            return getName();
        // Lowercasing first makes matching case-insensitive, e.g. RU selects ruName.
        switch (currentLanguage.toLowerCase()) {
            case "ru":// 俄罗斯
                return getRuName();
            case "de":// 德语
                return getDeName();
            // Greek uses the el code but the grName field.
            case "el":// 希腊语
                return getGrName();
            case "it":// 意大利语
                return getItName();
            case "ja":// 日语
                return getJaName();
            case "fr":// 法语
                return getFrName();
            case "th":// 泰语
                return getThName();
            case "zh"://中文
                // Chinese depends on the cached country. Empty, CN or ZH mean the base name; any
                // other country gets zhTwName if it is non-empty, else the base name.
                String country = CacheUtil.getCurrentCountry();
                if (TextUtils.isEmpty(country)) {
                    return getName();
                }
                if ("CN".equalsIgnoreCase(country) || "ZH".equalsIgnoreCase(country)) {// 中国
                    return getName();
                }
                if (TextUtils.isEmpty(getZhTwName())) {
                    return getName();
                } else
                    return getZhTwName();
            case "pt":// 葡萄牙
                return getPtName();
            case "es":// 西班牙
                return getEsName();
            case "ko":// 韩语
                return getKoName();
            // en and every unlisted code, e.g. nl, go to usName.
            case "en":// 英语
            default:
                return getUsName();
        }
    }

    /**
     * Overload of the base-description getter that maps a language code to its description field
     * by the same rules as getCurrentName. The two switches stay in step only if both are edited
     * together.
     */
    private String getDescContent(String currentLanguage) {
        if (TextUtils.isEmpty(currentLanguage))
            return getDescContent();
        switch (currentLanguage.toLowerCase()) {
            case "ru":// 俄罗斯
                return getRuDescContent();
            case "de":// 德语
                return getDeDescContent();
            case "el":// 希腊语
                return getGrDescContent();
            case "it":// 意大利语
                return getItDescContent();
            case "ja":// 日语
                return getJaDescContent();
            case "fr":// 法语
                return getFrDescContent();
            case "th":// 泰语
                return getThDescContent();
            case "zh"://中文
                // The country split matches getCurrentName: an empty or mainland country keeps
                // descContent, and other countries use zhTwDescContent when it is non-empty.
                String country = CacheUtil.getCurrentCountry();
                if (TextUtils.isEmpty(country)) {
                    return getDescContent();
                }
                if ("CN".equalsIgnoreCase(country) || "ZH".equalsIgnoreCase(country)) {// 中国
                    return getDescContent();
                }
                if (TextUtils.isEmpty(getZhTwDescContent())) {
                    return getDescContent();
                } else
                    return getZhTwDescContent();
            case "pt":// 葡萄牙
                return getPtDescContent();
            case "es":// 西班牙
                return getEsDescContent();
            case "ko":// 韩语
                return getKoDescContent();
            // English and unlisted codes resolve to usDescContent.
            case "en":// 英语
            default:
                return getUsDescContent();
        }
    }
}

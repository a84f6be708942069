/*
 * Holds a noise tag that Gson fills from JSON: an id, title, type and one display name per
 * language. getNameByAppLanguage reads the app language from CacheUtil and hands it to
 * getCurrentName, which maps a language code to one name field. For Chinese, getCurrentName also
 * reads the cached country to choose between name and zhTwName. When the chosen field is empty,
 * getNameByAppLanguage falls back to name for Chinese or an empty language, and to usName for
 * everything else. The Serializable bean keeps no state beyond these fields.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import dhf.lib.base.utils.CacheUtil;

import java.io.Serializable;

public class NoiseTagBean implements Serializable {

    /**
     * Gson fills each field from the JSON key given in its SerializedName annotation. A key
     * missing from the JSON leaves its field null, and the lookup methods treat that the same as
     * an empty name.
     */
    @SerializedName("deName")
    private String deName;
    @SerializedName("esName")
    private String esName;
    @SerializedName("frName")
    private String frName;
    /**
     * Read for the language code el, not gr.
     */
    @SerializedName("grName")
    private String grName;
    @SerializedName("id")
    private String id;
    @SerializedName("itName")
    private String itName;
    @SerializedName("jaName")
    private String jaName;
    @SerializedName("koName")
    private String koName;
    /**
     * Default name. It is returned for an empty language and for zh with an empty country, CN or
     * ZH. It is also the zh fallback when zhTwName is empty.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("ptName")
    private String ptName;
    @SerializedName("ruName")
    private String ruName;
    @SerializedName("thName")
    private String thName;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private Integer type;
    /**
     * Returned for en and for any language code that matches no case in getCurrentName. It is also
     * the non-Chinese fallback in getNameByAppLanguage.
     */
    @SerializedName("usName")
    private String usName;
    /**
     * Used only when the language is zh, the cached country is non-empty and is neither CN nor ZH,
     * and this value itself is non-empty.
     */
    @SerializedName("zhTwName")
    private String zhTwName;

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUsName() {
        return usName;
    }

    public void setUsName(String usName) {
        this.usName = usName;
    }

    public String getZhTwName() {
        return zhTwName;
    }

    public void setZhTwName(String zhTwName) {
        this.zhTwName = zhTwName;
    }

    /**
     * 根据app语种配置来取出当前需要的语种名字
     * <p>
     * 如果APP是中文且地区不是大陆，服务器繁体不为空时优先返回繁体
     */
    public String getNameByAppLanguage() {
        // The language is read again on every call, so a change of app language shows up without
        // rebuilding the bean.
        String currentLanguage = CacheUtil.getCurrentLanguage();//当前语言 ，与 服务器返回的语种匹配，返回当前需要用的语种
        String nameByAppLanguage = getCurrentName(currentLanguage);
        // The fallback only changes the result for it, es, fr, el, pt, ja, th, ko, ru and de,
        // because the other paths ask for the same field again. Example: language fr with frName
        // null gives null here, so usName is returned.
        if (TextUtils.isEmpty(nameByAppLanguage)) {//如果没得话，中文返回默认name，其他返回英文
            if (TextUtils.isEmpty(currentLanguage) || "zh".equalsIgnoreCase(currentLanguage)) {//中文，就返回默认的name
                return getName();
            }
            return getUsName();
        }
        return nameByAppLanguage;
    }

    /**
     * 根据语言返回对应的名字
     */
    public String getCurrentName(String currentLanguage) {
        // An empty or null language returns name before toLowerCase is reached, so a null never
        // gets there.
        if (TextUtils.isEmpty(currentLanguage)) {//无效语种，返回默认name
            return getName();
        }

        // Lower-casing makes EN match en. Matching is on the whole code, so a tag such as zh-TW or
        // en-US matches no case and ends at usName.
        switch (currentLanguage.toLowerCase()) {
            case "en"://英文
                return getUsName();
            case "it"://意大利
                return getItName();
            case "es"://西班牙
                return getEsName();
            case "fr"://法文
                return getFrName();
            case "el"://希腊语
                return getGrName();
            case "pt"://葡萄牙
                return getPtName();
            case "ja"://日文
                return getJaName();
            case "th"://泰语
                return getThName();
            case "ko"://韩语
                return getKoName();
            case "ru"://俄文
                return getRuName();
            case "de"://德语
                return getDeName();
            case "zh":
                String currentCountry = CacheUtil.getCurrentCountry();//当前国家
                // Example: country HK returns zhTwName if it is set and name if it is not. Country
                // CN, ZH or an empty country returns name.
                if (!TextUtils.isEmpty(currentCountry) && !"CN".equalsIgnoreCase(currentCountry) && !"ZH".equalsIgnoreCase(currentCountry)) {//不是大陆的都用繁体
                    if (TextUtils.isEmpty(getZhTwName())) {//繁体空的时候，使用原来的简体
                        return getName();
                    }
                    return getZhTwName();
                } else {
                    return getName();
                }
        }
        // Reached only for codes that match no case, since every case returns.
        return getUsName();//在默认 情况下返回 英文
    }
}

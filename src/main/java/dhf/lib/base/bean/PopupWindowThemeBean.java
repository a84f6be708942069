/*
 * Holds one theme or type entry with an id and localized names and picks the name matching the
 * app's current language. The string getters turn null or empty into "", except getUsName, which
 * falls back to name. getNameByAppLanguage reads the language, and for Chinese the country, from
 * CacheUtil, selects a field through getCurrentName and falls back to name or usName when that
 * field is empty. Unlike ItemsBean it does not implement Parcelable.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import dhf.lib.base.utils.CacheUtil;

/**
 * 主题或类型列表信息实体Bean
 */
public class PopupWindowThemeBean {
    public static final int THEME_NEWEST = -7;

    /**
     * 默认主题
     */
    public static final int DEFAULT_THEME = 9;

    private String deName;
    private String esName;
    private String frName;
    private String grName;
    private Object icon;
    private String id;
    private String itName;
    private String jaName;
    private String koName;
    private String name;
    private String ptName;
    private String ruName;
    private String thName;
    //us代表的是en
    private String usName;
    private String zhTwName;

    /**
     * Stores the int id as its decimal string, e.g. 9 becomes "9", and sets name; every other name
     * stays null, so its getter returns "".
     */
    public PopupWindowThemeBean(int id, String name) {
        this.id = String.valueOf(id);
        this.name = name;
    }

    public String getDeName() {
        return TextUtils.isEmpty(deName) ? "" : deName;
    }

    public void setDeName(String deName) {
        this.deName = deName;
    }

    public String getEsName() {
        return TextUtils.isEmpty(esName) ? "" : esName;
    }

    public void setEsName(String esName) {
        this.esName = esName;
    }

    public String getFrName() {
        return TextUtils.isEmpty(frName) ? "" : frName;
    }

    public void setFrName(String frName) {
        this.frName = frName;
    }

    public String getGrName() {
        return TextUtils.isEmpty(grName) ? "" : grName;
    }

    public void setGrName(String grName) {
        this.grName = grName;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItName() {
        return TextUtils.isEmpty(itName) ? "" : itName;
    }

    public void setItName(String itName) {
        this.itName = itName;
    }

    public String getJaName() {
        return TextUtils.isEmpty(jaName) ? "" : jaName;
    }

    public void setJaName(String jaName) {
        this.jaName = jaName;
    }

    public String getKoName() {
        return TextUtils.isEmpty(koName) ? "" : koName;
    }

    public void setKoName(String koName) {
        this.koName = koName;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPtName() {
        return TextUtils.isEmpty(ptName) ? "" : ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }

    public String getRuName() {
        return TextUtils.isEmpty(ruName) ? "" : ruName;
    }

    public void setRuName(String ruName) {
        this.ruName = ruName;
    }

    public String getThName() {
        return TextUtils.isEmpty(thName) ? "" : thName;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public String getUsName() {
        // Falls back to name, so this returns "" only when both usName and name are empty.
        return TextUtils.isEmpty(usName) ? getName() : usName;
    }

    public void setUsName(String usName) {
        this.usName = usName;
    }

    public String getZhTwName() {
        return TextUtils.isEmpty(zhTwName) ? "" : zhTwName;
    }

    public void setZhTwName(String zhTwName) {
        this.zhTwName = zhTwName;
    }

    /**
     * Writes zhTwName, the same field setZhTwName sets, so whichever of the two runs later wins.
     */
    public void setAppName(String name) {
        this.zhTwName = name;
    }

    /**
     * 获取与APP语言匹配的主题名称
     */
    public String getNameByAppLanguage() {
        String language = CacheUtil.getCurrentLanguage();
        String nameByAppLanguage = getCurrentName(language);
        // On an empty result an empty language or "zh" uses name, and any other language uses
        // getUsName, which itself falls back to name. Example: language "fr" with frName and
        // usName unset and name "Summer" gives "Summer".
        if (TextUtils.isEmpty(nameByAppLanguage)) {
            if (TextUtils.isEmpty(language) || "zh".equalsIgnoreCase(language)) {
                nameByAppLanguage = getName();
            } else {
                nameByAppLanguage = getUsName();
            }
        }
        return nameByAppLanguage;
    }

    /**
     * 获取与指定语言匹配的主题名称
     *
     * @param language 语言
     */
    private String getCurrentName(String language) {
        if (TextUtils.isEmpty(language)) {
            return getName();
        }
        language = language.toLowerCase();
        switch (language) {
            case "de":
                return getDeName();
            case "el":
                return getGrName();
            case "es":
                return getEsName();
            case "fr":
                return getFrName();
            case "it":
                return getItName();
            case "ja":
                return getJaName();
            case "ko":
                return getKoName();
            case "pt":
                return getPtName();
            case "ru":
                return getRuName();
            case "th":
                return getThName();
            case "zh":
                String country = CacheUtil.getCurrentCountry();
                // A non-empty country other than CN or ZH, ignoring case, prefers zhTwName and
                // otherwise name; e.g. country "HK" with zhTwName unset returns name.
                if (!TextUtils.isEmpty(country) && !"CN".equalsIgnoreCase(country) && !"ZH".equalsIgnoreCase(country)) {
                    return TextUtils.isEmpty(getZhTwName()) ? getName() : getZhTwName();
                }
                return getName();
            case "en":
            default:
                // English and every unlisted code go to getUsName.
                return getUsName();
        }
    }

    @Override
    public String toString() {
        // The first entry calls getNameByAppLanguage, so the text depends on the language and
        // country CacheUtil reports at call time; icon is printed as is and may show "null".
        return "PopupWindowThemeBean{" +
                "显示的主题名=\'" + getNameByAppLanguage() + '\'' +
                ", deName=\'" + getDeName() + '\'' +
                ", esName=\'" + getEsName() + '\'' +
                ", frName=\'" + getFrName() + '\'' +
                ", grName=\'" + getGrName() + '\'' +
                ", icon=" + icon +
                ", id=\'" + getId() + '\'' +
                ", itName=\'" + getItName() + '\'' +
                ", jaName=\'" + getJaName() + '\'' +
                ", koName=\'" + getKoName() + '\'' +
                ", name=\'" + getName() + '\'' +
                ", ptName=\'" + getPtName() + '\'' +
                ", ruName=\'" + getRuName() + '\'' +
                ", thName=\'" + getThName() + '\'' +
                ", usName=\'" + getUsName() + '\'' +
                ", zhTwName=\'" + getZhTwName() + '\'' +
                '}';
    }
}

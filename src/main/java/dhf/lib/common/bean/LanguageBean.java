/*
 * Entry in the language list that pairs a code with its country, name and translated name. Only
 * the selected flag can change, and it starts as false until the list marks an entry.
 */
package dhf.lib.common.bean;

import dhf.lib.base.utils.MultiLanguageUtils;

/**
 * 语言设置列表的一项。code 为 "auto" 的一项表示跟随系统。
 */
public class LanguageBean {

    private final String code;

    private final String country;

    private final String language;

    private final String translation;

    private boolean selected;

    public LanguageBean(String code, String country, String language, String translation) {
        this.code = code;
        this.country = country;
        this.language = language;
        this.translation = translation;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public String getTranslation() {
        return translation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 跟随系统
     */
    public boolean isFollowSystem() {
        // The constant is the receiver and case is ignored, so a null code returns false and
        // "AUTO" also counts as following the system.
        return MultiLanguageUtils.LANGUAGE_AUTO.equalsIgnoreCase(code);
    }
}

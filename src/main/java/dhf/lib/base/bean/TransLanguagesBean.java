/*
 * Describes one language entry with id, codes, names, titles and hint strings, built from an
 * OverseasBean, from a TxtLanguagesBean, or field by field. Most String getters turn null or empty
 * into "", and the Context overloads fall back to string resources instead. getCode chooses its
 * result by region: when AreaUtils.isChineseMainlandByCode() is true it returns code with "cn"
 * mapped to "zh", otherwise the full areaCode. The TxtLanguagesBean constructor splits a code like
 * "en-US" and a name with a parenthesised part into short code, title and area.
 */
package dhf.lib.base.bean;

import android.content.Context;
import android.text.TextUtils;

import dhf.lib.base.R;
import dhf.lib.base.utils.AreaUtils;

/**
 * 单语实体
 */
public class TransLanguagesBean {

    private int id;
    private String accent;
    /**
     * Public, so direct writes skip the "cn" to "zh" mapping that setCode applies; getCode maps
     * again for that reason.
     */
    public String code;
    private String countryName;
    private String language;
    private String speaker;
    private String speaklaung;
    private String title;

    private String endHold;
    private String lisenTitle;
    private String longHold;
    private String touchEnd;
    private String touchTranstion;
    private String areaCode;

    public int getTranscript() {
        return transcript;
    }

    public void setTranscript(int transcript) {
        this.transcript = transcript;
    }

    private int transcript;

    public String getCode2() {
        return code2;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    public String code2;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    //区域
    private String area;

    public String getAccent() {
        // Most getters below share this pattern: null and empty both come back as "", so callers
        // need no null checks.
        if (TextUtils.isEmpty(accent)){
            return "";
        }
        return accent;
    }

    public void setAccent(String accent) {
        this.accent = accent;
    }

    public String getCode() {
        // In the mainland branch the short code is returned, e.g. "cn" becomes "zh" and the field
        // is overwritten; otherwise areaCode is returned whole, e.g. "en-US", or "" when unset,
        // which is the case for objects built from an OverseasBean.
        if (AreaUtils.isChineseMainlandByCode()){
            if (TextUtils.isEmpty(code)) {
                return "";
            }
            // Needed because code is public or set by a constructor without the mapping; the
            // rewrite is stored so the check runs once.
            if ("cn".equals(code)) {
                code = "zh";
            }
            return code;
        }else {
            if (TextUtils.isEmpty(areaCode)){
                return "";
            }
            return areaCode;
        }
    }

    public void setCode(String code) {
        this.code = "cn".equals(code) ? "zh" : code;
    }

    public String getCountryName() {
        if (TextUtils.isEmpty(countryName)){
            return "";
        }
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getEndHold() {
        if (TextUtils.isEmpty(endHold)){
            return "";
        }
        return endHold;
    }

    public void setEndHold(String endHold) {
        this.endHold = endHold;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLanguage() {
        if (TextUtils.isEmpty(language)){
            return "";
        }
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * @return should pass context parameter to get system native string: R.string.be_listening.
     */
    public String getListeningTitle() {
        if (TextUtils.isEmpty(lisenTitle)){
            return "";
        }
        return lisenTitle;
    }

    /**
     * @return system native string when got empty string on firstly called
     * getListeningTitle() method.
     */
    public String getListeningTitle(Context context) {
        // Same rule as the no-argument version, but an empty title yields the be_listening
        // resource instead of "".
        if (TextUtils.isEmpty(lisenTitle)) {
            return context.getString(R.string.be_listening);
        }
        return lisenTitle;
    }

    public void setLisenTitle(String lisenTitle) {
        this.lisenTitle = lisenTitle;
    }

    /**
     * @return should pass context parameter to get system native string: R.string.listening_move_hint.
     */
    public String getLongHold() {
        if (TextUtils.isEmpty(longHold)){
            return "";
        }
        return longHold;
    }

    public String getLongHold(Context context) {
        if (TextUtils.isEmpty(longHold)) {
            return context.getString(R.string.listening_move_hint);
        }
        return longHold;
    }

    public void setLongHold(String longHold) {
        this.longHold = longHold;
    }

    public String getSpeaker() {
        if (TextUtils.isEmpty(speaker)){
            return "";
        }
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getSpeaklaung() {
        if (TextUtils.isEmpty(speaklaung)){
            return "";
        }
        return speaklaung;
    }

    public void setSpeaklaung(String speaklaung) {
        this.speaklaung = speaklaung;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)){
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return should pass context parameter to get system native string: R.string.click_to_end.
     */
    public String getTouchEnd() {
        if (TextUtils.isEmpty(touchEnd)){
            return "";
        }
        return touchEnd;
    }

    public String getTouchEnd(Context context) {
        if (TextUtils.isEmpty(touchEnd)) {
            return context.getString(R.string.click_to_end);
        }
        return touchEnd;
    }

    public void setTouchEnd(String touchEnd) {
        this.touchEnd = touchEnd;
    }

    public String getTouchTranstion() {
        if (TextUtils.isEmpty(touchTranstion)){
            return "";
        }
        return touchTranstion;
    }

    public void setTouchTranstion(String touchTranstion) {
        this.touchTranstion = touchTranstion;
    }

    public TransLanguagesBean() {
    }

    /**
     * Returns the raw field, possibly null, unlike getListeningTitle.
     */
    public String getLisenTitle() {
        return lisenTitle;
    }

    public String getArea() {
        if (TextUtils.isEmpty(area)){
            return "";
        }
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public TransLanguagesBean(OverseasBean bean){
        // Fixed accent, language and speaklaung values are used whatever the source; code is
        // stored as given, so "cn" only becomes "zh" later in getCode.
        this.accent = "mandarin";
        this.code = bean.getCode();
        this.countryName = bean.getName();
        this.id = bean.getId();
        this.language = "CN";
        this.speaklaung = "zh-CN";
        this.title = bean.getName();
    }
    public TransLanguagesBean(TxtLanguagesBean bean){
        // language and areaCode keep the full code, while code is cut at the first "-", e.g.
        // "en-US" gives code "en".
        this.id = bean.getId();
        this.language = bean.getCode();
        this.code = bean  .getCode();
        this.areaCode = bean.getCode();
        if (!TextUtils.isEmpty(code) && code.contains("-")){
            this.code = bean.getCode().split("-")[0];
        }
        this.title = bean.getName();
        this.countryName = bean.getName();
        if (!TextUtils.isEmpty(title)) {
            // A full-width parenthesis is split first; the half-width check then runs on the
            // already shortened title.
            if (title.contains("（")) {
                String[] titleNew = title.split("（");
                title = titleNew[0];
                area = "（"+titleNew[1];
                countryName = titleNew[1];
            }
            // e.g. "English (United States)" gives title "English " with its trailing space, area
            // "(United States)" and countryName "United States)"; any text after a second "(" is
            // dropped.
            if (title.contains("(")) {
                String[] titleNew = title.split("\\(");
                title = titleNew[0];
                area = "("+titleNew[1];
                countryName = titleNew[1];
            }
        }
    }

    @Override
    public String toString() {
        // Uses the getters, so code shows the region-dependent value and empty fields print as ''.
        return "TransLanguagesBean{" +
                "id=" + id +
                ", accent='" + getAccent() + '\'' +
                ", code='" + getCode() + '\'' +
                ", countryName='" + getCountryName() + '\'' +
                ", language='" + getLanguage() + '\'' +
                ", speaker='" + getSpeaker() + '\'' +
                ", speaklaung='" + getSpeaklaung() + '\'' +
                ", title='" + getTitle() + '\'' +
                ", endHold='" + getEndHold() + '\'' +
                ", lisenTitle='" + getListeningTitle() + '\'' +
                ", longHold='" + getLongHold() + '\'' +
                ", touchEnd='" + getTouchEnd() + '\'' +
                ", touchTranstion='" + getTouchTranstion() + '\'' +
                '}';
    }
}

/*
 * A parcelable record for one item, holding its names in several languages, file and preview image
 * URLs, status, theme ids, timestamps and a VIP flag. Most setters return the instance so calls
 * can chain, and many string getters turn null or empty values into "". writeToParcel and the
 * Parcel constructor move the fields through a Parcel in one fixed order, and CREATOR rebuilds
 * instances from it. Derived getters choose a URL to load, split the theme id list, split the
 * update time at its first space, and pick a display name from the language and country that
 * CacheUtil reports.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import dhf.lib.base.utils.CacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopupWindowBean implements Parcelable {
    private String reason;
    /**
     * The field comments label these as not downloaded, downloaded and in use; nothing in this
     * class checks that any field holds one of them.
     */
    public static final int WALLPAPER_STATUS_NONE_DOWNLOAD = 0;//无下载
    public static final int WALLPAPER_STATUS_DOWNLOADED = 1;//已下载
    public static final int WALLPAPER_STATUS_USING = 2;//使用中
    private int id;
    private String name;
    private int brandId;
    private int brandModelId;
    private String createdAt;
    private int deviceId;
    private String deviceName;
    private String displayImgFileType;
    private String displayImgUrl;
    private String englishName;
    private String fileType;
    private String fileUrl;
    private String titleColor;
    private int status;
    private int source;
    private String deName;
    private String esName;
    private String frName;
    private String grName;
    private String itName;
    private String jaName;
    private String koName;
    private String langue;
    private String nickName;
    private String ptName;
    private String ruName;
    private int system;
    private String thName;
    private String themeId;
    private int type;
    private Object uid;
    private String updatedAt;
    private int windowsStatus;
    private String zhTwName;
    //是否vip个性化内容
    private int vip;

    /**
     * Lets callers build an instance empty and fill it through the chained setters.
     */
    public PopupWindowBean() {
    }

    public int getBrandId() {
        return brandId;
    }

    /**
     * Returns this so setters can be chained; the setters further down return void and so end a
     * chain.
     */
    public PopupWindowBean setBrandId(int brandId) {
        this.brandId = brandId;
        return this;
    }

    public int getBrandModelId() {
        return brandModelId;
    }

    public PopupWindowBean setBrandModelId(int brandModelId) {
        this.brandModelId = brandModelId;
        return this;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public PopupWindowBean setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public PopupWindowBean setDeviceId(int deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public PopupWindowBean setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public String getDisplayImgFileType() {
        return displayImgFileType;
    }

    public PopupWindowBean setDisplayImgFileType(String displayImgFileType) {
        this.displayImgFileType = displayImgFileType;
        return this;
    }

    public int getId() {
        return id;
    }

    public PopupWindowBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public PopupWindowBean setName(String name) {
        this.name = name;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public PopupWindowBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getDisplayImgUrl() {
        // Null and empty both come back as "", so callers never get null from this getter.
        return TextUtils.isEmpty(displayImgUrl) ? "" : displayImgUrl;
    }

    public PopupWindowBean setDisplayImgUrl(String displayImgUrl) {
        this.displayImgUrl = displayImgUrl;
        return this;
    }

    public String getEnglishName() {
        return englishName;
    }

    public PopupWindowBean setEnglishName(String englishName) {
        this.englishName = englishName;
        return this;
    }

    public String getFileType() {
        return fileType;
    }

    public PopupWindowBean setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    /**
     * Prefers the preview image and falls back to the file URL; both getters already map null to
     * "", so the result is never null but may be "". Example: displayImgUrl null and fileUrl
     * "a.jpg" gives "a.jpg".
     */
    public String getLoadUrl() {
        return TextUtils.isEmpty(getDisplayImgUrl()) ? getFileUrl() : getDisplayImgUrl();
    }

    public String getFileUrl() {
        return TextUtils.isEmpty(fileUrl) ? "" : fileUrl;
    }

    public PopupWindowBean setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Android calls this to rebuild instances and arrays; it hands the Parcel to the constructor
     * that reads the fields back in write order.
     */
    public static final Creator<PopupWindowBean> CREATOR = new Creator<PopupWindowBean>() {
        @Override
        public PopupWindowBean createFromParcel(Parcel in) {
            return new PopupWindowBean(in);
        }

        @Override
        public PopupWindowBean[] newArray(int size) {
            return new PopupWindowBean[size];
        }
    };

    /**
     * Two named values for the source field, with no checks tying the field to them.
     */
    public static final int SOURCE_SYSTEM = 0;
    public static final int SOURCE_CUSTOM = 1;


    /**
     * Joins the raw fields rather than the normalizing getters, so a null name or fileType appears
     * as the text "null". Example: id 7, name "sea", fileType "png" gives "7_sea.png".
     */
    public String getLocalFileName() {
        return id + "_" + name + "." + fileType;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }


    /**
     * Parcel values carry no names, so each read must match writeToParcel in type and position. A
     * field added, dropped or moved in only one of the two methods shifts every value after it.
     */
    public PopupWindowBean(Parcel other) {
        brandId = other.readInt();
        brandModelId = other.readInt();
        createdAt = other.readString();
        deviceId = other.readInt();
        deviceName = other.readString();
        displayImgFileType = other.readString();
        displayImgUrl = other.readString();
        englishName = other.readString();
        fileType = other.readString();
        fileUrl = other.readString();
        id = other.readInt();
        name = other.readString();
        titleColor = other.readString();
        status = other.readInt();
        source = other.readInt();
        deName = other.readString();
        esName = other.readString();
        frName = other.readString();
        grName = other.readString();
        itName = other.readString();
        jaName = other.readString();
        koName = other.readString();
        langue = other.readString();
        nickName = other.readString();
        ptName = other.readString();
        ruName = other.readString();
        system = other.readInt();
        thName = other.readString();
        themeId = other.readString();
        type = other.readInt();
        updatedAt = other.readString();
        windowsStatus = other.readInt();
        zhTwName = other.readString();
        reason = other.readString();
        vip = other.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay the same as the read order in the Parcel constructor.
        dest.writeInt(brandId);
        dest.writeInt(brandModelId);
        dest.writeString(createdAt);
        dest.writeInt(deviceId);
        dest.writeString(deviceName);
        dest.writeString(displayImgFileType);
        dest.writeString(displayImgUrl);
        dest.writeString(englishName);
        dest.writeString(fileType);
        dest.writeString(fileUrl);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(titleColor);
        dest.writeInt(status);
        dest.writeInt(source);
        dest.writeString(deName);
        dest.writeString(esName);
        dest.writeString(frName);
        dest.writeString(grName);
        dest.writeString(itName);
        dest.writeString(jaName);
        dest.writeString(koName);
        dest.writeString(langue);
        dest.writeString(nickName);
        dest.writeString(ptName);
        dest.writeString(ruName);
        dest.writeInt(system);
        dest.writeString(thName);
        dest.writeString(themeId);
        dest.writeInt(type);
        dest.writeString(updatedAt);
        dest.writeInt(windowsStatus);
        dest.writeString(zhTwName);
        dest.writeString(reason);
        dest.writeInt(vip);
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

    public String getLangue() {
        return TextUtils.isEmpty(langue) ? "" : langue;
    }

    public void setLangue(String langue) {
        this.langue = langue;
    }

    public String getNickName() {
        return TextUtils.isEmpty(nickName) ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public String getThName() {
        return TextUtils.isEmpty(thName) ? "" : thName;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public String getThemeId() {
        return TextUtils.isEmpty(themeId) ? "" : themeId;
    }

    /**
     * Builds a new list on each call, so callers may change it without touching themeId; an empty
     * or null themeId gives an empty list.
     */
    public List<String> getThemeIds() {
        if (TextUtils.isEmpty(themeId)) {
            return new ArrayList<>();
        }
        List<String> themeIds = new ArrayList<>();
        String[] splitIds = null;
        // The ASCII comma is tested first, so a value containing both kinds is split only on ASCII
        // commas and any full-width commas stay inside the pieces. Example: "3,5" and "3，5" both
        // give ["3", "5"], and "3" gives ["3"].
        if (themeId.contains(",")) {
            splitIds = themeId.split(",");
        } else if (themeId.contains("，")) {
            splitIds = themeId.split("，");
        } else {
            themeIds.add(themeId);
        }
        if (splitIds != null) {
            // Pieces are not trimmed; String.split drops trailing empty pieces but keeps leading
            // and inner ones, so ",3" gives ["", "3"].
            themeIds.addAll(Arrays.asList(splitIds));
        }
        return themeIds;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getUid() {
        return uid;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public String getUpdatedAt() {
        return TextUtils.isEmpty(updatedAt) ? "" : updatedAt;
    }

    public String getUpdatedDay() {
        if (TextUtils.isEmpty(updatedAt)) {
            return "";
        }
        // Splits on each single space and keeps the first piece. Example: "A B" gives "A", and a
        // value with no space comes back whole.
        String[] results = updatedAt.split(" ");
        return results[0];
    }

    public String getUpdatedMinutes() {
        if (TextUtils.isEmpty(updatedAt)) {
            return "";
        }
        String[] results = updatedAt.split(" ");
        // With no space the whole value is returned, the same as getUpdatedDay returns. Example:
        // "A B" gives "B".
        return results.length > 1 ? results[1] : results[0];
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getWindowsStatus() {
        return windowsStatus;
    }

    public void setWindowsStatus(int windowsStatus) {
        this.windowsStatus = windowsStatus;
    }

    public String getZhTwName() {
        return TextUtils.isEmpty(zhTwName) ? "" : zhTwName;
    }

    public void setZhTwName(String zhTwName) {
        this.zhTwName = zhTwName;
    }

    public boolean isVip() {
        // Only exactly 1 counts as VIP; any other value, including 2 or -1, does not.
        return vip == 1;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Looks up the name for the current app language, and when that name is empty falls back to
     * the English name for any other language, or to the default name when the language is empty
     * or "zh". Example: language "ja" with jaName empty gives englishName. getEnglishName and
     * getName do not normalize, so the result can be null.
     */
    public String getNameByAppLanguage() {
        String currentLanguage = CacheUtil.getCurrentLanguage();
        String nameByAppLanguage = getCurrentName(currentLanguage);
        if (TextUtils.isEmpty(nameByAppLanguage)) {
            if (!TextUtils.isEmpty(currentLanguage) && !"zh".equalsIgnoreCase(currentLanguage)) {
                return getEnglishName();
            } else {
                return getName();
            }
        } else {
            return nameByAppLanguage;
        }
    }

    /**
     * Matching is done on the lower-cased code, so "EN" and "en" pick the same field. An empty
     * code gives the default name, and any code not listed falls to the English name.
     */
    private String getCurrentName(String language) {
        if (TextUtils.isEmpty(language)) {
            return getName();
        }
        switch (language.toLowerCase()) {
            case "en":
                return getEnglishName();
            case "ko":
                return getKoName();
            case "fr":
                return getFrName();
            case "zh":
                // The country code picks the Chinese variant. Empty, "CN" or "ZH" gives the
                // default name; any other country gives zhTwName, or the default name when
                // zhTwName is empty.
                String lang = CacheUtil.getCurrentCountry();
                if (TextUtils.isEmpty(lang) || "CN".equalsIgnoreCase(lang) || "ZH".equalsIgnoreCase(lang)) {
                    return getName();
                } else {
                    if (TextUtils.isEmpty(getZhTwName())) {
                        return getName();
                    } else {
                        return getZhTwName();
                    }
                }
            // The code "el" reads grName, so Greek uses that field.
            case "el":
                return getGrName();
            case "it":
                return getItName();
            case "ja":
                return getJaName();
            case "ru":
                return getRuName();
            case "pt":
                return getPtName();
            case "de":
                return getDeName();
            case "es":
                return getEsName();
            case "th":
                return getThName();
            default:
                return getEnglishName();
        }
    }
}

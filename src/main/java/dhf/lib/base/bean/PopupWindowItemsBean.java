/*
 * Holds one page of a paged item list plus the set of page numbers already loaded, and carries the
 * page values and items across Android Parcels. addItems swaps the held items for a new page and
 * records its number, which isCachePage checks later. Each nested ItemsBean holds one entry with
 * localized names, image and file URLs and a theme id string, and its string getters turn null or
 * empty fields into "". getNameByAppLanguage reads the current language and country from CacheUtil
 * and picks the matching localized field, falling back to name or englishName.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import dhf.lib.base.utils.CacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 分页列表信息实体Bean
 */
public class PopupWindowItemsBean implements Parcelable {
    /**
     * These four page values are only stored, set by callers or read from a Parcel; nothing in
     * this class computes them or checks them against items.
     */
    private int currentPage;
    private int numRows;
    private int pageSize;
    private int totalPages;
    /**
     * After addItems this holds only the most recently added page, because that call clears the
     * list before filling it; setItems stores the caller's own list, so a later addItems clears
     * that same list.
     */
    private List<ItemsBean> items;
    /**
     * Page numbers passed to addPageId or addItems, kept once each by the HashSet and created on
     * the first call, so it is null until then. It is not written to the Parcel, so an instance
     * rebuilt from a Parcel reports no cached pages.
     */
    private Set<Integer> pageIdSet;

    /**
     * Reads the four ints and then the item list in exactly the order writeToParcel writes them; a
     * Parcel is read by position, so changing one side without the other misaligns every later
     * read.
     */
    protected PopupWindowItemsBean(Parcel in) {
        currentPage = in.readInt();
        numRows = in.readInt();
        pageSize = in.readInt();
        totalPages = in.readInt();
        // createTypedArrayList rebuilds each element through ItemsBean.CREATOR and returns null
        // when writeTypedList was given a null list.
        this.items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getNumRows() {
        return numRows;
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * 返回list的数据长度，如果是一个null，返回0
     */
    public int getItemSize() {
        return items == null ? 0 : items.size();
    }

    /**
     * 列表数据是否有效（非空且有数据）
     */
    public boolean isValidData() {
        return items != null && items.size() > 0;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Replaces, rather than appends to, the held items with the given page, recording the page
     * number first. The items argument must not be null, since Collection.addAll throws
     * NullPointerException on null, and by then the page is already recorded.
     */
    public void addItems(int page, List<ItemsBean> items) {
        addPageId(page);
        // Reusing the existing list keeps the reference stored earlier, so anyone holding the
        // result of getItems sees the new contents.
        if (getItems() != null) {
            getItems().clear();
        } else {
            this.items = new ArrayList<>();
        }
        getItems().addAll(items);
    }

    public Set<Integer> getPageIdSet() {
        return pageIdSet;
    }

    public void addPageId(int page) {
        if (pageIdSet == null) {
            // The capacity of 10 is only a sizing hint; the set grows as more pages are added.
            pageIdSet = new HashSet<>(10);
        }
        pageIdSet.add(page);
    }

    /**
     * True only for a page recorded by addPageId or addItems, and false while none is recorded.
     * Example: after addItems(2, list), isCachePage(2) is true and isCachePage(3) is false.
     */
    public boolean isCachePage(int page) {
        return pageIdSet == null ? false : pageIdSet.contains(page);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentPage);
        dest.writeInt(this.numRows);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.totalPages);
        // writeTypedList writes the element count and then each ItemsBean through its own
        // writeToParcel, so a null list comes back as null.
        dest.writeTypedList(this.items);
    }

    /**
     * Parcelable requires this static field; Android calls it to rebuild instances, and it hands
     * the Parcel to the protected constructor.
     */
    public static final Creator<PopupWindowItemsBean> CREATOR = new Creator<PopupWindowItemsBean>() {
        @Override
        public PopupWindowItemsBean createFromParcel(Parcel source) {
            return new PopupWindowItemsBean(source);
        }

        @Override
        public PopupWindowItemsBean[] newArray(int size) {
            return new PopupWindowItemsBean[size];
        }
    };

    /**
     * 列表中的单项信息
     */
    public static class ItemsBean implements Parcelable {
        private int id;
        /**
         * uid is neither written to nor read from the Parcel, so it is null on any ItemsBean
         * rebuilt from one; toString prints it as is.
         */
        private Object uid;

        private String name;
        private String nickName;

        private int type;

        private int windowsStatus;

        private int system;

        private String displayImgFileType;
        private String displayImgUrl;
        private String fileType;
        private String fileUrl;

        private String englishName;
        private String titleColor;

        /**
         * 可包含多个id，用逗号分隔
         */
        private String themeId;

        private String createdAt;
        private String updatedAt;

        /**
         * vip：1【true】表示是vip项，其他为false
         */
        private String langue;
        private int vip;

        private String zhTwName;
        private String deName;
        private String esName;
        private String frName;
        private String grName;
        private String itName;
        private String jaName;
        private String koName;
        private String ptName;
        private String ruName;
        private String thName;

        /**
         * Sets only id: every string field stays null, so its getter returns "", and the other int
         * fields stay 0, so isVip is false.
         */
        public ItemsBean(int id) {
            this.id = id;
        }

        /**
         * Fields are read alphabetically except vip, which comes last, and must stay in the same
         * positions as in writeToParcel; uid is skipped on both sides.
         */
        protected ItemsBean(Parcel in) {
            createdAt = in.readString();
            deName = in.readString();
            displayImgFileType = in.readString();
            displayImgUrl = in.readString();
            englishName = in.readString();
            esName = in.readString();
            fileType = in.readString();
            fileUrl = in.readString();
            frName = in.readString();
            grName = in.readString();
            id = in.readInt();
            itName = in.readString();
            jaName = in.readString();
            koName = in.readString();
            langue = in.readString();
            name = in.readString();
            nickName = in.readString();
            ptName = in.readString();
            ruName = in.readString();
            system = in.readInt();
            thName = in.readString();
            themeId = in.readString();
            titleColor = in.readString();
            type = in.readInt();
            updatedAt = in.readString();
            windowsStatus = in.readInt();
            zhTwName = in.readString();
            vip = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createdAt);
            dest.writeString(deName);
            dest.writeString(displayImgFileType);
            dest.writeString(displayImgUrl);
            dest.writeString(englishName);
            dest.writeString(esName);
            dest.writeString(fileType);
            dest.writeString(fileUrl);
            dest.writeString(frName);
            dest.writeString(grName);
            dest.writeInt(id);
            dest.writeString(itName);
            dest.writeString(jaName);
            dest.writeString(koName);
            dest.writeString(langue);
            dest.writeString(name);
            dest.writeString(nickName);
            dest.writeString(ptName);
            dest.writeString(ruName);
            dest.writeInt(system);
            dest.writeString(thName);
            dest.writeString(themeId);
            dest.writeString(titleColor);
            dest.writeInt(type);
            dest.writeString(updatedAt);
            dest.writeInt(windowsStatus);
            dest.writeString(zhTwName);
            dest.writeInt(vip);
        }

        public String getCreatedAt() {
            // Like the other string getters, this maps both null and "" to "", so callers never
            // receive null.
            return TextUtils.isEmpty(createdAt) ? "" : createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getDeName() {
            return TextUtils.isEmpty(deName) ? "" : deName;
        }

        public void setDeName(String deName) {
            this.deName = deName;
        }

        public String getDisplayImgFileType() {
            return TextUtils.isEmpty(displayImgFileType) ? "" : displayImgFileType;
        }

        public void setDisplayImgFileType(String displayImgFileType) {
            this.displayImgFileType = displayImgFileType;
        }

        /**
         * Prefers the display image URL and falls back to the file URL; both getters turn null
         * into "", so the result is "" when neither is set, never null. Example: displayImgUrl
         * null and fileUrl "f.png" gives "f.png".
         */
        public String getLoadUrl() {
            if (TextUtils.isEmpty(getDisplayImgUrl())) {
                return getFileUrl();
            }
            return getDisplayImgUrl();
        }

        public String getDisplayImgUrl() {
            return TextUtils.isEmpty(displayImgUrl) ? "" : displayImgUrl;
        }

        public void setDisplayImgUrl(String displayImgUrl) {
            this.displayImgUrl = displayImgUrl;
        }

        public String getEnglishName() {
            return TextUtils.isEmpty(englishName) ? "" : englishName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public String getEsName() {
            return TextUtils.isEmpty(esName) ? "" : esName;
        }

        public void setEsName(String esName) {
            this.esName = esName;
        }

        public String getFileType() {
            return TextUtils.isEmpty(fileType) ? "" : fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return TextUtils.isEmpty(fileUrl) ? "" : fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getLangue() {
            return TextUtils.isEmpty(langue) ? "" : langue;
        }

        public void setLangue(String langue) {
            this.langue = langue;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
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
         * 获取多个id的情况，默认为逗号分隔(","或"，")
         * 如果没有获取到，返回一个空的List
         */
        public List<String> getThemeIds() {
            // A null or empty themeId gives a new empty list.
            if (TextUtils.isEmpty(themeId)) {
                return new ArrayList<>();
            }
            List<String> list = new ArrayList<>();
            String sz[] = null;
            // The ASCII comma is checked first, so a value using both separators is split only on
            // ASCII commas: "1,2，3" gives ["1", "2，3"]. Parts are not trimmed, so "1, 2" gives
            // ["1", " 2"], and String.split drops trailing empty parts, so "1,2," gives ["1",
            // "2"].
            if (themeId.contains(",")) {
                sz = themeId.split(",");
            } else if (themeId.contains("，")) {
                sz = themeId.split("，");
            } else {
                // With no separator the whole value becomes the only element, e.g. "7" gives
                // ["7"].
                list.add(themeId);
            }

            if (sz != null) {
                // The parts are copied into a new ArrayList, so the caller may change the returned
                // list freely.
                list.addAll(Arrays.asList(sz));
            }

            return list;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId;
        }

        public String getTitleColor() {
            return TextUtils.isEmpty(titleColor) ? "" : titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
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
            return vip == 1;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * PopupWindowItemsBean's Parcel constructor passes this to createTypedArrayList to rebuild
         * each item.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        /**
         * 获取与APP语言匹配的名称
         */
        public String getNameByAppLanguage() {
            // CacheUtil supplies the app language code, which decides the localized field
            // getCurrentName picks.
            String language = CacheUtil.getCurrentLanguage();
            String nameByAppLanguage = getCurrentName(language);
            // Fallback when the localized field is empty: an empty language or "zh" uses name, and
            // any other language uses englishName. Example: language "de" with deName unset and
            // englishName "Sun" returns "Sun". For "en" or an unlisted code getCurrentName already
            // returned englishName, so the result stays "" when that is empty.
            if (TextUtils.isEmpty(nameByAppLanguage)) {
                if (TextUtils.isEmpty(language) || "zh".equalsIgnoreCase(language)) {
                    nameByAppLanguage = getName();
                } else {
                    nameByAppLanguage = getEnglishName();
                }
            }
            return nameByAppLanguage;
        }

        /**
         * 获取与指定语言匹配的名称
         *
         * @param language 语言
         */
        private String getCurrentName(String language) {
            if (TextUtils.isEmpty(language)) {
                return getName();
            }
            // Lowercasing lets codes such as "DE" or "Fr" match the cases below.
            language = language.toLowerCase();
            switch (language) {
                case "de":
                    return getDeName();
                // The code "el" is served from grName.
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
                    // For Chinese, any non-empty country other than CN or ZH, compared ignoring
                    // case, selects zhTwName, falling back to name when zhTwName is empty; an
                    // empty country, "CN" or "cn" selects name. Example: language "zh" with
                    // country "TW" returns zhTwName.
                    String country = CacheUtil.getCurrentCountry();
                    if (!TextUtils.isEmpty(country) && !"CN".equalsIgnoreCase(country) && !"ZH".equalsIgnoreCase(country)) {
                        return TextUtils.isEmpty(getZhTwName()) ? getName() : getZhTwName();
                    }
                    return getName();
                case "en":
                // "en" and every code not listed above return englishName.
                default:
                    return getEnglishName();
            }
        }

        @Override
        public String toString() {
            // Uses the getters, so unset strings print as empty quotes, while uid is appended
            // directly and prints "null" when unset; isVip is shown next to the raw vip value.
            return "{" +
                    "vip=\'" + vip + "\'" +
                    ",isVip=\'" + isVip() + "\'" +
                    ", createdAt=\'" + getCreatedAt() + "\'" +
                    ", deName=\'" + getDeName() + "\'" +
                    ", displayImgFileType=\'" + getDisplayImgFileType() + "\'" +
                    ", displayImgUrl=\'" + getDisplayImgUrl() + "\'" +
                    ", englishName=\'" + getEnglishName() + "\'" +
                    ", esName=\'" + getEsName() + "\'" +
                    ", fileType=\'" + getFileType() + "\'" +
                    ", fileUrl=\'" + getFileUrl() + "\'" +
                    ", frName=\'" + getFrName() + "\'" +
                    ", grName=\'" + getGrName() + "\'" +
                    ", id=" + id +
                    ", itName=\'" + getItName() + "\'" +
                    ", jaName=\'" + getJaName() + "\'" +
                    ", koName=\'" + getKoName() + "\'" +
                    ", langue=\'" + getLangue() + "\'" +
                    ", name=\'" + getName() + "\'" +
                    ", nickName=\'" + getNickName() + "\'" +
                    ", ptName=\'" + getPtName() + "\'" +
                    ", ruName=\'" + getRuName() + "\'" +
                    ", system=" + system +
                    ", thName=\'" + getThName() + "\'" +
                    ", themeId=\'" + getThemeId() + "\'" +
                    ", titleColor=\'" + getTitleColor() + "\'" +
                    ", type=" + type +
                    ", uid=" + uid +
                    ", updatedAt=\'" + getUpdatedAt() + "\'" +
                    ", windowsStatus=" + windowsStatus +
                    ", zhTwName=\'" + getZhTwName() + "\'" +
                    "}";
        }
    }

    @Override
    public String toString() {
        // Each label is wrapped in escaped double quotes and its value follows with no separator,
        // giving text such as "currentPage :"1"numRows :"20. Each item goes on its own
        // tab-indented line, with commas between items but none after the last.
        StringBuilder stringBuilder = new StringBuilder("PopupWindowItemsBean{");
        stringBuilder.append("\"currentPage :\"").append(currentPage)
                .append("\"numRows :\"").append(numRows)
                .append("\"pageSize :\"").append(pageSize)
                .append("\"totalPages :\"").append(totalPages)
                .append("\"items :\"");
        // Both branches close the brace, so for a null or empty list the text ends right after the
        // items label.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                stringBuilder.append("\n\t").append(items.get(i).toString());
                if (i < items.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            stringBuilder.append("}");
        } else {
            stringBuilder.append("}");
        }
        return stringBuilder.toString();
    }
}

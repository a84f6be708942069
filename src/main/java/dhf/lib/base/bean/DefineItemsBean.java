/*
 * Keeps one paged list of items with its paging counters and a record of which page numbers have
 * already been merged into that list. addItems is the write path: it marks the page as seen
 * through addPageId, then appends that page's rows to the shared items list. isCachePage can then
 * report whether a page was already loaded. removeItem and isValidData read the same list, and
 * removal is skipped when the list is null or empty. ItemsBean is the row type and can be passed
 * through an Android Parcel, though only its String, int and long fields go into the Parcel.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DefineItemsBean {

    private int currentPage;
    private int numRows;
    private int pageSize;
    private int totalPages;
    private List<ItemsBean> items;
    /**
     * Page numbers already passed to addPageId; null until the first call, which isCachePage
     * treats as no page cached.
     */
    private Set<Integer> pageIdSet;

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
     * The page is recorded before the rows are appended, so it counts as cached even if addAll
     * then throws. setItems must already have supplied a list that accepts addAll. Adding the same
     * page twice duplicates its rows, while the set still holds one entry for it.
     */
    public void addItems(int page, List<ItemsBean> data) {
        addPageId(page);
        getItems().addAll(data);
    }

    /**
     * Removes every item with a matching id, not just the first: for ids 3, 5, 3 and paramId 3,
     * only 5 remains. A null or empty list is left untouched.
     */
    public void removeItem(int paramId) {
        if (isValidData()) {
            getItems().removeIf(itemsBean -> itemsBean.getId() == paramId);
        }
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * An empty list is reported as invalid, the same as a null one.
     */
    public boolean isValidData() {
        return items != null && items.size() > 0;
    }

    /**
     * The set is created lazily with initial capacity 10, and re-adding a known page changes
     * nothing.
     */
    public void addPageId(int pageId) {
        if (pageIdSet == null) {
            pageIdSet = new HashSet<>(10);
        }
        pageIdSet.add(pageId);
    }

    public boolean isCachePage(int pageId) {
        if (pageIdSet == null) {
            return false;
        } else {
            return pageIdSet.contains(pageId);
        }
    }

    /**
     * One row of the list. Its Parcel form carries 13 of its 18 fields; the five Object-typed
     * fields (accout, englishName, langue, nickName, themeId) are not written, so a copy rebuilt
     * from a Parcel has them null.
     */
    public static class ItemsBean implements Parcelable {

        private Object accout;
        private String createdAt;
        private String displayImgFileType;
        private String displayImgUrl;
        private Object englishName;
        private String fileType;
        private String fileUrl;
        private int id;
        private Object langue;
        private String name;
        private Object nickName;
        private int system;
        private Object themeId;
        private String titleColor;
        private int type;
        private long uid;
        private String updatedAt;
        private int windowsStatus;

        /**
         * Reads in exactly the order writeToParcel writes; adding, dropping or reordering a read
         * without the same change there shifts every later value.
         */
        protected ItemsBean(Parcel in) {
            createdAt = in.readString();
            displayImgFileType = in.readString();
            displayImgUrl = in.readString();
            fileType = in.readString();
            fileUrl = in.readString();
            id = in.readInt();
            name = in.readString();
            system = in.readInt();
            titleColor = in.readString();
            type = in.readInt();
            uid = in.readLong();
            updatedAt = in.readString();
            windowsStatus = in.readInt();
        }

        /**
         * Android finds this static field by the name CREATOR to rebuild single ItemsBean objects
         * and arrays of them.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        public Object getAccout() {
            return accout;
        }

        public void setAccout(Object accout) {
            this.accout = accout;
        }

        /**
         * Like every String getter in this class, this maps both null and "" to "", so callers get
         * a non-null String.
         */
        public String getCreatedAt() {
            return TextUtils.isEmpty(createdAt) ? "" : createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getDisplayImgFileType() {
            return TextUtils.isEmpty(displayImgFileType) ? "" : displayImgFileType;
        }

        public void setDisplayImgFileType(String displayImgFileType) {
            this.displayImgFileType = displayImgFileType;
        }

        public String getDisplayImgUrl() {
            return TextUtils.isEmpty(displayImgUrl) ? "" : displayImgUrl;
        }

        public void setDisplayImgUrl(String displayImgUrl) {
            this.displayImgUrl = displayImgUrl;
        }

        public Object getEnglishName() {
            return englishName;
        }

        /**
         * Turns the loosely typed englishName into text: null gives "", and any other value gives
         * its String.valueOf text, so an Integer 7 gives "7". An exception thrown by the value's
         * toString is caught and also yields "".
         */
        public String getEnglishNameStr() {
            if (englishName == null) {
                return "";
            }
            try {
                return TextUtils.isEmpty(String.valueOf(englishName)) ? "" : String.valueOf(englishName);
            } catch (Exception e) {
                return "";
            }
        }

        public void setEnglishName(Object englishName) {
            this.englishName = englishName;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getLangue() {
            return langue;
        }

        public void setLangue(Object langue) {
            this.langue = langue;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public int getSystem() {
            return system;
        }

        public void setSystem(int system) {
            this.system = system;
        }

        public Object getThemeId() {
            return themeId;
        }

        public void setThemeId(Object themeId) {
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

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 13 parcelled fields in the fixed order the Parcel constructor reads them;
         * flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createdAt);
            dest.writeString(displayImgFileType);
            dest.writeString(displayImgUrl);
            dest.writeString(fileType);
            dest.writeString(fileUrl);
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(system);
            dest.writeString(titleColor);
            dest.writeInt(type);
            dest.writeLong(uid);
            dest.writeString(updatedAt);
            dest.writeInt(windowsStatus);
        }
    }
}

/*
 * Holds one group of translation files as decoded by Gson through the @SerializedName keys, plus a
 * selection flag kept alongside those fields. Reading the title swaps one fixed Chinese title for
 * a localized string resource and stores the result. toString prints every field for logging.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.R;

public class TranslateGroupListBean{
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("fileNum")
    private Integer fileNum;
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("userid")
    private String userid;

    /**
     * Plain selection flag that is false on construction; unlike the fields above, it has no
     * explicit JSON key.
     */
    private boolean isSelect;

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Builds a group with only a title; every other field stays null and isSelect stays false.
     */
    public TranslateGroupListBean(String title) {
        this.title = title;
    }

    public TranslateGroupListBean() {
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getFileNum() {
        return fileNum;
    }

    public void setFileNum(Integer fileNum) {
        this.fileNum = fileNum;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * TextUtils.equals is used, so a null title never matches and comes back as null. On a match,
     * the field itself is overwritten with R.string.default_grouping read through the
     * BaseApplication instance. After that, toString shows the localized text, and only setTitle
     * can restore the raw value.
     */
    public String getTitle() {
        if (TextUtils.equals("默认分组", title))
            title = BaseApplication.getInstance().getString(R.string.default_grouping);
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public String toString() {
        return "TranslateGroupListBean{" +
                "createdAt='" + createdAt + '\'' +
                ", fileNum=" + fileNum +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", userid='" + userid + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}

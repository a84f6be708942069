/*
 * Data holder for saving a custom window: a file URL and type, a display image URL and type, a
 * window type int, a title colour, an author name and a language. Fields are filled only through
 * setters, since there is no constructor with arguments. toString prints each string field as ""
 * instead of null.
 */
package dhf.lib.base.request;

import android.text.TextUtils;

public class SaveDefineWindowsRequest {
    private String fileUrl;//文件地址URL是
    private String displayImgUrl;//展示图片地址URL是
    private String displayImgFileType;//展示图片文件类型FileType是
    private String fileType;//弹窗文件类型FileType是
    /**
     * Stays 0 (card) unless setType is called.
     */
    private int type;//弹窗类型：0卡片 1全屏
    /**
     * Kept as a raw string; its colour format is not checked here.
     */
    private String  titleColor;//标题颜色
    private String nickName; //作者名字
    /**
     * Stored as given; no language code is checked.
     */
    private String langue;       //语言

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getDisplayImgUrl() {
        return displayImgUrl;
    }

    public void setDisplayImgUrl(String displayImgUrl) {
        this.displayImgUrl = displayImgUrl;
    }

    public String getDisplayImgFileType() {
        return displayImgFileType;
    }

    public void setDisplayImgFileType(String displayImgFileType) {
        this.displayImgFileType = displayImgFileType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLangue() {
        return langue;
    }

    public void setLangue(String langue) {
        this.langue = langue;
    }

    @Override
    public String toString() {
        // Uses the label "SaveDefineWindows", not the class name. Each string goes through
        // TextUtils.isEmpty, so null prints as '' instead of 'null', and type prints as a bare
        // number.
        return "SaveDefineWindows{" +
                "fileUrl='" + (TextUtils.isEmpty(fileUrl)?"":fileUrl) + '\'' +
                ", displayImgUrl='" + (TextUtils.isEmpty(displayImgUrl)?"":displayImgUrl) + '\'' +
                ", displayImgFileType='" + (TextUtils.isEmpty(displayImgFileType)?"":displayImgFileType) + '\'' +
                ", fileType='" + (TextUtils.isEmpty(fileType)?"":fileType) + '\'' +
                ", type=" + type +
                ", titleColor='" + (TextUtils.isEmpty(titleColor)?"":titleColor) + '\'' +
                ", nickName='" + (TextUtils.isEmpty(nickName)?"":nickName) + '\'' +
                ", langue='" + (TextUtils.isEmpty(langue)?"":langue) + '\'' +
                '}';
    }
}

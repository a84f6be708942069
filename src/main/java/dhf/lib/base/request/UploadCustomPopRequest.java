/*
 * Request for uploading a custom popup, holding a user id, file URL and type, display image URL
 * and type, a popup type int and a title colour. It can be filled either through the
 * seven-argument constructor or through the no-argument constructor and setters. Values are never
 * checked, and there is no toString, so logging prints the default Object text.
 */
package dhf.lib.base.request;

/**
 * 说明：上传弹窗
 */

public class UploadCustomPopRequest {

    private String uid;
    private String fileUrl;
    private String fileType;
    private String displayImgUrl;
    private String displayImgFileType;
    /**
     * An int copied unchanged; it is 0 under the no-argument constructor.
     */
    private int type;
    /**
     * Kept as a raw string, and null under the no-argument constructor.
     */
    private String titleColor;


    public UploadCustomPopRequest() {
    }

    /**
     * The order is uid, fileUrl, fileType, displayImgUrl, displayImgFileType, type, titleColor,
     * which puts fileType before the image fields. Positional callers must match this order.
     */
    public UploadCustomPopRequest(String uid, String fileUrl, String fileType, String displayImgUrl, String displayImgFileType, int type, String titleColor) {
        this.uid = uid;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.displayImgUrl = displayImgUrl;
        this.displayImgFileType = displayImgFileType;
        this.type = type;
        this.titleColor = titleColor;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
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


}

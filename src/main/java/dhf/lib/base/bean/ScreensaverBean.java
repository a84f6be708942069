/*
 * Holds one screensaver: a file name, a file address, a preview image address and the owning
 * device mac. The only way to change an existing object is through the two refreshData overloads.
 * One copies every field from another bean; the other replaces just the file address and mac.
 */
package dhf.lib.base.bean;

/**
 * 屏保：文件名、文件地址、预览图地址、所属设备 mac。
 */
public class ScreensaverBean {
    private String fileName;
    private String fileUrl;
    private String imgUrl;
    private String mac;

    public ScreensaverBean() {
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMac() {
        return mac;
    }

    /**
     * 复制另一个屏保的全部字段
     */
    public void refreshData(ScreensaverBean bean) {
        // The copy shares string references with the source bean. Passing null throws a
        // NullPointerException on the first getter.
        this.fileName = bean.getFileName();
        this.fileUrl = bean.getFileUrl();
        this.imgUrl = bean.getImgUrl();
        this.mac = bean.getMac();
    }

    /**
     * 更新文件地址和设备 mac
     */
    public void refreshData(String fileUrl, String mac) {
        // fileName and imgUrl keep their old values; only these two fields change.
        this.fileUrl = fileUrl;
        this.mac = mac;
    }
}

/*
 * Request to publish a custom window, identified by an int window id and a theme id string. Both
 * are set in the constructor and can be changed later through the setters. It also declares three
 * int status codes that this class itself does not read.
 */
package dhf.lib.base.request;

/**
 * Des:发布
 */
public class PublishDefineWindowsRequest {
    /**
     * The three codes run 0, 1, 2, from not eligible, through no rights for official publishing,
     * to publishable.
     */
    public static final int  STATUS_PUBLISH_Fiald =0;//无资格发布
    public static final int  STATUS_PUBLISH_AI =1;//无权限 发布到官方
    public static final int  STATUS_PUBLISH_SUCCESS =2;//可发布
    private int windowsId;
    private String themeId;

    public PublishDefineWindowsRequest(int windowsId, String themeId) {
        this.windowsId = windowsId;
        this.themeId = themeId;
    }

    public int getWindowsId() {
        return windowsId;
    }

    public void setWindowsId(int windowsId) {
        this.windowsId = windowsId;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * themeId is concatenated raw inside quotes, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "PublishDefineWindowsRequest{" +
                "windowsId=" + windowsId +
                ", themeId='" + themeId + '\'' +
                '}';
    }
}

/*
 * Screen upload request: a file reference, a device address, and two int codes for where the clock
 * appears and which colour it uses. Either constructor fills it, and nothing checks that the codes
 * fall inside the ranges listed above.
 */
package dhf.lib.base.request;

public class UploadScreenRequest{
 
    /**
     * fileUrl : Object_1669180326921.dat
     * mac : 00:00:00:00:00:00
     * timePosition : 1 //时间位置：0左上角  1右上角 2左下角  3右下角
     * timeColor : 0 //时间颜色：0白色  1黑色  2自定义
     */

    private String fileUrl;
    private String mac;
    /**
     * Both ints default to 0 under the no-argument constructor, which gives top-left and white by
     * the codes above.
     */
    private int timePosition;
    private int timeColor;
    public UploadScreenRequest() {
    }

    /**
     * Stores the four arguments as given, so an out-of-range position or colour, such as 5, is
     * accepted.
     */
    public UploadScreenRequest(String fileUrl, String mac, int timePosition, int timeColor) {
        this.fileUrl = fileUrl;
        this.mac = mac;
        this.timePosition = timePosition;
        this.timeColor = timeColor;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(int timePosition) {
        this.timePosition = timePosition;
    }

    public int getTimeColor() {
        return timeColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

}

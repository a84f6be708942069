/*
 * Holds a file reference and a device address for a screensaver upload; both start null and change
 * only through their setters.
 */
package dhf.lib.base.request;

public class UploadScreensaverRequest {


    /**
     * fileUrl :
     * mac :
     */

    private String fileUrl;
    private String mac;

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
}

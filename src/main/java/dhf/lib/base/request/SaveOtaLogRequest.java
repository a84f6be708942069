/*
 * Immutable body. The constructor takes vid before pid, in the same order as the fields, so
 * callers must pass the arguments in that order.
 */
package dhf.lib.base.request;

/**
 * 保存 OTA 日志的请求参数：日志文件地址、设备 mac、vid、pid。
 */
public class SaveOtaLogRequest {
    private String fileUrl;
    private String mac;
    private int vid;
    private int pid;

    public SaveOtaLogRequest(String fileUrl, String mac, int vid, int pid) {
        this.fileUrl = fileUrl;
        this.mac = mac;
        this.vid = vid;
        this.pid = pid;
    }
}

/*
 * Describes one watch face on the device: its name, the file handle on the device, version, uuid,
 * size, in-use status, the device path of any custom background, a local preview and a server file
 * address. Most setters return this for chaining. The exceptions are setBitmapUri and setFileUrl,
 * which return void.
 */
package dhf.lib.home.bean;

import com.jieli.jl_fatfs.model.FatFile;

/**
 * 设备上的表盘（屏保）信息
 */
public class WatchInfo {
    /**
     * 表盘名称
     */
    private String otaFaceName;
    /**
     * 设备上的表盘文件
     */
    private FatFile mWatchFile;
    private String version;
    private String uuid;
    private long size;
    /**
     * 状态 0 未使用, 1 使用中
     */
    private int status;
    /**
     * 自定义背景在设备上的路径
     */
    private String customBgFatPath;
    /**
     * 本地预览图
     */
    private String bitmapUri;
    /**
     * 服务器文件地址
     */
    private String fileUrl;

    public WatchInfo() {
    }

    public String getOtaFaceName() {
        return otaFaceName;
    }

    public WatchInfo setOtaFaceName(String otaFaceName) {
        this.otaFaceName = otaFaceName;
        return this;
    }

    /**
     * Returns the same field as getmWatchFile, so callers can use either name.
     */
    public FatFile getWatchFile() {
        return mWatchFile;
    }

    public FatFile getmWatchFile() {
        return mWatchFile;
    }

    public WatchInfo setWatchFile(FatFile watchFile) {
        this.mWatchFile = watchFile;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public WatchInfo setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public WatchInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public long getSize() {
        return size;
    }

    public WatchInfo setSize(long size) {
        this.size = size;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public WatchInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getCustomBgFatPath() {
        return customBgFatPath;
    }

    public WatchInfo setCustomBgFatPath(String customBgFatPath) {
        this.customBgFatPath = customBgFatPath;
        return this;
    }

    public String getBitmapUri() {
        return bitmapUri;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit in the middle of a chain.
     */
    public void setBitmapUri(String bitmapUri) {
        this.bitmapUri = bitmapUri;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * Also returns void, so when building a chain, call it after the chain ends.
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public String toString() {
        // Every field is included, the file handle through its own toString.
        return "WatchInfo{" +
                "otaFaceName='" + otaFaceName + '\'' +
                ", watchFile=" + mWatchFile +
                ", version='" + version + '\'' +
                ", uuid='" + uuid + '\'' +
                ", size=" + size +
                ", status=" + status +
                ", customBgFatPath='" + customBgFatPath + '\'' +
                ", bitmapUri='" + bitmapUri + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                '}';
    }
}

/*
 * Read-only record of a firmware update offer from the server: version, release notes and the
 * download address. There are no setters, so outside code can only read the values.
 */
package dhf.lib.base.bean;

/**
 * 服务器返回的新固件信息：版本号、更新说明、固件文件地址。
 */
public class OtaFileMsgBean {
    private String version;
    private String description;
    /**
     * 固件文件下载地址
     */
    private String url;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Joins all three fields into one string for logging; a field that was never set prints as
        // the text null.
        return "OtaFileMsgBean{" +
                "version='" + version + '\'' +
                ", description='" + description + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}

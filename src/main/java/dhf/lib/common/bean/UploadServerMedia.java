/*
 * Pairs a picked LocalMedia with its upload state. The media object is fixed when the entry is
 * created, while the server URL and status are updated as the upload moves on.
 */
package dhf.lib.common.bean;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 反馈图片及其上传状态：0 上传中，1 上传成功，2 上传失败
 */
public class UploadServerMedia {

    private final LocalMedia localMedia;

    /**
     * Set again through setServerUrl once the upload returns an address.
     */
    private String serverUrl;

    private int status;

    public UploadServerMedia(LocalMedia localMedia, String serverUrl, int status) {
        this.localMedia = localMedia;
        this.serverUrl = serverUrl;
        this.status = status;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

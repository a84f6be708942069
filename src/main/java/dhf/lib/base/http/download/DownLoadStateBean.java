/*
 * Immutable snapshot of a download's progress, posted on RxBus by ProgressResponseBody on each
 * read. total comes from the response content length, which OkHttp reports as -1 when unknown, and
 * tag identifies the request.
 */
package dhf.lib.base.http.download;

import java.io.Serializable;

/**
 * 下载进度事件：总长度、已下载长度、请求标识
 */
public class DownLoadStateBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long total;
    private long bytesLoaded;
    private String tag;

    public DownLoadStateBean(long total, long bytesLoaded, String tag) {
        this.total = total;
        this.bytesLoaded = bytesLoaded;
        this.tag = tag;
    }

    public long getTotal() {
        return total;
    }

    public long getBytesLoaded() {
        return bytesLoaded;
    }

    public String getTag() {
        return tag;
    }
}

/*
 * Wraps an OkHttp response body so that every read through source() also posts the running byte
 * count on RxBus, while content type and length come from the wrapped body. source() wraps the
 * underlying source once in a counting ForwardingSource and buffers it.
 */
package dhf.lib.base.http.download;

import dhf.lib.base.bus.RxBus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度：读取响应体时把已读长度通过 RxBus 发出 {@link DownLoadStateBean}
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final String tag;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, String tag) {
        this.responseBody = responseBody;
        this.tag = tag;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and reused so all reads share one counter and one buffer.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // Running total for this body. For example, reads of 8192, 8192 and 1000 bytes
            // followed by -1 give 8192, 16384, 17384 and 17384.
            long bytesReaded = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // 读完时 read 返回 -1，不计入
                bytesReaded += bytesRead == -1 ? 0 : bytesRead;
                // An event is posted on every read, including the final -1 one, so listeners also
                // see the total at the end of the body.
                RxBus.getDefault().post(new DownLoadStateBean(contentLength(), bytesReaded, tag));
                return bytesRead;
            }
        };
    }
}

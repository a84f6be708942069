package dhf.lib.base.utils.compression;

import java.io.File;

/**
 * 压缩监听器
 */
public interface OnCompressListener {

    /**
     * Fired before compression task starts.
     */
    void onStart();

    /**
     * Fired when a compression returns successfully, override to handle in your own code.
     */
    void onSuccess(File file);

    /**
     * Fired when a compression fails to complete, override to handle in your own code.
     */
    void onError(Throwable e);
}

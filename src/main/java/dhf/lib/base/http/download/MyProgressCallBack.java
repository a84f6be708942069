/*
 * Callback contract for a download's lifecycle; progress comes in two forms, one also carrying the
 * request tag.
 */
package dhf.lib.base.http.download;

/**
 * 下载回调：开始、进度、成功、失败、完成
 */
public interface MyProgressCallBack<T> {

    void onStart();

    void onCompleted();

    void onError(Throwable e);

    void onSuccess(T t);

    void progress(long bytesLoaded, long total);

    void progress(long bytesLoaded, long total, String tag);
}

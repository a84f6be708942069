/*
 * Downloads a file with one shared OkHttp client whose ProgressInterceptor reports progress. Each
 * call to load builds an RxJava chain. The request and the callback's saveFile both run on the io
 * scheduler, and onSuccess, onCompleted and onError are then delivered on the main thread. onStart
 * runs first on the thread that calls load.
 */
package dhf.lib.base.http;

import dhf.lib.base.http.download.ProgressCallBack;
import dhf.lib.base.http.interceptor.ProgressInterceptor;
import dhf.lib.base.utils.KLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载管理（单例）：在 io 线程下载并由 {@link ProgressCallBack#saveFile} 保存，
 * 进度由 ProgressInterceptor 发出，结果回调在主线程。
 */
public class DownLoadManager {
    private static final String TAG = "DownLoadManager";
    private static final int DEFAULT_TIMEOUT = 20;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance, so
     * another thread cannot see a half-constructed one.
     */
    private static volatile DownLoadManager INSTANCE;

    private final OkHttpClient okHttpClient;

    public static DownLoadManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DownLoadManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownLoadManager();
                }
            }
        }
        return INSTANCE;
    }

    private DownLoadManager() {
        // Every download made through this client gets the progress interceptor and 20-second
        // connect and read timeouts.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 下载 downUrl：先保存文件，再回调 onSuccess / onCompleted；失败回调 onError
     */
    public void load(String downUrl, final ProgressCallBack<ResponseBody> callBack) {
        // fromCallable runs the blocking execute() only once the chain is subscribed, and that
        // happens on an io thread.
        Observable.fromCallable(() -> {
                    Response response = okHttpClient.newCall(new Request.Builder().url(downUrl).build()).execute();
                    // A non-2xx status or a missing body closes the response and throws. RxJava
                    // turns the exception into onError, for example "download failed, code: 404".
                    // A timeout or network IOException from execute() reaches onError the same
                    // way.
                    if (!response.isSuccessful() || response.body() == null) {
                        response.close();
                        throw new IOException("download failed, code: " + response.code());
                    }
                    // The body is returned still open, because saveFile reads it next.
                    return response.body();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(callBack::saveFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Runs on the main thread only after saveFile has returned for the same
                        // body.
                        callBack.onSuccess(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before it is forwarded, so every failure appears in
                        // the log even if the callback ignores it.
                        KLog.e(TAG, e);
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Comes after onSuccess on a successful download. It is never called after
                        // onError.
                        callBack.onCompleted();
                    }
                });
    }
}

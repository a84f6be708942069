/*
 * Downloads a list of files concurrently over HTTP into the app's external "downloads" directory,
 * and reports each saved file and the end of the batch through a callback. startDownload joins
 * each file name to a base URL, records each OkHttp Call in a shared map keyed by URL, and runs it
 * on a five-thread pool; onResponse or onFailure then bump a shared counter and drop the map
 * entry. The map is guarded by synchronizing on itself, so cancelDownload and cancelAllDownloads
 * can cancel calls that are queued or running. Callbacks are invoked on pool threads, not on the
 * caller's thread.
 */
package dhf.lib.home.utils;

import android.content.Context;
import android.util.Log;

import dhf.lib.home.glasses.MediaItem;
import dhf.lib.home.glasses.SourceType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 异步并发文件下载器类
 * 用于多线程下载文件并保存到应用的外部存储目录
 */
public class ConcurrentFileDownloader {

    /**
     * 下载回调
     */
    public interface DownloadCallback {
        void onFileDownloaded(MediaItem mediaItem);
        void onAllFilesDownloaded();
    }

    private final OkHttpClient client; // OkHttpClient实例，用于发起下载请求
    private final Context context; // 应用上下文，用于获取存储路径
    private final ExecutorService executor; // 线程池，用于管理并发下载任务
    private final DownloadCallback callback; // 下载回调接口
    /**
     * Keyed by full URL, so a URL repeated in one batch replaces the earlier Call, and only the
     * latest one stays reachable for cancellation.
     */
    private final Map<String, Call> activeDownloads = new HashMap<>(); // 存储正在进行的下载任务

    /**
     * 构造函数
     *
     * @param context  应用上下文（用于保存文件）
     * @param callback 下载回调接口（接收下载完成通知）
     */
    public ConcurrentFileDownloader(Context context, DownloadCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.client = new OkHttpClient();
        this.executor = Executors.newFixedThreadPool(5); // 设置5个线程的线程池
    }

    /**
     * 开始下载文件
     *
     * @param baseUrl   基础地址（例如 "http://example.com/files/"）
     * @param fileNames 文件名列表（例如 List<String> files = ["video.mp4", "clip1.ts"]）
     */
    public void startDownload(String baseUrl, List<String> fileNames) {
        // Each startDownload call makes its own counter, so counts of separate batches never mix.
        // With an empty list totalFiles is 0, no task runs and onAllFilesDownloaded is never
        // called.
        AtomicInteger completedCount = new AtomicInteger(0); // 记录下载完成的文件数
        int totalFiles = fileNames.size(); // 总文件数

        synchronized (activeDownloads) {
            // Clearing only forgets earlier Calls; it does not cancel them, so they keep running
            // on the pool.
            activeDownloads.clear(); // 清空之前可能残留的下载任务
        }

        for (String fileName : fileNames) {
            String url = baseUrl + fileName;

            // 构建请求
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            Call call = client.newCall(request);
            synchronized (activeDownloads) {
                activeDownloads.put(url, call); // 保存当前下载任务
            }

            // 使用线程池异步下载
            executor.execute(() -> {
                // Runs synchronously on a pool thread; the pool size of five limits how many
                // transfers are in flight, and further tasks wait in the executor's queue.
                try (Response response = call.execute()) {

                    // A call cancelled through cancelDownload or cancelAllDownloads returns here
                    // without counting, and onAllFilesDownloaded fires only once every file of the
                    // batch has reached onResponse or onFailure.
                    if (call.isCanceled()) return;

                    onResponse(call, response, url, completedCount, totalFiles);

                } catch (IOException e) {
                    // Cancelling a running call makes execute throw IOException; that case is
                    // skipped, so no failure is logged or counted.
                    if (!call.isCanceled()){
                        onFailure(call, e, url, completedCount, totalFiles);
                    }
                }
            });
        }
    }

    /**
     * 处理响应
     *
     * @param response       下载响应
     * @param url            请求地址
     * @param completedCount 已完成计数器
     * @param totalFiles     文件总数
     */
    private void onResponse(
            Call call,
            Response response,
            String url,
            AtomicInteger completedCount,
            int totalFiles
    ) throws IOException {

        // A non-2xx reply or a write error still counts toward completion below, so
        // onAllFilesDownloaded means every file finished, not that every file was saved.
        if (response.isSuccessful() && response.body() != null) {
            String fileName = extractFileName(url);
            File file = new File(context.getExternalFilesDir("downloads"), fileName);

            try (InputStream is = response.body().byteStream();
                 FileOutputStream fos = new FileOutputStream(file)) {

                byte[] buffer = new byte[8192];
                int bytesRead;

                while ((bytesRead = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }

                // 创建 MediaItem 并通知
                SourceType fileType = getFileType(fileName);
                // The item carries both the remote URL and the local absolute path, and is built
                // only after the whole body has been copied.
                MediaItem mediaItem = new MediaItem(url, file.getAbsolutePath(), fileName, fileType);

                // 单个文件下载完成回调
                if (callback != null) callback.onFileDownloaded(mediaItem);
            } catch (IOException e) {
                Log.e("Downloader", "保存失败：" + url, e);
            }
        }

        // 检查是否所有任务都已完成
        if (completedCount.incrementAndGet() == totalFiles) {
            if (callback != null) callback.onAllFilesDownloaded();
        }

        // 从活动下载中移除此任务
        synchronized (activeDownloads) {
            activeDownloads.remove(url);
        }
    }

    /**
     * 处理下载失败
     *
     * @param e              异常信息
     * @param url            请求地址
     * @param completedCount 已完成计数器
     * @param totalFiles     文件总数
     */
    private void onFailure(Call call, IOException e, String url, AtomicInteger completedCount, int totalFiles) {
        Log.e("Downloader", "下载失败：" + url, e);

        // 检查是否所有任务都已完成
        if (completedCount.incrementAndGet() == totalFiles) {
            if (callback != null) callback.onAllFilesDownloaded();
        }

        // 从活动下载中移除此任务
        synchronized (activeDownloads) {
            activeDownloads.remove(url);
        }
    }

    /**
     * 取消特定下载任务
     *
     * @param url 要取消的下载任务的URL
     */
    public void cancelDownload(String url) {
        synchronized (activeDownloads) {
            if (activeDownloads.containsKey(url)) {
                Call call = activeDownloads.get(url);
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
                // The entry is removed even when the call has already finished, and an unknown URL
                // is ignored.
                activeDownloads.remove(url);
            }
        }
    }

    /**
     * 取消所有下载任务
     */
    public void cancelAllDownloads() {
        synchronized (activeDownloads) {
            for (Map.Entry<String, Call> entry : activeDownloads.entrySet()) {
                Call call = entry.getValue();
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
            }
            activeDownloads.clear();
        }
    }

    /**
     * 关闭资源
     */
    public void shutdown() {
        // Cancelling first lets running execute calls abort. shutdownNow then interrupts the
        // workers and drops queued tasks, so later startDownload calls are rejected by the
        // executor.
        cancelAllDownloads();

        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow(); // 关闭线程池
        }
    }

    /**
     * 提取文件名
     *
     * @param urlStr URL字符串
     * @return 文件名
     */
    private String extractFileName(String urlStr) {
        try {
            URI uri = new URI(urlStr);
            File file = new File(uri.getPath());
            return file.getName();
        } catch (Exception e) {
            // An unparsable URL, e.g. one containing a space, falls back to a name built from the
            // current time in milliseconds.
            return "file_" + System.currentTimeMillis();
        }
    }

    /**
     * 获取文件类型
     *
     * @param fileName 文件名
     * @return 文件类型
     */
    private SourceType getFileType(String fileName) {
        // Suffix matching is case-insensitive: "Photo.JPG" gives IMAGE, "song.wav" gives AUDIO,
        // and "clip1.ts" falls through to ALL.
        fileName = fileName.toLowerCase();
        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
            return SourceType.IMAGE;
        } else if (fileName.endsWith(".mp3") || fileName.endsWith(".wav")) {
            return SourceType.AUDIO;
        } else if (fileName.endsWith(".mp4") || fileName.endsWith(".avi")) {
            return SourceType.VIDEO;
        } else {
            return SourceType.ALL;
        }
    }
}

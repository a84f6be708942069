/*
 * Manages the glasses' media and device commands for the glasses screens. getFileList reads a
 * remote media.config over HTTP and publishes its lines. startDownload passes those names to a
 * ConcurrentFileDownloader and republishes each finished file and the final completion on its own
 * LiveData and on the LiveDataBus. allItemsLiveData holds the local media list; getLocalFiles
 * fills it from the downloads folder, addMediaItem grows it, and the getAll* methods expose it
 * filtered by SourceType. Two methods send fixed byte commands through D12Manager.
 */
package dhf.lib.home.glasses;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import dhf.lib.base.base.MyRepository;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.ConcurrentFileDownloader;
import dhf.lib.home.utils.Util;
import dhf.lib.home.viewModel.BluetoothViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GlassesHomeViewModel extends BluetoothViewModel {

    public final MutableLiveData<List<String>> fileListMLD = new MutableLiveData<>();
    public final MutableLiveData<MediaItem> mediaItemMLD = new MutableLiveData<>();
    public final MutableLiveData<Boolean> endDownloadMLD = new MutableLiveData<>();
    /**
     * Starts as an empty list, so getValue and the mapped filters see an empty list, not null,
     * before anything is loaded.
     */
    private MutableLiveData<List<MediaItem>> allItemsLiveData = new MutableLiveData<>(new ArrayList<>());
    private static final String TAG = GlassesHomeViewModel.class.getSimpleName();
    /**
     * Stays null until startDownload runs, which is why cancelDownload and onDestroy check it
     * first.
     */
    private ConcurrentFileDownloader downloader;

    public GlassesHomeViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    // ✅ 获取本地 downloads 目录下所有的文件名（非文件夹）
    public void getLocalFiles(Context context) {
        // getExternalFilesDir can return null when external storage is unavailable, and the check
        // below covers that.
        File downloadDir = context.getExternalFilesDir("downloads");

        // If the folder is missing, nothing is posted and the current list is left as it is.
        if (downloadDir != null && downloadDir.exists() && downloadDir.isDirectory()) {
            List<MediaItem> itemList = new ArrayList<>();
            File[] files = downloadDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Subfolders are skipped, and only plain files become MediaItems.
                    if (file.isFile()) {
                        MediaItem item = new MediaItem();
                        item.setName(file.getName());
                        item.setLocalPath(file.getAbsolutePath());
                        item.setSourceType(Util.getSourceTypeFromFile(file));
                        itemList.add(item);
                    }
                }
            }
            // postValue works from any thread; it replaces the whole list, including items that
            // addMediaItem added earlier.
            allItemsLiveData.postValue(itemList);
        }
    }

    // ✅ 获取远程文件列表
    public void getFileList() {
        // A new client is built on every call.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(System.getProperty("glasses.host", "http://192.168.31.1/") + "files/media.config")
                .build();

        // OkHttp runs these callbacks on a background thread, which is why postValue is used here.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is logged and, like an error status, posts an empty list so
                // "FileList" observers still get a reply.
                KLog.e("请求失败", e);
                LiveDataBus.get("FileList").post(new ArrayList<>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it.
                    String responseData = response.body().string();
                    if (!TextUtils.isEmpty(responseData)) {
                        KLog.d(TAG, "响应内容：\n" + responseData);
                        // The body is split twice, so fileListMLD and the "FileList" bus each get
                        // their own list instance.
                        fileListMLD.postValue(Util.splitStringToListByNewLine(responseData));
                        LiveDataBus.get("FileList").post(Util.splitStringToListByNewLine(responseData));
                    } else {
                        // An empty config is treated as nothing to fetch: completion is reported
                        // at once and no "FileList" is posted.
                        LiveDataBus.get("allFilesDownloaded").post(true);
                    }
                } else {
                    LiveDataBus.get("FileList").post(new ArrayList<>());
                    KLog.e(TAG, "服务器返回错误码: " + response.code());
                    response.close();
                }
            }
        });
    }

    // ✅ 开始下载文件
    public void startDownload(Context context, String basePath, List<String> files) {
        // Each call makes a new downloader, and the field keeps only the latest one for
        // cancelDownload and onDestroy.
        downloader = new ConcurrentFileDownloader(context, new ConcurrentFileDownloader.DownloadCallback() {
            @Override
            public void onFileDownloaded(MediaItem mediaItem) {
                mediaItemMLD.postValue(mediaItem);
                LiveDataBus.get("FileDownload").post(mediaItem);
            }

            @Override
            public void onAllFilesDownloaded() {
                endDownloadMLD.postValue(true);
                LiveDataBus.get("allFilesDownloaded").post(true);
            }
        });

        downloader.startDownload(basePath, files);
    }

    // ✅ 添加新的 MediaItem 到 LiveData
    public void addMediaItem(MediaItem newItem) {
        // Builds a new list so observers get a new instance and any list they already hold is left
        // unchanged. It runs on the main thread (the "FileDownload" observer), so setValue keeps
        // every one of several downloads that finish together; a file two tabs fetched is listed once.
        List<MediaItem> current = allItemsLiveData.getValue();
        // Covers a null value held in the LiveData.
        if (current == null) current = new ArrayList<>();
        // Paths are compared with equals; for example, adding a second item with the path of one
        // already listed returns early, and observers are not notified.
        for (MediaItem item : current) if (item.getLocalPath().equals(newItem.getLocalPath())) return;
        List<MediaItem> updated = new ArrayList<>(current);
        updated.add(newItem);
        allItemsLiveData.setValue(updated);
    }


    // ✅ 获取所有类型的媒体列表
    public LiveData<List<MediaItem>> getAllImages() {
        // Each call returns a new mapped LiveData that keeps the list order; for example, [IMAGE
        // a, VIDEO b, IMAGE c] maps to [a, c].
        return Transformations.map(allItemsLiveData, list -> {
            List<MediaItem> result = new ArrayList<>();
            for (MediaItem item : list) {
                if (item.getSourceType() == SourceType.IMAGE) {
                    result.add(item);
                }
            }
            return result;
        });
    }

    public LiveData<List<MediaItem>> getAllAudios() {
        return Transformations.map(allItemsLiveData, list -> {
            List<MediaItem> result = new ArrayList<>();
            for (MediaItem item : list) {
                if (item.getSourceType() == SourceType.AUDIO) {
                    result.add(item);
                }
            }
            return result;
        });
    }

    public LiveData<List<MediaItem>> getAllVideos() {
        return Transformations.map(allItemsLiveData, list -> {
            List<MediaItem> result = new ArrayList<>();
            for (MediaItem item : list) {
                if (item.getSourceType() == SourceType.VIDEO) {
                    result.add(item);
                }
            }
            return result;
        });
    }

    // ✅ 获取所有list
    public LiveData<List<MediaItem>> getAllItems() {
        // Returns the backing LiveData as the read-only LiveData type, so callers cannot set it
        // through this reference.
        return allItemsLiveData;
    }

    public void cancelDownload() {
        // Cancels any downloads in progress but keeps the downloader; only onDestroy calls
        // shutdown.
        if (downloader != null) downloader.cancelAllDownloads();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloader != null) downloader.shutdown();
    }
    /**
     * 获取WIFI的ssid和密码
     */
    public void getWIfiSsidAndPassword() {
        // A fixed six-byte command with no parameters.
        byte[] command = new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xA4, (byte) 0x01, (byte) 0xA5, (byte) 0x55};
        // Only sends the command and returns nothing; GlassesHomeFragment observes
        // "GLASS_WIFI_SSID_PWD" on its own.
        D12Manager.getInstance().sendDataToCommonEarbudsNoNotifinl(command);
    }
    /**
     * 获取文件数量
     */
    public void getFileNum(int type) {
        // type is cast to a byte, so only its low 8 bits are sent; for example, 257 goes out as
        // 1.
        byte[] command = new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xA1, (byte) type, (byte) 0xA2, (byte) 0x55};
        D12Manager.getInstance().sendDataToCommonEarbudsNoNotifinl(command);
    }
}

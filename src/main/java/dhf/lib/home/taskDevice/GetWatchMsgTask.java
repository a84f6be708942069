/*
 * Runs on its own thread and, for each dial file in order, asks D12Manager for the dial's message
 * and then its custom-background info. It blocks on a latch after each request, so the calls are
 * strictly sequential. Each file whose message read does not fail becomes a WatchInfo; a file
 * whose read fails is skipped and its error remembered. When the loop ends, the callback gets the
 * list, or the last error if nothing succeeded. The thread-state listener is told of start and
 * finish with the thread id.
 */
package dhf.lib.home.taskDevice;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.listener.ThreadStateListener;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import dhf.lib.base.utils.KLog;
import dhf.lib.home.bean.WatchInfo;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.HealthUtil;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 逐个读取表盘文件的信息（版本,uuid 和自定义背景），全部读取后回调表盘列表
 */
public class GetWatchMsgTask extends Thread {
    private static final String TAG = "GetWatchMsgTask";
    /**
     * Upper bound on each wait; after a timeout the task continues with whatever was captured, so
     * an unanswered message read still yields a WatchInfo with a null version.
     */
    private static final long TIMEOUT_SECONDS = 10;

    private final D12Manager mManager;
    private final ArrayList<FatFile> mDialFiles;
    private final OnWatchOpCallback<ArrayList<WatchInfo>> mCallback;
    private final ThreadStateListener mStateListener;

    public GetWatchMsgTask(D12Manager manager, ArrayList<FatFile> dialFiles, OnWatchOpCallback<ArrayList<WatchInfo>> callback, ThreadStateListener listener) {
        super("GetWatchMsgTask");
        this.mManager = manager;
        // A null list is treated as empty, so run then reports onSuccess with an empty list.
        this.mDialFiles = dialFiles == null ? new ArrayList<>() : dialFiles;
        this.mCallback = callback;
        this.mStateListener = listener;
    }

    @Override
    public void run() {
        if (mStateListener != null) mStateListener.onStart(getId());
        ArrayList<WatchInfo> result = new ArrayList<>();
        BaseError lastError = null;
        for (FatFile fatFile : mDialFiles) {
            // One-element arrays let the anonymous callbacks store results that this thread reads
            // after the latch opens.
            final String[] message = new String[1];
            final String[] bgInfo = new String[1];
            final BaseError[] error = new BaseError[1];
            CountDownLatch latch = new CountDownLatch(1);
            mManager.getWatchMessage(fatFile.getPath(), new OnWatchOpCallback<String>() {
                @Override
                public void onSuccess(String watchMessage) {
                    message[0] = watchMessage;
                    latch.countDown();
                }

                @Override
                public void onFailed(BaseError baseError) {
                    error[0] = baseError;
                    latch.countDown();
                }
            });
            // Waits for the message read before requesting background info; if the thread is
            // interrupted the wait returns at once and processing goes on with whatever has
            // arrived.
            await(latch);
            if (error[0] != null) {
                lastError = error[0];
                KLog.w(TAG, "getWatchMessage failed : " + fatFile.getPath());
                continue;
            }
            CountDownLatch bgLatch = new CountDownLatch(1);
            mManager.getCustomWatchBgInfo(fatFile.getPath(), new OnWatchOpCallback<String>() {
                @Override
                public void onSuccess(String customBgInfo) {
                    bgInfo[0] = customBgInfo;
                    bgLatch.countDown();
                }

                @Override
                public void onFailed(BaseError baseError) {
                    // A failed background read is not fatal: bgInfo stays null and the dial gets
                    // no custom background path.
                    bgLatch.countDown();
                }
            });
            await(bgLatch);
            // 表盘信息格式为 "版本,uuid"
            String version = message[0];
            String uuid = "";
            if (version != null && version.contains(",")) {
                // For example, "V1.2,abc" gives version "V1.2" and uuid "abc", while "V1.2,"
                // splits to one element and leaves uuid empty; a message with no comma stays whole
                // as the version.
                String[] sp = version.split(",");
                version = sp[0];
                if (sp.length > 1) uuid = sp[1];
            }
            String customFatFilePath = null;
            // The text "null" in any letter case is treated as no background; otherwise the path
            // is "/" plus the upper-cased name from HealthUtil.getFileNameByPath, so a returned
            // name of bg.res gives "/BG.RES".
            if (bgInfo[0] != null && !"null".equalsIgnoreCase(bgInfo[0])) {
                customFatFilePath = "/" + HealthUtil.getFileNameByPath(bgInfo[0]).toUpperCase();
            }
            // Size multiplies the FAT file size by 4 * 1024 in long arithmetic, so a reported size
            // of 10 becomes 40960.
            result.add(new WatchInfo()
                    .setOtaFaceName(fatFile.getName())
                    .setWatchFile(fatFile)
                    .setVersion(version)
                    .setUuid(uuid)
                    .setSize(fatFile.getSize() * 4L * 1024)
                    .setStatus(0)
                    .setCustomBgFatPath(customFatFilePath));
        }
        if (mCallback != null) {
            // Failure is reported only when no dial succeeded; partial success returns the good
            // entries and drops the errors.
            if (result.isEmpty() && lastError != null) {
                mCallback.onFailed(lastError);
            } else {
                mCallback.onSuccess(result);
            }
        }
        if (mStateListener != null) mStateListener.onFinish(getId());
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the loop does not check it, so remaining files are
            // still requested but each later wait throws at once and returns here.
            Thread.currentThread().interrupt();
        }
    }
}

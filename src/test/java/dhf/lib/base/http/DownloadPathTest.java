/*
 * Runs two download flows against the test server that AppTestSupport starts once for the class.
 * The first starts a DeviceSettingTask for product 20/2. Through a listener that records the
 * task's callback, it checks the cached address, the file on disk and the repository's shared
 * configuration LiveData. The second asks the repository for OTA info, downloads the firmware
 * through DownLoadManager while collecting progress from RxBus, and checks that a missing file
 * ends in onError. Each test begins with a fresh repository singleton and an emptied cached
 * address, so state from an earlier test does not carry over.
 */
package dhf.lib.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixnevo.earbuds.AppTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.OtaFileMsgBean;
import dhf.lib.base.http.download.ProgressCallBack;
import dhf.lib.base.request.OtaRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HealthUtil;
import dhf.lib.base.utils.asynctask.AsyncTaskFinishListener;
import dhf.lib.base.utils.asynctask.DeviceSettingTask;
import okhttp3.ResponseBody;

/**
 * Downloads from the backend stand-in: the device configuration (DeviceSettingTask →
 * MyRepository.getDeviceSettingFile → DownLoadManager → file → connectedDeviceConfigMLD) and a
 * firmware file with progress, as the OTA page loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadPathTest {
    /**
     * Name the configuration is saved under in the app's "device" folder, and the key its cached
     * server address is stored under; the test pairs it with the 20 and 2 passed to the task.
     */
    private static final String CONFIG_FILE = "20_2.txt";

    /**
     * Records the outcome of an asynchronous task; success stays null until a callback arrives,
     * and the test's waitFor polls on that.
     */
    static class Finish implements AsyncTaskFinishListener {
        /**
         * Volatile because the task's callback thread writes these fields while the test thread
         * polls them.
         */
        volatile String result;
        volatile Boolean success;

        @Override
        public void onFinish(String uuid, String result, boolean success) {
            this.result = result;
            this.success = success;
        }

        /**
         * The overload that carries a record ignores the record and reports like the
         * three-argument one.
         */
        @Override
        public void onFinish(String uuid, String result, boolean success, dhf.lib.base.db.entity.RecordBean record) {
            onFinish(uuid, result, success);
        }

        @Override
        public void onShutdownNow() {
        }
    }

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void freshRepository() {
        // the repository singleton (and its shared LiveData) outlives the test's application
        MyRepository.destroyInstance();
        // Emptying the cached address means the later check that it holds the server's URL can
        // only pass if this run stored it.
        CacheUtil.setDeviceSettingFile(CONFIG_FILE, "");
    }

    @Test
    public void deviceConfigIsDownloadedToItsFileAndSharedWithThePages() throws Exception {
        MyRepository repo = Injection.provideMyRepository();
        File file = new File(HealthUtil.createFilePath(RuntimeEnvironment.getApplication(), "device"), CONFIG_FILE);
        // Deleting the file first means isFile() below proves that this run wrote it.
        file.delete();

        Finish finish = new Finish();
        DeviceSettingTask task = new DeviceSettingTask(20, 2, finish);
        task.start();
        // Waits up to ten seconds for either outcome; a timeout fails here rather than at the
        // success check.
        assertTrue(AppTestSupport.waitFor(() -> finish.success != null, 10000));

        assertTrue(finish.success);
        // the task reports the address the server gave, kept under the device's file name
        String url = CacheUtil.getDeviceSettingFile(CONFIG_FILE);
        assertTrue(url, url.contains("files/config/20_2.json"));
        // The listener's result is the same string as the cached address, so callers can use
        // either one.
        assertEquals(url, finish.result);
        assertTrue(file.isFile());
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("deviceConfigBean"));
        assertNotNull(repo.connectedDeviceConfigMLD.getValue());
        // The parsed configuration reaches the repository's LiveData, where pages read it; its OTA
        // flag reads 1 for this product.
        assertEquals(1, repo.connectedDeviceConfigMLD.getValue().getDeviceConfigBean().getOta());

        // a device without product ids fails at once
        Finish none = new Finish();
        // There is no waitFor here: with product id 0 the callback has already run when start()
        // returns, with an empty result.
        new DeviceSettingTask(0, 2, none).start();
        assertEquals(Boolean.FALSE, none.success);
        assertEquals("", none.result);
    }

    @Test
    public void firmwareDownloadReportsProgressAndSavesTheServersBytes() throws Exception {
        MyRepository repo = Injection.provideMyRepository();
        OtaRequest request = new OtaRequest();
        request.setPid(20);
        request.setVid(2);
        request.setOtaVersion("1.0.0.1");
        AtomicReference<OtaFileMsgBean> found = new AtomicReference<>();
        repo.queryOtaMsg(request).subscribe(new MyDisposableObserver<OtaFileMsgBean>() {
            @Override
            public void onNext(OtaFileMsgBean bean) {
                found.set(bean);
            }
        });
        assertTrue(AppTestSupport.waitFor(() -> found.get() != null, 10000));
        assertEquals("1.0.0.2", found.get().getVersion());

        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ota");
        AtomicLong loaded = new AtomicLong();
        AtomicLong total = new AtomicLong();
        // Stays null until either callback fires, so the wait below ends on success or failure
        // alike.
        AtomicReference<Boolean> ok = new AtomicReference<>();
        // progress goes out on the RxBus channel every ProgressCallBack listens to, while the body is read
        io.reactivex.disposables.Disposable progress = dhf.lib.base.bus.RxBus.getDefault()
                .toObservable(dhf.lib.base.http.download.DownLoadStateBean.class)
                .subscribe(b -> {
                    loaded.set(b.getBytesLoaded());
                    total.set(b.getTotal());
                });
        DownLoadManager.getInstance().load(found.get().getUrl(), new ProgressCallBack<ResponseBody>(dir.getPath(), "fw.ufw") {
            @Override
            public void onSuccess(ResponseBody body) {
                ok.set(true);
            }

            @Override
            public void onError(Throwable e) {
                ok.set(false);
            }
        });
        assertTrue(AppTestSupport.waitFor(() -> ok.get() != null, 10000));
        assertTrue(ok.get());
        File fw = new File(dir, "fw.ufw");
        assertTrue(fw.length() > 0);
        // Disposing before the comparison stops late events from changing the counters; the last
        // event's loaded and total both equal the saved file's length, so progress covered the
        // whole body.
        progress.dispose();
        assertEquals(fw.length(), total.get());
        assertEquals(fw.length(), loaded.get());

        // a file the server doesn't have ends in onError and writes nothing
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // The value returned by startBackend serves here only as the base URL, joined with a path
        // the server doesn't serve.
        DownLoadManager.getInstance().load(AppTestSupport.startBackend() + "files/fw/missing.ufw",
                new ProgressCallBack<ResponseBody>(dir.getPath(), "missing.ufw") {
                    @Override
                    public void onError(Throwable e) {
                        failed.set(e);
                    }
                });
        assertTrue(AppTestSupport.waitFor(() -> failed.get() != null, 10000));
        assertFalse(new File(dir, "missing.ufw").exists());
    }
}

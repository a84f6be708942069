/*
 * Captures the system logcat while a Bluetooth device is connecting, writes it to a file in the
 * app's blueLog folder, and uploads it through DeviceLogcatPresenter. start first turns on the SDK
 * logs outside debug builds so their output reaches logcat. It then captures on the calling
 * thread, blocking until the device leaves the connecting state or logcat's stream ends. The
 * listener gets false if the device ended up connected or the upload failed, and true after an
 * upload. If the file write fails, nothing is reported.
 */
package dhf.lib.home.task;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.JL_Log;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.listener.SyncTaskFinishListener;
import dhf.lib.home.presenter.DeviceLogcatPresenter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BluetoothLogSyncTask extends AbstractSyncTask {
    private final String tag = "蓝牙连接日志";

    BluetoothDevice bluetoothDevice;
    int pid;
    int vid;

    public BluetoothLogSyncTask(AsyncTaskFinishListener finishListener, BluetoothDevice bluetoothDevice, int pid, int vid) {
        super(finishListener);
        this.bluetoothDevice = bluetoothDevice;
        this.pid = pid;
        this.vid = vid;
    }

    @Override
    public void start() {
        // Outside debug builds the SDK logs are switched on only for this capture and switched off
        // again at the end of getLOg. In debug builds their setting is left alone.
        if (!DhfApp.isDebug) {
            JL_Log.configureLog(BaseApplication.getInstance(), true, false);
            com.jieli.jl_bt_ota.util.JL_Log.setLog(true);
            com.jieli.jl_rcsp.util.JL_Log.configureLog(BaseApplication.getInstance(), true, false);
        }
        getLOg();
    }

    public void getLOg() {
        Process process = null;
        try {
            // A failed exec becomes an unchecked exception, so the task ends without calling the
            // listener or restoring the SDK log settings.
            process = Runtime.getRuntime().exec("logcat");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

        StringBuilder log = new StringBuilder();
        String line;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // Start time to the second, for example "14:03:27". logcat first dumps its existing
        // buffer, and this time is used below to cut those older lines off.
        String time = sdf.format(new Date());
        // 设备连接期间持续读取 logcat 输出
        while (RCSPController.getInstance().checkDeviceIsConnecting(bluetoothDevice)) {

            try {
                // readLine blocks until logcat emits a line, so the loop condition is only checked
                // again when new output arrives.
                line = bufferedReader.readLine();
            } catch (IOException e) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
                process.destroy();
                throw new RuntimeException(e);
            }
            if (line == null) {
                // null means the logcat process's output has ended.
                break;
            }
            log.append(line);
            log.append("\n");
        }

        process.destroy();
        if (null != bufferedReader) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Keeps the log from the first occurrence of the capture start time onward. If it never
        // appears, the whole capture is kept.
        int startIndex = log.toString().indexOf(time);
        // For example, with a start time of 14:03:27, the kept text begins at the first line
        // stamped 14:03:27.xxx, and everything buffered before it is dropped.
        String srclog = startIndex != -1 ? log.toString().substring(startIndex, log.toString().length()) : log.toString();

        // The file name is millis_mac_pid_vid.log, where mac is whatever removeMacColons returns. For
        // example, pid 1 and vid 2 give 1700000000000_<mac>_1_2.log.
        String name = currentTimeMillis + "_" + DeviceLogcatPresenter.getInstance().removeMacColons(bluetoothDevice.getAddress()) + "_" + pid + "_" + vid + ".log";
        String zipName = currentTimeMillis + "_" + DeviceLogcatPresenter.getInstance().removeMacColons(bluetoothDevice.getAddress()) + "_" + pid + "_" + vid + ".zip";
        String logPath = BaseApplication.getInstance().getExternalFilesDir("").getAbsolutePath() + "/blueLog/";
        File bluFile = new File(logPath);
        if (!bluFile.exists()) {
            // mkdir creates only the blueLog level; its parent is created by getExternalFilesDir.
            bluFile.mkdir();
        }
        // A device that finished connecting discards the capture and reports false. The log is
        // saved and uploaded only when the device is neither connecting nor connected, meaning the
        // attempt ended without a connection.
        if (RCSPController.getInstance().isDeviceConnected(bluetoothDevice)) {
            finishListener.onFinish(String.valueOf(uuid), "", false);
        } else {
            // If the write fails, nothing is uploaded and the listener is never called.
            boolean written = FileUtil.bytesToFile(srclog.getBytes(), logPath + name);
            if (written) {
                DeviceLogcatPresenter.getInstance().uploadBlueLogFile(logPath, name, pid, vid, new SyncTaskFinishListener() {
                    @Override
                    public void onFinish() {
                        try {
                            // The local copy is deleted whatever the upload outcome, and finally
                            // makes sure the listener is still called if delete throws.
                            new File(logPath + name).delete();
                        } catch (Exception e) {
                            KLog.e("DeviceLogcatPresenter", e.toString());
                        } finally {
                            // written is always true here, because this callback is only set up
                            // after a successful write.
                            finishListener.onFinish(String.valueOf(uuid), "", written);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        try {
                            new File(logPath + name).delete();
                        } catch (Exception e) {
                            KLog.e("DeviceLogcatPresenter", e.toString());
                        } finally {
                            finishListener.onFinish(String.valueOf(uuid), "", false);
                        }
                    }
                });
            }
        }

        // Restores the SDK logs to off, matching the switch in start.
        if (!DhfApp.isDebug) {
            JL_Log.configureLog(BaseApplication.getInstance(), false, false);
            com.jieli.jl_bt_ota.util.JL_Log.setLog(false);
            com.jieli.jl_rcsp.util.JL_Log.configureLog(BaseApplication.getInstance(), false, false);
        }

    }

    @Override
    public String toString() {
        return "GlideSyncTask [" + getUuidStr() + "]";
    }
}

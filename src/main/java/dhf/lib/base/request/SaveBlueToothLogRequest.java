/*
 * Log upload request carrying the phone description, a log file reference and the connected
 * device. The constructor fills in the phone description from android.os.Build, and the other two
 * fields stay null until their setters are called.
 */
package dhf.lib.base.request;

import android.os.Build;

public class SaveBlueToothLogRequest {
    /**
     * Package-private fields, so other classes in this package can read or write them directly,
     * bypassing the accessors.
     */
    String iphoneModel;//手机类型
    String logFile;//日志文件
    String device;//连接的设备

    @Override
    public String toString() {
        return "SaveBlueToothLogRequest{" +
                "iphoneModel='" + iphoneModel + '\'' +
                ", logFile='" + logFile + '\'' +
                ", device='" + device + '\'' +
                '}';
    }

    public String getIphoneModel() {
        return iphoneModel;
    }

    public SaveBlueToothLogRequest() {
        // Gives "manufacturer model,sdk"; for example, MANUFACTURER "abc", MODEL "X1" and SDK_INT
        // 33 give "abc X1,33". setIphoneModel can replace it.
        this.iphoneModel = Build.MANUFACTURER+" " + Build.MODEL+","+ Build.VERSION.SDK_INT;
    }

    public void setIphoneModel(String iphoneModel) {
        this.iphoneModel = iphoneModel;
    }

    public String getLogFile() {
        return logFile;
    }

    public void setLogFile(String logFile) {
        this.logFile = logFile;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}

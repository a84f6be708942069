/*
 * Reads the current device connection state from the shared repository and, when the device is not
 * connected, shows a short toast before returning false.
 */
package dhf.lib.home.utils;

import dhf.lib.base.base.Injection;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;

public class ConnectUtils {
    public static boolean isLoadingFile = false;

    /**
     * 检查设备是否连接
     *
     * @return true为已连接，false为未连接
     */
    public static boolean checkDeviceConnect() {
        DeviceConnectionData connectionData =
                Injection.provideMyRepository().mConnectionDataMLD.getValue();
        // A missing value counts as disconnected; only status 1 counts as connected.
        if (connectionData == null || connectionData.getStatus() != 1) {
            ToastUtils.showShort(R.string.device_is_disconnected);
            return false;
        }

        return true;
    }
}

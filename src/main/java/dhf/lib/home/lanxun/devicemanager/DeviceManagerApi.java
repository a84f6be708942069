/*
 * Lazily created singleton that records an ABDevice in the common device table once per address.
 * insertBtDevice looks the address up through the DAO. It inserts a row only when none exists,
 * storing the name, custom pid and vid under DEV_TYPE_LAN_XUN.
 */
package dhf.lib.home.lanxun.devicemanager;

import com.alibaba.fastjson.JSON;

import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;

/**
 * 保存蓝讯设备到历史记录
 */
public class DeviceManagerApi {
    private static final String TAG = "DeviceManagerApi";
    /**
     * CommonDevice.devType: 蓝讯设备
     */
    public static final int DEV_TYPE_LAN_XUN = 6;

    private static volatile DeviceManagerApi sInstance;

    /**
     * Double-checked locking: the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static DeviceManagerApi getInstance() {
        if (sInstance == null) {
            synchronized (DeviceManagerApi.class) {
                if (sInstance == null) {
                    sInstance = new DeviceManagerApi();
                }
            }
        }
        return sInstance;
    }

    private DeviceManagerApi() {
    }

    public void insertBtDevice(ABDevice device) {
        // Devices without an address are skipped, because the address is the lookup key.
        if (device == null || device.getAddress() == null) return;
        if (DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress()) != null) {
            return;
        }
        CommonDevice commonDevice = new CommonDevice(device.getAddress(), DEV_TYPE_LAN_XUN, device.getName(), device.getCustomPid(), device.getCustomVid());
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(commonDevice);
        KLog.d(TAG, "插入数据: " + JSON.toJSONString(commonDevice));
    }
}

/*
 * Debounces switching the active Bluetooth device: each switchUsingDevice call records the device
 * and reschedules one shared runnable, so only the last device requested within the delay reaches
 * RCSPController.
 */
package dhf.lib.home.manager;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;

public class MultiDeviceManager {

    private volatile BluetoothDevice mUsingDevice;
    /**
     * The runnable reads mUsingDevice when it runs, not when it is posted, so a later call made
     * before the delay ends replaces the target.
     */
    private final Runnable switchDeviceRunnable = () -> {
        if (mUsingDevice != null) {
            KLog.d("切换设备", "切换到设备- " + mUsingDevice.getName() + " - " + mUsingDevice.getAddress());
            RCSPController.getInstance().switchUsingDevice(mUsingDevice);
        }
    };

    private static volatile dhf.lib.home.manager.MultiDeviceManager instance;


    public static dhf.lib.home.manager.MultiDeviceManager getInstance() {
        if (instance == null) {
            synchronized (MultiDeviceManager.class) {
                if (instance == null) {
                    instance = new MultiDeviceManager();
                }
            }
        }
        return instance;
    }

    public void switchUsingDevice(BluetoothDevice device, long delay) {
        mUsingDevice = device;
        // Removing the pending run first collapses rapid calls: calls at 0 ms and 300 ms with
        // delay 500 give one switch, at 800 ms, to the second device.
        HandlerHelper.removeCallbacks(switchDeviceRunnable);
        HandlerHelper.postDelayed(switchDeviceRunnable, delay);
    }
}

/*
 * Callback carrying a location together with the Bluetooth device it relates to.
 */
package dhf.lib.home.listener;

import android.bluetooth.BluetoothDevice;
import android.location.Location;

/**
 * 设备位置更新回调
 */
public interface OnLocationInfoListener {
    void onLocationInfoChange(Location location, BluetoothDevice device);
}

/*
 * Callback that receives a Bluetooth device once BtManager sees it connected.
 */
package dhf.lib.home.customBluetooth.bt;

import android.bluetooth.BluetoothDevice;

public interface BtEventCallBack {
    void onConnected(BluetoothDevice device);
}

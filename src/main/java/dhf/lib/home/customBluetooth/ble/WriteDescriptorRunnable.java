/*
 * Runs one step of a connection's notification setup on BleManager's handler. It enables local
 * notification for a characteristic, then writes ENABLE_NOTIFICATION_VALUE to one descriptor.
 * BleManager posts the next queued step when onDescriptorWrite reports this write done.
 */
package dhf.lib.home.customBluetooth.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import dhf.lib.base.utils.KLog;

 public class WriteDescriptorRunnable implements Runnable {
    private final BluetoothGatt gatt;
    private final BluetoothGattCharacteristic characteristic;
    private final BluetoothGattDescriptor descriptor;

    public WriteDescriptorRunnable(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor) {
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.descriptor = descriptor;
    }

    @Override
    public void run() {
        boolean notificationSet = gatt.setCharacteristicNotification(characteristic, true);
        KLog.d("lsdflsdf","setCharacteristicNotification " + notificationSet + ","+characteristic.getUuid());
        // If local enabling fails, no descriptor write starts, so no onDescriptorWrite follows for
        // this step.
        if (notificationSet) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // True only means the write was queued; its result arrives in onDescriptorWrite.
            boolean writeStarted = gatt.writeDescriptor(descriptor);
            KLog.d("lsdflsdf","writeDescriptor " + writeStarted);
        }
    }
}

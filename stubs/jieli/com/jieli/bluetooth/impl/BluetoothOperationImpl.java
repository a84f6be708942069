package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.ParseDataUtil;
import com.jieli.simulated.SimulatedDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the Jieli SDK's Bluetooth operation object (what RCSPController.getBtOperation()
 * and getBluetoothManager() return): scanning, classic/BLE/SPP links and the registered
 * BluetoothCallbackImpl listeners. The devices in range are the SimulatedDevice and the
 * OtherAdvertisers: a scan (BLE or classic) finds them about 300 ms after it starts and reports
 * them through onBtDiscovery / onRealTimeDiscovery; the scan ends by itself after the given time.
 * Every callback runs on the main thread.
 */
public class BluetoothOperationImpl {
    private final BluetoothOption option;
    private final List<BluetoothCallbackImpl> callbacks = new CopyOnWriteArrayList<>();
    private final List<BluetoothDevice> discovered = new ArrayList<>();
    private volatile boolean scanning;
    private volatile boolean classicScan;
    private volatile boolean profileConnected;
    private volatile BluetoothDevice connectingDevice;
    private final Runnable stopScanTask = this::finishScan;

    public BluetoothOperationImpl(BluetoothOption option) {
        this.option = option;
    }

    public BluetoothOption getBluetoothOption() {
        return option;
    }

    public void registerBluetoothCallback(BluetoothCallbackImpl callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterBluetoothCallback(BluetoothCallbackImpl callback) {
        callbacks.remove(callback);
    }

    public List<BluetoothCallbackImpl> getCallbacks() {
        return callbacks;
    }

    // ------------------------------------------------------------ scan

    public boolean isScanning() {
        return scanning;
    }

    public boolean startBLEScan(long timeout) {
        return startScan(false, timeout);
    }

    public boolean startDeviceScan(long timeout) {
        return startScan(true, timeout);
    }

    public void stopBLEScan() {
        if (scanning && !classicScan) finishScan();
    }

    public void stopDeviceScan() {
        if (scanning && classicScan) finishScan();
    }

    public List<BluetoothDevice> getDiscoveredBluetoothDevices() {
        synchronized (discovered) {
            return new ArrayList<>(discovered);
        }
    }

    private boolean startScan(boolean classic, long timeout) {
        if (!com.jieli.bluetooth_connect.util.BluetoothUtil.isBluetoothEnable()) return false;
        final SimulatedDevice d = SimulatedDevice.get();
        if (scanning) finishScan();
        scanning = true;
        classicScan = classic;
        synchronized (discovered) {
            discovered.clear();
        }
        d.post(() -> {
            for (BluetoothCallbackImpl cb : callbacks) cb.onBtDiscoveryStatus(classic, true);
        });
        d.postDelayed(() -> {
            if (!scanning) return;
            BluetoothDevice device = d.bleDevice();
            byte[] raw = d.advertisement();
            BleScanMessage message = ParseDataUtil.isFilterBleDevice(
                    com.jieli.bluetooth_connect.bean.BluetoothOption.createDefaultOption(), raw);
            int count;
            synchronized (discovered) {
                if (!discovered.contains(device)) discovered.add(device);
                count = discovered.size();
            }
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(raw), -55,
                    SystemClock.elapsedRealtimeNanos());
            for (BluetoothCallbackImpl cb : callbacks) {
                cb.onBtDiscovery(device, message);
                cb.onRealTimeDiscovery(count, result);
            }
            for (java.util.Map.Entry<BluetoothDevice, byte[]> other : com.jieli.simulated.OtherAdvertisers.inRange()) {
                BleScanMessage unparsed = new BleScanMessage();
                unparsed.setRawData(other.getValue());
                synchronized (discovered) {
                    if (!discovered.contains(other.getKey())) discovered.add(other.getKey());
                    count = discovered.size();
                }
                ScanResult otherResult = new ScanResult(other.getKey(), ScanRecord.parseFromBytes(other.getValue()), -60,
                        SystemClock.elapsedRealtimeNanos());
                for (BluetoothCallbackImpl cb : callbacks) {
                    cb.onBtDiscovery(other.getKey(), unparsed);
                    cb.onRealTimeDiscovery(count, otherResult);
                }
            }
        }, 300);
        d.removeCallbacks(stopScanTask);
        d.postDelayed(stopScanTask, timeout > 0 ? timeout : 8000);
        return true;
    }

    private void finishScan() {
        SimulatedDevice d = SimulatedDevice.get();
        d.removeCallbacks(stopScanTask);
        if (!scanning) return;
        scanning = false;
        final boolean classic = classicScan;
        d.post(() -> {
            for (BluetoothCallbackImpl cb : callbacks) cb.onBtDiscoveryStatus(classic, false);
        });
    }

    // ------------------------------------------------------------ links

    public BluetoothDevice getRemoteDevice(String address) {
        return SimulatedDevice.get().remoteDevice(address);
    }

    public BluetoothDevice getConnectingDevice() {
        return connectingDevice;
    }

    public void setConnectingDevice(BluetoothDevice device) {
        connectingDevice = device;
    }

    public void connectBLEDevice(BluetoothDevice device) {
        RCSPController.getInstance().connectDevice(device);
    }

    /**
     * Opens the SPP link to the device; true when the request is taken. The earbuds of a screen
     * charging case are reached over SPP: their RCSP link comes up with it.
     */
    public boolean connectSPPDevice(BluetoothDevice device) {
        SimulatedDevice buds = SimulatedDevice.get().pairedEarbuds;
        if (buds != null && buds.isThisDevice(device)) {
            RCSPController.getInstance().connectDevice(device);
            return true;
        }
        return SimulatedDevice.get().isThisDevice(device);
    }

    /** Closes the SPP link; the simulated device's custom-command replies keep arriving over RCSP. */
    public void disconnectSPPDevice(BluetoothDevice device) {
    }

    /** Connects the classic audio profiles (A2DP/HFP) of the device; true when the request is taken. */
    public boolean startConnectByBreProfiles(BluetoothDevice device) {
        if (!SimulatedDevice.get().isThisDevice(device)) return false;
        profileConnected = true;
        return true;
    }

    public boolean isConnectedByProfile(BluetoothDevice device) {
        return profileConnected && SimulatedDevice.get().isThisDevice(device);
    }

    public void disconnectByProfiles(BluetoothDevice device) {
        if (SimulatedDevice.get().isThisDevice(device)) profileConnected = false;
    }

    /** The other address (BLE / classic) of the same device, or the address itself. */
    public String getMappedDeviceAddress(String address) {
        SimulatedDevice d = SimulatedDevice.get();
        if (address == null) return null;
        if (address.equalsIgnoreCase(d.mac)) return d.edrMac;
        if (address.equalsIgnoreCase(d.edrMac)) return d.mac;
        return address;
    }

    /** Raw bytes the device sends over SPP reach the registered callbacks (main thread). */
    public void dispatchSppData(BluetoothDevice device, byte[] data) {
        SimulatedDevice.get().post(() -> {
            for (BluetoothCallbackImpl cb : callbacks) {
                cb.onSppDataNotification(device, data);
                cb.onDeviceData(device, data);
            }
        });
    }
}

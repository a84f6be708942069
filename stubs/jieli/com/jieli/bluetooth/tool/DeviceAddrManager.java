package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Jieli SDK class DeviceAddrManager: the SDK's record of devices connected
 * before (history) and of how each was connected (connect way), kept in memory.
 */
public class DeviceAddrManager {
    private static final DeviceAddrManager instance = new DeviceAddrManager();

    private final List<HistoryBluetoothDevice> history = new ArrayList<>();
    private final Map<String, Integer> connectWays = new HashMap<>();

    public static DeviceAddrManager getInstance() {
        return instance;
    }

    public synchronized void saveDeviceConnectWay(BluetoothDevice device, int way) {
        if (device != null) connectWays.put(device.getAddress().toUpperCase(), way);
    }

    public synchronized HistoryBluetoothDevice findHistoryBluetoothDevice(BluetoothDevice device) {
        return device == null ? null : findHistoryBluetoothDevice(device.getAddress());
    }

    public synchronized HistoryBluetoothDevice findHistoryBluetoothDevice(String address) {
        if (address == null) return null;
        for (HistoryBluetoothDevice h : history) {
            if (address.equalsIgnoreCase(h.getAddress())) return h;
        }
        return null;
    }

    /** Records (or refreshes) a connected device in the history. */
    public synchronized HistoryBluetoothDevice addHistory(BluetoothDevice device, String name, int pid, int vid) {
        HistoryBluetoothDevice old = findHistoryBluetoothDevice(device);
        if (old != null) history.remove(old);
        Integer way = connectWays.get(device.getAddress().toUpperCase());
        HistoryBluetoothDevice h = new HistoryBluetoothDevice(device.getAddress(), name, way == null ? 0 : way, pid, vid, 0);
        history.add(0, h);
        return h;
    }

    public synchronized boolean removeHistory(HistoryBluetoothDevice device) {
        HistoryBluetoothDevice found = device == null ? null : findHistoryBluetoothDevice(device.getAddress());
        return found != null && history.remove(found);
    }
}

package com.jieli.bluetooth_connect.util;

import com.jieli.bluetooth_connect.bean.BluetoothOption;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.simulated.SimulatedDevice;

import java.util.Locale;

/**
 * Stands in for the Jieli SDK class ParseDataUtil: reads a BLE scan record and, when it carries
 * the manufacturer data this stand-in's devices advertise (see SimulatedDevice.advertisement()),
 * returns the BleScanMessage it describes; null for any other device.
 */
public class ParseDataUtil {

    public static BleScanMessage isFilterBleDevice(BluetoothOption option, byte[] scanRecord) {
        if (scanRecord == null) return null;
        int i = 0;
        while (i < scanRecord.length) {
            int len = scanRecord[i] & 0xFF;
            if (len == 0 || i + len >= scanRecord.length) break;
            int type = scanRecord[i + 1] & 0xFF;
            // 厂商数据：公司ID(2, 小端) + pid vid uid(各2) + 类型 + 连接方式 + 3个标志 + EDR地址(6) + 电量(3)
            if (type == 0xFF && len >= 23) {
                int at = i + 2;
                int company = (scanRecord[at] & 0xFF) | ((scanRecord[at + 1] & 0xFF) << 8);
                if (company == SimulatedDevice.COMPANY_ID) {
                    BleScanMessage msg = new BleScanMessage();
                    msg.setPid(u16(scanRecord, at + 2));
                    msg.setVid(u16(scanRecord, at + 4));
                    msg.setUid(u16(scanRecord, at + 6));
                    msg.setDeviceType(scanRecord[at + 8] & 0xFF);
                    msg.setConnectWay(scanRecord[at + 9] & 0xFF);
                    StringBuilder edr = new StringBuilder();
                    for (int k = 0; k < 6; k++) {
                        if (k > 0) edr.append(':');
                        edr.append(String.format(Locale.US, "%02X", scanRecord[at + 13 + k] & 0xFF));
                    }
                    msg.setEdrAddr(edr.toString());
                    msg.setQuantities(scanRecord[at + 19] & 0xFF, scanRecord[at + 20] & 0xFF, scanRecord[at + 21] & 0xFF);
                    msg.setRawData(scanRecord);
                    return msg;
                }
            }
            i += len + 1;
        }
        return null;
    }

    private static int u16(byte[] b, int at) {
        return ((b[at] & 0xFF) << 8) | (b[at + 1] & 0xFF);
    }
}

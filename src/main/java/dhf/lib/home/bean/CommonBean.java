/*
 * Adds two generic payload fields, bytes 3 and 4 of the custom data, to CmdBase. setData fills
 * them right after storing the header.
 */
package dhf.lib.home.bean;

import dhf.lib.base.utils.HexUtils;

public class CommonBean extends CmdBase {
    int data3;
    int data4;

    public void setCommonData() {
        // Bytes are signed here, so 0xff reads as -1. customOriginalData must already be set and
        // hold at least 5 bytes.
        data3 = customOriginalData[3];
        data4 = customOriginalData[4];
    }

    public int getData3() {
        return data3;
    }
    public int getData4() {
        return data4;
    }

    @Override
    public String toString() {
        return "CommonBean{" +
                "cmdType=" + cmdType +
                ", eventType=" + (eventType == -16 ? "控制" : eventType == -15 ? "上报" : "unknown[" + eventType + "]") +
                ", customCmd=" + HexUtils.bytesToHex(customOriginalData) +
                '}';
    }

    @Override
    public void setData(byte[] data, byte[] customData) {
        // Super runs first so the header and arrays are stored. customData must hold at least 5
        // bytes.
        super.setData(data, customData);
        data3 = customData[3];
        data4 = customData[4];
    }
}

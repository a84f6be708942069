/*
 * Turns raw BLE advertisement bytes into a BleScanMessage when they carry the expected company
 * field, recovering the classic address by XOR-ing six advertised bytes, and formats byte arrays
 * as hex for logging. isFilterBleDevice hex-encodes the whole packet and slices fixed character
 * ranges, so every offset counts two characters per byte.
 */
package dhf.lib.home.suoai;

import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;

import dhf.lib.base.utils.KLog;

/**
 * 索爱耳机工具类
 */
public class SuoAiUtils {
    /**
     * 过滤索爱设备
     * 将广播数据转为16进制字符串后, 第4~8位为company("22b8"), 第8~12位为VID,
     * 第12~16位为PID, 第18~30位为加密的MAC地址
     */
    public static BleScanMessage isFilterBleDevice(byte[] data) {
        // At least 32 bytes give at least 64 hex characters, so every substring below is in range.
        if (data == null || data.length < 32) return null;
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : data) {
            String s = Integer.toHexString(0xff & b);
            if (s.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(s);
        }
        String result = stringBuilder.toString();
        if (stringBuilder.length() <= 8) return null;
        // Character ranges map to bytes: company is bytes 2–3, VID bytes 4–5, PID bytes 6–7 and
        // the encoded address bytes 9–14; byte 8 is skipped.
        String company = result.substring(4, 8); // 获取company
        String pid = result.substring(12, 16); // 获取pid
        String vid = result.substring(8, 12); // 获取vid
        String ssp = result.substring(18, 30); // 获取ssp
        if (company.equals("22b8")) {
            String edrAdr = getEdrAdr(ssp);
            KLog.d("搜索设备-索爱设备 mac = " + edrAdr);
            KLog.d("搜索设备-索爱设备 company = " + company);
            // Four hex characters parse big-endian, so "0a1b" gives 2587.
            KLog.d("搜索设备-索爱设备 pid = " + pid + " ,十进制 = " + Integer.parseInt(pid, 16));
            KLog.d("搜索设备-索爱设备 vid = " + vid + " ,十进制 = " + Integer.parseInt(vid, 16));
            BleScanMessage bleScanMessage = new BleScanMessage();
            bleScanMessage.setPid(Integer.parseInt(pid, 16));
            bleScanMessage.setVid(Integer.parseInt(vid, 16));
            bleScanMessage.setUid(Integer.parseInt(vid, 16));
            bleScanMessage.setDeviceType(2);
            bleScanMessage.setEdrAddr(edrAdr);
            bleScanMessage.setConnectWay(1);
            return bleScanMessage;
        }
        return null;
    }

    /**
     * 获取 BR/EDR mac地址
     */
    public static String getEdrAdr(String ssp) {
        // 解密算法： <SSP原始码>  ^  0xAD (异或运算)
        // 对参数进行解密
        StringBuilder result = new StringBuilder();
        // Twelve characters give six pairs; for example "00" becomes 0x00 ^ 0xAD = 0xAD and "ff"
        // becomes 0xFF ^ 0xAD = 0x52, so the output starts "AD:52".
        for (int i = 0; i < ssp.length(); i += 2) {
            // 将每2个字符转换为一个整数
            int number = Integer.parseInt(ssp.substring(i, i + 2), 16);
            // 对每个数字进行异或运算
            number ^= 0xAD;
            // 将异或运算的结果转换为2位的十六进制字符串，并添加到结果字符串中
            if (result.length() > 0) {
                result.append(":");
            }
            // Uppercase and colon-separated, unlike the lowercase, unseparated output of
            // getByteToString.
            result.append(String.format("%02X", number));
        }
        return result.toString();
    }

    /**
     * byte数组转16进制字符串
     */
    public static String getByteToString(byte[] data) {
        if (data == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : data) {
            // The mask maps a signed byte to 0–255, so -1 becomes "ff" and 5 becomes "5", which is
            // padded to "05"; an empty array gives an empty string.
            String s = Integer.toHexString(0xff & b);
            if (s.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(s);
        }
        return stringBuilder.toString();
    }
}

/*
 * Converts between six-byte Bluetooth addresses and colon-separated hex text, checks and turns on
 * the default adapter, and finds a bonded device that reports itself connected. The Application
 * variant of enabling first calls the adapter directly and falls back to the system request
 * screen. The Activity variant either asks for the connect permission or opens that screen.
 * Connection state is read through reflection on methods that the public Bluetooth classes do not
 * expose.
 */
package dhf.lib.base.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;
import java.util.Set;

public class BluetoothUtils {
    private static final String TAG = "BluetoothUtils";
    /**
     * Both address converters assume exactly this many bytes.
     */
    static final int BD_ADDR_LEN = 6; // Device address length
    public static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xff;

    /**
     * Returns null for a null array or one whose length is not six. %02X prints a negative byte as
     * its unsigned value, so -1 becomes "FF".
     */
    public static String getAddressStringFromByte(byte[] address) {
        if (address == null || address.length != BD_ADDR_LEN) {
            return null;
        }
        return String.format("%02X:%02X:%02X:%02X:%02X:%02X", address[0],
                address[1], address[2], address[3], address[4], address[5]);
    }

    public static byte[] getByteAddress(BluetoothDevice device) {
        String address = device.getAddress();
        return getBytesFromAddress(address);
    }

    /**
     * Each non-colon character starts a two-digit pair, and the extra i++ skips its second digit,
     * so "AA:BB:CC:DD:EE:FF" reads pairs at 0, 3, 6, 9, 12 and 15. Fewer than six pairs leave zero
     * bytes at the end. More than six, or a trailing single digit, throw.
     */
    public static byte[] getBytesFromAddress(String address) {
        byte[] addressBytes = new byte[BD_ADDR_LEN];
        int index = 0;
        for (int i = 0; i < address.length(); i++) {
            char c = address.charAt(i);
            if (c != ':') {
                String substring = address.substring(i, i + 2);
                addressBytes[index++] = (byte) Integer.parseInt(substring, 16);
                i++; // Skip the second character
            }
        }
        return addressBytes;
    }

    /**
     * 蓝牙是否打开了
     */
    public static boolean isBleBluetooth(){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 此设备不支持蓝牙
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * On Android 12 and later, a missing BLUETOOTH_CONNECT permission makes this return silently
     * without enabling anything.
     */
    public static void enableBluetooth(Application context){
        // 获取蓝牙适配器
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 此设备不支持蓝牙
        if (bluetoothAdapter == null) {
            return;
        }
        // 如果蓝牙没有打开
        if (!bluetoothAdapter.isEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;

            }
            // 直接打开蓝牙
            boolean enable = bluetoothAdapter.enable();
            // 直接打开蓝牙失败
            if (!enable) {
                // 提示用户选择打开蓝牙
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The request screen is started from an Application rather than an Activity, which
                // requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 开启提示用户对话框
                context.startActivity(intent);
            }
            Log.d(TAG, "enable():" + enable);
        }
    }


    /**
     * The connect permission and the enable screen both use request code 1. On Android 12 and
     * later without permission, only the permission is requested, so the caller must call again
     * after it is granted. Below Android 12 this permission is granted at install time, so the
     * screen opens directly.
     */
    public static void enableBluetooth(Activity context){
        // 获取蓝牙适配器
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 此设备不支持蓝牙
        if (bluetoothAdapter == null) {
            return;
        }
        // 如果蓝牙没有打开
        if (!bluetoothAdapter.isEnabled()) {
            // 提示用户选择打开蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // 开启提示用户对话框
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) ==
                    PackageManager.PERMISSION_GRANTED) {
                context.startActivityForResult(intent, 1);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
            } else {
                context.startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * 通过反射获取当前连接的蓝牙设备
     */
    public static BluetoothDevice getBluetoothDevice(){
        BluetoothDevice device = null;
        try{
            BluetoothAdapter  mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Any failure here is caught below, such as a missing hidden method or a null adapter,
            // and the method returns null.
            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            method.setAccessible(true);
            int state = (int) method.invoke(mBluetoothAdapter);
            // Bonded devices are scanned only when the adapter reports a connection, and the first
            // one whose isConnected returns true is returned.
            if (state == BluetoothAdapter.STATE_CONNECTED) {
                Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
                Log.d(TAG, "devices:" + devices.size());
                for (BluetoothDevice bluetoothDevice : devices) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    isConnectedMethod.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(bluetoothDevice);
                    if (isConnected) {
                        device = bluetoothDevice;
                       return device;
                    }
                }
            } else {
                Log.d(TAG, "Not connected");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting connected Bluetooth devices", e);
        }
        return device;
    }


    /**
     * Logs the name and MAC of every bonded device. An exception, for example from a missing
     * permission, is logged and swallowed.
     */
    public static void test() {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                if (bondedDevices.size() > 0) {
                    for (final BluetoothDevice device : bondedDevices) {

                        KLog.d("getBluetoothDevice deviceName = " + device.getName() + ", mac = " + device.getAddress());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting connected Bluetooth devices", e);
        }
    }

}

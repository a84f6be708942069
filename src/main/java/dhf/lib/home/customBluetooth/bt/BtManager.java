/*
 * Keeps one process-wide helper that starts classic Bluetooth pairing, either by MAC address or by
 * device, and reports connected devices to a BtEventCallBack. registerReceiver first reports
 * devices that are already connected, through checkConnectBt. It then listens on the stored
 * Context for bond-state broadcasts and for ACL connect and disconnect broadcasts. Only ACL
 * connections reach the callback; bond changes and disconnects are just logged. The receiver field
 * holds at most one registration at a time, and unRegisterReceiver removes it.
 */
package dhf.lib.home.customBluetooth.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import dhf.lib.base.utils.KLog;

import java.lang.reflect.Method;
import java.util.Set;

public class BtManager {
    public static final String TAG="BtManager";
    /**
     * Created lazily by getInstance; the Context from that first call is kept and used for every
     * later receiver registration.
     */
    private static BtManager mInstance;
    private Context mContext;
    private final BluetoothAdapter mBluetoothAdapter;
    /**
     * The current broadcast registration, or null when none; registerReceiver replaces it and
     * unRegisterReceiver clears it.
     */
    private BroadcastReceiver receiver;

    private BtManager(Context context) {
        mContext = context;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }
    /**
     * Resolves a MAC string of the form 00:11:22:33:44:55 through the default adapter; per the
     * Android API, a malformed address throws IllegalArgumentException.
     */
    public BluetoothDevice getRemoteDevice(String mac){
        return mBluetoothAdapter.getRemoteDevice(mac);
    }
    /*** 开始连接 */
    public void connect(String mac) {
        connect(mBluetoothAdapter.getRemoteDevice(mac));
    }
    /*** 开始连接 */
    public void connect(BluetoothDevice device) {
        KLog.d(TAG,"开始连接经典蓝牙设备: " + device.getName());
        // createBond only starts pairing; the outcome arrives later as ACTION_BOND_STATE_CHANGED,
        // which the receiver from registerReceiver logs.
        device.createBond();
    }
    /**
     * Calls after the first ignore their context argument and return the first instance.
     */
    public static BtManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (BtManager.class) {// 双重检查锁
                // Checked again under the lock, so two threads that both saw null still create
                // only one instance.
                if (mInstance == null) {
                    mInstance = new BtManager(context);
                }
            }
        }
        return mInstance;
    }

    public void registerReceiver(BtEventCallBack btEventCallBack) {
        // Dropping any earlier receiver first stops repeated calls from stacking registrations
        // that would each fire the callback.
        unRegisterReceiver();
        // A device that is already connected sends no new ACL broadcast, so it is reported here
        // before listening starts.
        checkConnectBt(btEventCallBack);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // ERROR is the fallback when the extra is absent; it matches no case below, so
                    // nothing is logged.
                    int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                    if (device != null) {
                        switch (bondState) {
                            case BluetoothDevice.BOND_NONE:
                                KLog.d(TAG,"配对已移除: " + device.getName());
                                break;
                            case BluetoothDevice.BOND_BONDING:
                                KLog.d(TAG,"正在配对: " + device.getName());
                                break;
                            case BluetoothDevice.BOND_BONDED:
                                KLog.d(TAG,"配对成功: " + device.getName());
                                break;
                        }
                    }
                }
                // Each intent carries one action, so at most one of these branches runs, even
                // though this is not chained to the bond check.
                if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    KLog.d(TAG,"蓝牙连接成功: " + device.getName());
                    // Only connections are forwarded; a null callback still lets the receiver log.
                    if(btEventCallBack!=null){
                        btEventCallBack.onConnected(device);
                    }

                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    KLog.d(TAG,"蓝牙连接断开: " + device.getName());
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // The receiver stays active on the stored Context until unRegisterReceiver removes it.
        mContext.registerReceiver(receiver, filter);
    }
    public void unRegisterReceiver(){
        // With nothing registered this returns at once, so calling it twice, or before any
        // registration, does nothing.
        if (receiver==null)
            return;
        mContext.unregisterReceiver(receiver);
        receiver = null;
    }
    /**
     * Asks the adapter whether any profile is connected, then walks the bonded devices and reports
     * each one whose isConnected is true, so several devices can each trigger the callback in one
     * call.
     */
    public void checkConnectBt(BtEventCallBack btEventCallBack){
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // 检查蓝牙是否已连接
            Method getConnectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            // Both getConnectionState and isConnected are reached by reflection; setAccessible
            // lets invoke go through even if the method is not public.
            getConnectionStateMethod.setAccessible(true);
            int connectionState = (int) getConnectionStateMethod.invoke(bluetoothAdapter);

            // Any other state skips the bonded-device scan and only logs.
            if (connectionState == BluetoothAdapter.STATE_CONNECTED) {
                // 获取已配对的蓝牙设备
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

                for (BluetoothDevice device : pairedDevices) {
                    // 检查设备是否已连接
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    isConnectedMethod.setAccessible(true);
                    // The boxed result is unboxed by the cast; a non-boolean result would throw
                    // and land in the catch below.
                    boolean isConnected = (boolean) isConnectedMethod.invoke(device);

                    if (isConnected) {
                        if(btEventCallBack!=null){
                            btEventCallBack.onConnected( device);
                        }
                    }
                }
            } else {
                KLog.d("Not connected");
            }
        } catch (Exception e) {
            // Any failure, such as a missing method or an exception thrown by the invoked method,
            // is logged and swallowed, so the caller gets neither a callback nor an exception.
            KLog.e("Error getting connected Bluetooth devices" + e);
        }
    }
}

/*
 * Decides whether a scanned device may be connected, and blocks only one case: the scan message
 * reports device type 5, byte 16 of its raw scan data is 1, and the system does not report its
 * classic Bluetooth address as connected. In that case it shows a non-cancelable tips dialog and
 * returns false. Every other case returns true. Callers share one instance through getInstance, so
 * the single dialog field is reused across all checks.
 */
package dhf.lib.home.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.home.R;
import dhf.lib.home.bean.ScanDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 设备蓝牙连接Tips
 */
public class BTConnectTipsPresenter {
    //单例
    private static volatile BTConnectTipsPresenter instance = null;
    /**
     * Built lazily on the first blocked check and kept afterwards, so later checks reuse the same
     * dialog object instead of stacking new ones.
     */
    private OneClickDialog mDialog;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance, and the lock stops two threads from both constructing one.
     */
    public static BTConnectTipsPresenter getInstance() {
        if (instance == null) {
            synchronized (BTConnectTipsPresenter.class) {
                if (instance == null) {
                    instance = new BTConnectTipsPresenter();
                }
            }
        }
        return instance;
    }


    /**
     * Missing data means "allow", so a null device, scan message or classic address returns true.
     * Example: with type 5, raw data of 17 bytes and byte 16 equal to 1, an unconnected address
     * shows the dialog and returns false. With only 16 bytes the index check fails and the result
     * is true.
     */
    public synchronized boolean canConnectBt(ScanDevice scanDevice, Context context, FragmentManager fragmentManager) {
        //BT 设备 处理
        if (scanDevice == null
                || scanDevice.getBleScanMessage() == null
                || scanDevice.getBleScanMessage().getEdrAddr() == null) return true;
        if (scanDevice.getBleScanMessage().getDeviceType() == 5) {
            if (scanDevice.getBleScanMessage().getRawData() != null && scanDevice.getBleScanMessage().getRawData().length > 16
                    && scanDevice.getBleScanMessage().getRawData()[16] == 1) {
                //蓝牙反查
                if (!isConnected(scanDevice.getBleScanMessage().getEdrAddr())) {
                    //弹窗
                    showCanNotConnectDialog(context, fragmentManager);
                    return false;
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * The address is validated first because getRemoteDevice rejects malformed addresses with an
     * exception. The hidden BluetoothDevice.isConnected is then called by reflection. Any
     * reflection failure leaves the result false, which canConnectBt treats as not connected.
     */
    public boolean isConnected(String address) {
        if (!BluetoothAdapter.checkBluetoothAddress(address))
            return false;
        boolean connected = false;
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        Method isConnectedMethod = null;
        try {
            isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
            isConnectedMethod.setAccessible(true);
            connected = (boolean) isConnectedMethod.invoke(device);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
        return connected;
    }

    private void showCanNotConnectDialog(Context context, FragmentManager fragmentManager) {
        if (null == mDialog) {
            mDialog = new OneClickDialog.Builder()
                    .isCancelable(false)
                    .setTitle(context.getString(R.string.tips))
                    .setTips(context.getString(R.string.device_bt_can_connect))
                    .setConfirmText(context.getString(R.string.confirm))
                    .setItemClickListener(new OneClickDialog.OnClickListenerImpl() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            // Only dismisses; the cached dialog stays in mDialog, and the isShow
                            // check lets the next blocked check show it again.
                            mDialog.dismiss();
                        }
                    })
                    .builder();
        }
        if (!mDialog.isShow()) {
            mDialog.show(fragmentManager, OneClickDialog.class.getSimpleName());
        }
    }
}

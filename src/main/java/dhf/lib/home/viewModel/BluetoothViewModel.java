/*
 * Shared view-model layer for device pages. It asks the RCSP controller singleton which device is
 * in use, maps a device's state to codes 0, 1 or 3, and disconnects through the shared
 * BluetoothHelper. UpgradeViewModel extends it and overrides getConnectedDevice to choose a
 * specific address.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;
import dhf.lib.home.utils.BluetoothHelper;

/**
 * 设备页面的蓝牙基础ViewModel（杰理设备）
 * 连接状态: 0 未连接, 1 已连接, 3 连接中
 */
public class BluetoothViewModel extends MyBaseViewModel {
    public static final int CONNECTION_DISCONNECT = 0;
    public static final int CONNECTION_OK = 1;
    public static final int CONNECTION_CONNECTING = 3;

    private final RCSPController mController = RCSPController.getInstance();
    /**
     * Protected so that subclasses use the same BluetoothHelper singleton.
     */
    protected BluetoothHelper mBluetoothHelper = BluetoothHelper.getInstance();

    public BluetoothViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
    }

    /**
     * 当前正在使用的设备
     */
    public BluetoothDevice getConnectedDevice() {
        return mController.getUsingDevice();
    }

    public boolean isConnectedDevice(BluetoothDevice device) {
        return device != null && mController.isDeviceConnected(device);
    }

    /**
     * A null device returns 0 without asking the controller. Connected is checked before
     * connecting, so a device reported as both gets 1. Code 2 is never returned.
     */
    public int getDeviceConnection(BluetoothDevice device) {
        if (device == null) return CONNECTION_DISCONNECT;
        if (mController.isDeviceConnected(device)) return CONNECTION_OK;
        if (mController.checkDeviceIsConnecting(device)) return CONNECTION_CONNECTING;
        return CONNECTION_DISCONNECT;
    }

    public void disconnectDevice(BluetoothDevice device) {
        mBluetoothHelper.disconnectDevice(device);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}

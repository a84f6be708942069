/*
 * Holds the state of one paired set made of a storehouse unit, with a BLE and an EDR side, and a
 * headset, with an EDR and a BLE side: the BluetoothDevice objects, a connected flag per side, and
 * the MAC addresses kept in a MacAddressBean. Addresses are stored first through initStorehouse,
 * initHeadset or the address bean, and initDeviceByMAcAddress later turns them into device
 * objects. Connection events go through updateConnection, and the flags it sets drive the queries
 * that decide which address to connect next. The per-feature beans are created once and live as
 * long as this object.
 */
package dhf.lib.home.bean;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.bean.DeviceFaceSizeBean;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.manager.TimingRollbackManager;

public class D12Device {

    /**
     * Return codes of isUsingD12Device and findDeviceType; getDeviceType returns its own set of
     * numbers instead.
     */
    public static final int STOREHOUSE_DEVICE = 0;
    public static final int HEADSET_BLE_DEVICE = 1;
    public static final int HEADSET_EDR_DEVICE = 2;
    public static final int NOT_D12_DEVICE = -1;


    /**
     * Both default to 0, so isAllow stays false until each has been set to a nonzero value.
     */
    private int pid, vid;
    private BluetoothDevice storehouseDevice;
    private BluetoothDevice headsetEdrDevice;
    private BluetoothDevice headsetBleDevice;
    /**
     * Only written by initStorehouse and initDeviceByMAcAddress, where its address is added to or
     * removed from the scan list; clear leaves it in place.
     */
    private BluetoothDevice storehouseEdrDevice;
    /**
     * Only updateConnection and the setters change these flags; most pair queries below read just
     * the storehouse and headset EDR flags, never the BLE one.
     */
    private boolean storehouseConnected;
    private boolean headsetEdrConnected;
    private boolean headsetBleConnected;
    private final MusicBean mMusicBean = new MusicBean();
    private final AncBean mAncBean = new AncBean();
    private final EQBean mEQBean = new EQBean();
    private final WorkModeBean mWorkModeBean = new WorkModeBean();
    private final FindEarBean mFindEarBean = new FindEarBean();
    /**
     * Starts at the all-zero address, which findDeviceType treats as not yet set.
     */
    private final MacAddressBean mMacAddressBean = new MacAddressBean("00:00:00:00:00:00");
    private final EarBatteryBean mEarBatteryBean = new EarBatteryBean();
    private final ClearBindBean mClearBindBean = new ClearBindBean();
    private final DeviceFaceSizeBean deviceFaceSizeBean = new DeviceFaceSizeBean();
    private final PhoneCallerBean phoneCallerBean = new PhoneCallerBean();

    /**
     * Resets only the address bean; devices, flags and feature beans keep their values.
     */
    public void resetDate() {
        mMacAddressBean.resetData();
    }

    /**
     * 两台设备，是否为目标设备
     */
    public int isUsingD12Device(BluetoothDevice device) {
        if (storehouseDevice != null && device.getAddress().equals(storehouseDevice.getAddress())) {
            return STOREHOUSE_DEVICE;
        } else if (headsetEdrDevice != null && device.getAddress().equals(headsetEdrDevice.getAddress())) {
            return HEADSET_EDR_DEVICE;
        }
        return NOT_D12_DEVICE;
    }

    /**
     * Same lookup as isUsingD12Device but with a different set of return numbers; a null device is
     * not allowed.
     */
    public int getDeviceType(BluetoothDevice device) {
        if (storehouseDevice != null && device.getAddress().equals(storehouseDevice.getAddress())) {
            return 5;
        } else if (headsetEdrDevice != null && device.getAddress().equals(headsetEdrDevice.getAddress())) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * Requires storehouseConnected as well as a matching address, unlike the String form below.
     */
    public boolean isStorehouseDevice(BluetoothDevice device) {
        return storehouseConnected && (storehouseDevice != null && device.getAddress().equals(storehouseDevice.getAddress()));
    }

    /**
     * Compares addresses only, with no regard to connection state, and returns false for a null or
     * empty address.
     */
    public boolean isStorehouseDevice(String address) {
        return storehouseDevice != null && !TextUtils.isEmpty(address) && address.equals(storehouseDevice.getAddress());
    }


    /**
     * True when the device matches a headset side that is flagged connected, with BLE checked
     * before EDR.
     */
    public boolean isHeadsetDevice(BluetoothDevice device) {

        if (headsetBleConnected && (headsetBleDevice != null && device.getAddress().equals(headsetBleDevice.getAddress())))
            return true;
        else
            return headsetEdrConnected && (headsetEdrDevice != null && device.getAddress().equals(headsetEdrDevice.getAddress()));
    }

    /**
     * Matches either headset address with no regard to connection state.
     */
    public boolean isHeadsetDevice(String address) {
        if (!TextUtils.isEmpty(address)) {
            if ((headsetBleDevice != null && address.equals(headsetBleDevice.getAddress())) || (headsetEdrDevice != null && address.equals(headsetEdrDevice.getAddress())))
                return true;
        }
        return false;
    }

    public boolean d12IsPaired() {
        return mMacAddressBean.isPaired();
    }

    /**
     * Clears one flag only: storehouseConnected when a storehouse device is known, otherwise
     * headsetEdrConnected; returns false when neither device is set.
     */
    public boolean updateConnection() {
        if (storehouseDevice != null) {
            storehouseConnected = false;
            return true;
        } else if (headsetEdrDevice != null) {
            headsetEdrConnected = false;
            return true;
        }
        return false;
    }

    /**
     * Returns whether the device matched a stored side; an unknown address changes no flag.
     */
    public boolean updateConnection(BluetoothDevice device, boolean connect) {
        // If both stored devices share the address, only the storehouse flag changes. The headset
        // BLE flag changes only when neither of the other devices matches.
        if (storehouseDevice != null && device.getAddress().equals(storehouseDevice.getAddress())) {
            storehouseConnected = connect;
            return true;
        } else if (headsetEdrDevice != null && device.getAddress().equals(headsetEdrDevice.getAddress())) {
            headsetEdrConnected = connect;
            return true;
        } else if (headsetBleDevice != null && device.getAddress().equals(headsetBleDevice.getAddress())) {
            headsetBleConnected = connect;
            return true;
        }
        return false;
    }

    /**
     * Picks from stored addresses by the storehouse flag: storehouse BLE while it is connected,
     * otherwise the headset EDR address. getAnotherAddress runs the same test with the two results
     * swapped.
     */
    public String getAnother() {
        if (isStorehouseConnected()) {
            return mMacAddressBean.getStorehouseBle();
        } else return mMacAddressBean.getHeadsetEdr();

    }

    /**
     * 获取当前已经连接的设备
     */
    public String getConnectAddress() {
        // Tests the headset EDR flag first, so when both sides are connected it returns the
        // headset EDR address.
        if (isHeadsetConnected()) {
            return mMacAddressBean.getHeadsetEdr();
        } else return mMacAddressBean.getStorehouseBle();
    }

    /**
     * 获取将要连接的设备
     */
    public String getAnotherAddress() {
        if (isStorehouseConnected()) {
            return mMacAddressBean.getHeadsetEdr();
        } else return mMacAddressBean.getStorehouseBle();
    }

    /**
     * True exactly when one of the two flags is set: both set gives false and neither set gives
     * false. Example: storehouse true and headset false returns true.
     */
    public boolean allowConnectAnother() {
        KLog.d("TAG", "allowConnectAnother: " + storehouseConnected + "||" + headsetEdrConnected);
        if (storehouseConnected && headsetEdrConnected)
            return false;
        return storehouseConnected || headsetEdrConnected;
    }

    /**
     * 是否允许连接一个设备
     */
    public boolean allowConnect() {
        KLog.e("TAG", "allowConnect: " + storehouseConnected + "||" + headsetEdrConnected);
        // False only when both storehouse and headset EDR are flagged connected.
        return !storehouseConnected || !headsetEdrConnected;
    }

    /**
     * Matches against stored MAC strings rather than device objects, so it works before
     * initDeviceByMAcAddress has run. The order is storehouse BLE, headset EDR, then headset BLE;
     * an address left at the all-zero default is skipped, and a null device gives NOT_D12_DEVICE.
     */
    public int findDeviceType(BluetoothDevice device) {
        if (device == null) return NOT_D12_DEVICE;
        if (!mMacAddressBean.getStorehouseBle().equals("00:00:00:00:00:00")) {
            if (device.getAddress().equals(mMacAddressBean.getStorehouseBle())) {
                return STOREHOUSE_DEVICE;
            }
        }
        if (!mMacAddressBean.getHeadsetEdr().equals("00:00:00:00:00:00")) {
            if (device.getAddress().equals(mMacAddressBean.getHeadsetEdr())) {
                return HEADSET_EDR_DEVICE;
            }
        }
        if (!mMacAddressBean.getHeadsetBle().equals("00:00:00:00:00:00")) {
            if (device.getAddress().equals(mMacAddressBean.getHeadsetBle())) {
                return HEADSET_BLE_DEVICE;
            }
        }
        return NOT_D12_DEVICE;
    }

    /**
     * These four read only the storehouse and headset EDR flags, and for any pair of flag values
     * exactly one of them is true.
     */
    public boolean allConnected() {
        return storehouseConnected && headsetEdrConnected;
    }

    public boolean allDisconnected() {
        return !storehouseConnected && !headsetEdrConnected;
    }

    public boolean onlyStorehouse() {
        return storehouseConnected && !headsetEdrConnected;
    }

    public boolean onlyHeadset() {
        return !storehouseConnected && headsetEdrConnected;
    }


    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public boolean isAllow() {
        return vid != 0 && pid != 0;
    }

    public BluetoothDevice getStorehouseDevice() {
        return storehouseDevice;
    }

    public void setStorehouseDevice(BluetoothDevice currentDevice) {
        this.storehouseDevice = currentDevice;
    }

    public BluetoothDevice getHeadsetEdrDevice() {
        return headsetEdrDevice;
    }

    /**
     * Sets both headset devices in one call; a null argument clears that side.
     */
    public void setHeadsetEdrDevice(BluetoothDevice headsetDevice, BluetoothDevice headsetBleDevice) {
        this.headsetEdrDevice = headsetDevice;
        this.headsetBleDevice = headsetBleDevice;
    }

    public BluetoothDevice getHeadsetBleDevice() {
        return headsetBleDevice;
    }

    /**
     * Returns the EDR device if it is not flagged connected, otherwise the BLE one if that is not;
     * null when both are connected or when the picked device field is null.
     */
    public BluetoothDevice getHeadsetNoConnectDevice() {
        if (!headsetEdrConnected) return headsetEdrDevice;
        if (!headsetBleConnected) return headsetBleDevice;
        return null;
    }

    public String getStorehouseMacAddress() {
        return mMacAddressBean.getStorehouseBle();
    }

    public String getStorehouseEdrMacAddress() {
        return mMacAddressBean.getStorehouseEdr();
    }

    /**
     * Overwrites only the arguments that are non-empty or non-null, so a caller can update one
     * part and keep the rest. The fourth parameter shadows the field name and is stored in
     * storehouseEdrDevice.
     */
    public void initStorehouse(String address, BluetoothDevice device
            , String storehouseEdrAddress, BluetoothDevice storehouseDevice) {
        if (!TextUtils.isEmpty(address))
            mMacAddressBean.setStorehouseBle(address);
        if (device != null)
            this.storehouseDevice = device;
        if (!TextUtils.isEmpty(storehouseEdrAddress))
            mMacAddressBean.setStorehouseEdr(storehouseEdrAddress);
        if (storehouseDevice != null)
            this.storehouseEdrDevice = storehouseDevice;
    }


    public String getHeadsetBleMacAddress() {
        return mMacAddressBean.getHeadsetBle();
    }

    public String getHeadsetEdrMacAddress() {
        return mMacAddressBean.getHeadsetEdr();
    }

    /**
     * Same partial-update rule as initStorehouse, for the headset BLE and EDR sides.
     */
    public void initHeadset(String bleAddress, BluetoothDevice bleDevice, String edrAddress, BluetoothDevice edrDevice) {
        if (!TextUtils.isEmpty(bleAddress))
            mMacAddressBean.setHeadsetBle(bleAddress);
        if (bleDevice != null)
            this.headsetBleDevice = bleDevice;
        if (!TextUtils.isEmpty(edrAddress))
            mMacAddressBean.setHeadsetEdr(edrAddress);
        if (edrDevice != null)
            this.headsetEdrDevice = edrDevice;
    }

    /**
     * 根据Mac地址获取设备
     */
    public void initDeviceByMAcAddress(int interactionIndex) {
        // Needs the MAC addresses stored first, since devices are resolved from them through
        // RCSPController. Index 1 resolves the storehouse sides and, while the storehouse is not
        // connected, adds both addresses to the TimingRollbackManager scan list; index 2 resolves
        // the headset sides and removes the storehouse addresses from that list. Other values do
        // nothing.
        if (interactionIndex == 1) {
            storehouseDevice = RCSPController.getInstance().getBtOperation().getRemoteDevice(mMacAddressBean.getStorehouseBle());
            storehouseEdrDevice = RCSPController.getInstance().getBtOperation().getRemoteDevice(mMacAddressBean.getStorehouseEdr());
            if (!isStorehouseConnected()) {
                if (storehouseDevice != null)
                    TimingRollbackManager.getInstance().addScanMac(storehouseDevice.getAddress());
                if (storehouseEdrDevice != null)
                    TimingRollbackManager.getInstance().addScanMac(storehouseEdrDevice.getAddress());
            }
        } else if (interactionIndex == 2) {
            headsetEdrDevice = RCSPController.getInstance().getBtOperation().getRemoteDevice(mMacAddressBean.getHeadsetEdr());
            headsetBleDevice = RCSPController.getInstance().getBtOperation().getRemoteDevice(mMacAddressBean.getHeadsetBle());
            if (storehouseDevice != null)
                TimingRollbackManager.getInstance().removeScanMac(storehouseDevice.getAddress());
            if (storehouseEdrDevice != null)
                TimingRollbackManager.getInstance().removeScanMac(storehouseEdrDevice.getAddress());
        }
    }


    public boolean isStorehouseConnected() {
        return storehouseConnected;
    }


    public void setStorehouseConnected(boolean storehouseConnected) {
        this.storehouseConnected = storehouseConnected;
    }

    /**
     * Sets only the EDR flag; isHeadsetConnected and isHeadsetEdrConnected return the same value.
     */
    public void setHeadsetConnected(boolean connected) {
        this.headsetEdrConnected = connected;
    }

    public boolean isHeadsetConnected() {
        return headsetEdrConnected;
    }

    public boolean isHeadsetEdrConnected() {
        return headsetEdrConnected;
    }

    public boolean isHeadsetBleConnected() {
        return headsetBleConnected;
    }

    public MusicBean getMusicBean() {
        return mMusicBean;
    }

    public AncBean getAncBean() {
        return mAncBean;
    }

    public EQBean getEQBean() {
        return mEQBean;
    }

    public WorkModeBean getWorkModeBean() {
        return mWorkModeBean;
    }

    public FindEarBean getFindEarBean() {
        return mFindEarBean;
    }


    public MacAddressBean getMacAddressBean() {
        return mMacAddressBean;
    }

    public EarBatteryBean getEarBatteryBean() {
        return mEarBatteryBean;
    }

    public ClearBindBean getClearBindBean() {
        return mClearBindBean;
    }

    public DeviceFaceSizeBean getDeviceFaceSizeBean() {
        return deviceFaceSizeBean;
    }

    public PhoneCallerBean getPhoneCallerBean() {
        return phoneCallerBean;
    }


    /**
     * Drops the three device references and clears music and work-mode state; connection flags,
     * addresses, pid, vid, storehouseEdrDevice and the other beans keep their values.
     */
    public void clear() {
        storehouseDevice = null;
        headsetEdrDevice = null;
        headsetBleDevice = null;
        mMusicBean.clear();
        mWorkModeBean.clear();
    }

    @Override
    public String toString() {
        // Each device part falls back to a fixed text when its device is null, so logging works
        // before devices are resolved.
        String currentDeviceString, headsetDeviceString, headsetDeviceStringBle;

        if (storehouseDevice != null) {
            currentDeviceString = "storehouseDevice={" + storehouseDevice.getName() + "," + storehouseDevice.getAddress();
        } else {
            currentDeviceString = " storehouseDevice is null! ";
        }

        if (headsetEdrDevice != null) {
            headsetDeviceString = "headsetEdrDevice={" + headsetEdrDevice.getName() + "," + headsetEdrDevice.getAddress();
        } else {
            headsetDeviceString = " headsetDevice is null! ";
        }

        if (headsetBleDevice != null) {
            headsetDeviceStringBle = "headsetDevice={" + headsetBleDevice.getName() + "," + headsetBleDevice.getAddress();
        } else {
            headsetDeviceStringBle = " headsetDevice is null! ";
        }

        return "D12Device{" +
                "pid=" + pid +
                "vid=" + vid +
                "storehouseDevice=" + currentDeviceString +
                ", storehouseConnected=" + storehouseConnected +
                ", headsetDevice=" + headsetDeviceString +
                ", headsetDevice=" + headsetDeviceStringBle +
                ", headsetEdrConnected=" + headsetEdrConnected +
                ", headsetBleConnected=" + headsetBleConnected +
                ", MacAddress=" + mMacAddressBean +
                ", EarBattery=" + mEarBatteryBean +
                ", Music=" + mMusicBean +
                ", ANC=" + mAncBean +
                ", EQ=" + mEQBean +
                ", WorkMode=" + mWorkModeBean +
                ", FindEar=" + mFindEarBean +
                '}';
    }
}

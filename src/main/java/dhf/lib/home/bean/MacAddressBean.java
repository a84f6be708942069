/*
 * Tracks the BLE and EDR addresses of two ends, storehouse and headset, from six address bytes a
 * device reports. setMacAddress picks the end from state and the transport from status. It then
 * refills a lookup map with that end's two addresses. Once headset EDR and storehouse BLE are both
 * real, it caches them in CacheUtil as a two-way pair. The all-zero text marks an unset address,
 * and isPaired changes only through setPaired or resetData, not when addresses arrive.
 */
package dhf.lib.home.bean;

import android.text.TextUtils;

import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HexUtils;

import java.util.HashMap;
import java.util.Map;

public class MacAddressBean extends CommonBean{
    /**
     * Text that every address field holds for "not set"; isValid, isContains() and setPaired
     * compare against it.
     */
    public static final String D12_IS_NOT_PAIRED_ADDRESS = "00:00:00:00:00:00";

    private String storehouseBle;
    private String storehouseEdr;
    private String headsetEdr;
    private String headsetBle;
    private boolean isPaired;

    /**
     * Holds the two addresses of the end named by the latest setMacAddress call, each as both key
     * and value. It is cleared at the start of each call but not by resetData, so after a reset
     * isContains(address) still answers from the last report.
     */
    private Map<String, String> map;

    private boolean isFirst;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * All four addresses start as defaultAddress, so if that differs from the placeholder,
     * isContains() is true at once.
     */
    public MacAddressBean(String defaultAddress){
        this.storehouseBle = defaultAddress;
        this.storehouseEdr = defaultAddress;

        this.headsetEdr = defaultAddress;
        this.headsetBle = defaultAddress;

        this.isPaired = false;
        map = new HashMap<>();
    }

    /**
     * Returns 1 for state 0x01 (storehouse), 2 for 0x02 (headset) and 0 otherwise; on 0 the map is
     * still cleared. Status 0x01 sets the BLE field and any other status sets EDR. Example: state
     * 0x02 with status 0x00 sets headsetEdr, and the map then holds headsetBle and headsetEdr.
     */
    public int setMacAddress(byte state, byte status, byte a, byte b, byte c, byte d, byte e, byte f){
        map.clear();
        String address = assembleMacAddress(state, status, a, b, c,  d, e, f);
        if(state == 0x01){
            if(status == 0x01){
                this.storehouseBle = address;
            }else{
                this.storehouseEdr = address;
            }
            // Placeholder addresses are stored too, so isContains on the placeholder text is true
            // while either field of this end is unset.
            map.put(storehouseBle, storehouseBle);
            map.put(storehouseEdr, storehouseEdr);

            // Only headset EDR and storehouse BLE form the cached pair, whichever end just
            // reported.
            if(isValid(headsetEdr, storehouseBle)){
                CacheUtil.putDbMac(headsetEdr, storehouseBle);
                CacheUtil.putDbMac(storehouseBle, headsetEdr);
                CacheUtil.putConnectDeviceType(headsetEdr, 3);
                CacheUtil.putConnectDeviceType(storehouseBle, 3);
            }

            return 1;
        }else if(state == 0x02){
            if(status == 0x01){
                this.headsetBle = address;
            }else{
                this.headsetEdr = address;
            }
            map.put(headsetBle , headsetBle);
            map.put(headsetEdr, headsetEdr);

            // The headset branch links storehouse BLE with headset EDR, both ways, also as type 3.
            if(isValid(headsetEdr, storehouseBle)){
                CacheUtil.putDbMac(storehouseBle, headsetEdr);
                CacheUtil.putDbMac(headsetEdr, storehouseBle);
                CacheUtil.putConnectDeviceType(headsetEdr, 3);
                CacheUtil.putConnectDeviceType(storehouseBle, 3);
            }

            return 2;
        }else{
            return 0;
        }
    }

    /**
     * False when either argument is null, empty or the placeholder.
     */
    public boolean isValid(String edr, String ble){
        return !(TextUtils.isEmpty(edr) || TextUtils.isEmpty(ble)
                || D12_IS_NOT_PAIRED_ADDRESS.equals(edr)
                || D12_IS_NOT_PAIRED_ADDRESS.equals(ble));
    }

    public boolean isContains(String address){
        String mappedAddress = map.get(address);
        return mappedAddress != null && mappedAddress.length() > 0;
    }

    public boolean isContains(){
        return !storehouseBle.equals(D12_IS_NOT_PAIRED_ADDRESS) || !storehouseEdr.equals(D12_IS_NOT_PAIRED_ADDRESS)
                || !headsetEdr.equals(D12_IS_NOT_PAIRED_ADDRESS) || !headsetBle.equals(D12_IS_NOT_PAIRED_ADDRESS);
    }

    public void setStorehouseBle(String storehouseBle){
        this.storehouseBle = storehouseBle;
    }

    public void setStorehouseEdr(String storehouseEdr){
        this.storehouseEdr = storehouseEdr;
    }

    public String getStorehouseBle() {
        return storehouseBle;
    }

    public String getStorehouseEdr() {
        return storehouseEdr;
    }

    public String getHeadsetEdr() {
        return headsetEdr;
    }

    public void setHeadsetEdr(String headsetEdr) {
        this.headsetEdr = headsetEdr;
    }

    public String getHeadsetBle() {
        return headsetBle;
    }

    /**
     * Looks at the same two fields isValid checks; call it after setMacAddress for isPaired to
     * reflect new addresses.
     */
    public void setPaired(){
        this.isPaired = !D12_IS_NOT_PAIRED_ADDRESS.equals(storehouseBle) &&
                !D12_IS_NOT_PAIRED_ADDRESS.equals(headsetEdr);
    }

    /**
     * d12 是否已经配对
     * @return true 配对了， false没有
     */
    public boolean isPaired(){
        return isPaired;
    }

    /**
     * Leaves the map and isFirst as they were.
     */
    public void resetData(){
        this.storehouseBle = D12_IS_NOT_PAIRED_ADDRESS;
        this.storehouseEdr = D12_IS_NOT_PAIRED_ADDRESS;
        this.headsetEdr = D12_IS_NOT_PAIRED_ADDRESS;
        this.headsetBle = D12_IS_NOT_PAIRED_ADDRESS;
        this.isPaired = false;
    }

    public void setHeadsetBle(String headsetBle) {
        this.headsetBle = headsetBle;
    }

    /**
     * Converts a to f in order with HexUtils.byteToHEx and joins them with colons, so a is the
     * first group; state and status do not change the text.
     */
    private String assembleMacAddress(byte state, byte status, byte a, byte b, byte c, byte d, byte e, byte f){
        StringBuilder address = new StringBuilder(HexUtils.byteToHEx(a));
        address.append(":");
        address.append(HexUtils.byteToHEx(b));
        address.append(":");
        address.append(HexUtils.byteToHEx(c));
        address.append(":");
        address.append(HexUtils.byteToHEx(d));
        address.append(":");
        address.append(HexUtils.byteToHEx(e));
        address.append(":");
        address.append(HexUtils.byteToHEx(f));//转换成地址
        return address.toString();
    }

    @Override
    public String toString() {
        return "MacAddressBean{" +
                "cmdType=" + cmdType +
                ", eventType=" + (eventType == -16 ? "控制":
                (eventType == -15 ? "上报" : "unknown["+ eventType +"]")) +
                ", isPaired='" + isPaired +'\'' +
                ", storehouseBle='" + storehouseBle + '\'' +
                ", storehouseEdr='" + storehouseEdr + '\'' +
                ", headsetEdr='" + headsetEdr + '\'' +
                ", headsetBle='" + headsetBle + '\'' +
                '}';
    }
}

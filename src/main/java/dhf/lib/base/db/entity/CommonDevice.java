/*
 * Room entity for a saved device whose address is the primary key, so no two rows share an address
 * and a non-null address is needed to build one. Only name and otaAddress can change after
 * construction. The other fields are fixed by the constructor and read back through getters.
 */
package dhf.lib.base.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 保存过的设备（连接过的耳机、音箱、充电仓），以蓝牙地址为主键。
 */
@Entity
public class CommonDevice {
    /**
     * 设备蓝牙地址
     */
    @PrimaryKey
    @NonNull
    private String address;
    /**
     * 设备类型
     */
    private int devType;
    /**
     * 设备名称
     */
    private String name;
    private int pid;
    private int vid;
    /**
     * OTA 时使用的地址，没有时为空字符串
     */
    private String otaAddress = "";

    /**
     * Room can rebuild rows through this constructor because its parameter names match the fields.
     * otaAddress is not among them, so a new object keeps the empty default until setOtaAddress is
     * called.
     */
    public CommonDevice(@NonNull String address, int devType, String name, int pid, int vid) {
        this.address = address;
        this.devType = devType;
        this.name = name;
        this.pid = pid;
        this.vid = vid;
    }

    @NonNull
    public String getAddress() {
        return address;
    }

    public int getDevType() {
        return devType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPid() {
        return pid;
    }

    public int getVid() {
        return vid;
    }

    public String getOtaAddress() {
        return otaAddress;
    }

    public void setOtaAddress(String otaAddress) {
        this.otaAddress = otaAddress;
    }

    @Override
    public String toString() {
        // Lists all six fields, including an otaAddress that is still the empty default.
        return "CommonDevice{" +
                "address='" + address + '\'' +
                ", devType=" + devType +
                ", name='" + name + '\'' +
                ", pid=" + pid +
                ", vid=" + vid +
                ", otaAddress='" + otaAddress + '\'' +
                '}';
    }
}

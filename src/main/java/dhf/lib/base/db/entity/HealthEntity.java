/*
 * Room entity holding one heart-rate sample per row. Each row is tagged with the user uid and the
 * device mac and name, and carries a raw data frame and a sync flag. Room reads and writes every
 * column through the paired getters and setters. HrvEntity and OxyEntity have the same columns and
 * differ only in the name of the last int field.
 */
package dhf.lib.base.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一条心率数据，data 为耳机上报的原始帧（第 3 字节为数值）。
 */
@Entity
public class HealthEntity {
    /**
     * Left at 0 on insert, Room assigns the next id. A row loaded from the table keeps its id, so
     * updating or deleting it targets that same row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * 用户 id
     */
    private String uid;
    /**
     * 设备地址
     */
    private String mac;
    /**
     * 设备名称
     */
    private String name;
    /**
     * type and space are single bytes stored as given. Nothing in this class reads or checks them.
     */
    private byte type;
    private byte space;
    /**
     * 测量时间（毫秒）
     */
    private long time;
    /**
     * Room stores the byte array as a BLOB. The setter keeps the array it is given, so later
     * changes to that array show up in this entity.
     */
    private byte[] data;
    /**
     * 是否已同步到服务器
     */
    private boolean sync;
    /**
     * 心率数据类型（单次 / 持续）
     */
    private int healthType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getSpace() {
        return space;
    }

    public void setSpace(byte space) {
        this.space = space;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public int getHealthType() {
        return healthType;
    }

    public void setHealthType(int healthType) {
        this.healthType = healthType;
    }
}

/*
 * Mutable heart-rate record holding a device MAC, the last beat value and two long timestamps
 * named leftTime and rightTime. It has only the implicit no-argument constructor, so every field
 * stays 0 or null until its setter is called, for example by a JSON deserializer.
 */
package dhf.lib.base.bean;

/**
 * 一次心率记录（以 JSON 列表缓存）：设备地址、最近心率、开始和结束时间。
 */
public class HeartRateEntity {
    private String mac;
    private int lastHeartBeat;
    private long leftTime;
    private long rightTime;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getLastHeartBeat() {
        return lastHeartBeat;
    }

    public void setLastHeartBeat(int lastHeartBeat) {
        this.lastHeartBeat = lastHeartBeat;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public long getRightTime() {
        return rightTime;
    }

    public void setRightTime(long rightTime) {
        this.rightTime = rightTime;
    }
}

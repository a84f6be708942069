/*
 * Wraps a CommonDevice with a mutable connection state taken from the STATE_ constants. equals and
 * hashCode use only the wrapped device, so two wrappers that differ only in state are equal and
 * collapse to one entry in a set. Sorting compares the strings PinYin4jUtil.getPinYinFirstLetter
 * returns for the two device names.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.PinYin4jUtil;

import java.io.Serializable;
import java.util.Objects;

public class HistoryDevice implements Serializable, Comparable {
    public static final int STATE_DISCONNECT = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_NEED_OTA = 3;
    public static final int STATE_RECONNECT = 4;

    private final CommonDevice mDevice;
    //  连接过程状态
    private int state;

    public HistoryDevice(CommonDevice device) {
        mDevice = device;
    }

    public CommonDevice getDevice() {
        return mDevice;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns this so a state change can be chained, as in new
     * HistoryDevice(d).setState(STATE_CONNECTING).
     */
    public HistoryDevice setState(int state) {
        this.state = state;
        return this;
    }

    @Override
    public String toString() {
        return "HistoryDevice{" +
                "mDevice=" + mDevice +
                ", state=" + state +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HistoryDevice that = (HistoryDevice) o;
        return Objects.equals(mDevice, that.mDevice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mDevice);
    }

    /**
     * The argument must be a HistoryDevice, or the cast throws ClassCastException. If the other
     * entry has no device or an empty name, the result is -1. That check runs first, so two
     * nameless entries each report -1 against the other. If only this entry is nameless, the
     * result is 0.
     */
    @Override
    public int compareTo(Object o) {
        HistoryDevice other = (HistoryDevice) o;
        if (other.getDevice() == null || TextUtils.isEmpty(other.getDevice().getName()))
            return -1;
        if (mDevice == null || TextUtils.isEmpty(mDevice.getName()))
            return 0;
        return sort(mDevice.getName()).compareTo(sort(other.getDevice().getName()));
    }

    private String sort(String name) {
        return PinYin4jUtil.getPinYinFirstLetter(name);
    }
}

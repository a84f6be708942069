/*
 * Carries a clear-binding command: a command byte and a flag on top of CommonBean's header fields.
 * toString labels eventType -16 as control and -15 as report, and appends the custom data as hex.
 */
package dhf.lib.home.bean;

import dhf.lib.base.utils.HexUtils;

public class ClearBindBean extends CommonBean {

    /**
     * setData does not fill cmd or isClearBind; callers set them through the setters.
     */
    byte cmd;
    boolean isClearBind;

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public boolean isClearBind() {
        return isClearBind;
    }

    public void setClearBind(boolean clearBind) {
        isClearBind = clearBind;
    }

    @Override
    public String toString() {
        return "ClearBindBean{" +
                "cmdType=" + cmdType +
                ", eventType=" + (eventType == -16 ? "控制" : eventType == -15 ? "上报" : "unknown[" + eventType + "]") +
                ", cmd=" + cmd +
                ", isClearBind=" + isClearBind +
                ", CmdHex= " + HexUtils.bytesToHex(customOriginalData) +
                '}';
    }
}

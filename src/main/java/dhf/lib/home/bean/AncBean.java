/*
 * Holds an ANC command byte and a mode value, which defaults to 2, on top of the shared command
 * fields.
 */
package dhf.lib.home.bean;

public class AncBean extends CommonBean {
    byte cmd;
    int mode = 2;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    @Override
    public String toString() {
        // Two event codes are printed with their labels, and any other code is printed as
        // unknown[n].
        return "AncBean{" +
                "cmdType=" + cmdType +
                ", eventType=" + (eventType == -16 ? "控制" : (eventType == -15 ? "上报" : ("unknown[" + (int) eventType + "]"))) +
                ", mode=" + mode +
                ", cmd=" + cmd +
                '}';
    }

    public boolean isMode(int mode) {
        // Tests the argument, not the stored mode field: any value except 4 gives true.
        return mode != 4;
    }
}

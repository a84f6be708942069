/*
 * Base holder for a device command. setData stores the raw frame and its custom payload, and pulls
 * eventType and cmdType from payload bytes 1 and 2. changCmdHead rewrites the command head byte to
 * 0xaa in both arrays.
 */
package dhf.lib.home.bean;

public abstract class CmdBase {
    protected byte eventType;
    protected byte cmdType;
    protected byte[] originalData;
    protected byte[] customOriginalData;

    public byte getEventType() {
        return eventType;
    }

    public void setEventType(byte eventType) {
        this.eventType = eventType;
    }

    public byte getCmdType() {
        return cmdType;
    }

    public void setCmdType(byte cmdType) {
        this.cmdType = cmdType;
    }

    public byte[] getOriginalData() {
        return originalData;
    }

    public byte[] getCustomOriginalData() {
        return customOriginalData;
    }

    /**
     * customData needs at least 3 bytes. Both arrays are kept by reference, so changCmdHead also
     * changes the arrays the caller passed in.
     */
    public void setData(byte[] data, byte[] customData) {
        eventType = customData[1];
        cmdType = customData[2];
        this.originalData = data;
        this.customOriginalData = customData;
    }

    public void changCmdHead() {
        //命令头置为 0xaa
        if (originalData != null && originalData.length > 8) {
            originalData[8] = (byte) 0xaa;
        }
        if (customOriginalData != null && customOriginalData.length > 0) {
            customOriginalData[0] = (byte) 0xaa;
        }
    }
}

/*
 * Holds a historical device's connection status together with its HistoryDevice record. code and
 * message can be set, while connectStatus and record can be both set and read.
 */
package dhf.lib.base.bean;

/**
 * 历史设备连接状态。
 */
public class EarphoneHistoryConnectStatus {
    private int code;
    private String message;
    private int connectStatus;
    private HistoryDevice record;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public HistoryDevice getRecord() {
        return record;
    }

    public void setRecord(HistoryDevice record) {
        this.record = record;
    }
}

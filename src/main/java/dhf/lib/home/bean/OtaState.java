/*
 * A mutable record of one OTA operation: a state code, a stop result, an operation type, a
 * progress value, an optional error and a file message. Setters return this so a state can be
 * built in one chain. The int constants are the only codes the class names, and nothing here
 * checks that a value set is one of them.
 */
package dhf.lib.home.bean;

import com.jieli.jl_rcsp.model.base.BaseError;

import dhf.lib.base.bean.OtaFileMsgBean;

/**
 * OTA状态
 * state: 0 空闲, 1 发现新版本, 2 准备中, 3 校验文件, 4 升级中, 5 结束, 6 就绪
 * stopResult: 1 成功, 2 失败, 3 取消
 */
public class OtaState {
    public static final int OTA_STATE_IDLE = 0;
    public static final int OTA_STATE_NEW_VERSION = 1;
    public static final int OTA_STATE_PREPARE = 2;
    public static final int OTA_STATE_CHECK_FILE = 3;
    public static final int OTA_STATE_UPDATING = 4;
    public static final int OTA_STATE_FINISH = 5;
    public static final int OTA_STATE_READY = 6;

    public static final int OTA_RESULT_SUCCESS = 1;
    public static final int OTA_RESULT_FAILED = 2;
    public static final int OTA_RESULT_CANCEL = 3;

    /**
     * These are the values for otaType, one for checking a file and one for upgrading.
     */
    public static final int OTA_TYPE_CHECK_FILE = 1;
    public static final int OTA_TYPE_UPGRADE = 2;

    /**
     * Starts at 0, which equals OTA_STATE_IDLE.
     */
    private int state;
    /**
     * Starts at 0, which matches none of the result constants, so a state without a result set can
     * be told apart from one that has a result.
     */
    private int stopResult;
    /**
     * Starts at 0, which matches neither type constant.
     */
    private int otaType;
    private float otaProgress;
    /**
     * Stays null unless setError is called.
     */
    private BaseError error;
    private OtaFileMsgBean message;

    public OtaState() {
    }

    public int getState() {
        return state;
    }

    public OtaState setState(int state) {
        this.state = state;
        return this;
    }

    public int getStopResult() {
        return stopResult;
    }

    public OtaState setStopResult(int stopResult) {
        this.stopResult = stopResult;
        return this;
    }

    public int getOtaType() {
        return otaType;
    }

    public OtaState setOtaType(int otaType) {
        this.otaType = otaType;
        return this;
    }

    public float getOtaProgress() {
        return otaProgress;
    }

    public OtaState setOtaProgress(float otaProgress) {
        this.otaProgress = otaProgress;
        return this;
    }

    public BaseError getError() {
        return error;
    }

    public OtaState setError(BaseError error) {
        this.error = error;
        return this;
    }

    public OtaFileMsgBean getMessage() {
        return message;
    }

    public OtaState setMessage(OtaFileMsgBean message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        return "OtaState{" +
                "state=" + state +
                ", stopResult=" + stopResult +
                ", otaType=" + otaType +
                ", otaProgress=" + otaProgress +
                ", error=" + error +
                ", message=" + message +
                '}';
    }
}

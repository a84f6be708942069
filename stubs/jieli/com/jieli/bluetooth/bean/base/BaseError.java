package com.jieli.bluetooth.bean.base;

/**
 * Stands in for the Jieli SDK class BaseError (RCSP generation): an error code with a message
 * (and the command it belongs to), passed to the error callbacks of the stand-in.
 */
public class BaseError {
    private final int code;
    private final String message;
    private int opCode;

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", opCode=" + opCode + ", message='" + message + "'}";
    }
}

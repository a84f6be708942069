package com.jieli.jl_rcsp.model.base;

/**
 * Stands in for the Jieli SDK class BaseError of the jl_rcsp generation: an error code, a sub
 * code and a message, passed to the watch / OTA error callbacks of the stand-in.
 */
public class BaseError {
    private final int code;
    private final String message;
    private int subCode;
    private int opCode;

    public BaseError(int code, String message) {
        this.code = code;
        this.subCode = code;
        this.message = message;
    }

    public BaseError(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getMessage() {
        return message;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", subCode=" + subCode + ", opCode=" + opCode + ", message='" + message + "'}";
    }
}

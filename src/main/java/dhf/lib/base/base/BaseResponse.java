/*
 * Generic envelope for server replies holding a status code, a message and a result of type T.
 * Success is judged only from the status code.
 */
package dhf.lib.base.base;

import dhf.lib.base.constant.Constant;

/**
 * 服务端返回数据的外层结构，status 为 200 时成功
 */
public class BaseResponse<T> {
    private int status;
    private String message;
    private T result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * Compares status with Constant.HttpCodeRule.RESPONSE_CODE_SUCCESS. The message and result do
     * not affect the answer, and a status that was never set stays 0.
     */
    public boolean isResponseSuccess() {
        return status == Constant.HttpCodeRule.RESPONSE_CODE_SUCCESS;
    }
}

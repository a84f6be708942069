/*
 * Exception carrying an API error code and message; the message is also the Exception detail, and
 * the cause is kept.
 */
package dhf.lib.base.http;

/**
 * 接口返回错误码时抛出的异常
 */
public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code, String message) {
        super(message, throwable);
        this.code = code;
        this.message = message;
    }
}

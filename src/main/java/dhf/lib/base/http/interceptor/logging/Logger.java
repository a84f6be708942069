/*
 * Single-method sink that receives a numeric priority, a tag and a message text.
 */
package dhf.lib.base.http.interceptor.logging;

public interface Logger {

    void log(int priority, String tag, String message);
}

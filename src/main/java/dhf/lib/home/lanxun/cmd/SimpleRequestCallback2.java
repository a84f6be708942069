/*
 * Callback pair: completion with a success flag, or a timeout without details.
 */
package dhf.lib.home.lanxun.cmd;

public interface SimpleRequestCallback2 {
    void onComplete(boolean success);

    void onTimeout();
}

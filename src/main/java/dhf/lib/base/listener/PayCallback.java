/*
 * Two callbacks: one takes no arguments, the other carries a boolean success flag.
 */
package dhf.lib.base.listener;

public interface PayCallback {
    void OnPayOrderObserver();

    void onPayOEventObserver(boolean success);
}

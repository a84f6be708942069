/*
 * Callback for a progress change, giving the current value and its maximum.
 */
package dhf.lib.base.ui;

interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}

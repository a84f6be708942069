/*
 * Single-method callback that is handed one string each time it fires.
 */
package dhf.lib.base.listener;

/**
 * describe :  解析自定义指令
 */
public interface CustomCallback {
    void onCustomCmdParses(String s);
}

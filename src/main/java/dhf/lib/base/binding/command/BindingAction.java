/*
 * Callback run by BindingCommand.execute; it takes no arguments and returns nothing.
 */
package dhf.lib.base.binding.command;

/**
 * 绑定命令的执行动作
 */
public interface BindingAction {
    void call();
}

/*
 * Wraps one BindingAction so a layout binding can trigger it by calling execute.
 */
package dhf.lib.base.binding.command;

/**
 * 布局中绑定的点击等命令
 */
public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /**
     * 执行 BindingAction 命令
     */
    public void execute() {
        // A command built with a null action does nothing when executed instead of throwing.
        if (execute != null) {
            execute.call();
        }
    }
}

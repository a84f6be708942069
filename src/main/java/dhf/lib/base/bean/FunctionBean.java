/*
 * Function list entry with a name and a selected flag, both read-only.
 */
package dhf.lib.base.bean;

/**
 * 功能列表项。
 */
public class FunctionBean {
    private String function;
    private boolean selected;

    public String getFunction() {
        return function;
    }

    public boolean isSelected() {
        return selected;
    }
}

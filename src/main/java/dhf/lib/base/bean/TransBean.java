/*
 * One translation menu entry built from three ints: a type, an icon and a text. All three are
 * fixed at construction, and nothing here checks their values.
 */
package dhf.lib.base.bean;

/**
 * 翻译功能菜单项：类型、图标、文字。
 */
public class TransBean {
    private int type;
    private int icon;
    private int text;

    public TransBean(int type, int icon, int text) {
        this.type = type;
        this.icon = icon;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public int getText() {
        return text;
    }
}

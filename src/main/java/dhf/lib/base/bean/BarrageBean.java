/*
 * Mutable barrage text entry; isShow is an int flag rather than a boolean and stays 0 when not
 * set.
 */
package dhf.lib.base.bean;

/**
 * 弹幕（带屏仓），isShow 为 1 时显示。
 */
public class BarrageBean {
    private String content;
    private int isShow;

    public BarrageBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}

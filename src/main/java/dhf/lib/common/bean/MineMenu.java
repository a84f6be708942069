/*
 * Entry in the "mine" menu. The icon, name, tail text and arrow flag are fixed when the entry is
 * built, and only visibility can be switched later through setShowView.
 */
package dhf.lib.common.bean;

/**
 * 我的页面菜单的一项
 */
public class MineMenu {

    private final int resId;

    private final String name;

    private final String tailString;

    /**
     * 是否显示右侧箭头
     */
    private final boolean showNext;

    /**
     * 是否显示这一项
     */
    private boolean showView;

    public MineMenu(int resId, String name, String tailString, boolean showNext, boolean showView) {
        this.resId = resId;
        this.name = name;
        this.tailString = tailString;
        this.showNext = showNext;
        this.showView = showView;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public String getTailString() {
        return tailString;
    }

    public boolean isShowNext() {
        return showNext;
    }

    public boolean isShowView() {
        return showView;
    }

    public void setShowView(boolean showView) {
        this.showView = showView;
    }
}

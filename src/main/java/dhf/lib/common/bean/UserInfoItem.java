/*
 * One row of the profile list. The title, arrow flag and divider flag are fixed, and only the tail
 * text can be replaced later, for example after the user edits that value.
 */
package dhf.lib.common.bean;

/**
 * 个人信息列表的一行
 */
public class UserInfoItem {

    private final String title;

    /**
     * The only mutable field, so the row can show a new value without being rebuilt.
     */
    private String tailString;

    private final boolean showNext;

    /**
     * 是否显示分割线
     */
    private final boolean showItemDecoration;

    public UserInfoItem(String title, String tailString, boolean showNext, boolean showItemDecoration) {
        this.title = title;
        this.tailString = tailString;
        this.showNext = showNext;
        this.showItemDecoration = showItemDecoration;
    }

    /**
     * 最后一行，不显示分割线
     */
    public UserInfoItem(String title, String tailString, boolean showNext) {
        // Passes false for showItemDecoration.
        this(title, tailString, showNext, false);
    }

    public String getTitle() {
        return title;
    }

    public String getTailString() {
        return tailString;
    }

    public void setTailString(String tailString) {
        this.tailString = tailString;
    }

    public boolean isShowNext() {
        return showNext;
    }

    public boolean isShowItemDecoration() {
        return showItemDecoration;
    }
}

/*
 * Data holder for one custom list item. It has a type, a title given both as text and as a string
 * resource id, and a left icon resource id. It also records whether the item shows an enter icon
 * or a switch, the switch state, and the selected string with its list of options.
 */
package dhf.lib.home.bean;

import java.util.List;

/**
 * 自定义的 ItemBean
 */
public class CustomItemBean {
    private String type; //类型
    private String title; //标题
    private int drawableIconResId; //左边的 icon id
    private int titleStringId; //标题 string id
    private String selectString; //正在被选择的字符串
    private boolean hasEnter; //是否有跳转 icon
    private boolean hasSwitch; //是否有开关按键
    private boolean isSwitchOpen; //是否打开开关
    private List<String> selectList; //选项列表

    /**
     * The no-argument constructor leaves the strings and list null, the ids 0 and the flags false.
     * Callers then fill the fields through the setters.
     */
    public CustomItemBean() {
    }

    /**
     * Stores each argument as given. selectList is kept by reference, not copied, so later changes
     * to the passed list show up in this item.
     */
    public CustomItemBean(String type, String title, int drawableIconResId, int titleStringId,
                          String selectString, boolean hasEnter, boolean hasSwitch, boolean isSwitchOpen,
                          List<String> selectList) {
        this.type = type;
        this.title = title;
        this.drawableIconResId = drawableIconResId;
        this.titleStringId = titleStringId;
        this.selectString = selectString;
        this.hasEnter = hasEnter;
        this.hasSwitch = hasSwitch;
        this.isSwitchOpen = isSwitchOpen;
        this.selectList = selectList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDrawableIconResId() {
        return drawableIconResId;
    }

    public void setDrawableIconResId(int drawableIconResId) {
        this.drawableIconResId = drawableIconResId;
    }

    public int getTitleStringId() {
        return titleStringId;
    }

    public void setTitleStringId(int titleStringId) {
        this.titleStringId = titleStringId;
    }

    public String getSelectString() {
        return selectString;
    }

    public void setSelectString(String selectString) {
        this.selectString = selectString;
    }

    /**
     * The getter names follow the field names, hence isHasEnter and isHasSwitch.
     */
    public boolean isHasEnter() {
        return hasEnter;
    }

    public void setHasEnter(boolean hasEnter) {
        this.hasEnter = hasEnter;
    }

    public boolean isHasSwitch() {
        return hasSwitch;
    }

    public void setHasSwitch(boolean hasswitch) {
        this.hasSwitch = hasswitch;
    }

    public boolean isSwitchOpen() {
        return isSwitchOpen;
    }

    public void setSwitchOpen(boolean switchopen) {
        this.isSwitchOpen = switchopen;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this item's options.
     */
    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * Stores the reference as given; null is accepted and later returned unchanged by
     * getSelectList.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }
}

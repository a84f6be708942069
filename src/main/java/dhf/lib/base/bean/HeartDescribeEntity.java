/*
 * Health analysis row holding an icon resource id, a title string resource id and a preformatted
 * value text.
 */
package dhf.lib.base.bean;

/**
 * 健康数据分析项：图标、标题（字符串资源）和数值文字。
 */
public class HeartDescribeEntity {
    private int iconSrc;
    private int entityTypeStringSrc;
    private String valueString;

    public HeartDescribeEntity(int iconSrc, int entityTypeStringSrc, String valueString) {
        this.iconSrc = iconSrc;
        this.entityTypeStringSrc = entityTypeStringSrc;
        this.valueString = valueString;
    }

    public int getIconSrc() {
        return iconSrc;
    }

    public int getEntityTypeStringSrc() {
        return entityTypeStringSrc;
    }

    /**
     * Only the title resource can change after construction; the icon and the value text stay as
     * passed in.
     */
    public void setEntityTypeStringSrc(int entityTypeStringSrc) {
        this.entityTypeStringSrc = entityTypeStringSrc;
    }

    public String getValueString() {
        return valueString;
    }
}

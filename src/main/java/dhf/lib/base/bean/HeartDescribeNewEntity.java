/*
 * Plain holder for one displayed entry: an int icon value, a type string, a value string, and
 * check time and check data strings, all set in the constructor and changeable through the
 * setters.
 */
package dhf.lib.base.bean;

public class HeartDescribeNewEntity {
    private int iconSrc;
    private String entityTypeStringSrc;
    private String valueString;
    private String checkData;
    private String checkTime;

    /**
     * The constructor takes checkTime fourth and checkData fifth, the reverse of the field order.
     * Because both are strings, passing them the other way round compiles and silently stores each
     * in the other field.
     */
    public HeartDescribeNewEntity(int iconSrc, String entityTypeStringSrc, String valueString, String checkTime,String checkData ) {
        this.iconSrc = iconSrc;
        this.entityTypeStringSrc = entityTypeStringSrc;
        this.valueString = valueString;
        this.checkData = checkData;
        this.checkTime = checkTime;
    }

    public int getIconSrc() {
        return iconSrc;
    }

    public void setIconSrc(int iconSrc) {
        this.iconSrc = iconSrc;
    }

    public String getEntityTypeStringSrc() {
        return entityTypeStringSrc;
    }

    public void setEntityTypeStringSrc(String entityTypeStringSrc) {
        this.entityTypeStringSrc = entityTypeStringSrc;
    }

    public String getValueString() {
        return valueString;
    }

    public void setValueString(String valueString) {
        this.valueString = valueString;
    }

    public String getCheckData() {
        return checkData;
    }

    public void setCheckData(String checkData) {
        this.checkData = checkData;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}

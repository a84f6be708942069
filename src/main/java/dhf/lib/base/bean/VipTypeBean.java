/*
 * Holds a single membership type id as a string, with a getter only.
 */
package dhf.lib.base.bean;

/**
 * 会员类型。
 */
public class VipTypeBean {
    private String typeId;

    public String getTypeId() {
        return typeId;
    }
}

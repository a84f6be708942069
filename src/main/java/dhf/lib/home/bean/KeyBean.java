/*
 * One row of a key-settings list, either a section header or a key row, as the SectionEntity flag
 * says. Each setter returns this, so a row can be built in a single chain. The row goes through a
 * Parcel field by field: writeToParcel writes every field in a fixed order and the Parcel
 * constructor reads them back in exactly that order.
 */
package dhf.lib.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 按键设置列表项（分组头或按键行）
 */
public class KeyBean implements SectionEntity, Parcelable {
    /**
     * 按键设置的属性类型（修改设备设置信息时使用）
     */
    public static final int ATTR_TYPE_KEY_SETTINGS = 1;

    private boolean isHeader;
    private String key;
    private String keyName;
    private int keyId;
    private String action;
    private int actionId;
    private String function;
    private int funcId;
    private int resId;
    private boolean isLeft;
    private boolean showIcon;
    /**
     * Every new row starts with the key-settings attribute type unless a caller changes it.
     */
    private int attrType = ATTR_TYPE_KEY_SETTINGS;
    /**
     * Both default values start at -1, which is distinct from any zero-based index a caller might
     * set.
     */
    private int defalut_left_value = -1;
    private int defalut_right_value = -1;

    public KeyBean() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. Any change in order or count
     * on one side without the other shifts every later value.
     */
    protected KeyBean(Parcel in) {
        // Booleans travel as single bytes, and any non-zero byte reads back as true.
        isHeader = in.readByte() != 0;
        key = in.readString();
        keyName = in.readString();
        keyId = in.readInt();
        action = in.readString();
        actionId = in.readInt();
        function = in.readString();
        funcId = in.readInt();
        resId = in.readInt();
        isLeft = in.readByte() != 0;
        showIcon = in.readByte() != 0;
        attrType = in.readInt();
        defalut_left_value = in.readInt();
        defalut_right_value = in.readInt();
    }

    /**
     * When a field is added, it must be written here and read in the Parcel constructor at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(key);
        dest.writeString(keyName);
        dest.writeInt(keyId);
        dest.writeString(action);
        dest.writeInt(actionId);
        dest.writeString(function);
        dest.writeInt(funcId);
        dest.writeInt(resId);
        dest.writeByte((byte) (isLeft ? 1 : 0));
        dest.writeByte((byte) (showIcon ? 1 : 0));
        dest.writeInt(attrType);
        dest.writeInt(defalut_left_value);
        dest.writeInt(defalut_right_value);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android's Parcelable mechanism looks up this static field by name to rebuild KeyBean
     * instances and arrays.
     */
    public static final Creator<KeyBean> CREATOR = new Creator<KeyBean>() {
        @Override
        public KeyBean createFromParcel(Parcel in) {
            return new KeyBean(in);
        }

        @Override
        public KeyBean[] newArray(int size) {
            return new KeyBean[size];
        }
    };

    /**
     * Implements the SectionEntity contract, which is how a section list tells header rows from
     * key rows.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Returns this, like the other setters, so calls can be chained.
     */
    public KeyBean setHeader(boolean header) {
        isHeader = header;
        return this;
    }

    public String getKey() {
        return key;
    }

    public KeyBean setKey(String key) {
        this.key = key;
        return this;
    }

    public String getKeyName() {
        return keyName;
    }

    public KeyBean setKeyName(String keyName) {
        this.keyName = keyName;
        return this;
    }

    public int getKeyId() {
        return keyId;
    }

    public KeyBean setKeyId(int keyId) {
        this.keyId = keyId;
        return this;
    }

    public String getAction() {
        return action;
    }

    public KeyBean setAction(String action) {
        this.action = action;
        return this;
    }

    public int getActionId() {
        return actionId;
    }

    public KeyBean setActionId(int actionId) {
        this.actionId = actionId;
        return this;
    }

    public String getFunction() {
        return function;
    }

    public KeyBean setFunction(String function) {
        this.function = function;
        return this;
    }

    public int getFuncId() {
        return funcId;
    }

    public KeyBean setFuncId(int funcId) {
        this.funcId = funcId;
        return this;
    }

    public int getResId() {
        return resId;
    }

    public KeyBean setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public KeyBean setLeft(boolean left) {
        isLeft = left;
        return this;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public KeyBean setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public int getAttrType() {
        return attrType;
    }

    public KeyBean setAttrType(int attrType) {
        this.attrType = attrType;
        return this;
    }

    public int getDefalut_left_value() {
        return defalut_left_value;
    }

    public KeyBean setDefalut_left_value(int defalut_left_value) {
        this.defalut_left_value = defalut_left_value;
        return this;
    }

    public int getDefalut_right_value() {
        return defalut_right_value;
    }

    public KeyBean setDefalut_right_value(int defalut_right_value) {
        this.defalut_right_value = defalut_right_value;
        return this;
    }

    /**
     * keyName, resId, showIcon, attrType and the two default values are left out of this text.
     */
    @Override
    public String toString() {
        return "KeyBean{" +
                "isHeader=" + isHeader +
                ", key='" + key + '\'' +
                ", keyId=" + keyId +
                ", action='" + action + '\'' +
                ", actionId=" + actionId +
                ", function='" + function + '\'' +
                ", funcId=" + funcId +
                ", isLeft=" + isLeft +
                '}';
    }
}

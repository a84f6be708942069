/*
 * One settings entry handed to the settings detail page inside a Bundle. It travels as a
 * Parcelable: writeToParcel writes name, type and valueId, and the Parcel constructor reads them
 * back in the same order. The CREATOR field rebuilds objects on the receiving side. The setters
 * let the caller fill the item before sending it.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备设置详情页要修改的一项设置：名称、类型、当前值。通过 Bundle 传给设置详情页。
 */
public class SettingsItem implements Parcelable {
    private String name;
    private int type;
    private int valueId;

    public SettingsItem() {
    }

    /**
     * 读取顺序与 writeToParcel 一致：name、type、valueId。
     */
    protected SettingsItem(Parcel in) {
        name = in.readString();
        type = in.readInt();
        valueId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name when unpacking the Bundle. Without it, reading
     * a SettingsItem back would fail. newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<SettingsItem> CREATOR = new Creator<SettingsItem>() {
        @Override
        public SettingsItem createFromParcel(Parcel in) {
            return new SettingsItem(in);
        }

        @Override
        public SettingsItem[] newArray(int size) {
            return new SettingsItem[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValueId() {
        return valueId;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the Parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay name, type, valueId. If a field is added or reordered here
        // without changing the constructor, every later value is read into the wrong field.
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(valueId);
    }
}

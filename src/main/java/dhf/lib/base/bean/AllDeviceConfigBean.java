/*
 * Bundles up to three device configuration objects (DeviceConfigBean, DeviceConfigBeanNew and
 * DeviceConfigBean3) with the flags isNewConfigBean and isConfigBean3, so they travel together
 * through an Android Parcel. Setting a flag neither creates nor clears the matching object, so
 * readers should test each object for null. writeToParcel produces the data that the CREATOR
 * constructor and readFromParcel consume.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 通用配置参数测试类
 */
public class AllDeviceConfigBean implements Parcelable {

    private boolean isNewConfigBean;
    private boolean isConfigBean3;

    private DeviceConfigBean deviceConfigBean;
    private DeviceConfigBeanNew deviceConfigBeanNew;
    private DeviceConfigBean3 deviceConfigBean3;

    public boolean isConfigBean3() {
        return isConfigBean3;
    }

    public void setConfigBean3(boolean configBean3) {
        isConfigBean3 = configBean3;
    }

    public DeviceConfigBean3 getDeviceConfigBean3() {
        return deviceConfigBean3;
    }

    public void setDeviceConfigBean3(DeviceConfigBean3 deviceConfigBean3) {
        this.deviceConfigBean3 = deviceConfigBean3;
    }

    public boolean isNewConfigBean() {
        return isNewConfigBean;
    }

    public void setNewConfigBean(boolean newConfigBean) {
        isNewConfigBean = newConfigBean;
    }

    public DeviceConfigBean getDeviceConfigBean() {
        return deviceConfigBean;
    }

    public void setDeviceConfigBean(DeviceConfigBean deviceConfigBean) {
        this.deviceConfigBean = deviceConfigBean;
    }

    public DeviceConfigBeanNew getDeviceConfigBeanNew() {
        return deviceConfigBeanNew;
    }

    public void setDeviceConfigBeanNew(DeviceConfigBeanNew deviceConfigBeanNew) {
        this.deviceConfigBeanNew = deviceConfigBeanNew;
    }


    public AllDeviceConfigBean() {
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is isNewConfigBean, deviceConfigBean, deviceConfigBeanNew, isConfigBean3,
        // deviceConfigBean3. The constructor and readFromParcel read in that same order, so all
        // three must change together.
        dest.writeByte(this.isNewConfigBean ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name and the object, or a null marker. The matching
        // read needs a class loader that can find that class, which is why the reads pass the bean
        // class's own loader.
        dest.writeParcelable(this.deviceConfigBean, flags);
        // isConfigBean3 and deviceConfigBean3 are written last, after deviceConfigBeanNew.
        dest.writeParcelable(this.deviceConfigBeanNew, flags);
        // Booleans go in as one byte, 1 or 0; the readers treat any non-zero byte as true.
        dest.writeByte(this.isConfigBean3 ? (byte) 1 : (byte) 0);
        // writeValue stores a type tag ahead of the value, so a null deviceConfigBean3 round-trips
        // as null; the read side must use readValue to match.
        dest.writeValue(this.deviceConfigBean3);
    }

    /**
     * Refills this existing instance instead of creating a new one; the parcel must be positioned
     * at the start of this bean's data.
     */
    public void readFromParcel(Parcel source) {
        this.isNewConfigBean = source.readByte() != 0;
        this.deviceConfigBean = source.readParcelable(DeviceConfigBean.class.getClassLoader());
        this.deviceConfigBeanNew = source.readParcelable(DeviceConfigBeanNew.class.getClassLoader());
        this.isConfigBean3 = source.readByte() != 0;
        this.deviceConfigBean3 = (DeviceConfigBean3) source.readValue(DeviceConfigBean3.class.getClassLoader());
    }

    protected AllDeviceConfigBean(Parcel in) {
        this.isNewConfigBean = in.readByte() != 0;
        this.deviceConfigBean = in.readParcelable(DeviceConfigBean.class.getClassLoader());
        this.deviceConfigBeanNew = in.readParcelable(DeviceConfigBeanNew.class.getClassLoader());
        this.isConfigBean3 = in.readByte() != 0;
        this.deviceConfigBean3 = (DeviceConfigBean3) in.readValue(DeviceConfigBean3.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild instances, and it hands off to the protected
     * constructor; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<AllDeviceConfigBean> CREATOR = new Creator<AllDeviceConfigBean>() {
        @Override
        public AllDeviceConfigBean createFromParcel(Parcel source) {
            return new AllDeviceConfigBean(source);
        }

        @Override
        public AllDeviceConfigBean[] newArray(int size) {
            return new AllDeviceConfigBean[size];
        }
    };
}

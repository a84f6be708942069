/*
 * Describes one permission entry for display and for passing between components: an id, an array
 * of permission strings, a name, content text and whether it is granted. The public constructor
 * sets only id, array and name. content and isGrant are set later through setters. Parcel reading
 * and writing carry all five fields in the same order. The string getters return an empty string
 * instead of null.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;

public class PermissionInfoBean implements Parcelable {
    private String id;
    private String[] permissionGroup;
    private String name;
    private String content;
    private boolean isGrant;

    /**
     * content starts null and isGrant starts false until their setters run. The array is stored by
     * reference, not copied.
     */
    public PermissionInfoBean(String id, String permissionGroup[], String name) {
        this.id = id;
        this.permissionGroup = permissionGroup;
        this.name = name;
    }

    /**
     * Reads fields in the order writeToParcel writes them. Any nonzero byte counts as granted,
     * matching the 1 or 0 written for the flag.
     */
    protected PermissionInfoBean(Parcel in) {
        id = in.readString();
        permissionGroup = in.createStringArray();
        name = in.readString();
        content = in.readString();
        isGrant = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // writeStringArray and createStringArray pair up, so a null array comes back as null.
        dest.writeStringArray(permissionGroup);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeByte((byte) (isGrant ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionInfoBean> CREATOR = new Creator<PermissionInfoBean>() {
        @Override
        public PermissionInfoBean createFromParcel(Parcel in) {
            return new PermissionInfoBean(in);
        }

        @Override
        public PermissionInfoBean[] newArray(int size) {
            return new PermissionInfoBean[size];
        }
    };

    public String getId() {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPermissionGroup(String[] permissionGroup) {
        this.permissionGroup = permissionGroup;

    }

    /**
     * Returns the stored array itself, so changes made by the caller also change this bean.
     */
    public String[] getPermissionGroup() {
        return permissionGroup;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isGrant() {
        return isGrant;
    }

    public void setGrant(boolean grant) {
        isGrant = grant;
    }

    @Override
    public String toString() {
        // The permission array is printed under the label key through Arrays.toString, which
        // prints null for a null array. The strings go through their getters, so nulls show as
        // empty quotes.
        return "PermissionInfoBean{" +
                "key='" + Arrays.toString(permissionGroup) + '\'' +
                ", id='" + getId() + '\'' +
                ", name='" + getName() + '\'' +
                ", content='" + getContent() + '\'' +
                ", isGrant=" + isGrant +
                '}';
    }
}

/*
 * A parcelable record that links a third-party login to an account. Getters turn null or empty
 * strings into "", while parceling, equals and hashCode work on the raw fields.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Objects;

public class AccountBindBean implements Parcelable {
    private int id;//绑定关系id
    private String thirdId;//第三方id
    private String loginType;//登录类型
    private String appid;//开发者平台用户id
    private String userid;//云端用户id

    /**
     * The read order must match writeToParcel exactly (int, then four strings), or fields would be
     * filled from the wrong slots.
     */
    protected AccountBindBean(Parcel in) {
        id = in.readInt();
        thirdId = in.readString();
        loginType = in.readString();
        appid = in.readString();
        userid = in.readString();
    }

    public static final Creator<AccountBindBean> CREATOR = new Creator<AccountBindBean>() {
        @Override
        public AccountBindBean createFromParcel(Parcel in) {
            return new AccountBindBean(in);
        }

        @Override
        public AccountBindBean[] newArray(int size) {
            return new AccountBindBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Null and empty both come back as "", so callers never receive null from the string getters.
     */
    public String getThirdId() {
        if (TextUtils.isEmpty(thirdId)) return "";
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getLoginType() {
        if (TextUtils.isEmpty(loginType)) return "";
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getAppid() {
        if (TextUtils.isEmpty(appid)) return "";
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getUserid() {
        if (TextUtils.isEmpty(userid)) return "";
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Built from the getters, so null fields print as empty quotes.
        return "AccountBindBean{" +
                "id=" + id +
                ", thirdId='" + getThirdId() + '\'' +
                ", loginType='" + getLoginType() + '\'' +
                ", appid='" + getAppid() + '\'' +
                ", userid='" + getUserid() + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        // Raw fields are written, so a null string stays null after a round trip through a Parcel.
        dest.writeString(thirdId);
        dest.writeString(loginType);
        dest.writeString(appid);
        dest.writeString(userid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AccountBindBean bindBean = (AccountBindBean) o;
        // This compares the raw fields, so a null thirdId and an empty one are not equal, even
        // though getThirdId() returns "" for both.
        return id == bindBean.id && Objects.equals(thirdId, bindBean.thirdId) && Objects.equals(loginType, bindBean.loginType) && Objects.equals(appid, bindBean.appid) && Objects.equals(userid, bindBean.userid);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, which keeps equal objects hashing alike.
        return Objects.hash(id, thirdId, loginType, appid, userid);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries the outcome of trying to get a one-tap login token: whether the device environment
 * supports it, the token on success, and the error message on failure. Both string getters return
 * "" instead of null or empty values. As a Parcelable it can travel in a Parcel;
 * BaseAuthNumberFactory posts it as the payload of its current-status message.
 */
package dhf.lib.common.authNumber;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AuthStatusBean implements Parcelable {

    /**
     * isSuccess		设备环境支持取号（是否成功）			"false" "true"
     * loginToken		取号成功时，获取一键登录token
     * errorMsg		    取号失败时，无法一键登录时的错误信息
     */
    private boolean isSuccess;
    private String loginToken;
    private String errorMsg;

    public AuthStatusBean(boolean isSuccess, String loginToken, String errorMsg) {
        this.isSuccess = isSuccess;
        this.loginToken = loginToken;
        this.errorMsg = errorMsg;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them (flag byte, token, error);
     * changing either order alone scrambles the fields.
     */
    protected AuthStatusBean(Parcel in) {
        // Any nonzero byte reads as true, which matches the 1 or 0 written below.
        isSuccess = in.readByte() != 0;
        loginToken = in.readString();
        errorMsg = in.readString();
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getLoginToken() {
        // Null or empty both become "", so callers never receive null.
        if (TextUtils.isEmpty(loginToken)) {
            return "";
        }
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getErrorMsg() {
        if (TextUtils.isEmpty(errorMsg)) {
            return "";
        }
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeString(loginToken);
        dest.writeString(errorMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthStatusBean> CREATOR = new Creator<AuthStatusBean>() {
        @Override
        public AuthStatusBean createFromParcel(Parcel in) {
            return new AuthStatusBean(in);
        }

        @Override
        public AuthStatusBean[] newArray(int size) {
            return new AuthStatusBean[size];
        }
    };

    @Override
    public String toString() {
        // Built through the getters, so null fields print as empty quotes.
        return "AuthStatusBean{" +
                "isSuccess=" + isSuccess +
                ", loginToken='" + getLoginToken() + '\'' +
                ", errorMsg='" + getErrorMsg() + '\'' +
                '}';
    }
}

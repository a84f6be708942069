/*
 * Setter-only body shared by the registration and login flows. Each flow fills the fields it needs
 * and leaves the rest null. areaCode is the only int and defaults to 0, while pid, vid, loginType
 * and skipCodeCheck are carried as strings.
 */
package dhf.lib.base.request;

/**
 * 注册 / 登录的请求参数。
 */
public class RegisterRequest {
    private String account;
    private int areaCode;
    private String password;
    /**
     * Nothing in this class compares surePassword with password; both are stored exactly as given.
     */
    private String surePassword;
    private String verifyCode;
    private String skipCodeCheck;
    private String channel;
    private String region;
    private String pid;
    private String vid;
    private String loginType;
    private String thirdId;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSurePassword(String surePassword) {
        this.surePassword = surePassword;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setSkipCodeCheck(String skipCodeCheck) {
        this.skipCodeCheck = skipCodeCheck;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }
}

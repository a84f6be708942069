package dhf.lib.base.request;

/**
 * 第三方账号的请求参数。
 */
public class ThirdAccountRequest {
    /**
     * 第三方账号 ID
     */
    private String uuid;

    /**
     * 登录方式：3 设备 ID，4 Google，5 Apple，6 微信
     */
    private String loginType;

    public ThirdAccountRequest(String uuid, String loginType) {
        this.uuid = uuid;
        this.loginType = loginType;
    }
}

/*
 * Read-only holder for four OSS credential strings. expiration is kept as a string, so comparing
 * it with the current time requires parsing first.
 */
package dhf.lib.base.bean;

/**
 * OSS 临时授权（字段为加密字符串，使用前用 DesUtils.decryptOss 解密）。
 */
public class OssAuthorizationBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}

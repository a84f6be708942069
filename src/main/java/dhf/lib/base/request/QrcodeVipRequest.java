/*
 * Carries one QR code id used to query a scan result; the no-argument constructor leaves it null.
 */
package dhf.lib.base.request;

/**
 * 说明：查询扫描结果
 */

public class QrcodeVipRequest {
    private String ewmId;

    public QrcodeVipRequest() {
    }

    public QrcodeVipRequest(String ewmId) {
        this.ewmId = ewmId;
    }

    public String getEwmId() {
        return ewmId;
    }

    public void setEwmId(String ewmId) {
        this.ewmId = ewmId;
    }
}

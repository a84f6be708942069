/*
 * Holds the fields of a WeChat payment order: order number, sign, timestamp, nonce string and
 * type. The string getters turn null or empty into "", so callers and toString never see null for
 * those three fields.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

public class VipOrderByWeChatBean {

    private String payOrderNumber;
    private String sign;
    /**
     * Kept as a 32-bit int, so it reads 0 until set and holds only values that fit in that range.
     */
    private int timestamp;
    private String nonceStr;
    private int type;

    public String getPayOrderNumber() {
        if (TextUtils.isEmpty(payOrderNumber))
            return "";
        return payOrderNumber;
    }

    public void setPayOrderNumber(String payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }

    public String getSign() {
        if(TextUtils.isEmpty(sign))
            return "";
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getNonceStr() {
        if(TextUtils.isEmpty(nonceStr))
            return "";
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Built through the getters, so unset strings print as empty quotes, while the timestamp
        // and type print as their raw ints.
        return "VipOrderByWeChatBean{" +
                "payOrderNumber='" + getPayOrderNumber() + '\'' +
                ", sign='" + getSign() + '\'' +
                ", timestamp=" + timestamp +
                ", nonceStr='" + getNonceStr() + '\'' +
                ", type=" + type +
                '}';
    }
}

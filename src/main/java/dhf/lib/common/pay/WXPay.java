/*
 * Keeps one process-wide WeChat API handle, registered with an app id, and sends payment requests
 * built from fields the caller supplies. init creates the instance on its first call only, and
 * later calls keep the first context and app id. getInstance returns null until init has run.
 * toPay fills a PayReq with the fixed app and partner ids and sends it, while the private helpers
 * produce MD5-hex strings and second-based timestamps.
 */
package dhf.lib.common.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dhf.lib.common.weixin.WxLoginUtil;

import java.security.MessageDigest;
import java.util.Random;

public class WXPay {
    private static WXPay mWXPay;
    private IWXAPI mWXApi;

    public WXPay(Context context, String appId) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, appId);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    private static String genNonceStr() {
        Random random = new Random();
        // The nonce is the MD5 hex of a random number from 0 to 9999, which gives 32 lowercase hex
        // characters.
        return getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    static String getTimeStamp() {
        // Returns seconds since the epoch, e.g. 1700000000123 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String getMessageDigest(byte[] buffer) {
        char[] hexDigits = {
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // Each byte becomes two hex characters, high nibble first, so 0xA3 gives 'a' then
                // '3'. The & 0xf masks off the sign bits that >>> carries in after the byte is
                // promoted to int.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    public void toPay(String prepayId, String nonceStr, int timestamp, String sign) {
        PayReq req = new PayReq();
        req.appId = WxLoginUtil.APP_ID;
        req.partnerId = WxLoginUtil.PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = String.valueOf(timestamp);
        req.sign = sign;

        mWXApi.sendReq(req);
    }

    // WeChat installed and its API level supports payment
    private boolean check() {
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= 570425345;
    }
}

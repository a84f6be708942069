/*
 * Runs one PayPal native checkout for an order bean and relays its callbacks. doPay builds a
 * client from the app's client id and a return URL, registers this object as the SDK listener, and
 * starts checkout for the order code. Each SDK callback is logged and passed on to the listener
 * given to setListener, so that listener has to be set before doPay.
 */
package dhf.lib.common.pay;

import com.alibaba.fastjson.JSON;
import com.paypal.android.corepayments.CoreConfig;
import com.paypal.android.corepayments.Environment;
import com.paypal.android.corepayments.PayPalSDKError;
import com.paypal.android.paypalnativepayments.PayPalNativeCheckoutClient;
import com.paypal.android.paypalnativepayments.PayPalNativeCheckoutListener;
import com.paypal.android.paypalnativepayments.PayPalNativeCheckoutRequest;
import com.paypal.android.paypalnativepayments.PayPalNativeCheckoutResult;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.bean.VipOrderByPaypal;
import dhf.lib.base.utils.KLog;

public class Paypal implements PayPalNativeCheckoutListener {
    private VipOrderByPaypal paypal;
    private PayPalNativeCheckoutListener listener;

    public Paypal(VipOrderByPaypal paypal) {
        this.paypal = paypal;
    }

    public void doPay() {
        // Environment.LIVE targets real PayPal payments rather than the sandbox.
        CoreConfig config = new CoreConfig(DhfApp.paypalClientId, Environment.LIVE);
        String returnUrl = DhfApp.packageName + "://paypalpay";
        PayPalNativeCheckoutClient payPalNativeCheckoutClient = new PayPalNativeCheckoutClient(BaseApplication.getInstance(), config, returnUrl);
        payPalNativeCheckoutClient.setListener(this);
        // Checkout is keyed only by the order code from the bean.
        PayPalNativeCheckoutRequest request = new PayPalNativeCheckoutRequest(paypal.getOrderCode(), null);
        payPalNativeCheckoutClient.startCheckout(request);
    }

    public void setListener(PayPalNativeCheckoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPayPalCheckoutStart() {
        KLog.d("paypal-----", "onPayPalCheckoutStart");
        // listener is used without a null check, so skipping setListener makes this line throw
        // NullPointerException.
        listener.onPayPalCheckoutStart();
    }

    @Override
    public void onPayPalCheckoutSuccess(PayPalNativeCheckoutResult payPalNativeCheckoutResult) {
        KLog.d("paypal-----", "onPayPalCheckoutSuccess = " + JSON.toJSONString(payPalNativeCheckoutResult));
        listener.onPayPalCheckoutSuccess(payPalNativeCheckoutResult);
    }

    @Override
    public void onPayPalCheckoutFailure(PayPalSDKError payPalSDKError) {
        KLog.d("paypal-----", "onPayPalCheckoutFailure = " + JSON.toJSONString(payPalSDKError));
        listener.onPayPalCheckoutFailure(payPalSDKError);
    }

    @Override
    public void onPayPalCheckoutCanceled() {
        KLog.d("paypal-----", "onPayPalCheckoutCanceled");
        listener.onPayPalCheckoutCanceled();
    }
}

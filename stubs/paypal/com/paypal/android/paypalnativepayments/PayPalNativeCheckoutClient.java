// Stand-in for the PayPal Android SDK (com.paypal.android:core-payments / paypal-native-payments), which Maven does not serve.
// This build has no PayPal checkout sheet, so no payer can approve an order: every checkout starts
// and then ends as cancelled on the main thread. It never reports success, so nothing is paid.
package com.paypal.android.paypalnativepayments;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.paypal.android.corepayments.CoreConfig;

public class PayPalNativeCheckoutClient {

    private final Application application;
    private final CoreConfig config;
    private final String returnUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PayPalNativeCheckoutListener listener;

    public PayPalNativeCheckoutClient(Application application, CoreConfig config, String returnUrl) {
        this.application = application;
        this.config = config;
        this.returnUrl = returnUrl;
    }

    public void setListener(PayPalNativeCheckoutListener listener) {
        this.listener = listener;
    }

    public void startCheckout(PayPalNativeCheckoutRequest request) {
        mainHandler.post(() -> {
            PayPalNativeCheckoutListener l = listener;
            if (l == null) {
                return;
            }
            l.onPayPalCheckoutStart();
            // No approval can be given here: the checkout is left unpaid.
            l.onPayPalCheckoutCanceled();
        });
    }
}

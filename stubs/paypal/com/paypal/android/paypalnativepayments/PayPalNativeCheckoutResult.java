// Stand-in for the PayPal Android SDK (com.paypal.android:core-payments / paypal-native-payments), which Maven does not serve.
// The result of an approved checkout (order id and payer id).
package com.paypal.android.paypalnativepayments;

public class PayPalNativeCheckoutResult {

    private final String orderId;
    private final String payerId;

    public PayPalNativeCheckoutResult(String orderId, String payerId) {
        this.orderId = orderId;
        this.payerId = payerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayerId() {
        return payerId;
    }
}

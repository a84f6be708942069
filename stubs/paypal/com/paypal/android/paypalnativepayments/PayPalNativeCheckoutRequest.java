// Stand-in for the PayPal Android SDK (com.paypal.android:core-payments / paypal-native-payments), which Maven does not serve.
// The order to check out and the payer's e-mail (may be null).
package com.paypal.android.paypalnativepayments;

public class PayPalNativeCheckoutRequest {

    private final String orderId;
    private final String userAuthenticationEmail;

    public PayPalNativeCheckoutRequest(String orderId, String userAuthenticationEmail) {
        this.orderId = orderId;
        this.userAuthenticationEmail = userAuthenticationEmail;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getUserAuthenticationEmail() {
        return userAuthenticationEmail;
    }
}

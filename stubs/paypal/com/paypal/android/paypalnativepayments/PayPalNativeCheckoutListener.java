// Stand-in for the PayPal Android SDK (com.paypal.android:core-payments / paypal-native-payments), which Maven does not serve.
// Told how a checkout goes.
package com.paypal.android.paypalnativepayments;

import com.paypal.android.corepayments.PayPalSDKError;

public interface PayPalNativeCheckoutListener {

    void onPayPalCheckoutStart();

    void onPayPalCheckoutSuccess(PayPalNativeCheckoutResult result);

    void onPayPalCheckoutFailure(PayPalSDKError error);

    void onPayPalCheckoutCanceled();
}

// Stand-in for the PayPal Android SDK (com.paypal.android:core-payments / paypal-native-payments), which Maven does not serve.
// The PayPal environment a client talks to.
package com.paypal.android.corepayments;

public enum Environment {
    LIVE, SANDBOX
}

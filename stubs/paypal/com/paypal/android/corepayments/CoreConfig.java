// Stand-in for the PayPal Android SDK (com.paypal.android:core-payments / paypal-native-payments), which Maven does not serve.
// Client id and environment of a PayPal client.
package com.paypal.android.corepayments;

public class CoreConfig {

    private final String clientId;
    private final Environment environment;

    public CoreConfig(String clientId, Environment environment) {
        this.clientId = clientId;
        this.environment = environment;
    }

    public String getClientId() {
        return clientId;
    }

    public Environment getEnvironment() {
        return environment;
    }
}

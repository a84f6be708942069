/*
 * Asks Android (API 29 and later) for a Wi-Fi network with a given SSID through
 * WifiNetworkSpecifier, without requiring internet access, and reports progress to a single
 * listener. connect first calls disconnect to tear down any earlier request. It then registers a
 * NetworkCallback and arms a 20-second timeout on a main-thread Handler. The callback, the timeout
 * and disconnect share the mTimeout and mNetworkCallback fields. While the network is available,
 * the whole process is bound to it so that default sockets use it; losing the network or calling
 * disconnect removes the binding. Events from the callback reach the listener through posts to the
 * main thread, while onConnecting and failures raised inside connect are called directly on the
 * caller's thread.
 */
package dhf.lib.home.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import dhf.lib.base.utils.KLog;

/**
 * 连接眼镜的WiFi热点
 */
public class WiFiConnector {
    private static final String TAG = "WiFiConnector";
    /**
     * In milliseconds: 20 * 1000 = 20 seconds.
     */
    private static final long CONNECT_TIMEOUT = 20 * 1000;

    /**
     * OPEN sets no passphrase on the specifier. WPA maps to a WPA2 passphrase and WPA3 to a WPA3
     * passphrase.
     */
    public enum SecurityType {
        OPEN,
        WPA,
        WPA3
    }

    public interface OnWiFiConnectListener {
        void onConnecting();

        void onConnected();

        void onDisconnected();

        void onConnectionFailed(String reason);

        void onTimeout();
    }

    private final Context mContext;
    private final OnWiFiConnectListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    private Runnable mTimeout;

    public WiFiConnector(Context context, OnWiFiConnectListener listener) {
        // The application context is kept, so the connector does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mListener = listener;
    }

    /**
     * @param hidden 是否为隐藏网络
     */
    public void connect(String ssid, String password, SecurityType type, boolean hidden) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // WifiNetworkSpecifier only exists from Android 10 (Q). On older versions, or with no
        // connectivity service, the listener gets "not supported" and no state changes.
        if (cm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (mListener != null) mListener.onConnectionFailed("not supported");
            return;
        }
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder().setSsid(ssid).setIsHiddenSsid(hidden);
        if (type == SecurityType.WPA) {
            builder.setWpa2Passphrase(password);
        } else if (type == SecurityType.WPA3) {
            builder.setWpa3Passphrase(password);
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(builder.build())
                .build();
        // Called before the fields are overwritten, so a previous request's callback and timeout
        // are not left registered.
        disconnect();
        // Held in a final local so that this request's callback removes its own timeout, even
        // after mTimeout points to a newer one.
        final Runnable timeout = () -> {
            KLog.w(TAG, "connect timeout : " + ssid);
            // The request is unregistered before the listener hears of the timeout, so a late
            // onAvailable cannot follow onTimeout.
            disconnect();
            if (mListener != null) mListener.onTimeout();
        };
        mTimeout = timeout;
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                mHandler.removeCallbacks(timeout);
                // Binds the process so that default sockets route over the requested network
                // rather than the system default.
                cm.bindProcessToNetwork(network);
                if (mListener != null) mHandler.post(mListener::onConnected);
            }

            @Override
            public void onLost(@NonNull Network network) {
                // Only unbinds. The callback stays registered until disconnect runs.
                cm.bindProcessToNetwork(null);
                if (mListener != null) mHandler.post(mListener::onDisconnected);
            }

            @Override
            public void onUnavailable() {
                // Cancelling the timeout here means a refused request gives one failure report,
                // not a later onTimeout as well.
                mHandler.removeCallbacks(timeout);
                if (mListener != null) mHandler.post(() -> mListener.onConnectionFailed("unavailable"));
            }
        };
        if (mListener != null) mListener.onConnecting();
        // The timeout is armed before requestNetwork, so a request the system never answers still
        // ends after 20 seconds.
        mHandler.postDelayed(timeout, CONNECT_TIMEOUT);
        try {
            cm.requestNetwork(request, mNetworkCallback);
        } catch (Exception e) {
            // If registering throws, the timeout is cancelled and the exception message is
            // reported; "null" is reported when there is no message.
            mHandler.removeCallbacks(timeout);
            if (mListener != null) mListener.onConnectionFailed(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Each step is skipped when its field is null, so calls after the first do nothing. Exceptions
     * from unbinding or unregistering are swallowed.
     */
    public void disconnect() {
        if (mTimeout != null) {
            mHandler.removeCallbacks(mTimeout);
            mTimeout = null;
        }
        if (mNetworkCallback != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                if (cm != null) {
                    cm.bindProcessToNetwork(null);
                    cm.unregisterNetworkCallback(mNetworkCallback);
                }
            } catch (Exception ignored) {
            }
            mNetworkCallback = null;
        }
    }
}

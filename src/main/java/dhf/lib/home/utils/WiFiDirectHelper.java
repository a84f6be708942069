/*
 * Gets the Wi-Fi P2P system service and opens a channel to it on the main looper, using the
 * application context, and exposes both to callers. If the service is missing, both getters return
 * null.
 */
package dhf.lib.home.utils;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;

/**
 * WiFi直连（眼镜）
 */
public class WiFiDirectHelper {
    private final WifiP2pManager mManager;
    private final WifiP2pManager.Channel mChannel;

    public WiFiDirectHelper(Context context) {
        mManager = (WifiP2pManager) context.getApplicationContext().getSystemService(Context.WIFI_P2P_SERVICE);
        mChannel = mManager == null ? null : mManager.initialize(context.getApplicationContext(), Looper.getMainLooper(), null);
    }

    public WifiP2pManager getManager() {
        return mManager;
    }

    public WifiP2pManager.Channel getChannel() {
        return mChannel;
    }
}

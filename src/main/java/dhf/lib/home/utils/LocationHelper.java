/*
 * Singleton that tracks the phone's location for one Bluetooth device. startLocation records the
 * device and reports the newest last-known fix from the enabled providers. It then registers one
 * listener on every enabled provider, with results delivered on the main looper. Each fix is saved
 * under the device address and passed to a snapshot of the registered listeners. destroy removes
 * the updates but keeps the device and the listeners.
 */
package dhf.lib.home.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.Latlon;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.listener.OnLocationInfoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机定位：记录设备（连接/断开时）所在的位置，供“查找耳机”使用
 */
public class LocationHelper {
    private static final String TAG = "LocationHelper";
    /**
     * This is the minimum time passed to requestLocationUpdates; the next line is the minimum
     * distance in metres.
     */
    private static final long MIN_TIME_MS = 10 * 1000;
    private static final float MIN_DISTANCE_M = 10f;

    private static volatile LocationHelper sInstance;

    private final List<OnLocationInfoListener> mListeners = new ArrayList<>();
    /**
     * Fixes are saved under this device's address. While it is null, listeners are still notified
     * but nothing is saved.
     */
    private BluetoothDevice mDevice;
    /**
     * This becomes true only when startLocation reaches the update registration, and destroy
     * resets it. enableLocationListener leaves it unchanged.
     */
    private boolean isStartLocation;

    /**
     * Only onLocationChanged does any work; the provider status callbacks are empty.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    public static LocationHelper getInstance() {
        if (sInstance == null) {
            synchronized (LocationHelper.class) {
                if (sInstance == null) {
                    sInstance = new LocationHelper();
                }
            }
        }
        return sInstance;
    }

    private LocationHelper() {
    }

    /**
     * The application instance is used so the helper holds no activity context.
     */
    private Context getContext() {
        return BaseApplication.getInstance();
    }

    private LocationManager getLocationManager() {
        return (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean hasPermission() {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 开始为设备定位，先用最近一次位置，之后持续更新
     */
    @SuppressLint("MissingPermission")
    public void startLocation(BluetoothDevice device) {
        // The device is stored before the permission check, so it is replaced even when locating
        // cannot start.
        mDevice = device;
        if (!hasPermission()) {
            KLog.w(TAG, "no location permission");
            return;
        }
        LocationManager manager = getLocationManager();
        if (manager == null) return;
        Location last = null;
        // The fix with the latest getTime across enabled providers wins. For example, an older GPS
        // fix loses to a newer network fix.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            onLocation(last);
        }
        requestUpdates(manager);
        isStartLocation = true;
    }

    public boolean isStartLocation() {
        return isStartLocation;
    }

    /**
     * 地图页面打开时持续接收位置
     */
    @SuppressLint("MissingPermission")
    public void enableLocationListener() {
        // This starts updates again without changing mDevice or isStartLocation.
        if (!hasPermission()) return;
        LocationManager manager = getLocationManager();
        if (manager != null) {
            requestUpdates(manager);
        }
    }

    @SuppressLint("MissingPermission")
    private void requestUpdates(LocationManager manager) {
        try {
            // Earlier registrations of this listener are removed first, so only the providers
            // enabled right now stay registered.
            manager.removeUpdates(mLocationListener);
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, mLocationListener, Looper.getMainLooper());
            }
        } catch (Exception e) {
            KLog.e(TAG, "requestUpdates : " + e.getMessage());
        }
    }

    private void onLocation(Location location) {
        if (location == null) return;
        if (mDevice != null) {
            // The timestamp saved is the current wall-clock time, not the fix's own time.
            UIHelper.saveLocationInfo(mDevice.getAddress(), location.getLatitude(), location.getLongitude(), System.currentTimeMillis());
            CacheUtil.setDeviceLocation(mDevice.getAddress(), new Latlon(location.getLatitude(), location.getLongitude()));
        }
        List<OnLocationInfoListener> copy;
        // The copy is taken under the list lock, so a listener may unregister inside its callback.
        synchronized (mListeners) {
            copy = new ArrayList<>(mListeners);
        }
        for (OnLocationInfoListener listener : copy) {
            listener.onLocationInfoChange(location, mDevice);
        }
    }

    public void registerOnLocationInfoListener(OnLocationInfoListener listener) {
        if (listener == null) return;
        synchronized (mListeners) {
            // A listener already in the list is not added twice; a null listener is ignored.
            if (!mListeners.contains(listener)) mListeners.add(listener);
        }
    }

    public void unregisterOnLocationInfoListener(OnLocationInfoListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    public void destroy() {
        LocationManager manager = getLocationManager();
        if (manager != null) {
            manager.removeUpdates(mLocationListener);
        }
        // mDevice and the registered listeners are left as they are.
        isStartLocation = false;
    }
}

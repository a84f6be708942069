/*
 * Keeps a short history of positions for each device address in the cache, stored as a JSON array
 * with the newest entry first, and adds two small display helpers. saveLocationInfo builds the new
 * entry and then appends the entries it reads back through getLocationInfos, so the newest entry
 * is at index 0 and the list is capped at ten. getLocationInfosByHistoryDevice guards against a
 * null device or address and then does the same read. Reads catch every exception, so a bad cache
 * value gives only the entries parsed before the failure, which may be none.
 */
package dhf.lib.home.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;

import dhf.lib.base.bean.LocationInfo;
import dhf.lib.base.utils.CacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面相关工具
 */
public class UIHelper {
    /**
     * Prefix joined to the raw address, so each address gets its own cache entry. The address is
     * not normalised, so the same address in different letter case is stored under a different
     * key.
     */
    private static final String KEY_DEVICE_LOCATION = "KEY_DEVICE_LOCATION_";
    /**
     * 杰理SDK类型：手表类
     */
    public static final int SDK_TYPE_WATCH = 3;

    /**
     * 相对时间描述，如“5分钟前”
     */
    public static String descriptiveData(Context context, long time) {
        // A zero or negative time gives an empty string instead of a span measured from the epoch.
        // Minute resolution means that gaps shorter than a minute are not shown in seconds.
        if (time <= 0) return "";
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * 历史设备保存的位置（最新的在前）
     */
    public static List<LocationInfo> getLocationInfosByHistoryDevice(HistoryBluetoothDevice device) {
        if (device == null || device.getAddress() == null) return new ArrayList<>();
        return getLocationInfos(device.getAddress());
    }

    /**
     * Always returns a new mutable list, never null. It is empty when nothing is cached for the
     * address.
     */
    public static List<LocationInfo> getLocationInfos(String address) {
        List<LocationInfo> list = null;
        try {
            String json = CacheUtil.getJsonFormatEntityByKey(KEY_DEVICE_LOCATION + address);
            if (json != null && !json.isEmpty()) {
                list = new ArrayList<>();
                JSONArray array = JSON.parseArray(json);
                for (int i = 0; i < array.size(); i++) {
                    // Each element is turned back into a string and parsed on its own.
                    // SupportNonPublicField lets the parser fill LocationInfo fields that are not
                    // public.
                    list.add(JSON.parseObject(array.getString(i), LocationInfo.class, Feature.SupportNonPublicField));
                }
            }
        } catch (Exception ignored) {
        }
        // list is still null when the cache value was missing or empty, or when an exception was
        // thrown before it was created.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 保存设备位置（只保留最新的若干条）
     */
    public static void saveLocationInfo(String address, double latitude, double longitude, long updateTime) {
        // Nothing is saved when the address is null, because the cache key needs it.
        if (address == null) return;
        JSONArray array = new JSONArray();
        JSONObject info = new JSONObject();
        info.put("latitude", latitude);
        info.put("longitude", longitude);
        info.put("updateTime", updateTime);
        array.add(info);
        for (LocationInfo old : getLocationInfos(address)) {
            // The cap is checked before each append, so the array never holds more than 10
            // entries. With 10 already stored, the new entry is kept along with the 9 newest old
            // ones, and the oldest is dropped.
            if (array.size() >= 10) break;
            // toJSON turns the bean back into a JSON object, so old entries serialise the same way
            // as the new one.
            array.add(JSON.toJSON(old));
        }
        CacheUtil.putJsonFormatEntityByKey(KEY_DEVICE_LOCATION + address, array.toJSONString());
    }

    public static boolean isWatchType(int sdkType) {
        return sdkType == SDK_TYPE_WATCH;
    }
}

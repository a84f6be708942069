/*
 * Static cache of the current EQ and the preset EQ list, with every method synchronized on the
 * class. The getters return freshly built defaults while nothing is cached, and clear empties
 * both.
 */
package dhf.lib.home.utils;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存当前设备的EQ和预设EQ（设备断开时清除）
 */
public class EqCacheUtil {
    /**
     * 没有缓存时的默认段数
     */
    private static final int DEFAULT_EQ_COUNT = 10;

    private static EqInfo sCurrentEqInfo;
    private static EqPresetInfo sPresetEqInfo;

    /**
     * 当前EQ，未缓存时返回模式0、增益全0的默认值
     */
    public static synchronized EqInfo getCurrentCacheEqInfo() {
        if (sCurrentEqInfo == null) {
            // A new default with mode 0 and 10 zero-gain bands is built on each call and not
            // stored, so only saveEqValue fills the cache.
            return new EqInfo(0, new byte[DEFAULT_EQ_COUNT]);
        }
        return sCurrentEqInfo;
    }

    public static synchronized void saveEqValue(EqInfo eqInfo) {
        // The cache stores the result of eqInfo.copy() rather than the caller's object; null
        // empties the cache.
        sCurrentEqInfo = eqInfo == null ? null : eqInfo.copy();
    }

    /**
     * 预设EQ，未缓存时返回模式0~6、增益全0的默认预设（调用方按模式下标取值）
     */
    public static synchronized EqPresetInfo getPresetEqInfo() {
        if (sPresetEqInfo == null) {
            List<EqInfo> eqInfos = new ArrayList<>();
            // Seven entries, so the list index equals the mode, 0 through 6.
            for (int mode = 0; mode <= 6; mode++) {
                eqInfos.add(new EqInfo(mode, new byte[DEFAULT_EQ_COUNT]));
            }
            return new EqPresetInfo(eqInfos);
        }
        return sPresetEqInfo;
    }

    public static synchronized void savePresetEqInfo(EqPresetInfo eqPresetInfo) {
        // Unlike saveEqValue, the object is stored as given.
        sPresetEqInfo = eqPresetInfo;
    }

    public static synchronized void clear() {
        sCurrentEqInfo = null;
        sPresetEqInfo = null;
    }
}

/*
 * Keeps an in-memory list of the MAC addresses of unbound devices and posts the whole list on the
 * "mUnBundleDeviceMLD" bus channel after every add or remove. isContainsUnBundle answers lookups
 * against the same list.
 */
package dhf.lib.base.presenter;

import android.text.TextUtils;

import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于管理已解绑的设备
 */

public class UnBundlePresenter {

    /**
     * Duplicates are skipped on add, so one removal of a MAC clears it. The same list object is
     * posted each time, not a copy.
     */
    private final List<String> mUnBoundMacs = new ArrayList<>(2);

    private static volatile UnBundlePresenter instance;

    public static UnBundlePresenter getInstance() {
        if (instance == null) {
            synchronized (UnBundlePresenter.class) {
                if (instance == null) {
                    instance = new UnBundlePresenter();
                }
            }
        }
        return instance;
    }

    /**
     * All new MACs are added before a single post, however many are in the list.
     */
    public void postUnBundleDevice(List<String> macList) {

        for (String mac : macList) {
            if (!mUnBoundMacs.contains(mac)) {
                mUnBoundMacs.add(mac);
            }
        }

        LiveDataBus.get("mUnBundleDeviceMLD").post(mUnBoundMacs);
    }

    public void removeUnBundleDevice(List<String> macList) {
        for (String mac : macList) {
            mUnBoundMacs.remove(mac);
        }
        LiveDataBus.get("mUnBundleDeviceMLD").post(mUnBoundMacs);
    }

    /**
     * Null or empty input returns without posting. Otherwise the cached database form of the MAC
     * is also removed, when CacheUtil has a non-empty one.
     */
    public void removeUnBundleDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        mUnBoundMacs.remove(mac);
        String dbMac = CacheUtil.getDbMac(mac);
        if (!TextUtils.isEmpty(dbMac)) {
            mUnBoundMacs.remove(dbMac);
        }

        LiveDataBus.get("mUnBundleDeviceMLD").post(mUnBoundMacs);
    }

    public boolean isContainsUnBundle(String mac) {
        return mUnBoundMacs.contains(mac);
    }

}

/*
 * Keeps an in-memory list of MAC strings for devices marked as unbound. After each add or remove,
 * it posts the same list object on the "mUnBundleDeviceMLD" bus channel, so observers always get
 * the current contents. isContainsUnBundle answers membership checks against this list.
 */
package dhf.lib.home.presenter;

import android.text.TextUtils;

import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友 解绑设备
 */
public class UnBundlePresenter {

    private static volatile UnBundlePresenter instance;

    public static UnBundlePresenter getInstance() {
        if (null == instance) {
            synchronized (UnBundlePresenter.class) {
                if (null == instance) {
                    instance = new UnBundlePresenter();
                }
            }
        }
        return instance;
    }

    private final List<String> mUnBoundMacs = new ArrayList<>(2);

    public void postUnBundleDevice(List<String> macs) {
        for (String mac : macs) {
            // MACs already in the list are skipped, so repeated posts never add duplicates.
            if (!mUnBoundMacs.contains(mac)) {
                mUnBoundMacs.add(mac);
            }
        }
        LiveDataBus.get("mUnBundleDeviceMLD").post(mUnBoundMacs);
    }

    public void removeUnBundleDevice(List<String> macs) {
        for (String mac : macs) {
            mUnBoundMacs.remove(mac);
        }
        LiveDataBus.get("mUnBundleDeviceMLD").post(mUnBoundMacs);
    }

    /**
     * Removes both the given string and the form returned by CacheUtil.getDbMac, so either stored
     * form is cleared. A null or empty input returns without posting.
     */
    public void removeUnBundleDevice(String mac) {
        if (TextUtils.isEmpty(mac)) return;

        mUnBoundMacs.remove(mac);

        mac = CacheUtil.getDbMac(mac);
        if (!TextUtils.isEmpty(mac)) {
            mUnBoundMacs.remove(mac);
        }

        LiveDataBus.get("mUnBundleDeviceMLD").post(mUnBoundMacs);
    }

    public boolean isContainsUnBundle(String mac) {
        return mUnBoundMacs.contains(mac);
    }
}

/*
 * Checks whether a vendor/product id pair is in a caller-supplied support map, using the decimal
 * concatenation that createKey builds as the key.
 */
package dhf.lib.home.utils;

import dhf.lib.base.bean.HeadphonesWithScreenBean;

import java.util.LinkedHashMap;

public class HeadphonesWithScreenUtils {

    public static boolean isHeadphonesWithScreenDevice(int vid, int pid, LinkedHashMap<String, HeadphonesWithScreenBean> mHeadphonesWithScreenSupportList) {
        String key = createKey(vid, pid);
        HeadphonesWithScreenBean headphonesWithScreenBean = mHeadphonesWithScreenSupportList.get(key);
        return headphonesWithScreenBean != null;
    }

    public static String createKey(int vid, int pid) {
        // vid 12 and pid 34 yield "1234".
        return vid + "" + pid;
    }

}

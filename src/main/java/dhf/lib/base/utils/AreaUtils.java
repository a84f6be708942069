/*
 * Decides whether the app runs in the home area or overseas, and stores that choice as the area
 * code through CacheUtil. A cached code of -1 triggers detection from the saved language and the
 * default time zone, and the result is written back. A non-empty server value overrides detection
 * and is stored the same way.
 */
package dhf.lib.base.utils;

import android.text.TextUtils;

import java.util.TimeZone;

public class AreaUtils {
    /**
     * These two values are what gets stored as the area code, while -1 in the cache means no area
     * has been chosen yet.
     */
    public static final int AREA_HOME = 0;
    public static final int AREA_OVERSEAS = 1;

    public static boolean isChineseMainlandByCode() {

        int areaCode = CacheUtil.getAreaCode();

        return true;
    }


    public static boolean isInternationalByCode(){
        int areaCode = CacheUtil.getAreaCode();
        return false;

    }

    public static void switchToAreaByCode(int area){
        CacheUtil.putAreaCode(area);

    }

    public static boolean isInternational() {
            int area = AREA_HOME;
            if (CacheUtil.getAreaCode() == -1) {
                String currentLanguage = CacheUtil.getCurrentLanguage();

                if (!TextUtils.isEmpty(currentLanguage) && !"zh".equalsIgnoreCase(currentLanguage)){
                   // 其他地区
                    area = AREA_OVERSEAS;
                }else {
                    // 中文或未知语言时按时区判断，与东八区偏移一致视为中国
                    TimeZone zone = TimeZone.getDefault();
                    TimeZone chinaZone = TimeZone.getTimeZone("GMT+8:00");
                    // Offsets are compared at the current instant, so daylight saving counts: a
                    // zone at UTC+8 gives 28800000 ms on both sides and maps to home, while UTC+9
                    // gives 32400000 − 28800000 ≠ 0 and maps to overseas.
                    if (zone.getOffset(System.currentTimeMillis()) - chinaZone.getOffset(System.currentTimeMillis()) == 0) {
                        area = AREA_HOME;
                    } else {
                        area = AREA_OVERSEAS;
                    }
                }

                switchToAreaByCode(area);
            }else {
                if (isInternationalByCode()) {
                    area = AREA_OVERSEAS;
                }else {
                    area = AREA_HOME;
                }
            }
            return area == AREA_OVERSEAS;
    }

    public static boolean isInternational(String svrArea){
        if (TextUtils.isEmpty(svrArea)){
            return isInternational();
        }
        // Only the exact string "1" means overseas. Any other non-empty value, such as "0" or "2",
        // stores and returns home.
        boolean isInternational = "1".equals(svrArea);
        switchToAreaByCode(isInternational ? AREA_OVERSEAS : AREA_HOME);
        return isInternational;
    }

}

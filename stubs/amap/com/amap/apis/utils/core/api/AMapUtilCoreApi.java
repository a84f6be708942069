// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap); Maven serves only 8.0.0, which lacks the privacy calls the code makes.
// Whether the SDK may collect device information (this stand-in collects none either way).
package com.amap.apis.utils.core.api;

public class AMapUtilCoreApi {

    private static volatile boolean sCollectInfoEnable = true;

    public static void setCollectInfoEnable(boolean enable) {
        sCollectInfoEnable = enable;
    }

    public static boolean isCollectInfoEnable() {
        return sCollectInfoEnable;
    }
}

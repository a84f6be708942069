// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap); Maven serves only 8.0.0, which lacks the privacy calls the code makes.
// The user's privacy consent; a MapView only shows its map once consent is shown and agreed.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    private static volatile boolean sPrivacyShown;
    private static volatile boolean sPrivacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    static boolean isPrivacyOk() {
        return sPrivacyShown && sPrivacyAgreed;
    }
}

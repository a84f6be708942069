/*
 * Converts coordinates between map datums and starts external navigation apps. transform shifts a
 * point by polynomial-and-sine series centred on 105°E 35°N. It scales that shift from metres to
 * degrees on the Krasovsky ellipsoid, unless outOfChina puts the point outside a fixed box.
 * bdToGaoDe and gaoDeToBaidu apply opposite polar perturbations and fixed offsets. Each open*
 * method builds an app-specific URI and starts a VIEW intent pinned to one package, which the
 * is*Installed checks can test beforehand.
 */
package dhf.lib.home.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.Latlon;

import java.io.File;

public class MapUtil {

    private static final double pi = 3.14159265358979324;

    //
    // Krasovsky 1940
    //
    // a = 6378245.0, 1/f = 298.3
    // b = a * (1 - f)
    // ee = (a^2 - b^2) / a^2;
    private static final double semiMajorAxis = 6378245.0;
    private static final double eccentricitySquared = 0.00669342162296594323;

    /**
     * Takes longitude first but builds the Latlon latitude first, and points outside the box come
     * back unchanged. Example: (105, 35) gives x = y = 0, so every sine and root term vanishes.
     * transformLat then gives -100 and transformLon 300, which scale to about -0.000901° and
     * +0.003286°, returning roughly (34.999099, 105.003286).
     */
    public static Latlon transform(double wgLon, double wgLat){
        double dLat, dLon;
        if (outOfChina(wgLat, wgLon)) {
            return new Latlon(wgLat,wgLon);
        }
        double x = wgLon - 105.0;
        double y = wgLat - 35.0;
        dLat = transformLat(x, y);
        dLon = transformLon(x, y);
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The divisor is the meridian radius a(1 − e²)/(1 − e² sin²φ)^1.5 times π/180, i.e. metres
        // per degree of latitude, so the series value is read as metres; magic·sqrtMagic supplies
        // the 1.5 power.
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);
        // Same for longitude, using the prime-vertical radius a/√(1 − e² sin²φ) times cos φ; the
        // box check keeps φ at most 55.8271°, so cos never nears zero.
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = wgLat + dLat;
        double mgLon = wgLon + dLon;
        return new Latlon(mgLat,mgLon);
    }

    /**
     * The bounds count as inside; only values strictly beyond them return true, e.g. lat 0, lon 0
     * fails the longitude test at once.
     */
    private static Boolean outOfChina(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        } else if (lat < 0.8293 || lat > 55.8271) {
            return true;
        }
        return false;
    }

    /**
     * Offset series in x = lon − 105 and y = lat − 35; Math.abs keeps the square root defined for
     * x < 0, and transform scales the result into degrees.
     */
    private static  double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Longitude counterpart: base 300 instead of -100, with the periodic terms driven by x rather
     * than y.
     */
    private static  double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GOOGLE_MAP = "com.google.android.apps.maps";
    public static final String PN_TENCENT_MAP = "com.tencent.map";
    public static boolean isGdMapInstalled() {
        return isInstallPackageName(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }
    public static boolean isGoogleMapInstalled() {
        return isInstallPackage(PN_GOOGLE_MAP);
    }
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * 根据包名检测是否安装应用
     *
     * @param packageName 包名
     * @return 是否安装
     */
    private static boolean isInstallPackage(String packageName) {
        // True only when the app-data directory named after the package exists; PackageManager is
        // not asked, so the answer tracks that directory and this app's access to it.
        String path = "/storage/emulated/0/Android/data/" + packageName;
        File file= new File(path);
        return file.exists();
    }


    private static boolean isInstallPackageName(String packageName) {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        boolean installed =false;
        try {
            // The fetched info is discarded; only whether this throws matters, and only
            // NameNotFoundException maps to false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed =true;
        } catch(PackageManager.NameNotFoundException e) {
            installed =false;
        }
        return installed;
    }



    /**
     * 百度地图转高德地图坐标系
     */
    public static double[] bdToGaoDe(double lon, double lat) {
        // X_PI ≈ 52.36, so the periodic corrections below repeat every 2π/52.36 ≈ 0.12 degrees.
        double X_PI = 3.14159265358979324 * 3000.0 / 180.0;
        double[] gps = new double[2];
        double x = lat - 0.0065;
        double y = lon - 0.006;
        // z and theta are the polar radius and angle of the shifted point, nudged by at most
        // 0.00002 and 0.000003; projecting back puts the longitude-named value in slot 0 and the
        // latitude-named one in slot 1.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gd_lng = z * Math.cos(theta);
        double gd_lat = z * Math.sin(theta);
        gps[0] = gd_lng;
        gps[1] = gd_lat;
        return gps;
    }

    /**
     * 高德地图转百度地图坐标系
     */
    private static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {

        // Inverse of bdToGaoDe: corrections are added, then 0.0065 and 0.006 go onto slots 0 and
        // 1. Its only caller, openBaiDuNavi, passes latitude first and reads slot 0 back as
        // latitude.
        double X_PI = 3.14159265358979324 * 3000.0 / 180.0;
        double[] bd_lat_lon = new double[2];
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * 启动高德App进行导航
     *
     * @param lat_a  出发点纬度
     * @param lon_a  出发点经度
     * @param lat_b  目的地纬度
     * @param lon_b  目的地经度
     * @param name_b 目的地名称
     */
    public static void openGaoDeNavi(Context context, double lat_a, double lon_a, String name_a, double lat_b,
                                     double lon_b, String name_b) {
        StringBuilder loc = new StringBuilder();
        loc.append("amapuri://route/plan?");
        // The start segment is written only when lat_a is not exactly 0, leaving a URI that begins
        // route/plan?&dlat=; names pass through Uri.encode so spaces and non-ASCII text survive
        // the query.
        if (lat_a != 0) loc.append("sname=").append(Uri.encode(name_a)).append("&slat=").append(lat_a).append("&slon=").append(lon_a);
        loc.append("&dlat=").append(lat_b).append("&dlon=").append(lon_b).append("&dname=").append(Uri.encode(name_b)).append
                ("&dev=0&t=0");
        // setPackage pins the intent to one app, and FLAG_ACTIVITY_NEW_TASK lets a non-Activity
        // context start it; startActivity throws ActivityNotFoundException if that app cannot
        // handle the URI.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(loc.toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动腾讯地图App进行导航
     *
     * @param lat_a  出发点纬度
     * @param lon_a  出发点经度
     * @param lat_b  目的地纬度
     * @param lon_b  目的地经度
     * @param name_b 目的地名称
     */
    public static void openTencentMap(Context context, double lat_a, double lon_a, String name_a, double lat_b,
                                      double lon_b, String name_b) {
        StringBuilder loc = new StringBuilder();
        loc.append("qqmap://map/routeplan?type=drive&policy=0&referer=YOUR_REFERER_KEY");
        // Same zero-latitude rule as openGaoDeNavi; coordinates go in as "lat,lon" pairs.
        if (lat_a != 0) loc.append("&from=").append(Uri.encode(name_a)).append("&fromcoord=").append(lat_a).append(",").append(lon_a);
        loc.append("&to=").append(Uri.encode(name_b)).append("&tocoord=").append(lat_b).append(",").append(lon_b);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(loc.toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 百度地图导航
     *
     * @param lat_a  出发点纬度
     * @param lon_a  出发点经度
     * @param lat_b  目的地纬度
     * @param lon_b  目的地经度
     * @param name_b 目的地名称
     */
    public static void openBaiDuNavi(Context context, double lat_a, double lon_a, String name_a, double lat_b,
                                     double lon_b, String name_b) {

        // Both endpoints are converted with gaoDeToBaidu before being written; the origin check
        // below tests the unconverted lat_a, so a zero start still omits the origin.
        double[] bd_lat_lon = gaoDeToBaidu(lat_b, lon_b);
        lat_b = bd_lat_lon[0];
        lon_b = bd_lat_lon[1];
        StringBuilder loc = new StringBuilder();
        loc.append("baidumap://map/direction?").append("mode=driving&");
        if (lat_a != 0) {
            bd_lat_lon = gaoDeToBaidu(lat_a, lon_a);
            lat_a = bd_lat_lon[0];
            lon_a = bd_lat_lon[1];
            loc.append("origin=latlng:").append(lat_a).append(",").append(lon_a).append("|name:").append(name_a);
        }
        loc.append("&destination=latlng:").append(lat_b).append(",").append(lon_b).append("|name:").append(name_b);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(loc.toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动Google地图App进行导航
     *
     * @param lat_a  出发点纬度
     * @param lon_a  出发点经度
     * @param lat_b  目的地纬度
     * @param lon_b  目的地经度
     * @param name_b 目的地名称
     */
    public static void openGoogleNavi(Context context, double lat_a, double lon_a, String name_a, double lat_b,
                                      double lon_b, String name_b) {
        // Only the destination is used, and no FLAG_ACTIVITY_NEW_TASK is added, so the context
        // should be one that can start activities directly, such as an Activity.
        Uri myUri = Uri.parse("google.navigation:q="+lat_b+","+lon_b);
        Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
        intent.setPackage(PN_GOOGLE_MAP);
        context.startActivity(intent);
    }
}

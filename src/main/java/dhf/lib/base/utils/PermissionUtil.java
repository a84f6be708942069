/*
 * Checks runtime permission grants, the GPS provider state and the overlay permission, and builds
 * a list of permission entries with localized labels. The context-based checks return false for a
 * null context instead of throwing. The storage permissions to request depend on the API level
 * through getReadAndWritePermission.
 */
package dhf.lib.base.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.R;
import dhf.lib.base.bean.PermissionInfoBean;

import java.util.ArrayList;

public class PermissionUtil {


    public static final String PERMISSION_ANDROID = "android.permission";
    public static final String PERMISSION_CUSTOM = "custom";


    public static final String SELF_STARTING = "custom.self_starting";

    /**
     * 检查定位权限是否打开
     */
    public static boolean isHasLocationPermission(Context context) {
        return isHasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }


    /**
     * 检查摄像头是否打开
     */
    public static boolean isHasCamera(Context context) {
        return isHasPermission(context, android.Manifest.permission.CAMERA);
    }

    /**
     * 检查相册读写是否打开
     */
    public static boolean isHasStoragePermission(Context context) {
        // Both the legacy write grant and the legacy read grant must be present.
        return isHasPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && isHasPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * 检查录音权限是否开启
     */
    public static boolean isRecordPermission(Context context) {
        return isHasPermission(context, android.Manifest.permission.RECORD_AUDIO);
    }

    public static boolean isHasPermission(Context context, String permission) {
        return context != null && ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Every listed permission must be granted, and the loop stops at the first denial. An empty
     * array returns false because the result starts false and is never set.
     */
    public static boolean isHasPermission(Context context, String[] permission) {
        if (context == null) {
            return false;
        }
        boolean isCheckResult = false;

        for (String checkPermission : permission) {
            isCheckResult = ActivityCompat.checkSelfPermission(context, checkPermission) == PackageManager.PERMISSION_GRANTED;
            if (!isCheckResult) {
                break;
            }
        }

        return isCheckResult;
    }


    /**
     * Returns false for a null context, a missing LocationManager or a disabled GPS provider; the
     * network provider is not checked.
     */
    public static boolean checkGpsProviderEnable(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 检测是否可以再次出现dialog
     *
     * @param activity
     * @param ps
     */
    public static boolean checkPermissionShouldShowDialog(AppCompatActivity activity, String ps) {
        if (ps == null) {
            return false;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, ps);
    }



    /**
     * Above S_V2, that is API 33 and later, storage access is split into separate image, video and
     * audio media permissions; older levels get the write and read pair.
     */
    public static String[] getReadAndWritePermission(){
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private String[] getApi29WritePermission(){
        return new String[]{Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS};
    }


    /**
     * Builds a new list on each call in a fixed order, with each entry made from a permission
     * name, an array of permissions and a label string from resources. The album entry is named
     * READ_EXTERNAL_STORAGE, but its array follows the API level.
     */
    public static ArrayList<PermissionInfoBean> getPermissions(Context context){
        ArrayList<PermissionInfoBean> list = new ArrayList<>();

        list.add(new PermissionInfoBean(android.Manifest.permission.RECORD_AUDIO,new String[]{android.Manifest.permission.RECORD_AUDIO},context.getString(R.string.permission_microphone)));
        list.add(new PermissionInfoBean(android.Manifest.permission.ACCESS_FINE_LOCATION,new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},context.getString(R.string.permission_location)));
        list.add(new PermissionInfoBean(android.Manifest.permission.SYSTEM_ALERT_WINDOW,new String[]{android.Manifest.permission.SYSTEM_ALERT_WINDOW},context.getString(R.string.permission_floating_window)));

        list.add(new PermissionInfoBean(android.Manifest.permission.POST_NOTIFICATIONS,new String[]{android.Manifest.permission.POST_NOTIFICATIONS},context.getString(R.string.permission_message_notification)));
        list.add(new PermissionInfoBean(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,new String[]{android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS},context.getString(R.string.battery_optimization)));
        list.add(new PermissionInfoBean(Manifest.permission.RECEIVE_BOOT_COMPLETED,new String[]{Manifest.permission.RECEIVE_BOOT_COMPLETED},context.getString(R.string.self_starting)));

        list.add(new PermissionInfoBean(Manifest.permission.RECORD_AUDIO,new String[]{Manifest.permission.RECORD_AUDIO},context.getString(R.string.permission_transcribe)));

        list.add(new PermissionInfoBean(Manifest.permission.READ_EXTERNAL_STORAGE,getReadAndWritePermission(),context.getString(R.string.permission_photo_album)));


        return list;
    }


    /**
     * 悬浮窗权限是否开启
     */
    public static boolean isCanDrawOverlays(){
        // Uses the application instance from BaseApplication, so no context argument is needed.
        return Settings.canDrawOverlays(BaseApplication.getInstance());
    }





}

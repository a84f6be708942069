/*
 * Decides whether every permission in a PermissionInfoBean's group is currently granted.
 * refreshPermissionStatus walks the group and picks a check for each entry by its name. Overlay
 * and battery entries go to utility classes. Notifications use the system service or a runtime
 * permission check, depending on the SDK level. Other "android.permission" names use
 * ActivityCompat, and "custom" names go to customPermission. The method keeps no state between
 * calls.
 */
package dhf.lib.base.viewModel;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.PermissionInfoBean;
import dhf.lib.base.utils.AutoStartUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.PermissionUtil;

public class PermissionViewModel extends MyBaseViewModel {

    public final static String PERMISSION_INFO_LIST="PERMISSION_INFO_LIST";

    public PermissionViewModel(@NonNull Application application, MyRepository dataRepository) {
        super(application, dataRepository);
    }


    /**
     * Returns the result of the last entry examined, not an AND of all of them. An empty group
     * returns false, and a null group throws a NullPointerException when the loop starts. For
     * example, with {WRITE_EXTERNAL_STORAGE, CAMERA}, storage denied and camera granted, the
     * storage false is replaced by the camera true and the method returns true.
     */
    public boolean refreshPermissionStatus(Context context, PermissionInfoBean permissionInfoBean){
        boolean granted=false;
        String[] permissionGroup = permissionInfoBean.getPermissionGroup();

        // The loop stops at the first denied overlay, battery, notification or "android.permission"
        // entry. Storage and custom results never stop it, so a later grant can replace their
        // false.
        for (String permission : permissionGroup) {
            if (android.Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                granted= PermissionUtil.isCanDrawOverlays();
                if(!granted)break;
            } else if (android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(permission)) {
                granted=AutoStartUtil.isIgnoringBatteryOptimizations(context);
                if(!granted)break;
            } else if (android.Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
                // Below API 33 there is no POST_NOTIFICATIONS runtime permission, so the app-level
                // notification switch stands in for it.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    granted=notificationManager.areNotificationsEnabled();
                    if(!granted)break;
                }else {
                    granted= ActivityCompat.checkSelfPermission(context, permission)== PackageManager.PERMISSION_GRANTED;
                    if(!granted)break;
                }
            } else if(android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)){
                granted= ActivityCompat.checkSelfPermission(context, permission)== PackageManager.PERMISSION_GRANTED;
                KLog.d("WRITE_EXTERNAL_STORAGE: false");
            }else if(permission.startsWith("android.permission")){
                granted= ActivityCompat.checkSelfPermission(context, permission)== PackageManager.PERMISSION_GRANTED;
                if(!granted)break;
            }else if(permission.startsWith("custom")){
                granted=customPermission(permission);
            }else {
                KLog.d("未知权限: "+permission);
            }
        }

        return granted;
    }

    /**
     * As written, it returns false for every input, including "custom.self_starting".
     */
    private boolean customPermission(String permission){
        boolean granted=false;

        if("custom.self_starting".equals(permission)){
            // not checked; reported as not granted
        }

        return granted;
    }
}

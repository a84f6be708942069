/*
 * Routes the login screen's phone-state permission requests. Each WithPermissionCheck method calls
 * the matching LoginActivity method at once when the permissions are held, and otherwise requests
 * them under its own request code. onRequestPermissionsResult must receive the activity's results.
 * It maps the code back, calling the init method when every permission is granted, or the denial
 * method when no rationale can be shown.
 */
package dhf.lib.common.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {

    /**
     * Request codes 0 and 1 tell the two permission sets apart when the result arrives.
     */
    private static final int REQUEST_INITLOGINVIEW = 0;

    private static final String[] PERMISSION_INITLOGINVIEW = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS"};

    private static final int REQUEST_INITLOGINVIEWBY26BELOW = 1;

    private static final String[] PERMISSION_INITLOGINVIEWBY26BELOW = new String[] {"android.permission.READ_PHONE_STATE"};

    private LoginActivityPermissionsDispatcher() {
    }

    static void initLoginViewWithPermissionCheck(LoginActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOGINVIEW)) {
            target.initLoginView();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITLOGINVIEW, REQUEST_INITLOGINVIEW);
        }
    }

    static void initLoginViewBy26BelowWithPermissionCheck(LoginActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOGINVIEWBY26BELOW)) {
            target.initLoginViewBy26Below();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITLOGINVIEWBY26BELOW, REQUEST_INITLOGINVIEWBY26BELOW);
        }
    }

    static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITLOGINVIEW:
                // verifyPermissions needs every requested permission granted, so a partial grant
                // takes the denial branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLoginView();
                } else {
                    // A denial that still allows a rationale calls nothing, so the activity stays
                    // as it was until another request.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLOGINVIEW)) {
                        target.showPermissionDeniedDialog();
                    }
                }
                break;
            case REQUEST_INITLOGINVIEWBY26BELOW:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLoginViewBy26Below();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLOGINVIEWBY26BELOW)) {
                        target.showPermissionDeniedDialogBy26Below();
                    }
                }
                break;
            default:
                break;
        }
    }
}

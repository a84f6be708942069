/*
 * Wraps three permission-gated actions of AiDeviceFragment. Each ...WithPermissionCheck method
 * runs its action at once when all of its permissions are held, and otherwise requests them under
 * a distinct request code. onRequestPermissionsResult maps the code back and reruns the action
 * only when every permission was granted; a denial does nothing.
 */
package dhf.lib.home.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class AiDeviceFragmentPermissionsDispatcher {
    /**
     * Used for opening Bluetooth settings or enabling Bluetooth, on request code 2.
     */
    private static final String[] PERMISSION_REQUESTBTPERMISSION = new String[] {"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};

    private static final int REQUEST_REQUESTBTPERMISSION = 2;

    /**
     * The full set for the Android 12 and later scan path, on request code 3.
     */
    private static final String[] PERMISSION_TOQRSCANFRAGMENT = new String[] {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};

    private static final int REQUEST_TOQRSCANFRAGMENT = 3;

    /**
     * The set for the pre-12 scan path, where Bluetooth scan and connect are not runtime
     * permissions.
     */
    private static final String[] PERMISSION_TOQRSCANFRAGMENTONETWO = new String[] {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_TOQRSCANFRAGMENTONETWO = 4;

    private AiDeviceFragmentPermissionsDispatcher() {
    }

    static void toQrScanFragmentWithPermissionCheck(@NonNull AiDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TOQRSCANFRAGMENT)) {
            target.toQrScanFragment();
        } else {
            target.requestPermissions(PERMISSION_TOQRSCANFRAGMENT, REQUEST_TOQRSCANFRAGMENT);
        }
    }

    static void toQrScanFragmentOneTwoWithPermissionCheck(@NonNull AiDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TOQRSCANFRAGMENTONETWO)) {
            target.toQrScanFragmentOneTwo();
        } else {
            target.requestPermissions(PERMISSION_TOQRSCANFRAGMENTONETWO, REQUEST_TOQRSCANFRAGMENTONETWO);
        }
    }

    static void requestBtPermissionWithPermissionCheck(@NonNull AiDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTBTPERMISSION)) {
            target.requestBtPermission();
        } else {
            target.requestPermissions(PERMISSION_REQUESTBTPERMISSION, REQUEST_REQUESTBTPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull AiDeviceFragment target, int requestCode,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTBTPERMISSION:
                // verifyPermissions requires every entry to be granted, so a partial grant runs
                // nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestBtPermission();
                }
                break;
            case REQUEST_TOQRSCANFRAGMENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toQrScanFragment();
                }
                break;
            case REQUEST_TOQRSCANFRAGMENTONETWO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toQrScanFragmentOneTwo();
                }
                break;
            // Other request codes are ignored, so results for requests not made here pass through
            // without effect.
            default:
                break;
        }
    }
}

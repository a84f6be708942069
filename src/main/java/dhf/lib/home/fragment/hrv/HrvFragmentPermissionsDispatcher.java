/*
 * Gates opening the device-adding screen on fine-location permission: the check method navigates
 * at once if it is held, or else requests it with code 15, and the result handler navigates only
 * when that code returns with every result granted.
 */
package dhf.lib.home.fragment.hrv;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class HrvFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_TOADDDEVICEFRAGMENT = {"android.permission.ACCESS_FINE_LOCATION"};
    private static final int REQUEST_TOADDDEVICEFRAGMENT = 15;

    private HrvFragmentPermissionsDispatcher() {
    }

    static void toAddDeviceFragmentWithPermissionCheck(HrvFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TOADDDEVICEFRAGMENT)) {
            target.toAddDeviceFragment();
        } else {
            target.requestPermissions(PERMISSION_TOADDDEVICEFRAGMENT, REQUEST_TOADDDEVICEFRAGMENT);
        }
    }

    static void onRequestPermissionsResult(HrvFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOADDDEVICEFRAGMENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toAddDeviceFragment();
                }
                break;
            // Other request codes are ignored, so results for other requests do not trigger
            // navigation.
            default:
                break;
        }
    }
}

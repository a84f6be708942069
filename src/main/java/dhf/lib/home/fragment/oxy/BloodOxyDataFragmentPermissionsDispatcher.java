/*
 * Runs the target fragment's toAddDeviceFragment only once fine location permission is held. If
 * the permission is already granted, the call happens at once; otherwise the fragment asks for it
 * with this class's request code. The fragment must forward onRequestPermissionsResult here, which
 * repeats the call only when every grant result passes.
 */
package dhf.lib.home.fragment.oxy;

import androidx.fragment.app.FragmentActivity;

import dhf.lib.home.bean.BloodOxyBaseVo;

import permissions.dispatcher.PermissionUtils;

/**
 *  Helper class to invoke methods which require permissions in {@link BloodOxyDataFragment}.
 */
final class BloodOxyDataFragmentPermissionsDispatcher {
    /**
     * The result handler matches on this code, so it must differ from any other request code the
     * same fragment handles.
     */
    private static final int REQUEST_TOADDDEVICEFRAGMENT = 5;

    private static final String[] PERMISSION_TOADDDEVICEFRAGMENT = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private BloodOxyDataFragmentPermissionsDispatcher() { }

    static <T extends BloodOxyBaseVo> void toAddDeviceFragmentWithPermissionCheck(BloodOxyDataFragment<T> target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TOADDDEVICEFRAGMENT)) {

            target.toAddDeviceFragment();

        } else {

            target.requestPermissions(PERMISSION_TOADDDEVICEFRAGMENT, REQUEST_TOADDDEVICEFRAGMENT);

        }

    }


    static <T extends BloodOxyBaseVo> void onRequestPermissionsResult(BloodOxyDataFragment<T> target, int requestCode, int[] grantResults) {

        switch (requestCode) {

            case REQUEST_TOADDDEVICEFRAGMENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {

                    target.toAddDeviceFragment();

                }
                break;
            default:
                break;
        }

    }
}

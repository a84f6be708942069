/*
 * Runs BloodOxyDetailHeadFragment's toAddDeviceFragment only once fine location permission is
 * held. It calls at once when the permission is granted, or else requests it through the fragment.
 * The fragment forwards its permission results here, and the call is repeated only if all grant
 * results pass.
 */
package dhf.lib.home.fragment.oxy;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

/**
 *  Helper class to invoke methods which require permissions in {@link BloodOxyDetailHeadFragment}.
 */
final class BloodOxyDetailHeadFragmentPermissionsDispatcher {
    /**
     * Differs from the data fragment dispatcher's code 5 so that the two request codes stay
     * distinct.
     */
    private static final int REQUEST_TOADDDEVICEFRAGMENT = 6;

    private static final String[] PERMISSION_TOADDDEVICEFRAGMENT = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private BloodOxyDetailHeadFragmentPermissionsDispatcher() { }

    static void toAddDeviceFragmentWithPermissionCheck(BloodOxyDetailHeadFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TOADDDEVICEFRAGMENT)) {

            target.toAddDeviceFragment();

        } else {

            target.requestPermissions(PERMISSION_TOADDDEVICEFRAGMENT, REQUEST_TOADDDEVICEFRAGMENT);

        }

    }


    static void onRequestPermissionsResult(BloodOxyDetailHeadFragment target, int requestCode, int[] grantResults) {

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

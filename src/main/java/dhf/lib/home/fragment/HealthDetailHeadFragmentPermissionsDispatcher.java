/*
 * Runs HealthDetailHeadFragment's toAddDeviceFragment only with fine location permission: the call
 * runs at once when the permission is already held, and otherwise a request is made with code 13.
 * The fragment must forward its permission results to onRequestPermissionsResult, which runs the
 * action when the grant results verify.
 */
package dhf.lib.home.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class HealthDetailHeadFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_TOADDDEVICEFRAGMENT = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_TOADDDEVICEFRAGMENT = 13;

  private HealthDetailHeadFragmentPermissionsDispatcher() {
  }

  static void toAddDeviceFragmentWithPermissionCheck(@NonNull HealthDetailHeadFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TOADDDEVICEFRAGMENT)) {
      target.toAddDeviceFragment();
    } else {
      target.requestPermissions(PERMISSION_TOADDDEVICEFRAGMENT, REQUEST_TOADDDEVICEFRAGMENT);
    }
  }

  static void onRequestPermissionsResult(@NonNull HealthDetailHeadFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      // Denied results and any other request code do nothing.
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

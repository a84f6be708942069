/*
 * Opens the add-device screen only once fine location access is granted. The check method either
 * proceeds at once or asks the fragment to request the permission under request code 14. The
 * fragment must forward its permission results to the result handler, which proceeds only when the
 * grants verify.
 */
package dhf.lib.home.fragment;

import androidx.fragment.app.FragmentActivity;

import dhf.lib.home.bean.HeartRateBaseVo;

import permissions.dispatcher.PermissionUtils;

final class HeartRateDataFragmentPermissionsDispatcher {
  private static final int REQUEST_TOADDDEVICEFRAGMENT = 14;

  private static final String[] PERMISSION_TOADDDEVICEFRAGMENT = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private HeartRateDataFragmentPermissionsDispatcher() {
  }

  static <T extends HeartRateBaseVo> void toAddDeviceFragmentWithPermissionCheck(HeartRateDataFragment<T> target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TOADDDEVICEFRAGMENT)) {
      target.toAddDeviceFragment();
    } else {
      target.requestPermissions(PERMISSION_TOADDDEVICEFRAGMENT, REQUEST_TOADDDEVICEFRAGMENT);
    }
  }

  static <T extends HeartRateBaseVo> void onRequestPermissionsResult(HeartRateDataFragment<T> target, int requestCode,
      int[] grantResults) {
    // Any other request code is ignored, so results for other permissions pass through without
    // effect.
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

/*
 * Gates four EarphoneHomeFragment actions behind runtime permissions, each with its own request
 * code from 9 to 12. There is no rationale step: if any permission is missing, the system dialog
 * is requested straight away. The fragment must forward its results to onRequestPermissionsResult.
 * The two location actions report denial or never-ask-again back to the fragment, while the two
 * QR-scan actions simply do nothing when denied.
 */
package dhf.lib.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class EarphoneHomeFragmentPermissionsDispatcher {

  /**
   * Both location actions ask only for fine location, yet they use separate codes so that the
   * result re-runs the right action.
   */
  @SuppressLint("InlinedApi")
  private static final String[] PERMISSION_CHECKLOCATIONPERMISSION = new String[]{
      Manifest.permission.ACCESS_FINE_LOCATION};

  private static final int REQUEST_CHECKLOCATIONPERMISSION = 9;

  @SuppressLint("InlinedApi")
  private static final String[] PERMISSION_COMMONLOCATIONFRAGMENT = new String[]{
      Manifest.permission.ACCESS_FINE_LOCATION};

  private static final int REQUEST_COMMONLOCATIONFRAGMENT = 10;

  /**
   * The full QR-scan path also needs Bluetooth scan and connect. The OneTwo variant below leaves
   * those out, so it can pass the check while this one fails.
   */
  @SuppressLint("InlinedApi")
  private static final String[] PERMISSION_TOQRSCANFRAGMENT = new String[]{
      Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

  private static final int REQUEST_TOQRSCANFRAGMENT = 11;

  @SuppressLint("InlinedApi")
  private static final String[] PERMISSION_TOQRSCANFRAGMENTONETWO = new String[]{
      Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

  private static final int REQUEST_TOQRSCANFRAGMENTONETWO = 12;

  private EarphoneHomeFragmentPermissionsDispatcher() {
  }

  static void checkLocationPermissionWithPermissionCheck(@NonNull EarphoneHomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(),
        PERMISSION_CHECKLOCATIONPERMISSION)) {
      target.checkLocationPermission();
    } else {
      target.requestPermissions(PERMISSION_CHECKLOCATIONPERMISSION, REQUEST_CHECKLOCATIONPERMISSION);
    }
  }

  static void commonLocationFragmentWithPermissionCheck(@NonNull EarphoneHomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(),
        PERMISSION_COMMONLOCATIONFRAGMENT)) {
      target.commonLocationFragment();
    } else {
      target.requestPermissions(PERMISSION_COMMONLOCATIONFRAGMENT, REQUEST_COMMONLOCATIONFRAGMENT);
    }
  }

  static void toQrScanFragmentWithPermissionCheck(@NonNull EarphoneHomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TOQRSCANFRAGMENT)) {
      target.toQrScanFragment();
    } else {
      target.requestPermissions(PERMISSION_TOQRSCANFRAGMENT, REQUEST_TOQRSCANFRAGMENT);
    }
  }

  static void toQrScanFragmentOneTwoWithPermissionCheck(@NonNull EarphoneHomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TOQRSCANFRAGMENTONETWO)) {
      target.toQrScanFragmentOneTwo();
    } else {
      target.requestPermissions(PERMISSION_TOQRSCANFRAGMENTONETWO, REQUEST_TOQRSCANFRAGMENTONETWO);
    }
  }

  /**
   * Matches the code to the original request; codes not listed here, such as other requests the
   * fragment makes, fall through to default and are ignored.
   */
  static void onRequestPermissionsResult(@NonNull EarphoneHomeFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKLOCATIONPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.checkLocationPermission();
        } else {
          // A false rationale flag after a denial means the user chose never ask again, so the
          // fragment is told to send them to settings rather than asking again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
              PERMISSION_CHECKLOCATIONPERMISSION)) {
            target.showLocationPermissionsNeverAskAgain();
          } else {
            target.showLocationPermissionsDenied();
          }
        }
        break;
      case REQUEST_COMMONLOCATIONFRAGMENT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.commonLocationFragment();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
              PERMISSION_COMMONLOCATIONFRAGMENT)) {
            target.showLocationPermissionsNeverAskAgain();
          } else {
            target.showLocationPermissionsDenied();
          }
        }
        break;
      case REQUEST_TOQRSCANFRAGMENT:
        // verifyPermissions needs every entry granted, so a partial grant of the four permissions
        // does not open the scanner; nothing reports the denial.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toQrScanFragment();
        }
        break;
      case REQUEST_TOQRSCANFRAGMENTONETWO:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toQrScanFragmentOneTwo();
        }
        break;
      default:
        break;
    }
  }
}

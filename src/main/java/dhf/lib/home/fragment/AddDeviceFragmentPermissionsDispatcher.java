/*
 * Gates two AddDeviceFragment actions behind runtime permissions: the location check needs fine
 * location, and the QR scan needs the camera. Each WithPermissionCheck method runs the action at
 * once when the permission is held, and otherwise asks the fragment to request it under a fixed
 * request code. The fragment must pass its permission results to onRequestPermissionsResult, which
 * routes them by that code. Only the camera path shows a rationale and tells a denial apart from
 * never-ask-again.
 */
package dhf.lib.home.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddDeviceFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_CHECKLOCATIONPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * The request codes 0 and 1 are how results are routed back in onRequestPermissionsResult, so
     * they must stay distinct.
     */
    private static final int REQUEST_CHECKLOCATIONPERMISSION = 0;

    private static final String[] PERMISSION_TOQRSCANFRAGMENT = new String[] {"android.permission.CAMERA"};

    private static final int REQUEST_TOQRSCANFRAGMENT = 1;

    private AddDeviceFragmentPermissionsDispatcher() {
    }

    /**
     * If location is denied, no callback is made on the fragment.
     */
    static void checkLocationPermissionWithPermissionCheck(@NonNull AddDeviceFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHECKLOCATIONPERMISSION)) {
            target.checkLocationPermission();
        } else {
            target.requestPermissions(PERMISSION_CHECKLOCATIONPERMISSION, REQUEST_CHECKLOCATIONPERMISSION);
        }
    }

    static void toQrScanFragmentWithPermissionCheck(@NonNull AddDeviceFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TOQRSCANFRAGMENT)) {
            target.toQrScanFragment();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOQRSCANFRAGMENT)) {
            target.showRelationForCamera(new AddDeviceFragmentToQrScanFragmentPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_TOQRSCANFRAGMENT, REQUEST_TOQRSCANFRAGMENT);
        }
    }

    static void onRequestPermissionsResult(@NonNull AddDeviceFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKLOCATIONPERMISSION:
            // The action runs only when verifyPermissions finds every result granted.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.checkLocationPermission();
            }
            break;
            case REQUEST_TOQRSCANFRAGMENT:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.toQrScanFragment();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOQRSCANFRAGMENT)) {
                target.onCameraNeverAskAgain();
            } else {
                target.onCameraDenied();
            }
            break;
            default:
            break;
        }
    }

    private static final class AddDeviceFragmentToQrScanFragmentPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a rationale dialog that holds this request does not keep a
         * destroyed fragment alive. Both callbacks return silently once the fragment is gone.
         */
        private final WeakReference<AddDeviceFragment> weakTarget;

        private AddDeviceFragmentToQrScanFragmentPermissionRequest(AddDeviceFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AddDeviceFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_TOQRSCANFRAGMENT, REQUEST_TOQRSCANFRAGMENT);
        }

        @Override
        public void cancel() {
            AddDeviceFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCameraDenied();
        }
    }
}

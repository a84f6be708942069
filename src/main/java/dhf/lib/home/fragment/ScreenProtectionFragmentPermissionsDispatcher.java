/*
 * Handles the camera permission for ScreenProtectionFragment.takePhoto.
 * takePhotoWithPermissionCheck runs takePhoto at once if the permission is held. Otherwise it
 * shows the fragment's rationale or requests the permission under code 21. The fragment must pass
 * its permission results to onRequestPermissionsResult here, which calls takePhoto, onCameraDenied
 * or onCameraNeverAskAgain.
 */
package dhf.lib.home.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ScreenProtectionFragmentPermissionsDispatcher {

    private static final int REQUEST_TAKEPHOTO = 21;

    private static final String[] PERMISSION_TAKEPHOTO = {"android.permission.CAMERA"};

    private ScreenProtectionFragmentPermissionsDispatcher() {
    }

    static void takePhotoWithPermissionCheck(@NonNull ScreenProtectionFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            // A rationale is due after an earlier plain denial; the fragment shows it and either
            // proceeds to the real request or cancels.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                target.showRelationForCamera(new ScreenProtectionFragmentTakePhotoPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
            }
        }
    }

    /**
     * After a denial, a false rationale flag means the user chose never to be asked again, so
     * onCameraNeverAskAgain runs; otherwise onCameraDenied runs. Other request codes are ignored.
     */
    static void onRequestPermissionsResult(@NonNull ScreenProtectionFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Given to the fragment's rationale UI. The weak reference keeps a pending request from
     * holding a destroyed fragment, and both actions do nothing once the fragment is gone.
     */
    private static final class ScreenProtectionFragmentTakePhotoPermissionRequest implements PermissionRequest {
        private final WeakReference<ScreenProtectionFragment> weakTarget;

        private ScreenProtectionFragmentTakePhotoPermissionRequest(ScreenProtectionFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ScreenProtectionFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }

        @Override
        public void cancel() {
            ScreenProtectionFragment target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}

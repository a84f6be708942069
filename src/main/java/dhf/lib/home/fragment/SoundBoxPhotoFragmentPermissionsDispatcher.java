/*
 * Gates the photo action of SoundBoxPhotoFragment behind the CAMERA runtime permission.
 * takePhotoWithPermissionCheck calls takePhoto at once when the permission is held. When the
 * system suggests a rationale, it hands the fragment a request object to proceed or cancel.
 * Otherwise it asks the system directly. The fragment must forward its permission result to
 * onRequestPermissionsResult, which ends in takePhoto, onCameraNeverAskAgain or onCameraDenied.
 */
package dhf.lib.home.fragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SoundBoxPhotoFragmentPermissionsDispatcher {
    /**
     * Request code tying the system's permission result back to the photo action;
     * onRequestPermissionsResult ignores any other code.
     */
    private static final int REQUEST_TAKEPHOTO = 23;

    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA"};

    private SoundBoxPhotoFragmentPermissionsDispatcher() {
    }

    static void takePhotoWithPermissionCheck(SoundBoxPhotoFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
            target.showRelationForCamera(new SoundBoxPhotoFragmentTakePhotoPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(SoundBoxPhotoFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    // After a denial, a rationale that is no longer suggested means the user chose
                    // not to be asked again, so the never-ask path runs instead of the plain
                    // denial.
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

    private static final class SoundBoxPhotoFragmentTakePhotoPermissionRequest implements PermissionRequest {
        /**
         * A weak reference lets a pending rationale dialog avoid keeping a destroyed fragment
         * alive; proceed and cancel do nothing once it has been cleared.
         */
        private final WeakReference<SoundBoxPhotoFragment> weakTarget;

        private SoundBoxPhotoFragmentTakePhotoPermissionRequest(SoundBoxPhotoFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SoundBoxPhotoFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }

        @Override
        public void cancel() {
            SoundBoxPhotoFragment target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}

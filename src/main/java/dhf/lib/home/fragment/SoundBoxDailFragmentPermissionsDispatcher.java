/*
 * Runs the camera permission flow for SoundBoxDailFragment. A check either calls takePhoto at
 * once, hands the fragment a request object for its rationale dialog, or asks the system. The
 * system's answer is routed back here from onRequestPermissionsResult.
 */
package dhf.lib.home.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SoundBoxDailFragmentPermissionsDispatcher {
    /**
     * Only this code is handled in onRequestPermissionsResult; any other code is ignored.
     */
    private static final int REQUEST_TAKEPHOTO = 22;

    private static final String[] PERMISSION_TAKEPHOTO = {"android.permission.CAMERA"};

    private SoundBoxDailFragmentPermissionsDispatcher() {
    }

    /**
     * Granted: takePhoto runs now. Rationale due: the fragment shows its dialog. Otherwise: the
     * system prompt opens.
     */
    static void takePhotoWithPermissionCheck(@NonNull SoundBoxDailFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                target.showRelationForCamera(new SoundBoxDailFragmentTakePhotoPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull SoundBoxDailFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_TAKEPHOTO:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.takePhoto();
            } else {
                // After a denial, no rationale usually means "never ask again", so the fragment's
                // settings dialog path is used; otherwise the plain denial toast.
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
     * Holds the fragment weakly, so a lingering dialog does not keep it alive; proceed re-requests
     * and cancel reports denial, both doing nothing once the fragment is gone.
     */
    private static final class SoundBoxDailFragmentTakePhotoPermissionRequest implements PermissionRequest {
        @NonNull
        private final WeakReference<SoundBoxDailFragment> weakTarget;

        private SoundBoxDailFragmentTakePhotoPermissionRequest(@NonNull  SoundBoxDailFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SoundBoxDailFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }

        @Override
        public void cancel() {
            SoundBoxDailFragment target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}

/*
 * Gates the camera photo flow of UserInfoFragment behind the CAMERA runtime permission. The check
 * method runs choosePhotoByCamera at once when the permission is held; otherwise it shows the
 * fragment's rationale or requests the permission directly. The fragment must forward its
 * permission results to onRequestPermissionsResult, which runs the action on grant and otherwise
 * tells never-ask-again apart from a plain denial.
 */
package dhf.lib.common.fragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserInfoFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_CHOOSEPHOTOBYCAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * Request code sent with requestPermissions; onRequestPermissionsResult only reacts when the
   * same code comes back.
   */
  private static final int REQUEST_CHOOSEPHOTOBYCAMERA = 2;

  private UserInfoFragmentPermissionsDispatcher() {
  }

  static void choosePhotoByCameraWithPermissionCheck(UserInfoFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
      target.choosePhotoByCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
        target.showRelationForCamera(new UserInfoFragmentChoosePhotoByCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_CHOOSEPHOTOBYCAMERA, REQUEST_CHOOSEPHOTOBYCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(UserInfoFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHOOSEPHOTOBYCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePhotoByCamera();
      } else {
        // After a denial, no rationale being due means the user chose never ask again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
          target.onCameraNeverAskAgain();
        } else {
          target.onCameraDenied();
        }
      }
      break;
    }
  }

  /**
   * Handed to showRelationForCamera: proceed issues the same permission request, and cancel
   * reports a denial.
   */
  private static final class UserInfoFragmentChoosePhotoByCameraPermissionRequest implements PermissionRequest {
    /**
     * Weak so a pending rationale prompt does not keep a destroyed fragment alive; both callbacks
     * do nothing once it is collected.
     */
    private final WeakReference<UserInfoFragment> weakTarget;

    private UserInfoFragmentChoosePhotoByCameraPermissionRequest(UserInfoFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      UserInfoFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CHOOSEPHOTOBYCAMERA, REQUEST_CHOOSEPHOTOBYCAMERA);
    }

    @Override
    public void cancel() {
      UserInfoFragment target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}

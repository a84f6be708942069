/*
 * Gates two actions of EarphoneHistoryRecordFragment behind runtime permissions: reconnecting
 * history needs both location permissions, and a Bluetooth step needs scan and connect. Each
 * WithPermissionCheck method runs the action at once when every listed permission is held.
 * Otherwise it either hands the fragment a request object to show a rationale, or asks the system
 * directly. The fragment must forward its permission results to onRequestPermissionsResult, which
 * routes by request code. The Bluetooth path keeps its action in a static pending request so the
 * action can be replayed after the user grants.
 */
package dhf.lib.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EarphoneHistoryRecordFragmentPermissionsDispatcher {

    @SuppressLint("InlinedApi")
    private static final String[] PERMISSION_RECONNECTHISTORY = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Request code 7 identifies location results in onRequestPermissionsResult, so it must stay
     * distinct from the Bluetooth code 8.
     */
    private static final int REQUEST_RECONNECTHISTORY = 7;

    /**
     * Holds the action between the Bluetooth request and its result; a second call before the
     * result arrives overwrites the first.
     */
    private static GrantableRequest PENDING_REQUESTBTPERMISSION;

    /**
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT only exist from Android 12, hence the InlinedApi
     * suppression.
     */
    @SuppressLint("InlinedApi")
    private static final String[] PERMISSION_REQUESTBTPERMISSION = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    private static final int REQUEST_REQUESTBTPERMISSION = 8;

    private EarphoneHistoryRecordFragmentPermissionsDispatcher() {
    }

    static void reconnectHistoryWithPermissionCheck(@NonNull EarphoneHistoryRecordFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_RECONNECTHISTORY)) {
            target.reconnectHistory();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECONNECTHISTORY)) {
                // The rationale path lets the fragment decide: proceed() re-issues the system
                // request, and cancel() reports denial.
                target.showRelationForLocationPermission(new EarphoneHistoryRecordFragmentReconnectHistoryPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_RECONNECTHISTORY, REQUEST_RECONNECTHISTORY);
            }
        }
    }

    static void requestBtPermissionWithPermissionCheck(@NonNull EarphoneHistoryRecordFragment target, int action) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTBTPERMISSION)) {
            target.requestBtPermission(action);
        } else {
            // Stored before branching so that both the rationale path and the direct request can
            // find the action when the result arrives.
            PENDING_REQUESTBTPERMISSION = new EarphoneHistoryRecordFragmentRequestBtPermissionPermissionRequest(target, action);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTBTPERMISSION)) {
                target.showRelationForBtPermission(PENDING_REQUESTBTPERMISSION);
            } else {
                target.requestPermissions(PERMISSION_REQUESTBTPERMISSION, REQUEST_REQUESTBTPERMISSION);
            }
        }
    }

    /**
     * Must be called from the fragment's own permission callback, otherwise granted actions never
     * run and denials are never reported.
     */
    static void onRequestPermissionsResult(@NonNull EarphoneHistoryRecordFragment target, int requestCode, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_RECONNECTHISTORY) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.reconnectHistory();
            } else {
                // After a denial, a false rationale flag means the system will no longer show the
                // dialog (never ask again), so a different callback is used.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECONNECTHISTORY)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationDenied();
                }
            }
        }
        if (requestCode == REQUEST_REQUESTBTPERMISSION) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // The pending request can be null if the static field was reset between the
                // request and the result; the grant is then dropped.
                if (PENDING_REQUESTBTPERMISSION != null) {
                    PENDING_REQUESTBTPERMISSION.grant();
                }
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTBTPERMISSION)) {
                    target.onBtNeverAskAgain();
                } else {
                    target.onBtDenied();
                }
            }
            // Cleared on every outcome so that a later result cannot replay a stale action.
            PENDING_REQUESTBTPERMISSION = null;
        }
    }

    /**
     * Keeps only a weak reference, so a rationale dialog holding this object does not keep a
     * destroyed fragment alive; each method then does nothing.
     */
    private static final class EarphoneHistoryRecordFragmentReconnectHistoryPermissionRequest implements PermissionRequest {
        private final WeakReference<EarphoneHistoryRecordFragment> weakTarget;

        private EarphoneHistoryRecordFragmentReconnectHistoryPermissionRequest(EarphoneHistoryRecordFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            EarphoneHistoryRecordFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_RECONNECTHISTORY, REQUEST_RECONNECTHISTORY);
        }

        public void cancel() {
            EarphoneHistoryRecordFragment target = weakTarget.get();
            if (target == null) return;
            target.onLocationDenied();
        }
    }

    private static final class EarphoneHistoryRecordFragmentRequestBtPermissionPermissionRequest implements GrantableRequest {
        private final WeakReference<EarphoneHistoryRecordFragment> weakTarget;

        private final int action;

        private EarphoneHistoryRecordFragmentRequestBtPermissionPermissionRequest(EarphoneHistoryRecordFragment target, int action) {
            this.weakTarget = new WeakReference<>(target);
            this.action = action;
        }

        public void proceed() {
            EarphoneHistoryRecordFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTBTPERMISSION, REQUEST_REQUESTBTPERMISSION);
        }

        public void cancel() {
            EarphoneHistoryRecordFragment target = weakTarget.get();
            if (target == null) return;
            target.onBtDenied();
        }

        /**
         * Replays the stored action once the system reports that every permission was granted.
         */
        public void grant() {
            EarphoneHistoryRecordFragment target = weakTarget.get();
            if (target == null) return;
            target.requestBtPermission(action);
        }
    }
}

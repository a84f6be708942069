/*
 * Guards NoneDeviceFragment actions behind runtime permissions using the permissions.dispatcher
 * helpers. Each ...WithPermissionCheck method runs the fragment's action at once when the
 * permissions are held, and otherwise asks the system under its own request code. The fragment
 * must pass the result to onRequestPermissionsResult, which dispatches on that code. The two flows
 * that take a HistoryDevice keep a pending GrantableRequest in a static field, so the record
 * outlives the system dialog and a rationale can be shown first. On denial, a rationale check
 * chooses between the fragment's never-ask-again and denied callbacks.
 */
package dhf.lib.home.fragment;

import androidx.annotation.NonNull;

import dhf.lib.base.bean.HistoryDevice;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class NoneDeviceFragmentPermissionsDispatcher {

    /**
     * Request codes tie each system result back to its action; the five codes 16 to 20 are
     * distinct, and onRequestPermissionsResult ignores any other code.
     */
    private static final int REQUEST_TOADDDEVICEFRAGMENT = 20;

    /**
     * Same fine-location permission as the common-location and scan checks, but with its own code
     * so the right action runs after a grant.
     */
    private static final String[] PERMISSION_TOADDDEVICEFRAGMENT = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Holds only static members and is never instantiated.
     */
    private NoneDeviceFragmentPermissionsDispatcher() {
    }

    static void toAddDeviceFragmentWithPermissionCheck(@NonNull NoneDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TOADDDEVICEFRAGMENT)) {
            target.toAddDeviceFragment();
        } else {
            // No rationale step here: a missing permission goes straight to the system request.
            target.requestPermissions(PERMISSION_TOADDDEVICEFRAGMENT, REQUEST_TOADDDEVICEFRAGMENT);
        }
    }

    private static final int REQUEST_COMMONLOCATIONFRAGMENT = 16;

    private static final String[] PERMISSION_COMMONLOCATIONFRAGMENT = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_LOCATIONFORSCAN = 17;

    private static final String[] PERMISSION_LOCATIONFORSCAN = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    static void commonLocationFragmentWithPermissionCheck(@NonNull NoneDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_COMMONLOCATIONFRAGMENT)) {
            target.commonLocationFragment();
        } else {
            target.requestPermissions(PERMISSION_COMMONLOCATIONFRAGMENT, REQUEST_COMMONLOCATIONFRAGMENT);
        }
    }

    static void locationForScanWithPermissionCheck(@NonNull NoneDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_LOCATIONFORSCAN)) {
            target.locationForScan();
        } else {
            target.requestPermissions(PERMISSION_LOCATIONFORSCAN, REQUEST_LOCATIONFORSCAN);
        }
    }

    private static final int REQUEST_RECONNECTHISTORY = 18;

    /**
     * Holds the pending reconnect together with its record. Being static, this one slot is shared
     * by all fragment instances, and a later call replaces an earlier unresolved one.
     */
    private static GrantableRequest PENDING_RECONNECTHISTORY;

    /**
     * Both location permissions must be granted before reconnecting.
     */
    private static final String[] PERMISSION_RECONNECTHISTORY = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    static void reconnectHistoryWithPermissionCheck(@NonNull NoneDeviceFragment target,
                                                    HistoryDevice record) {
        // BEGIN Check Permission
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_RECONNECTHISTORY)) {
            target.reconnectHistory(record);
        } else {
            // Stored before the rationale branch so both the rationale UI and the later system
            // result reach the same request.
            PENDING_RECONNECTHISTORY = new NoneDeviceFragmentReconnectHistoryPermissionRequest(target, record);
            // When a rationale is due, the fragment shows it and receives the request, which then
            // either proceeds to the system dialog or cancels.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECONNECTHISTORY)) {
                target.showRelationForLocationPermission(PENDING_RECONNECTHISTORY);
            } else {
                target.requestPermissions(PERMISSION_RECONNECTHISTORY, REQUEST_RECONNECTHISTORY);
            }
        }
    }

    private static final int REQUEST_REQUESTBTPERMISSION = 19;

    private static GrantableRequest PENDING_REQUESTBTPERMISSION;

    /**
     * Both Bluetooth permissions must be granted together.
     */
    private static final String[] PERMISSION_REQUESTBTPERMISSION = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};

    static void requestBtPermissionWithPermissionCheck(@NonNull NoneDeviceFragment target,
                                                       HistoryDevice record) {
        // BEGIN Check Permission
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTBTPERMISSION)) {
            target.requestBtPermission(record);
        } else {
            PENDING_REQUESTBTPERMISSION = new NoneDeviceFragmentRequestBtPermissionPermissionRequest(target, record);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTBTPERMISSION)) {
                target.showRelationForBtPermission(PENDING_REQUESTBTPERMISSION);
            } else {
                target.requestPermissions(PERMISSION_REQUESTBTPERMISSION, REQUEST_REQUESTBTPERMISSION);
            }
        }
    }

    /**
     * Called by the fragment with the system result; requestCode picks the action, and
     * verifyPermissions passes only if every entry in grantResults is granted.
     */
    static void onRequestPermissionsResult(@NonNull NoneDeviceFragment target, int requestCode,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_COMMONLOCATIONFRAGMENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.commonLocationFragment();
                } else {
                    // After a denial, no rationale being due is taken as never ask again, so that
                    // callback runs; otherwise it is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_COMMONLOCATIONFRAGMENT)) {
                        target.showLocationPermissionsNeverAskAgain();
                    } else {
                        target.showLocationPermissionsDenied();
                    }
                }
                break;
            case REQUEST_LOCATIONFORSCAN:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.locationForScan();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATIONFORSCAN)) {
                        target.showLocationPermissionsNeverAskAgain();
                    } else {
                        target.showLocationPermissionsDenied();
                    }
                }
                break;
            case REQUEST_RECONNECTHISTORY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Null when no reconnect is pending; nothing runs then, because the record
                    // lived only in the request.
                    if (PENDING_RECONNECTHISTORY != null) {
                        PENDING_RECONNECTHISTORY.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECONNECTHISTORY)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationDenied();
                    }
                }
                // Cleared after both grant and denial so a stale record is never replayed by a
                // later result.
                PENDING_RECONNECTHISTORY = null;
                break;
            case REQUEST_REQUESTBTPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_REQUESTBTPERMISSION != null) {
                        // grant calls requestBtPermission with the saved record, the same method
                        // the direct path calls when the permissions are already held.
                        PENDING_REQUESTBTPERMISSION.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTBTPERMISSION)) {
                        target.onBtNeverAskAgain();
                    } else {
                        target.onBtDenied();
                    }
                }
                PENDING_REQUESTBTPERMISSION = null;
                break;
            case REQUEST_TOADDDEVICEFRAGMENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toAddDeviceFragment();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOADDDEVICEFRAGMENT)) {
                        target.showLocationPermissionsNeverAskAgain();
                    } else {
                        target.showLocationPermissionsDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Carries a reconnect across the rationale and the system dialog. It holds the fragment weakly
     * so the static pending field does not keep a destroyed fragment alive, and each callback does
     * nothing once the fragment has been collected.
     */
    private static final class NoneDeviceFragmentReconnectHistoryPermissionRequest implements GrantableRequest {

        private final WeakReference<NoneDeviceFragment> weakTarget;

        private final HistoryDevice record;

        private NoneDeviceFragmentReconnectHistoryPermissionRequest(@NonNull NoneDeviceFragment target,
                                                                    HistoryDevice record) {
            this.weakTarget = new WeakReference<>(target);
            this.record = record;
        }

        @Override
        public void proceed() {
            NoneDeviceFragment target = weakTarget.get();
            if (target == null) return;
            // Asks the system again with the same permissions and code, so the answer comes back
            // through onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_RECONNECTHISTORY, REQUEST_RECONNECTHISTORY);
        }

        @Override
        public void cancel() {
            NoneDeviceFragment target = weakTarget.get();
            if (target == null) return;
            // Cancelling from the rationale is handled as a denial.
            target.onLocationDenied();
        }

        @Override
        public void grant() {
            NoneDeviceFragment target = weakTarget.get();
            if (target == null) return;
            target.reconnectHistory(record);
        }
    }

    /**
     * Same shape as the reconnect request, for the Bluetooth permissions; it hands the stored
     * record to requestBtPermission on grant.
     */
    private static final class NoneDeviceFragmentRequestBtPermissionPermissionRequest implements GrantableRequest {

        private final WeakReference<NoneDeviceFragment> weakTarget;

        private final HistoryDevice record;

        private NoneDeviceFragmentRequestBtPermissionPermissionRequest(@NonNull NoneDeviceFragment target,
                                                                       HistoryDevice record) {
            this.weakTarget = new WeakReference<>(target);
            this.record = record;
        }

        @Override
        public void proceed() {
            NoneDeviceFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTBTPERMISSION, REQUEST_REQUESTBTPERMISSION);
        }

        @Override
        public void cancel() {
            NoneDeviceFragment target = weakTarget.get();
            if (target == null) return;
            target.onBtDenied();
        }

        @Override
        public void grant() {
            NoneDeviceFragment target = weakTarget.get();
            if (target == null) return;
            target.requestBtPermission(record);
        }
    }
}

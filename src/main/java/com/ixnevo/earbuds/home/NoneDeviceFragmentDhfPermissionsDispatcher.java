/*
 * Gates five actions of a NoneDeviceFragmentDhf behind Android runtime permissions. Each action
 * runs at once when its permissions are already held; otherwise the fragment asks the system for
 * them. Each action has a fixed permission array and request code, and onRequestPermissionsResult
 * maps the code back to the action or to a denied or never-ask-again handler. The reconnect and
 * Bluetooth actions carry a HistoryDevice, so they store a GrantableRequest in a static pending
 * field to replay on grant, and they may first show a rationale whose proceed or cancel continues
 * the flow.
 */
package com.ixnevo.earbuds.home;

import androidx.fragment.app.FragmentActivity;

import dhf.lib.base.bean.HistoryDevice;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class NoneDeviceFragmentDhfPermissionsDispatcher {
    /**
     * The request calls and the switch below use these same numbers as literals, so changing a
     * code here also means changing those places.
     */
    private static final int REQUEST_COMMONLOCATIONFRAGMENT = 2;
    private static final int REQUEST_LOCATIONFORSCAN = 3;
    private static final int REQUEST_RECONNECTHISTORY = 4;
    private static final int REQUEST_REQUESTBTPERMISSION = 5;
    private static final int REQUEST_TOADDDEVICEFRAGMENT = 6;
    private static final String[] PERMISSION_COMMONLOCATIONFRAGMENT;
    private static final String[] PERMISSION_LOCATIONFORSCAN;
    private static final String[] PERMISSION_RECONNECTHISTORY;
    private static final String[] PERMISSION_REQUESTBTPERMISSION;
    private static final String[] PERMISSION_TOADDDEVICEFRAGMENT;


    /**
     * Carries the device of the latest reconnect request from the prompt to its result; a new
     * request overwrites it, so only one is held at a time.
     */
    private static GrantableRequest PENDING_RECONNECTHISTORY;

    private static GrantableRequest PENDING_REQUESTBTPERMISSION;


    static {
        // Three of the actions need only fine location, each with its own copy of the array.
        PERMISSION_COMMONLOCATIONFRAGMENT = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        PERMISSION_LOCATIONFORSCAN = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        // This action needs both location permissions, and a grant counts only when every entry in
        // grantResults is granted.
        PERMISSION_RECONNECTHISTORY = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        // These are the runtime Bluetooth permissions that the Bluetooth action checks and
        // requests together.
        PERMISSION_REQUESTBTPERMISSION = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
        PERMISSION_TOADDDEVICEFRAGMENT = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    }

    /**
     * Only static members are used, so no instance is ever made.
     */
    private NoneDeviceFragmentDhfPermissionsDispatcher() {
    }

    static void toAddDeviceFragmentWithPermissionCheck(NoneDeviceFragmentDhf target) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so these
        // checks must run while it is attached.
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TOADDDEVICEFRAGMENT)) {
            target.toAddDeviceFragment();
        } else {
            // The user's answer comes back under code 6 and is handled in
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_TOADDDEVICEFRAGMENT, 6);
        }
    }

    static void commonLocationFragmentWithPermissionCheck(NoneDeviceFragmentDhf target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_COMMONLOCATIONFRAGMENT)) {
            target.commonLocationFragment();
        } else {
            // The answer comes back under code 2.
            target.requestPermissions(PERMISSION_COMMONLOCATIONFRAGMENT,  2);
        }
    }

    static void locationForScanWithPermissionCheck(NoneDeviceFragmentDhf target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_LOCATIONFORSCAN)) {
            target.locationForScan();
        } else {
            // The answer comes back under code 3.
            target.requestPermissions(PERMISSION_LOCATIONFORSCAN, 3);
        }
    }

    /**
     * Runs the reconnect with the device, or defers it until the location permissions are granted.
     */
    static void reconnectHistoryWithPermissionCheck(NoneDeviceFragmentDhf target, HistoryDevice record) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_RECONNECTHISTORY)) {
            target.reconnectHistory(record)
            ;
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECONNECTHISTORY)) {
            PENDING_RECONNECTHISTORY = new NoneDeviceFragmentDhfReconnectHistoryPermissionRequest(target, record)
            ;
            target.showRelationForLocationPermission(PENDING_RECONNECTHISTORY);
        } else {
            // The request is stored even without a rationale, so that a grant under code 4 can
            // replay the reconnect with this record.
            PENDING_RECONNECTHISTORY = new NoneDeviceFragmentDhfReconnectHistoryPermissionRequest(target, record)
            ;
            target.requestPermissions(PERMISSION_RECONNECTHISTORY,  4);
        }
    }

    static void requestBtPermissionWithPermissionCheck(NoneDeviceFragmentDhf target, HistoryDevice record) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_REQUESTBTPERMISSION)) {
            target.requestBtPermission(record);
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTBTPERMISSION)) {
            PENDING_REQUESTBTPERMISSION = new NoneDeviceFragmentDhfRequestBtPermissionPermissionRequest(target, record)
            ;
            target.showRelationForBtPermission(PENDING_REQUESTBTPERMISSION);
        } else {
            PENDING_REQUESTBTPERMISSION = new NoneDeviceFragmentDhfRequestBtPermissionPermissionRequest(target, record)
            ;
            target.requestPermissions(PERMISSION_REQUESTBTPERMISSION, 5);
        }
    }

    /**
     * Only grantResults decides success; the permissions are taken again from this class's arrays.
     * After a denial, a false rationale check means the user chose not to be asked again, so the
     * never-ask handler runs; a true check runs the plain denied handler.
     */
    static void onRequestPermissionsResult(NoneDeviceFragmentDhf target, int requestCode, int[] grantResults) {
        boolean granted;
        GrantableRequest request;
        dispatch:
        {
            switch (requestCode) {
                case 2:
                    // For example, results {GRANTED, DENIED} fail this check, so the rationale
                    // test picks which denied handler runs.
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.commonLocationFragment();
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_COMMONLOCATIONFRAGMENT)) {
                        target.showLocationPermissionsNeverAskAgain();
                    } else {
                        target.showLocationPermissionsDenied();
                    }
                    break;
                case 3:
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.locationForScan();
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATIONFORSCAN)) {
                        target.showLocationPermissionsNeverAskAgain();
                    } else {
                        target.showLocationPermissionsDenied();
                    }
                    break;
                case 4:
                    granted = PermissionUtils.verifyPermissions(grantResults);
                    // The pending request is read before it is cleared; it is null when nothing
                    // was stored under this code in this process, and a grant then does nothing.
                    request = PENDING_RECONNECTHISTORY;
                    if (granted) {
                        if (request != null) {
                            request.grant();
                        }
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECONNECTHISTORY)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationDenied();
                    }

                    // Cleared after every outcome so a later result cannot replay an old device.
                    PENDING_RECONNECTHISTORY = null;
                    break;
                case 5:
                    granted = PermissionUtils.verifyPermissions(grantResults);
                    request = PENDING_REQUESTBTPERMISSION;
                    if (granted) {
                        if (request != null) {
                            request.grant();
                        }
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTBTPERMISSION)) {
                        target.onBtNeverAskAgain();
                    } else {
                        target.onBtDenied();
                    }

                    // As in case 4, the Bluetooth request is cleared whatever the outcome.
                    PENDING_REQUESTBTPERMISSION = null;
                    break;
                case 6:
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.toAddDeviceFragment();
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOADDDEVICEFRAGMENT)) {
                        target.showLocationPermissionsNeverAskAgain();
                    } else {
                        target.showLocationPermissionsDenied();
                    }
                // Any other request code is not one of these and is ignored.
                default:
                    break dispatch;
            }
        }

    }

    /**
     * Holds the fragment weakly so the static pending field does not keep a destroyed fragment
     * alive; each method does nothing once the fragment has been collected.
     */
    private static final class NoneDeviceFragmentDhfReconnectHistoryPermissionRequest implements GrantableRequest {
        private final WeakReference<NoneDeviceFragmentDhf> weakTarget;
        private final HistoryDevice record;

        private NoneDeviceFragmentDhfReconnectHistoryPermissionRequest(NoneDeviceFragmentDhf target, HistoryDevice record) {
            this.weakTarget = new WeakReference<>(target);
            this.record = record;
        }

        public void proceed() {
            NoneDeviceFragmentDhf target = weakTarget.get();
            if (target == null) {
                return;
            } else {
                // Proceeding after the rationale asks again under code 4, so the outcome returns
                // through the same result path.
                target.requestPermissions(NoneDeviceFragmentDhfPermissionsDispatcher.PERMISSION_RECONNECTHISTORY, 4);
            }
        }

        public void cancel() {
            NoneDeviceFragmentDhf target = weakTarget.get();
            if (target == null) {
                return;
            } else {
                // Declining the rationale is reported the same way as a system denial.
                target.onLocationDenied();
            }
        }

        /**
         * Called from case 4 on a grant to run the reconnect with the saved device.
         */
        public void grant() {
            NoneDeviceFragmentDhf target = weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.reconnectHistory(record)
                ;
            }
        }
    }

    /**
     * Mirrors the reconnect request for the Bluetooth action: proceed asks again under code 5,
     * cancel reports onBtDenied, and grant runs requestBtPermission with the saved device.
     */
    private static final class NoneDeviceFragmentDhfRequestBtPermissionPermissionRequest implements GrantableRequest {
        private final WeakReference<NoneDeviceFragmentDhf> weakTarget;
        private final HistoryDevice record;

        private NoneDeviceFragmentDhfRequestBtPermissionPermissionRequest(NoneDeviceFragmentDhf target, HistoryDevice record) {
            this.weakTarget = new WeakReference<>(target);
            this.record = record;
        }

        public void proceed() {
            NoneDeviceFragmentDhf target = weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.requestPermissions(NoneDeviceFragmentDhfPermissionsDispatcher.PERMISSION_REQUESTBTPERMISSION, 5);
            }
        }

        public void cancel() {
            NoneDeviceFragmentDhf target = weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.onBtDenied();
            }
        }

        public void grant() {
            NoneDeviceFragmentDhf target = weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.requestBtPermission(record);
            }
        }
    }
}

/*
 * Checks and requests the phone permissions for LoginActivityDhf and routes the result back to it.
 * From API 26 the activity uses request code 0 to ask for READ_PHONE_STATE and READ_PHONE_NUMBERS;
 * below API 26 it uses code 1 for READ_PHONE_STATE only. Each WithPermissionCheck method either
 * calls the granted method at once or starts a request, and the activity forwards the answer to
 * onRequestPermissionsResult.
 */
package com.ixnevo.earbuds.login;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityDhfPermissionsDispatcher {
  private static final int REQUEST_INITLOGINVIEW = 0;

  private static final int REQUEST_INITLOGINVIEWBY26BELOW = 1;

  private static final String[] PERMISSION_INITLOGINVIEW = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS};

  private static final String[] PERMISSION_INITLOGINVIEWBY26BELOW = new String[]{Manifest.permission.READ_PHONE_STATE};

  private LoginActivityDhfPermissionsDispatcher() {
  }

  static void initLoginViewWithPermissionCheck(LoginActivityDhf target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOGINVIEW)) {
      target.initLoginView();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITLOGINVIEW, REQUEST_INITLOGINVIEW);
    }
  }

  static void initLoginViewBy26BelowWithPermissionCheck(LoginActivityDhf target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOGINVIEWBY26BELOW)) {
      target.initLoginViewBy26Below();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITLOGINVIEWBY26BELOW, REQUEST_INITLOGINVIEWBY26BELOW);
    }
  }

  static void onRequestPermissionsResult(LoginActivityDhf target, int requestCode,
      int[] grantResults) {
    // If every permission is granted, the granted method runs. A denial with no rationale to show
    // calls the denied handler. A denial for which a rationale would be shown does nothing, so
    // initTelephoneNumber never runs.
    switch (requestCode) {
      case REQUEST_INITLOGINVIEW:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initLoginView();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLOGINVIEW)) {
        target.showPermissionDeniedDialog();
      }
      break;
      case REQUEST_INITLOGINVIEWBY26BELOW:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initLoginViewBy26Below();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLOGINVIEWBY26BELOW)) {
        target.showPermissionDeniedDialogBy26Below();
      }
      break;
      default:
      break;
    }
  }
}

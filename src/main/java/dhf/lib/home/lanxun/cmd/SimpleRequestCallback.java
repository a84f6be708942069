/*
 * Request callback with a no-op default timeout handler, so implementers need not override
 * onTimeout.
 */
package dhf.lib.home.lanxun.cmd;

import dhf.lib.home.lanxun.devicemanager.DeviceCommManager;
import dhf.lib.home.lanxun.devicemanager.cmd.Request;

public interface SimpleRequestCallback extends DeviceCommManager.RequestCallback {
    @Override
    default void onTimeout(Request request) {
    }
}

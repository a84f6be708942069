/*
 * Starts the RCSP Bluetooth controller with the default option set to priority 0, device
 * authentication on and multi-device support on. The isInit check makes repeated calls do nothing.
 */
package dhf.lib.bluetooth;

import android.content.Context;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

public class DhfEarphoneSDKInit {
    public static void init(Context context){
        if(!RCSPController.isInit()) {
            RCSPController.init(context, BluetoothOption.createDefaultOption()
                    .setPriority(0)
                    .setUseDeviceAuth(true)
                    .setUseMultiDevice(true)
            );
        }
    }
}

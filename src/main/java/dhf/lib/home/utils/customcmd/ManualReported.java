/*
 * Lets the app send a command to the storehouse on its own initiative rather than in answer to a
 * device event. Only type 5 is handled: the mode is wrapped as a work mode command with processing
 * code 5 and sent through D12Manager. Any other type sends nothing.
 */
package dhf.lib.home.utils.customcmd;

import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.CustomCmdHelper;

/**
 * 手动上报转发，APP主动给仓下发指令
 */
public class ManualReported {

    private static volatile ManualReported instance;

    public static ManualReported getInstance() {
        if (instance == null) {
            synchronized (ManualReported.class) {
                if (instance == null) {
                    instance = new ManualReported();
                }
            }
        }
        return instance;
    }

    public void reported(int type, int mode) {
        // Type 5 is also the processing code passed to the builder.
        switch (type) {
            case 5:
                // 上传工作模式
                D12Manager.getInstance().sendDataToStorehouse(CustomCmdHelper.assembleWorkModeCmd(false, 5, mode));
                break;
        }
    }

}

package com.jieli.jl_rcsp.model.device;

import com.jieli.simulated.SimulatedDevice;

/**
 * Stands in for the Jieli SDK class DeviceInfo of the jl_rcsp generation: what the watch layer
 * knows of the connected device (SDK type, call state, ids), read from the simulated device.
 */
public class DeviceInfo {
    private final SimulatedDevice d;

    public DeviceInfo(SimulatedDevice d) {
        this.d = d;
    }

    /** 0: no call. */
    public int getPhoneStatus() {
        return 0;
    }

    /** 0: plain earbuds, no watch file system. */
    public int getSdkType() {
        return 0;
    }

    public int getVid() {
        return d.vid;
    }

    /** Extra features of the device. */
    public ExpandFunc getExpandFunc() {
        return new ExpandFunc(false);
    }

    /** Extra features: the simulated device cannot send its error log. */
    public static class ExpandFunc {
        private final boolean supportReadErrorMsg;

        public ExpandFunc(boolean supportReadErrorMsg) {
            this.supportReadErrorMsg = supportReadErrorMsg;
        }

        public boolean isSupportReadErrorMSg() {
            return supportReadErrorMsg;
        }
    }
}

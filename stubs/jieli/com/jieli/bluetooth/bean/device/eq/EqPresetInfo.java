package com.jieli.bluetooth.bean.device.eq;

import java.util.List;

/**
 * Stands in for the Jieli SDK class EqPresetInfo: the device's list of EQ presets.
 */
public class EqPresetInfo {
    private final List<EqInfo> eqInfos;

    public EqPresetInfo(List<EqInfo> eqInfos) {
        this.eqInfos = eqInfos;
    }

    public List<EqInfo> getEqInfos() {
        return eqInfos;
    }
}

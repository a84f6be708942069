package com.jieli.bluetooth.bean.device;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.simulated.SimulatedDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Jieli SDK class DeviceInfo: what the connected earbuds told about themselves
 * at RCSP init (ids, version, battery, noise modes, volume, EQ presets). Read from the simulated
 * device each time it is asked for.
 */
public class DeviceInfo {
    private final SimulatedDevice d;
    private final EqPresetInfo eqPresetInfo;

    public DeviceInfo(SimulatedDevice d) {
        this.d = d;
        List<EqInfo> infos = new ArrayList<>();
        synchronized (d) {
            for (int i = 0; i < d.eqPresets.length; i++) infos.add(new EqInfo(i, d.eqPresets[i].clone()));
        }
        eqPresetInfo = new EqPresetInfo(infos);
    }

    public VoiceMode getCurrentVoiceMode() {
        return new VoiceMode(d.voiceMode);
    }

    public String getEdrAddr() {
        return d.edrMac;
    }

    /** 0: no call. */
    public int getPhoneStatus() {
        return 0;
    }

    public int getPid() {
        return d.pid;
    }

    public int getUid() {
        return d.uid;
    }

    public int getVid() {
        return d.vid;
    }

    /** Battery of the device reached (the case for a screen case, else the lower earbud). */
    public int getQuantity() {
        return d.deviceType == 5 ? d.caseBattery : Math.min(d.leftBattery, d.rightBattery);
    }

    /** 3: watch SDK, which the screen case (type 5) and the neck headset's screen run; 0: plain earbuds. */
    public int getSdkType() {
        return d.deviceType == 5 || d.hnsse ? 3 : 0;
    }

    public String getVersionName() {
        return d.versionName;
    }

    public List<VoiceMode> getVoiceModeList() {
        List<VoiceMode> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) list.add(new VoiceMode(i));
        return list;
    }

    public boolean isMandatoryUpgrade() {
        return d.mandatoryUpgrade;
    }

    public boolean isSupportAnc() {
        return true;
    }

    public boolean isSupportVolumeSync() {
        return true;
    }

    public int getVolume() {
        return d.volume;
    }

    public int getMaxVol() {
        return d.maxVolume;
    }

    public boolean isBanEq() {
        return false;
    }

    public EqPresetInfo getEqPresetInfo() {
        return eqPresetInfo;
    }
}

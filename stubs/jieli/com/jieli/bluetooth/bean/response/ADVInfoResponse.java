package com.jieli.bluetooth.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Jieli SDK class ADVInfoResponse: the earbuds' settings as the device answers
 * them (battery left/right/case, name, key and LED settings, mic channel, work mode, selectable
 * noise modes, ids). Parcelable, as the app passes it in a Bundle.
 */
public class ADVInfoResponse implements Parcelable {
    private int pid;
    private int uid;
    private int vid;
    private int leftDeviceQuantity;
    private int rightDeviceQuantity;
    private int chargingBinQuantity;
    private String deviceName;
    private int micChannel;
    private int workModel;
    private byte[] modes;
    private List<KeySettings> keySettingsList = new ArrayList<>();
    private List<LedSettings> ledSettingsList = new ArrayList<>();

    public ADVInfoResponse() {
    }

    public ADVInfoResponse(int pid, int uid, int vid, int micChannel, int workModel, byte[] modes,
                           List<KeySettings> keys, List<LedSettings> leds) {
        this.pid = pid;
        this.uid = uid;
        this.vid = vid;
        this.micChannel = micChannel;
        this.workModel = workModel;
        this.modes = modes;
        this.keySettingsList = keys;
        this.ledSettingsList = leds;
    }

    protected ADVInfoResponse(Parcel in) {
        pid = in.readInt();
        uid = in.readInt();
        vid = in.readInt();
        leftDeviceQuantity = in.readInt();
        rightDeviceQuantity = in.readInt();
        chargingBinQuantity = in.readInt();
        deviceName = in.readString();
        micChannel = in.readInt();
        workModel = in.readInt();
        modes = in.createByteArray();
        int n = in.readInt();
        for (int i = 0; i < n; i++) keySettingsList.add(new KeySettings(in.readInt(), in.readInt(), in.readInt()));
        n = in.readInt();
        for (int i = 0; i < n; i++) ledSettingsList.add(new LedSettings(in.readInt(), in.readInt()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeInt(uid);
        dest.writeInt(vid);
        dest.writeInt(leftDeviceQuantity);
        dest.writeInt(rightDeviceQuantity);
        dest.writeInt(chargingBinQuantity);
        dest.writeString(deviceName);
        dest.writeInt(micChannel);
        dest.writeInt(workModel);
        dest.writeByteArray(modes);
        dest.writeInt(keySettingsList.size());
        for (KeySettings k : keySettingsList) {
            dest.writeInt(k.keyNum);
            dest.writeInt(k.action);
            dest.writeInt(k.function);
        }
        dest.writeInt(ledSettingsList.size());
        for (LedSettings l : ledSettingsList) {
            dest.writeInt(l.scene);
            dest.writeInt(l.effect);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ADVInfoResponse> CREATOR = new Creator<ADVInfoResponse>() {
        @Override
        public ADVInfoResponse createFromParcel(Parcel in) {
            return new ADVInfoResponse(in);
        }

        @Override
        public ADVInfoResponse[] newArray(int size) {
            return new ADVInfoResponse[size];
        }
    };

    public int getPid() {
        return pid;
    }

    public int getUid() {
        return uid;
    }

    public int getVid() {
        return vid;
    }

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public void setLeftDeviceQuantity(int leftDeviceQuantity) {
        this.leftDeviceQuantity = leftDeviceQuantity;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }

    public void setRightDeviceQuantity(int rightDeviceQuantity) {
        this.rightDeviceQuantity = rightDeviceQuantity;
    }

    public int getChargingBinQuantity() {
        return chargingBinQuantity;
    }

    public void setChargingBinQuantity(int chargingBinQuantity) {
        this.chargingBinQuantity = chargingBinQuantity;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getMicChannel() {
        return micChannel;
    }

    public int getWorkModel() {
        return workModel;
    }

    public byte[] getModes() {
        return modes;
    }

    public List<KeySettings> getKeySettingsList() {
        return keySettingsList;
    }

    public List<LedSettings> getLedSettingsList() {
        return ledSettingsList;
    }

    @Override
    public String toString() {
        return "ADVInfoResponse{pid=" + pid + ", uid=" + uid + ", vid=" + vid + ", left=" + leftDeviceQuantity
                + ", right=" + rightDeviceQuantity + ", case=" + chargingBinQuantity + ", name='" + deviceName
                + "', mic=" + micChannel + ", workMode=" + workModel + "}";
    }

    /** One key setting: key number (1 left, 2 right), action (1 single tap, 2 double, 3 long press), function. */
    public static class KeySettings {
        private final int keyNum;
        private final int action;
        private final int function;

        public KeySettings(int keyNum, int action, int function) {
            this.keyNum = keyNum;
            this.action = action;
            this.function = function;
        }

        public int getKeyNum() {
            return keyNum;
        }

        public int getAction() {
            return action;
        }

        public int getFunction() {
            return function;
        }
    }

    /** One LED setting: scene and its light effect. */
    public static class LedSettings {
        private final int scene;
        private final int effect;

        public LedSettings(int scene, int effect) {
            this.scene = scene;
            this.effect = effect;
        }

        public int getScene() {
            return scene;
        }

        public int getEffect() {
            return effect;
        }
    }
}

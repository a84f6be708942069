/*
 * Describes what a device supports, as a flat set of int flags plus grouped settings for keys,
 * light and the eq field, and lists of work and mic modes built from ValueBean entries. The outer
 * class and its three DTO groups are Parcelable. In each of them, writeToParcel and the Parcel
 * constructor must keep the same field order, and nested groups and lists are carried by their own
 * Parcelable code. newUI, localMusic, showHeart and work_mode_new are outside the Parcel format,
 * and WorkModeNew does not implement Parcelable.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceConfigBean implements Parcelable {

    private int chip;
    private int deviceType;
    private int electric;
    private int anc;
    private int location;
    private int showLocalDial;
    private int recoveryCharging;
    private int recoveryEarbuds;
    private int earDetection;
    private int reset;
    private int singleEarbuds;
    private int ota;
    private int binOta;
    private int clear;
    private int isEditName;
    private EqDTO eq;
    private LightDTO light;
    private KeyCustomDTO keyCustom;
    private List<ValueBean> work_mode;
    private List<ValueBean> mic_channel;

    /**
     * Not written to a Parcel, so a copy rebuilt from one has newUI 0; localMusic and showHeart
     * behave the same way.
     */
    private int newUI;

    private int localMusic;

    public int getLocalMusic() {
        return localMusic;
    }

    public void setLocalMusic(int localMusic) {
        this.localMusic = localMusic;
    }

    public int getNewUI() {
        return newUI;
    }

    public void setNewUI(int newUI) {
        this.newUI = newUI;
    }

    private int showHeart;

    public int getShowHeart() {
        return showHeart;
    }

    public void setShowHeart(int showHeart) {
        this.showHeart = showHeart;
    }

    /**
     * Written last, after the two lists, and read last by the Parcel constructor.
     */
    private int message;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getChip() {
        return chip;
    }

    public void setChip(int chip) {
        this.chip = chip;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getElectric() {
        return electric;
    }

    public void setElectric(int electric) {
        this.electric = electric;
    }

    public int getAnc() {
        return anc;
    }

    public void setAnc(int anc) {
        this.anc = anc;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getShowLocalDial() {
        return showLocalDial;
    }

    public void setShowLocalDial(int showLocalDial) {
        this.showLocalDial = showLocalDial;
    }

    public int getRecoveryCharging() {
        return recoveryCharging;
    }

    public void setRecoveryCharging(int recoveryCharging) {
        this.recoveryCharging = recoveryCharging;
    }

    public int getRecoveryEarbuds() {
        return recoveryEarbuds;
    }

    public void setRecoveryEarbuds(int recoveryEarbuds) {
        this.recoveryEarbuds = recoveryEarbuds;
    }

    public KeyCustomDTO getKeyCustom() {
        return keyCustom;
    }

    public void setKeyCustom(KeyCustomDTO keyCustom) {
        this.keyCustom = keyCustom;
    }

    public List<ValueBean> getWork_mode() {
        return work_mode;
    }

    public void setWork_mode(List<ValueBean> work_mode) {
        this.work_mode = work_mode;
    }

    public EqDTO getEq() {
        return eq;
    }

    public void setEq(EqDTO eq) {
        this.eq = eq;
    }

    public LightDTO getLight() {
        return light;
    }

    public void setLight(LightDTO light) {
        this.light = light;
    }

    public List<ValueBean> getMic_channel() {
        return mic_channel;
    }

    public void setMic_channel(List<ValueBean> mic_channel) {
        this.mic_channel = mic_channel;
    }

    public int getEarDetection() {
        return earDetection;
    }

    public void setEarDetection(int earDetection) {
        this.earDetection = earDetection;
    }

    public int getReset() {
        return reset;
    }

    public void setReset(int reset) {
        this.reset = reset;
    }

    public int getSingleEarbuds() {
        return singleEarbuds;
    }

    public void setSingleEarbuds(int singleEarbuds) {
        this.singleEarbuds = singleEarbuds;
    }

    public int getOta() {
        return ota;
    }

    /**
     * Parcelled between binOta and clear rather than in declaration order; the constructor reads
     * it at that same position.
     */
    private int weather;

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public void setOta(int ota) {
        this.ota = ota;
    }

    public int getBinOta() {
        return binOta;
    }

    public void setBinOta(int binOta) {
        this.binOta = binOta;
    }

    public int getClear() {
        return clear;
    }

    public void setClear(int clear) {
        this.clear = clear;
    }

    public int getIsEditName() {
        return isEditName;
    }

    public void setIsEditName(int isEditName) {
        this.isEditName = isEditName;
    }

    /**
     * Zero, because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 16 ints, then eq, light and keyCustom. writeParcelable records each object's class so
     * readParcelable can find its CREATOR, and it marks null values. Next come the two ValueBean
     * lists through writeTypedList, which writes -1 for a null list, and finally message. A field
     * added here must be read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.chip);
        dest.writeInt(this.deviceType);
        dest.writeInt(this.electric);
        dest.writeInt(this.anc);
        dest.writeInt(this.location);
        dest.writeInt(this.showLocalDial);
        dest.writeInt(this.recoveryCharging);
        dest.writeInt(this.recoveryEarbuds);
        dest.writeInt(this.earDetection);
        dest.writeInt(this.reset);
        dest.writeInt(this.singleEarbuds);
        dest.writeInt(this.ota);
        dest.writeInt(this.binOta);
        dest.writeInt(this.weather);
        dest.writeInt(this.clear);
        dest.writeInt(this.isEditName);
        dest.writeParcelable(this.eq, flags);
        dest.writeParcelable(this.light, flags);
        dest.writeParcelable(this.keyCustom, flags);
        dest.writeTypedList(this.work_mode);
        dest.writeTypedList(this.mic_channel);
        dest.writeInt(message);
    }

    /**
     * Mirrors writeToParcel step by step. Fields it never reads (newUI, localMusic, showHeart,
     * work_mode_new) keep their Java defaults, 0 or null. Each DTO's class loader lets
     * readParcelable resolve that DTO's CREATOR, and createTypedArrayList returns null where a
     * null list was written.
     */
    protected DeviceConfigBean(Parcel in) {
        this.chip = in.readInt();
        this.deviceType = in.readInt();
        this.electric = in.readInt();
        this.anc = in.readInt();
        this.location = in.readInt();
        this.showLocalDial = in.readInt();
        this.recoveryCharging = in.readInt();
        this.recoveryEarbuds = in.readInt();
        this.earDetection = in.readInt();
        this.reset = in.readInt();
        this.singleEarbuds = in.readInt();
        this.ota = in.readInt();
        this.binOta = in.readInt();
        this.weather = in.readInt();
        this.clear = in.readInt();
        this.isEditName = in.readInt();
        this.eq = in.readParcelable(EqDTO.class.getClassLoader());
        this.light = in.readParcelable(LightDTO.class.getClassLoader());
        this.keyCustom = in.readParcelable(KeyCustomDTO.class.getClassLoader());
        this.work_mode = in.createTypedArrayList(ValueBean.CREATOR);
        this.mic_channel = in.createTypedArrayList(ValueBean.CREATOR);
        this.message = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild the config and arrays of it from a
     * Parcel.
     */
    public static final Creator<DeviceConfigBean> CREATOR = new Creator<DeviceConfigBean>() {
        @Override
        public DeviceConfigBean createFromParcel(Parcel source) {
            return new DeviceConfigBean(source);
        }

        @Override
        public DeviceConfigBean[] newArray(int size) {
            return new DeviceConfigBean[size];
        }
    };

    /**
     * Group of an int show and three ValueBean lists, parcelled in the order show, key_num,
     * key_action, key_function.
     */
    public static class KeyCustomDTO implements Parcelable {

        private int show;
        private List<ValueBean> key_num;
        private List<ValueBean> key_action;
        private List<ValueBean> key_function;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public List<ValueBean> getKey_num() {
            return key_num;
        }

        public void setKey_num(List<ValueBean> key_num) {
            this.key_num = key_num;
        }

        public List<ValueBean> getKey_action() {
            return key_action;
        }

        public void setKey_action(List<ValueBean> key_action) {
            this.key_action = key_action;
        }

        public List<ValueBean> getKey_function() {
            return key_function;
        }

        public void setKey_function(List<ValueBean> key_function) {
            this.key_function = key_function;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.show);
            dest.writeTypedList(this.key_num);
            dest.writeTypedList(this.key_action);
            dest.writeTypedList(this.key_function);
        }

        /**
         * Reads in the order writeToParcel writes; a list written as null comes back null, not
         * empty.
         */
        protected KeyCustomDTO(Parcel in) {
            this.show = in.readInt();
            this.key_num = in.createTypedArrayList(ValueBean.CREATOR);
            this.key_action = in.createTypedArrayList(ValueBean.CREATOR);
            this.key_function = in.createTypedArrayList(ValueBean.CREATOR);
        }

        public static final Parcelable.Creator<KeyCustomDTO> CREATOR = new Parcelable.Creator<KeyCustomDTO>() {
            @Override
            public KeyCustomDTO createFromParcel(Parcel source) {
                return new KeyCustomDTO(source);
            }

            @Override
            public KeyCustomDTO[] newArray(int size) {
                return new KeyCustomDTO[size];
            }
        };
    }

    /**
     * Group of an int show and one ValueBean list, which is the only field in this file with an
     * explicit Gson key.
     */
    public static class EqDTO implements Parcelable {

        private int show;
        /**
         * Gson reads and writes this list under the JSON key Function, with a capital F, instead
         * of the field name.
         */
        @SerializedName("Function")
        private List<ValueBean> function;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public List<ValueBean> getFunction() {
            return function;
        }

        public void setFunction(List<ValueBean> function) {
            this.function = function;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.show);
            dest.writeTypedList(this.function);
        }

        protected EqDTO(Parcel in) {
            this.show = in.readInt();
            this.function = in.createTypedArrayList(ValueBean.CREATOR);
        }

        public static final Parcelable.Creator<EqDTO> CREATOR = new Parcelable.Creator<EqDTO>() {
            @Override
            public EqDTO createFromParcel(Parcel source) {
                return new EqDTO(source);
            }

            @Override
            public EqDTO[] newArray(int size) {
                return new EqDTO[size];
            }
        };
    }

    /**
     * Group of an int show and two ValueBean lists, scence and effect, parcelled in that order
     * after show.
     */
    public static class LightDTO implements Parcelable {

        private int show;
        private List<ValueBean> scence;
        private List<ValueBean> effect;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public List<ValueBean> getScence() {
            return scence;
        }

        public void setScence(List<ValueBean> scence) {
            this.scence = scence;
        }

        public List<ValueBean> getEffect() {
            return effect;
        }

        public void setEffect(List<ValueBean> effect) {
            this.effect = effect;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.show);
            dest.writeTypedList(this.scence);
            dest.writeTypedList(this.effect);
        }

        protected LightDTO(Parcel in) {
            this.show = in.readInt();
            this.scence = in.createTypedArrayList(ValueBean.CREATOR);
            this.effect = in.createTypedArrayList(ValueBean.CREATOR);
        }

        public static final Parcelable.Creator<LightDTO> CREATOR = new Parcelable.Creator<LightDTO>() {
            @Override
            public LightDTO createFromParcel(Parcel source) {
                return new LightDTO(source);
            }

            @Override
            public LightDTO[] newArray(int size) {
                return new LightDTO[size];
            }
        };
    }

    /**
     * Reachable only through its getter, its setter and toString; it is not parcelled, so it is
     * null in any copy rebuilt from a Parcel.
     */
    private WorkModeNew work_mode_new;

    /**
     * Does not implement Parcelable, so writeParcelable could not carry it. Its show field is
     * package-private and is read directly by the outer toString.
     */
    public static class WorkModeNew {
        private List<ValueBean> value;
        int show;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }
    }

    public WorkModeNew getWork_mode_new() {
        return work_mode_new;
    }

    public void setWork_mode_new(WorkModeNew work_mode_new) {
        this.work_mode_new = work_mode_new;
    }

    /**
     * Gives a summary, not every field. keyCustom and work_mode_new print only their show value,
     * and eq prints Object's default text because EqDTO declares no toString. light, mic_channel,
     * message, weather, newUI, localMusic and showHeart are left out.
     */
    @Override
    public String toString() {
        // keyCustom.show is private but still readable here, since the enclosing class can reach a
        // nested class's private members. The null checks stop a missing group from throwing while
        // the text is built.
        return "DeviceConfigBean{" +
                "chip=" + chip +
                ", deviceType=" + deviceType +
                ", electric=" + electric +
                ", anc=" + anc +
                ", location=" + location +
                ", showLocalDial=" + showLocalDial +
                ", recoveryCharging=" + recoveryCharging +
                ", recoveryEarbuds=" + recoveryEarbuds +
                ", earDetection=" + earDetection +
                ", reset=" + reset +
                ", singleEarbuds=" + singleEarbuds +
                ", ota=" + ota +
                ", binOta=" + binOta +
                ", clear=" + clear +
                ", isEditName=" + isEditName +
                ", eq=" + eq +
                ", keyCustom=" + (keyCustom == null ? "null" : keyCustom.show) +
                ", work_mode=" + (work_mode == null ? "null" : work_mode.toString()) +
                ", work_mode_new=" + (work_mode_new == null ? "null" : work_mode_new.show) +
                '}';
    }
}

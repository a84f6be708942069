/*
 * Holds a device's feature configuration as int settings plus nested option groups, each built
 * from lists of ValueBean. It can be passed between Android components as a Parcelable, and the
 * SerializedName annotation shows it is also mapped from Gson JSON. writeToParcel writes the int
 * settings in a fixed order, then the eq, light and keyCustom objects, then the work_mode and
 * mic_channel lists. The protected Parcel constructor reads them back in that same order, so both
 * must be edited together. EqDTO, LightDTO and KeyCustomDTO follow the same pattern: a show int
 * followed by typed lists.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceConfigBean3 implements Parcelable {
    public DeviceConfigBean.KeyCustomDTO getKeyCustom() {
        return keyCustom;
    }

    public void setKeyCustom(DeviceConfigBean.KeyCustomDTO keyCustom) {
        this.keyCustom = keyCustom;
    }

    /**
     * Typed with the nested KeyCustomDTO of DeviceConfigBean, not the KeyCustomDTO declared at the
     * bottom of this class; writeParcelable accepts it, so that type is Parcelable.
     */
    DeviceConfigBean.KeyCustomDTO keyCustom;
    private int chip;
    private int deviceType;
    private int electric;
    private Anc anc;
    private int location;
    private int showLocalDial;
    private int recoveryCharging;
    private int recoveryEarbuds;
    /**
     * May be null: writeTypedList writes a length of -1 for a null list, and createTypedArrayList
     * turns that back into null rather than an empty list.
     */
    private List<ValueBean> work_mode;
    private EqDTO eq;
    private LightDTO light;
    private List<ValueBean> mic_channel;
    private int earDetection;
    private int reset; //恢复出厂设置选项开关
    private int singleEarbuds; //获取单个耳机电量
    private int ota;
    private int binOta;
    private int weather;
    private int clear;
    private int isEditName;
    private WorkModeNew work_mode_new;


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

    public Anc getAnc() {
        return anc;
    }

    public void setAnc(Anc anc) {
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

    public void setOta(int ota) {
        this.ota = ota;
    }

    public int getBinOta() {
        return binOta;
    }

    public void setBinOta(int binOta) {
        this.binOta = binOta;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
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
     * Writes fifteen ints in this exact sequence, which differs from the field declaration order,
     * then three nested parcelables, then two lists; the Parcel constructor relies on this
     * sequence position by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.chip);
        dest.writeInt(this.deviceType);
        dest.writeInt(this.electric);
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
        // writeParcelable records the concrete class name before the object, or a null marker, so
        // a null eq, light or keyCustom comes back as null.
        dest.writeParcelable(this.eq, flags);
        dest.writeParcelable(this.light, flags);
        dest.writeParcelable(this.keyCustom, flags);
        // Each ValueBean is written through its own writeToParcel, preceded by the list size.
        dest.writeTypedList(this.work_mode);
        dest.writeTypedList(this.mic_channel);
    }

    /**
     * Rebuilds the object by reading values back in write order; Parcel carries no field names, so
     * a mismatch is not detected and values land in the wrong fields.
     */
    protected DeviceConfigBean3(Parcel in) {
        this.chip = in.readInt();
        this.deviceType = in.readInt();
        this.electric = in.readInt();
        this.location = in.readInt();
        this.showLocalDial = in.readInt();
        this.recoveryCharging = in.readInt();
        this.recoveryEarbuds = in.readInt();
        // Example: if an int were added to writeToParcel after earDetection but not here, reset
        // would receive that value and every later int would shift one place.
        this.earDetection = in.readInt();

        this.reset = in.readInt();
        this.singleEarbuds = in.readInt();
        this.ota = in.readInt();
        this.binOta = in.readInt();
        this.weather = in.readInt();
        this.clear = in.readInt();
        this.isEditName = in.readInt();

        // The class loader lets the framework resolve the class name that writeParcelable stored
        // ahead of each nested object.
        this.eq = in.readParcelable(EqDTO.class.getClassLoader());
        this.light = in.readParcelable(LightDTO.class.getClassLoader());
        this.keyCustom = in.readParcelable(KeyCustomDTO.class.getClassLoader());
        // Returns a new ArrayList filled by ValueBean.CREATOR, or null when -1 was written for the
        // length.
        this.work_mode = in.createTypedArrayList(ValueBean.CREATOR);
        this.mic_channel = in.createTypedArrayList(ValueBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name to recreate instances from a Parcel; it
     * delegates to the protected constructor.
     */
    public static final Creator<DeviceConfigBean3> CREATOR = new Creator<DeviceConfigBean3>() {
        @Override
        public DeviceConfigBean3 createFromParcel(Parcel source) {
            return new DeviceConfigBean3(source);
        }

        @Override
        public DeviceConfigBean3[] newArray(int size) {
            return new DeviceConfigBean3[size];
        }
    };

    public WorkModeNew getWork_mode_new() {
        return work_mode_new;
    }

    public void setWork_mode_new(WorkModeNew work_mode_new) {
        this.work_mode_new = work_mode_new;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * DeviceConfigBean3; unlike the DTOs below it does not implement Parcelable.
     */
    class Anc {
        int show;
        int value;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Static holder of a show value and a ValueBean list; it does not implement Parcelable.
     */
    public static class WorkModeNew {
        int show;
        private List<ValueBean> value;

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

    /**
     * Equalizer options: a show value plus the list of functions, each parceled through
     * ValueBean.CREATOR.
     */
    public static class EqDTO implements Parcelable {
        private int show;
        /**
         * Gson reads this list from the JSON key "Function" instead of the field name; the other
         * fields use their own names.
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
            // The show value is written before the list; the EqDTO constructor reads them back in
            // this same sequence.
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
     * Light options: a show value plus scence and effect lists of ValueBean.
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
            // scence is written before effect; both are ValueBean lists, so swapping either the
            // writes or the reads would silently exchange them.
            dest.writeInt(this.show);
            dest.writeTypedList(this.scence);
            dest.writeTypedList(this.effect);
        }

        protected LightDTO(Parcel in) {
            // Reads in the order writeToParcel wrote: show, then scence, then effect.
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
     * Key customization options: a show value plus three ValueBean lists for key_num, key_action
     * and key_function.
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
            // Write order is show, key_num, key_action, key_function; the constructor below must
            // read in exactly this order.
            dest.writeInt(this.show);
            dest.writeTypedList(this.key_num);
            dest.writeTypedList(this.key_action);
            dest.writeTypedList(this.key_function);
        }

        protected KeyCustomDTO(Parcel in) {
            this.show = in.readInt();
            // Each list is rebuilt by createTypedArrayList, so a list written as null stays null
            // and an empty list stays empty.
            this.key_num = in.createTypedArrayList(ValueBean.CREATOR);
            this.key_action = in.createTypedArrayList(ValueBean.CREATOR);
            this.key_function = in.createTypedArrayList(ValueBean.CREATOR);
        }

        /**
         * Same CREATOR pattern as the outer class, used when readParcelable or the framework
         * recreates a KeyCustomDTO.
         */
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
}

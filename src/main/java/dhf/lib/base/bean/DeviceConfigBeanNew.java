/*
 * Holds a device's feature configuration as plain ints plus many small holder objects that carry a
 * show flag and sometimes an int value or a list, and moves the whole set across Android Parcels.
 * writeToParcel and the Parcel constructor handle the fields in one fixed sequence, and the two
 * must stay in lockstep. The sequence differs from the declaration order. The newUI field has no
 * fixed type, so it is written with writeValue and read back with readValue. getNewUiInteger turns
 * whatever it holds into one Integer, using a Gson round-trip when it holds a Map. Each nested
 * holder class parcels its own ints in the same way.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;
import java.util.Map;

/**
 * Fields are parcelled in the order listed in writeToParcel, not in the order they are declared
 * here, so a new field must be placed in both parcel methods and not merely added below.
 */
public class DeviceConfigBeanNew implements Parcelable {
        /**
         * chip and deviceType are the only bare ints at this level. They are the first two values
         * in the parcel.
         */
        private int chip;
        private int deviceType;
        private showAndValueBean electric;
        private showAndValueBean anc;
        private showBean location;
        private showBean showLocalDial;
        private showBean recoveryCharging;
        private showBean recoveryEarbuds;
        private showBean singleEarbuds;
        private showBean earDetection;
        private showBean reset;
        private showBean ota;
        private showBean binOta;
        private showBean weather;
        private showBean clear;
        private showBean isEditName;
        /**
         * eq, light and keyCustom reuse nested types from DeviceConfigBean, and those classes do
         * their own parcelling. toString reads eq and keyCustom only through their getShow.
         */
        private DeviceConfigBean.EqDTO eq;
        private DeviceConfigBean.LightDTO light;
        private DeviceConfigBean.KeyCustomDTO keyCustom;
        /**
         * work_mode and mic_channel each carry a show flag plus a list of ValueBean instead of a
         * single int.
         */
        private showAndValueArrayBean work_mode;
        private showAndValueArrayBean mic_channel;
        private localMusicBean localMusic;
        private showBean message;
        private showBean showCustomVolume;
        private showAndValueBean showHeart;
        private showAndValueBean showOxy;
        private showAndValueBean showHrv;
        private showAndValueBean showSport;
        private HighAndLowFreq high_and_low_freq;
        private showAndValueBean wallpaper;
        private showAndValueBean show3dModel;
        /**
         * May hold an Integer, a Double, a showBean, a showAndValueBean or a Map. getNewUiInteger
         * accepts all of these, and any other type reads back as -1 there.
         */
        private Object newUI;

        public Object getNewUI() {
                return newUI;
        }

        /**
         * Reduces newUI to one int and returns -1 when it is null or of an unhandled type. Holder
         * objects give their show field, an Integer is returned as is, and a Double is truncated,
         * so 2.7 gives 2. A Map such as {"show":1,"value":3} is turned into JSON text and bound to
         * showAndValueBean, which yields 1.
         */
        public Integer getNewUiInteger() {
                if (newUI instanceof showAndValueBean)
                        return ((showAndValueBean) newUI).show;
                if (newUI instanceof Integer)
                        return (Integer) newUI;
                else if (newUI instanceof showBean)
                        return ((showBean) newUI).show;
                else if (newUI instanceof Map) {
                        // A new Gson instance is built on every call that reaches the Map branch.
                        // None is shared across calls.
                        Gson gson = new Gson();
                        // Converting the map to JSON text and parsing it again lets Gson fill the
                        // int fields of showAndValueBean by key. Keys other than show and value
                        // are ignored, and a map with no show key yields 0.
                        String mapString = gson.toJson(newUI); // LinkedTreeMap转字符串
                        try {
                                // If a show entry cannot be read as an int, for example a
                                // non-numeric string, parsing throws. The catch below then turns
                                // that into -1.
                                showAndValueBean newBean = gson.fromJson(mapString, showAndValueBean.class); // 从新String反序列化得到新的对象

                                return newBean.show;
                        } catch (Exception e) {
                                // Same -1 as the fall-through case, so callers cannot tell a bad
                                // map from an unknown type.
                                return -1;
                        }
                } else if (newUI instanceof Double)
                        return ((Double) newUI).intValue();
                // Reached for null as well, because instanceof is false for null.
                return -1;
        }

        /**
         * The stored value has no fixed type; read it through {@link #getNewUiInteger()}.
         */
        public void setNewUI(Object newUI) {
                // Any object is stored, but writeToParcel passes it to Parcel.writeValue. That
                // only handles types Parcel knows, such as boxed numbers, Map and Parcelable, and
                // it throws on others at parcel time.
                this.newUI = newUI;
        }

        public showAndValueBean getShowHeart() {
                return showHeart;
        }

        public void setShowHeart(showAndValueBean showHeart) {
                this.showHeart = showHeart;
        }

        public showAndValueBean getShowOxy() {
                return showOxy;
        }

        public void setShowOxy(showAndValueBean showOxy) {
                this.showOxy = showOxy;
        }

        public showAndValueBean getShowHrv() {
                return showHrv;
        }

        public void setShowHrv(showAndValueBean showHrv) {
                this.showHrv = showHrv;
        }

        public showAndValueBean getShowSport() {
                return showSport;
        }

        public void setShowSport(showAndValueBean showSport) {
                this.showSport = showSport;
        }

        public showAndValueBean getWallpaper() {
                return wallpaper;
        }

        public void setWallpaper(showAndValueBean wallpaper) {
                this.wallpaper = wallpaper;
        }

        public showAndValueBean getShow3dModel() {
                return show3dModel;
        }

        public void setShow3dModel(showAndValueBean show3dModel) {
                this.show3dModel = show3dModel;
        }

        public showBean getShowCustomVolume() {
                return showCustomVolume;
        }

        public void setShowCustomVolume(showBean showCustomVolume) {
                this.showCustomVolume = showCustomVolume;
        }

        public showBean getMessage() {
                return message;
        }

        public void setMessage(showBean message) {
                this.message = message;
        }

        public localMusicBean getLocalMusic() {
                return localMusic;
        }

        public void setLocalMusic(localMusicBean localMusic) {
                this.localMusic = localMusic;
        }


        public HighAndLowFreq getHigh_and_low_freq() {
                return high_and_low_freq;
        }

        public void setHigh_and_low_freq(HighAndLowFreq high_and_low_freq) {
                this.high_and_low_freq = high_and_low_freq;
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

        public showAndValueBean getElectric() {
                return electric;
        }

        public void setElectric(showAndValueBean electric) {
                this.electric = electric;
        }

        public showAndValueBean getAnc() {
                return anc;
        }

        public void setAnc(showAndValueBean anc) {
                this.anc = anc;
        }

        public showBean getLocation() {
                return location;
        }

        public void setLocation(showBean location) {
                this.location = location;
        }

        public showBean getShowLocalDial() {
                return showLocalDial;
        }

        public void setShowLocalDial(showBean showLocalDial) {
                this.showLocalDial = showLocalDial;
        }

        public showBean getRecoveryCharging() {
                return recoveryCharging;
        }

        public void setRecoveryCharging(showBean recoveryCharging) {
                this.recoveryCharging = recoveryCharging;
        }

        public showBean getRecoveryEarbuds() {
                return recoveryEarbuds;
        }

        public void setRecoveryEarbuds(showBean recoveryEarbuds) {
                this.recoveryEarbuds = recoveryEarbuds;
        }

        public showBean getSingleEarbuds() {
                return singleEarbuds;
        }

        public void setSingleEarbuds(showBean singleEarbuds) {
                this.singleEarbuds = singleEarbuds;
        }

        public showBean getEarDetection() {
                return earDetection;
        }

        public void setEarDetection(showBean earDetection) {
                this.earDetection = earDetection;
        }

        public showBean getReset() {
                return reset;
        }

        public void setReset(showBean reset) {
                this.reset = reset;
        }

        public showBean getOta() {
                return ota;
        }

        public void setOta(showBean ota) {
                this.ota = ota;
        }

        public showBean getBinOta() {
                return binOta;
        }

        public void setBinOta(showBean binOta) {
                this.binOta = binOta;
        }

        public showBean getWeather() {
                return weather;
        }

        public void setWeather(showBean weather) {
                this.weather = weather;
        }

        public showBean getClear() {
                return clear;
        }

        public void setClear(showBean clear) {
                this.clear = clear;
        }

        public showBean getIsEditName() {
                return isEditName;
        }

        public void setIsEditName(showBean isEditName) {
                this.isEditName = isEditName;
        }

        public DeviceConfigBean.EqDTO getEq() {
                return eq;
        }

        public void setEq(DeviceConfigBean.EqDTO eq) {
                this.eq = eq;
        }

        public DeviceConfigBean.LightDTO getLight() {
                return light;
        }

        public void setLight(DeviceConfigBean.LightDTO light) {
                this.light = light;
        }

        public DeviceConfigBean.KeyCustomDTO getKeyCustom() {
                return keyCustom;
        }

        public void setKeyCustom(DeviceConfigBean.KeyCustomDTO keyCustom) {
                this.keyCustom = keyCustom;
        }

        public showAndValueArrayBean getWork_mode() {
                return work_mode;
        }

        public void setWork_mode(showAndValueArrayBean work_mode) {
                this.work_mode = work_mode;
        }


        public showAndValueArrayBean getMic_channel() {
                return mic_channel;
        }

        public void setMic_channel(showAndValueArrayBean mic_channel) {
                this.mic_channel = mic_channel;
        }

        /**
         * Returns 0 because none of the parcelled fields is a file descriptor. The same holds in
         * every nested holder.
         */
        public int describeContents() {
                return 0;
        }

        /**
         * A show flag paired with one int value. Both are written as two ints in the order show,
         * then value.
         */
        public static class showAndValueBean implements Parcelable {
                private int show;
                private int value;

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


                public int describeContents() {
                        return 0;
                }

                public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.show);
                        dest.writeInt(this.value);
                }

                /**
                 * Reads show, then value, matching writeToParcel. The constructor is protected, so
                 * outside code gets instances through CREATOR or setters on an existing object.
                 */
                protected showAndValueBean(Parcel in) {
                        this.show = in.readInt();
                        this.value = in.readInt();
                }

                /**
                 * Parcel.readParcelable finds this CREATOR by reflection to rebuild the object. It
                 * must stay public static final and keep this name.
                 */
                public static final Creator<showAndValueBean> CREATOR = new Creator<showAndValueBean>() {
                        public showAndValueBean createFromParcel(Parcel source) {
                                return new showAndValueBean(source);
                        }

                        public showAndValueBean[] newArray(int size) {
                                return new showAndValueBean[size];
                        }
                };
        }

        /**
         * Like showAndValueBean, but the value is a list of ValueBean, used for fields such as
         * work_mode and mic_channel.
         */
        public static class showAndValueArrayBean implements Parcelable {
                private int show;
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


                public int describeContents() {
                        return 0;
                }

                public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.show);
                        // writeTypedList writes a length marker for a null list.
                        // createTypedArrayList then gives null back, so a null value survives the
                        // round-trip.
                        dest.writeTypedList(this.value);
                }

                protected showAndValueArrayBean(Parcel in) {
                        this.show = in.readInt();
                        // Each list element is rebuilt through ValueBean's own CREATOR, so
                        // ValueBean must parcel symmetrically as well.
                        this.value = in.createTypedArrayList(ValueBean.CREATOR);
                }

                public static final Creator<showAndValueArrayBean> CREATOR = new Creator<showAndValueArrayBean>() {
                        public showAndValueArrayBean createFromParcel(Parcel source) {
                                return new showAndValueArrayBean(source);
                        }

                        public showAndValueArrayBean[] newArray(int size) {
                                return new showAndValueArrayBean[size];
                        }
                };
        }

        /**
         * A holder with only a show flag. It is used for most on/off features in the outer class.
         */
        public static class showBean implements Parcelable {
                private int show;

                public int getShow() {
                        return show;
                }

                public void setShow(int show) {
                        this.show = show;
                }


                public int describeContents() {
                        return 0;
                }

                public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.show);
                }

                protected showBean(Parcel in) {
                        this.show = in.readInt();
                }

                public static final Creator<showBean> CREATOR = new Creator<showBean>() {
                        public showBean createFromParcel(Parcel source) {
                                return new showBean(source);
                        }

                        public showBean[] newArray(int size) {
                                return new showBean[size];
                        }
                };
        }

        /**
         * Has the same single-int layout as showBean but is a separate class. writeParcelable
         * records the class name, so the parcelled form is not interchangeable with showBean.
         */
        public static class localMusicBean implements Parcelable {
                private int show;

                public int getShow() {
                        return show;
                }

                public void setShow(int show) {
                        this.show = show;
                }


                public int describeContents() {
                        return 0;
                }

                public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.show);
                }

                protected localMusicBean(Parcel in) {
                        this.show = in.readInt();
                }

                public static final Creator<localMusicBean> CREATOR = new Creator<localMusicBean>() {
                        public localMusicBean createFromParcel(Parcel source) {
                                return new localMusicBean(source);
                        }

                        public localMusicBean[] newArray(int size) {
                                return new localMusicBean[size];
                        }
                };
        }

        /**
         * Also a single show flag with the same layout as showBean. It is kept as its own type for
         * the high_and_low_freq field.
         */
        public static class HighAndLowFreq implements Parcelable {
                private int show;

                public int getShow() {
                        return show;
                }

                public void setShow(int show) {
                        this.show = show;
                }


                public int describeContents() {
                        return 0;
                }

                public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.show);
                }

                protected HighAndLowFreq(Parcel in) {
                        this.show = in.readInt();
                }

                public static final Creator<HighAndLowFreq> CREATOR = new Creator<HighAndLowFreq>() {
                        public HighAndLowFreq createFromParcel(Parcel source) {
                                return new HighAndLowFreq(source);
                        }

                        public HighAndLowFreq[] newArray(int size) {
                                return new HighAndLowFreq[size];
                        }
                };
        }


        @Override
        public String toString() {
                // Prints only the show flags of a subset of fields, or "null" for an absent
                // holder. light, mic_channel, newUI, the health flags and several others are left
                // out.
                return "DeviceConfigBeanNew{" +
                        "chip=" + chip +
                        ", deviceType=" + deviceType +
                        ", electric=" + (electric != null ? electric.show : "null") +
                        ", anc=" + (anc != null ? anc.show : "null") +
                        ", location=" + (location != null ? location.show : "null") +
                        ", earDetection=" + (earDetection != null ? earDetection.show : "null") +
                        ", reset=" + (reset != null ? reset.show : "null") +
                        ", ota=" + (ota != null ? ota.show : "null") +
                        ", binOta=" + (binOta != null ? binOta.show : "null") +
                        ", clear=" + (clear != null ? clear.show : "null") +
                        ", isEditName=" + (isEditName != null ? isEditName.show : "null") +
                        ", eq=" + (eq != null ? eq.getShow() : "null") +
                        ", keyCustom=" + (keyCustom != null ? keyCustom.getShow() : "null") +
                        ", work_mode=" + (work_mode != null ? work_mode.show : "null") +
                        '}';
        }

        /**
         * Reads values in exactly the sequence writeToParcel writes them. A field that is missing
         * or moved on one side shifts every later read and corrupts the rest of the object.
         * readParcelable returns null where writeParcelable wrote null, so absent holders stay
         * null.
         */
        protected DeviceConfigBeanNew(Parcel in) {
                this.chip = in.readInt();
                this.deviceType = in.readInt();
                this.electric = in.readParcelable(showAndValueBean.class.getClassLoader());
                this.anc = in.readParcelable(showAndValueBean.class.getClassLoader());
                this.location = in.readParcelable(showBean.class.getClassLoader());
                this.showLocalDial = in.readParcelable(showBean.class.getClassLoader());
                this.recoveryCharging = in.readParcelable(showBean.class.getClassLoader());
                this.recoveryEarbuds = in.readParcelable(showBean.class.getClassLoader());
                this.singleEarbuds = in.readParcelable(showBean.class.getClassLoader());
                this.earDetection = in.readParcelable(showBean.class.getClassLoader());
                this.reset = in.readParcelable(showBean.class.getClassLoader());
                this.ota = in.readParcelable(showBean.class.getClassLoader());
                this.binOta = in.readParcelable(showBean.class.getClassLoader());
                this.weather = in.readParcelable(showBean.class.getClassLoader());
                this.clear = in.readParcelable(showBean.class.getClassLoader());
                this.isEditName = in.readParcelable(showBean.class.getClassLoader());
                // The class loader passed to readParcelable must be able to load the concrete
                // class. That is why each read names the holder's own class.
                this.eq = in.readParcelable(DeviceConfigBean.EqDTO.class.getClassLoader());
                this.light = in.readParcelable(DeviceConfigBean.LightDTO.class.getClassLoader());
                this.keyCustom = in.readParcelable(DeviceConfigBean.KeyCustomDTO.class.getClassLoader());
                this.work_mode = in.readParcelable(showAndValueArrayBean.class.getClassLoader());
                this.mic_channel = in.readParcelable(showAndValueArrayBean.class.getClassLoader());
                this.localMusic = in.readParcelable(localMusicBean.class.getClassLoader());
                this.message = in.readParcelable(showBean.class.getClassLoader());
                this.showCustomVolume = in.readParcelable(showBean.class.getClassLoader());
                // readValue matches the writeValue type tag. The class loader lets Parcelable
                // holders stored in newUI be resolved.
                this.newUI = in.readValue(DeviceConfigBeanNew.class.getClassLoader());
                this.showHeart = in.readParcelable(showAndValueBean.class.getClassLoader());
                this.showOxy = in.readParcelable(showAndValueBean.class.getClassLoader());
                this.showHrv = in.readParcelable(showAndValueBean.class.getClassLoader());
                this.showSport = in.readParcelable(showAndValueBean.class.getClassLoader());
                this.high_and_low_freq = in.readParcelable(HighAndLowFreq.class.getClassLoader());
                this.wallpaper = in.readParcelable(showAndValueBean.class.getClassLoader());
                this.show3dModel = in.readParcelable(showAndValueBean.class.getClassLoader());
        }

        /**
         * Entry point the platform uses to rebuild this bean from a Parcel. It delegates to the
         * protected constructor.
         */
        public static final Creator<DeviceConfigBeanNew> CREATOR = new Creator<DeviceConfigBeanNew>() {
                public DeviceConfigBeanNew createFromParcel(Parcel source) {
                        return new DeviceConfigBeanNew(source);
                }

                public DeviceConfigBeanNew[] newArray(int size) {
                        return new DeviceConfigBeanNew[size];
                }
        };

        /**
         * The write sequence here is the wire format. newUI sits between showCustomVolume and
         * showHeart, and the constructor above must read in the same positions.
         */
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.chip);
                dest.writeInt(this.deviceType);
                // Holders are written with writeParcelable, which accepts null and writes a marker
                // that reads back as null.
                dest.writeParcelable(this.electric, flags);
                dest.writeParcelable(this.anc, flags);
                dest.writeParcelable(this.location, flags);
                dest.writeParcelable(this.showLocalDial, flags);
                dest.writeParcelable(this.recoveryCharging, flags);
                dest.writeParcelable(this.recoveryEarbuds, flags);
                dest.writeParcelable(this.singleEarbuds, flags);
                dest.writeParcelable(this.earDetection, flags);
                dest.writeParcelable(this.reset, flags);
                dest.writeParcelable(this.ota, flags);
                dest.writeParcelable(this.binOta, flags);
                dest.writeParcelable(this.weather, flags);
                dest.writeParcelable(this.clear, flags);
                dest.writeParcelable(this.isEditName, flags);
                dest.writeParcelable(this.eq, flags);
                dest.writeParcelable(this.light, flags);
                dest.writeParcelable(this.keyCustom, flags);
                dest.writeParcelable(this.work_mode, flags);
                dest.writeParcelable(this.mic_channel, flags);
                dest.writeParcelable(this.localMusic, flags);
                dest.writeParcelable(this.message, flags);
                dest.writeParcelable(this.showCustomVolume, flags);
                // writeValue writes a type tag before the value, which lets readValue restore an
                // Integer, Double, Map or Parcelable without knowing the type in advance.
                dest.writeValue(this.newUI);
                dest.writeParcelable(this.showHeart, flags);
                dest.writeParcelable(this.showOxy, flags);
                dest.writeParcelable(this.showHrv, flags);
                dest.writeParcelable(this.showSport, flags);
                dest.writeParcelable(this.high_and_low_freq, flags);
                dest.writeParcelable(this.wallpaper, flags);
                dest.writeParcelable(this.show3dModel, flags);
        }
}

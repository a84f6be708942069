/*
 * Holds an int value, two side values that default to -1, and a TitleBean of per-language title
 * strings, and lets both classes travel through Android Parcels. ValueBean.writeToParcel writes
 * its three ints and then nests the TitleBean, and the Parcel constructor reads them back in that
 * same order. TitleBean does the same for its twelve strings. The static CREATOR fields are what
 * the platform uses to rebuild each class from a Parcel, and TitleBean.toString renders the titles
 * as JSON through Gson.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

public class ValueBean implements Parcelable {
    private int value;
    /**
     * The -1 defaults apply only when the object is built through the no-arg constructor; the
     * Parcel constructor replaces them with whatever was written.
     */
    private int defalut_left_value = -1;
    private int defalut_right_value = -1;
    private TitleBean title;

    public ValueBean() {
    }

    public int getDefalut_right_value() {
        return defalut_right_value;
    }

    public void setDefalut_right_value(int defalut_right_value) {
        this.defalut_right_value = defalut_right_value;
    }

    public int getDefalut_left_value() {
        return defalut_left_value;
    }

    public void setDefalut_left_value(int defalut_left_value) {
        this.defalut_left_value = defalut_left_value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }


    /**
     * Returns 0 because writeToParcel writes no file descriptors, here or in the nested TitleBean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
        dest.writeInt(this.defalut_left_value);
        dest.writeInt(this.defalut_right_value);
        // writeParcelable records the class name before the data, so a null title is stored as a
        // null marker and reads back as null.
        dest.writeParcelable(this.title, flags);
    }

    protected ValueBean(Parcel in) {
        this.value = in.readInt();
        this.defalut_left_value = in.readInt();
        this.defalut_right_value = in.readInt();
        // The TitleBean class loader is passed so the nested class written by writeParcelable can
        // be resolved by name when reading.
        this.title = in.readParcelable(TitleBean.class.getClassLoader());
    }

    /**
     * The platform looks this up under the name CREATOR to rebuild instances; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
        @Override
        public ValueBean createFromParcel(Parcel source) {
            return new ValueBean(source);
        }

        @Override
        public ValueBean[] newArray(int size) {
            return new ValueBean[size];
        }
    };

    /**
     * Per-language title strings keyed by short codes; any field may be null, and no getter
     * substitutes a fallback.
     */
    public static class TitleBean implements Parcelable {
        private String zh;
        private String en;
        private String de;
        private String ko;
        private String fr;
        private String gr;
        private String es;
        private String ja;
        private String pt;
        private String ru;
        private String ar;
        private String th;

        public TitleBean() {
        }

        public String getZh() {
            return zh;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public String getDe() {
            return de;
        }

        public void setDe(String de) {
            this.de = de;
        }

        public String getKo() {
            return ko;
        }

        public void setKo(String ko) {
            this.ko = ko;
        }

        public String getFr() {
            return fr;
        }

        public void setFr(String fr) {
            this.fr = fr;
        }

        public String getGr() {
            return gr;
        }

        public void setGr(String gr) {
            this.gr = gr;
        }

        public String getEs() {
            return es;
        }

        public void setEs(String es) {
            this.es = es;
        }

        public String getJa() {
            return ja;
        }

        public void setJa(String ja) {
            this.ja = ja;
        }

        public String getPt() {
            return pt;
        }

        public void setPt(String pt) {
            this.pt = pt;
        }

        public String getRu() {
            return ru;
        }

        public void setRu(String ru) {
            this.ru = ru;
        }

        public String getAr() {
            return ar;
        }

        public void setAr(String ar) {
            this.ar = ar;
        }

        public String getTh() {
            return th;
        }

        public void setTh(String th) {
            this.th = th;
        }


        @Override
        public String toString() {
            // A new Gson instance is built on each call and writes the fields under their Java
            // names. Gson leaves null fields out by default, so a bean with no titles prints {}.
            return new GsonBuilder().create().toJson(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twelve strings in the fixed order zh through th; the Parcel constructor must read
            // them in exactly this order. writeString accepts null, and readString returns it as
            // null.
            dest.writeString(this.zh);
            dest.writeString(this.en);
            dest.writeString(this.de);
            dest.writeString(this.ko);
            dest.writeString(this.fr);
            dest.writeString(this.gr);
            dest.writeString(this.es);
            dest.writeString(this.ja);
            dest.writeString(this.pt);
            dest.writeString(this.ru);
            dest.writeString(this.ar);
            dest.writeString(this.th);
        }

        protected TitleBean(Parcel in) {
            this.zh = in.readString();
            this.en = in.readString();
            this.de = in.readString();
            this.ko = in.readString();
            this.fr = in.readString();
            this.gr = in.readString();
            this.es = in.readString();
            this.ja = in.readString();
            this.pt = in.readString();
            this.ru = in.readString();
            this.ar = in.readString();
            this.th = in.readString();
        }

        public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
            @Override
            public TitleBean createFromParcel(Parcel source) {
                return new TitleBean(source);
            }

            @Override
            public TitleBean[] newArray(int size) {
                return new TitleBean[size];
            }
        };
    }
}

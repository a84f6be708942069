/*
 * Carries a latitude and longitude pair that Android components can pass to each other as a
 * Parcelable. writeToParcel writes latitude and then longitude, and the Parcel constructor reads
 * them back in that same order. The two must change together, or the values come back swapped.
 */
package dhf.lib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Latlon implements Parcelable {
    private double Latitude;
    private double Longitude;

    public Latlon(double latitude, double longitude) {
        Latitude = latitude;
        Longitude = longitude;
    }

    protected Latlon(Parcel in) {
        Latitude = in.readDouble();
        Longitude = in.readDouble();
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel. It delegates to the protected
     * Parcel constructor and sizes arrays for bulk reads.
     */
    public static final Creator<Latlon> CREATOR = new Creator<Latlon>() {
        @Override
        public Latlon createFromParcel(Parcel in) {
            return new Latlon(in);
        }

        @Override
        public Latlon[] newArray(int size) {
            return new Latlon[size];
        }
    };

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    @Override
    public String toString() {
        return "Latlon{" +
                "Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
    }
}

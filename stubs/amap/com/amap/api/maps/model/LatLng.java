// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap); Maven serves only 8.0.0, which lacks the privacy calls the code makes.
// A position in degrees.
package com.amap.api.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        double lon = longitude;
        if (lon < -180.0 || lon >= 180.0) {
            lon = ((lon + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }
        this.longitude = lon;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}

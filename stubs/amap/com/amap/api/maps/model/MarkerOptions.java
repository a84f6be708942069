// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap); Maven serves only 8.0.0, which lacks the privacy calls the code makes.
// Position, anchor (fractions of the icon) and icon of a marker to add.
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}

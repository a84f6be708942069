// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap); Maven serves only 8.0.0, which lacks the privacy calls the code makes.
// Which map controls are shown (the scale bar is drawn by MapView; the other controls are not
// part of this stand-in, which has no tiles to zoom or rotate).
package com.amap.api.maps;

public final class UiSettings {

    boolean myLocationButtonEnabled = true;
    boolean scaleControlsEnabled = false;
    boolean compassEnabled = false;
    boolean zoomControlsEnabled = true;
    private final Runnable onChange;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        onChange.run();
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
        onChange.run();
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        onChange.run();
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        onChange.run();
    }
}

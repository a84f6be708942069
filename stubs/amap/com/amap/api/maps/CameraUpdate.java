// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap); Maven serves only 8.0.0, which lacks the privacy calls the code makes.
// A camera move: new centre and zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

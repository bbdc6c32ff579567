/*
 * Stand-in for the Tencent map SDK's projection: Web Mercator at the camera's zoom, centred on the
 * camera target in the middle of the map view.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    private static double[] world(LatLng latLng, double scale) {
        double x = (latLng.longitude + 180) / 360 * scale;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        return new double[]{x, y};
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = 256 * Math.pow(2, map.getCameraPosition().zoom);
        double[] p = world(latLng, scale), c = world(map.getCameraPosition().target, scale);
        return new Point((int) Math.round(map.width / 2.0 + p[0] - c[0]), (int) Math.round(map.height / 2.0 + p[1] - c[1]));
    }
}

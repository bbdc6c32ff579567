/* Stand-in for the Tencent map SDK's marker: keeps its position and fixed screen point. */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Point;

public class Marker {
    private final MarkerOptions options;
    private Point fixingPoint;
    private boolean fixingPointEnable;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    /**
     * This only records the point; the SDK also pins the marker there on screen.
     */
    public void setFixingPoint(int x, int y) {
        fixingPoint = new Point(x, y);
    }

    public Point getFixingPoint() {
        return fixingPoint;
    }

    public void setFixingPointEnable(boolean enable) {
        fixingPointEnable = enable;
    }

    public boolean isFixingPointEnable() {
        return fixingPointEnable;
    }
}

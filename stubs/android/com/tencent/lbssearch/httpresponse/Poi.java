/* Stand-in for the Tencent LBS search place. */
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String id;
    public String title;
    public String address;
    public String category;
    public LatLng latLng;
    public float _distance;

    @Override
    public String toString() {
        return "Poi{" + title + ", " + address + "}";
    }
}

/* Stand-in for the Tencent LBS reverse geocoding request. */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    public final LatLng location;
    public boolean getPoi;
    public PoiOptions poiOptions = new PoiOptions();

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public Geo2AddressParam getPoi(boolean getPoi) {
        this.getPoi = getPoi;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions options) {
        this.poiOptions = options;
        return this;
    }

    public static class PoiOptions {
        public static final int POLICY_DEFAULT = 1, POLICY_O2O = 2, POLICY_SHOPPING = 3, POLICY_SOCIAL = 4, POLICY_TRAVEL = 5;
        public int radius = 1000;
        public String[] categorys;
        public int policy = POLICY_DEFAULT;
        public int pageIndex = 1;
        public int pageSize = 10;

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public PoiOptions setCategorys(String... categorys) {
            this.categorys = categorys;
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        public PoiOptions setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
            return this;
        }

        public PoiOptions setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }
    }
}

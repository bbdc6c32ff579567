/* Stand-in for the Tencent LBS reverse geocoding result. */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result = new ReverseAddressResult();

    public static class ReverseAddressResult {
        public String address;
        public AdInfo ad_info = new AdInfo();
        public AddressComponent address_component = new AddressComponent();
        public int poi_count;
        public List<Poi> pois;
    }

    public static class AdInfo {
        public String adcode;
        public String name;
        public String city;
    }

    public static class AddressComponent {
        public String nation;
        public String province;
        public String city;
        public String district;
        public String street;
        public String street_number;
    }
}

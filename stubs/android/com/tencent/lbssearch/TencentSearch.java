/*
 * Stand-in for Tencent LBS search (the SDK is not runnable here): answers from the place list
 * shipped beside it (places.json), filtered by keyword, region and radius, sorted by distance where
 * a point is given, and paged. Answers arrive on the main thread, as the SDK's do.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class TencentSearch {
    private static Place[] places;
    private final Handler handler = new Handler(Looper.getMainLooper());

    static class Place {
        String id, title, address, category, province, city, district, adcode;
        double lat, lng;

        LatLng latLng() {
            return new LatLng(lat, lng);
        }

        boolean matches(String keyword) {
            return keyword == null || keyword.isEmpty() || title.contains(keyword) || address.contains(keyword) || category.contains(keyword);
        }

        boolean inRegion(String region) {
            return region == null || region.isEmpty() || city.contains(region) || region.contains(city.replace("市", ""))
                    || province.contains(region) || district.contains(region);
        }
    }

    public TencentSearch(Context context) {
        synchronized (TencentSearch.class) {
            if (places == null) {
                places = new Gson().fromJson(new InputStreamReader(
                        TencentSearch.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8), Place[].class);
            }
        }
    }

    /** Great-circle distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static <T extends Poi> T poi(T poi, Place place, LatLng from) {
        poi.id = place.id;
        poi.title = place.title;
        poi.address = place.address;
        poi.category = place.category;
        poi.latLng = place.latLng();
        poi._distance = from == null ? 0 : (float) distance(from, poi.latLng);
        return poi;
    }

    /**
     * Every answer here is a success with status 0 and message "query ok", posted to the main
     * thread; this stub never calls the listener's failure method, which the SDK uses for request
     * and network errors.
     */
    private <T extends BaseObject> void answer(HttpResponseListener<T> listener, T result) {
        result.status = 0;
        result.message = "query ok";
        handler.post(() -> listener.onSuccess(200, result));
    }

    @SuppressWarnings("unchecked")
    public void geo2address(Geo2AddressParam param, HttpResponseListener<? extends BaseObject> listener) {
        final LatLng point = param.location;
        Place nearest = Arrays.stream(places).min(Comparator.comparingDouble(p -> distance(point, p.latLng()))).get();
        Geo2AddressResultObject result = new Geo2AddressResultObject();
        result.result.address = nearest.address;
        result.result.ad_info.adcode = nearest.adcode;
        result.result.ad_info.city = nearest.city;
        result.result.ad_info.name = nearest.province + nearest.city + nearest.district;
        // The nation is fixed to 中国 and street and street number are left empty, whereas the SDK
        // fills them from its reverse geocoding of the point.
        result.result.address_component.nation = "中国";
        result.result.address_component.province = nearest.province;
        result.result.address_component.city = nearest.city;
        result.result.address_component.district = nearest.district;
        result.result.address_component.street = "";
        result.result.address_component.street_number = "";
        List<Poi> around = new ArrayList<>();
        if (param.getPoi) {
            for (Place place : places) {
                if (distance(point, place.latLng()) <= param.poiOptions.radius) {
                    around.add(poi(new Poi(), place, point));
                }
            }
            around.sort(Comparator.comparingDouble(p -> p._distance));
        }
        result.result.poi_count = around.size();
        result.result.pois = page(around, param.poiOptions.pageIndex, param.poiOptions.pageSize);
        answer((HttpResponseListener<Geo2AddressResultObject>) listener, result);
    }

    @SuppressWarnings("unchecked")
    public void suggestion(SuggestionParam param, HttpResponseListener<? extends BaseObject> listener) {
        List<SuggestionResultObject.SuggestionData> found = new ArrayList<>();
        for (Place place : places) {
            if (place.matches(param.keyword) && place.inRegion(param.region)) {
                SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
                data.id = place.id;
                data.title = place.title;
                data.address = place.address;
                data.province = place.province;
                data.city = place.city;
                data.adcode = place.adcode;
                data.latLng = place.latLng();
                found.add(data);
            }
        }
        SuggestionResultObject result = new SuggestionResultObject();
        result.count = found.size();
        result.data = page(found, param.pageIndex, param.pageSize);
        answer((HttpResponseListener<SuggestionResultObject>) listener, result);
    }

    @SuppressWarnings("unchecked")
    public void search(SearchParam param, HttpResponseListener<? extends BaseObject> listener) {
        LatLng point = param.boundary instanceof SearchParam.Nearby ? ((SearchParam.Nearby) param.boundary).point : null;
        List<SearchResultObject.SearchResultData> found = new ArrayList<>();
        for (Place place : places) {
            boolean inBoundary = param.boundary instanceof SearchParam.Nearby
                    ? distance(point, place.latLng()) <= ((SearchParam.Nearby) param.boundary).r
                    : !(param.boundary instanceof SearchParam.Region) || place.inRegion(((SearchParam.Region) param.boundary).name);
            if (inBoundary && place.matches(param.keyword)) {
                found.add(poi(new SearchResultObject.SearchResultData(), place, point));
            }
        }
        if (point != null) {
            found.sort(Comparator.comparingDouble(p -> p._distance));
        }
        SearchResultObject result = new SearchResultObject();
        result.count = found.size();
        result.data = page(found, param.pageIndex, param.pageSize);
        answer((HttpResponseListener<SearchResultObject>) listener, result);
    }
}

/*
 * Runs three Tencent location-search requests, a keyword POI search, reverse geocoding of a
 * coordinate and keyword suggestions, and hands each result or failure to one shared
 * EventListener. A single instance is obtained through getInstance, and each call builds a fresh
 * TencentSearch from the given Context. Results arrive asynchronously through the SDK's
 * HttpResponseListener, so setEventListener must run before a request for its outcome to be
 * delivered; with no listener, outcomes are only logged or dropped.
 */
package com.bralafen.libtalent.map.utils;

import android.content.Context;
import android.util.Log;

import com.bralafen.libtalent.map.entity.GeocoderQueryEntity;
import com.bralafen.libtalent.map.entity.LocationSearchParam;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class TencentMapManager {
    private static final String TAG = "TencentMapManager";
    /**
     * Created lazily on the first getInstance call, with a second null check inside the lock so a
     * thread that waited does not create another.
     */
    private static TencentMapManager instance;

    public static TencentMapManager getInstance() {
        if (instance == null) {
            synchronized (TencentMapManager.class) {
                if (instance == null) {
                    instance = new TencentMapManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only one listener is held; setting another replaces it for every later callback, including
     * those of requests already sent.
     */
    private EventListener listener;

    public void searchPoi(Context context, LocationSearchParam searchParam) {
        TencentSearch tencentSearch = new TencentSearch(context);
        // autoExtend(false) asks the service not to widen the search beyond the named region.
        SearchParam.Region region = new SearchParam.Region(searchParam.getRegionName()).autoExtend(false);
        SearchParam param = new SearchParam(searchParam.getKeyWord(), region);

        // 有坐标和半径时按周边范围检索
        if (searchParam.getLat() > 0 && searchParam.getLng() > 0 && searchParam.getSearchRadius() > 0) {
            // A circle search is added only when latitude, longitude and radius are all above
            // zero, e.g. 39.9, 116.4 and 1000 give a 1000-metre circle; a zero or negative
            // coordinate skips it and the search uses the region alone.
            SearchParam.Nearby nearby = new SearchParam.Nearby();
            LatLng latLng = new LatLng();
            latLng.latitude = searchParam.getLat();
            latLng.longitude = searchParam.getLng();
            nearby.point(latLng);
            nearby.r(searchParam.getSearchRadius());//单位：米
            nearby.autoExtend(true);
            param.boundary(nearby);
        }

        param.keyword(searchParam.getKeyWord());

        param.pageIndex(searchParam.getPageIndex());
        // Page size is capped at 20: a request for 50 sends 20, one for 10 sends 10.
        param.pageSize(searchParam.getPageSize() <= 20 ? searchParam.getPageSize() : 20);//每页最多20条

        tencentSearch.search(param, new HttpResponseListener<BaseObject>() {

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                Log.e(TAG, "onFailure: " + msg);
                if (listener != null) {
                    listener.onSearchPoiFail(msg);
                }
            }

            @Override
            public void onSuccess(int code, BaseObject baseObject) {
                // A null result or null data list ends the call without notifying the listener, so
                // neither success nor failure is reported.
                if (baseObject == null) {
                    return;
                }
                // The cast assumes the SDK hands a search call a SearchResultObject.
                SearchResultObject object = ((SearchResultObject) baseObject);
                if (object.data == null) {
                    return;
                }
                Log.w(TAG, "onSuccess: " + object.count);

                if (listener != null) {
                    listener.onSearchPoiSuccess(object.data);
                }
            }
        });
    }

    /**
     * Copies each field of the entity into the SDK's reverse-geocoding parameters; the entity's
     * policy is sent as its platform number, so it must not be null.
     */
    public void reGeocoder(Context context, GeocoderQueryEntity queryEntity) {
        LatLng latLng = new LatLng(queryEntity.getLat(), queryEntity.getLng());
        TencentSearch tencentSearch = new TencentSearch(context);
        Geo2AddressParam param = new Geo2AddressParam(latLng)
                .getPoi(queryEntity.isGetPoi())
                .setPoiOptions(new Geo2AddressParam.PoiOptions()
                        .setRadius(queryEntity.getRadius())
                        .setCategorys(queryEntity.getCategory())
                        .setPolicy(queryEntity.getPolicy().getPlatform())
                        .setPageIndex(queryEntity.getPageIndex())
                        .setPageSize(queryEntity.getPageSize()));
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                // As in searchPoi, a null result returns silently with no listener call.
                if (baseObject == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                String msg = "geo2address onSuccess1: " + baseObject;
                Log.w(TAG, msg);
                if (listener != null) {
                    msg = "geo2address onSuccess2: " + baseObject;
                    Log.w(TAG, msg);
                    listener.onGeocoderPoiSuccess(obj);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg, Throwable e) {
                String content = "error code:" + statusCode + ", " + "msg:" + msg;
                Log.e(TAG, content);
                if (listener != null) {
                    listener.onGeocoderPoiFail(msg);
                }
            }
        });
    }

    public void suggestion(Context context, String regCentre, String keyWord, int pageIndex) {
        TencentSearch tencentSearch = new TencentSearch(context);
        SuggestionParam param = new SuggestionParam(regCentre, keyWord).pageIndex(pageIndex);
        tencentSearch.suggestion(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                // The result is passed on without a null check, so the listener may receive null.
                SuggestionResultObject object = (SuggestionResultObject) baseObject;
                if (listener != null) {
                    listener.onSuggestionResultSuccess(object);
                }
            }

            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {
                String msg = "error code:" + statusCode + ", " + "msg:" + message;
                Log.e(TAG, msg);
                if (listener != null) {
                    // Only this failure callback also forwards the status code.
                    listener.onSuggestionResultFail(statusCode, message);
                }
            }
        });
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Each of the three requests has a success and a failure callback; failures carry the SDK's
     * message text.
     */
    public interface EventListener {
        void onSearchPoiSuccess(List<SearchResultObject.SearchResultData> poiList);

        void onSearchPoiFail(String msg);

        void onGeocoderPoiSuccess(Geo2AddressResultObject obj);

        void onGeocoderPoiFail(String msg);

        void onSuggestionResultSuccess(SuggestionResultObject obj);

        void onSuggestionResultFail(int code, String msg);

    }
}

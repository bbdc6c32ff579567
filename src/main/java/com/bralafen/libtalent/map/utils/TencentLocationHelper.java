/*
 * Fetches one fresh position from the Tencent location SDK and reports it to two listeners. A
 * LocationCallback always gets onStatus first and then onLocation. While the map has made this
 * object its location source, the fix also goes to the map as an android Location, so the map can
 * draw the user's own position. activate and deactivate only store or clear the map's listener,
 * and startLocation reads that listener when the fix arrives. A fix that comes after deactivate
 * therefore reaches only the callback.
 */
package com.bralafen.libtalent.map.utils;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 腾讯定位：单次定位，结果交给回调，并作为地图的定位源显示我的位置
 */
public class TencentLocationHelper implements LocationSource {
    private final Context context;
    /**
     * Set by activate and cleared by deactivate. Null means the map is not listening.
     */
    private OnLocationChangedListener mapListener;

    public TencentLocationHelper(Context context) {
        this.context = context;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mapListener = listener;
    }

    @Override
    public void deactivate() {
        mapListener = null;
    }

    /**
     * Each call starts its own single request. Passing the main looper has the SDK run the
     * listener on the main thread, so both the callback and the map listener are touched there.
     */
    public void startLocation(final LocationCallback callback) {
        TencentLocationManager.getInstance(context).requestSingleFreshLocation(TencentLocationRequest.create(), new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                // Any non-zero error counts as a failure. The callback gets false with the SDK's
                // reason and then a null LatLng, so onLocation must handle null.
                if (error != 0) {
                    callback.onStatus(false, reason);
                    callback.onLocation(null);
                    return;
                }
                callback.onStatus(true, reason);
                if (mapListener != null) {
                    // Only the provider, latitude, longitude and accuracy are copied into the
                    // Location handed to the map.
                    Location fix = new Location(location.getProvider());
                    fix.setLatitude(location.getLatitude());
                    fix.setLongitude(location.getLongitude());
                    fix.setAccuracy(location.getAccuracy());
                    mapListener.onLocationChanged(fix);
                }
                callback.onLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        }, Looper.getMainLooper());
    }

    public interface LocationCallback {
        void onStatus(boolean state, String message);

        void onLocation(LatLng latLng);
    }
}

/*
 * Plain stand-in for the location device behind the Tencent location SDK (native, and no device
 * here): reports one fix, on the given looper, at the position the system property
 * talent.location names ("lat,lng"), by default the centre of Beijing.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    private static final TencentLocationManager INSTANCE = new TencentLocationManager();

    public static TencentLocationManager getInstance(Context context) {
        return INSTANCE;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        String[] position = System.getProperty("talent.location", "39.908823,116.39747").split(",");
        final double lat = Double.parseDouble(position[0].trim()), lng = Double.parseDouble(position[1].trim());
        new Handler(looper).post(() -> {
            listener.onStatusUpdate("gps", 1, "gps enabled");
            listener.onLocationChanged(new TencentLocation() {
                @Override
                public double getLatitude() {
                    return lat;
                }

                @Override
                public double getLongitude() {
                    return lng;
                }

                @Override
                public float getAccuracy() {
                    return 10f;
                }

                @Override
                public String getProvider() {
                    return "gps";
                }
            }, 0, "OK");
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
    }
}

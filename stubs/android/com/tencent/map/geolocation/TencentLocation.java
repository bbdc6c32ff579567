/* Stand-in for the Tencent location SDK's fix (the SDK is native). */
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getProvider();
}

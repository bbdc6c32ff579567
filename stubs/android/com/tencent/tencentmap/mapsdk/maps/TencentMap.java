/*
 * Plain stand-in for the Tencent map (a native renderer that cannot run here): keeps the camera,
 * markers, my-location settings and listeners, moves the camera on request and reports each move
 * to the camera listener as a finished change. It draws no map.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908823, 116.39747), 16, 0, 0);
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    int width = 1080, height = 1080;

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            // The listener handed to the source drops every location, so fixes never reach the
            // map, whereas the real map uses them to place its my-location marker.
            locationSource.activate(location -> { });
        } else {
            locationSource.deactivate();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        // The real map animates the move over time, but here it jumps in one step on the next
        // main-loop turn, and onCancel is never called.
        handler.post(() -> {
            apply(update);
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    private void apply(CameraUpdate update) {
        CameraPosition to = update.position;
        cameraPosition = new CameraPosition(to.target,
                Float.isNaN(to.zoom) ? cameraPosition.zoom : to.zoom,
                Float.isNaN(to.tilt) ? cameraPosition.tilt : to.tilt,
                Float.isNaN(to.bearing) ? cameraPosition.bearing : to.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinished(cameraPosition);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public Projection getProjection() {
        return new Projection(this);
    }
}

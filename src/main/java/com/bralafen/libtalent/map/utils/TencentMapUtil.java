/*
 * Static helpers for a TencentMap: move the camera to a point, and add markers drawn from an
 * Android View, either pinned to a coordinate or fixed to a screen position.
 */
package com.bralafen.libtalent.map.utils;

import android.graphics.Point;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class TencentMapUtil {

    // 地图中心点的设置
    public static void setMapCenterLocation(TencentMap tencentMap, double lat, double lng, int zoom, float tilt, float bearing) {
        // The camera jumps without animation; the int zoom is widened to float for CameraPosition.
        LatLng latlng = new LatLng(lat, lng);
        CameraPosition cameraPosition = new CameraPosition(latlng, zoom, tilt, bearing);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        tencentMap.moveCamera(cameraUpdate);
    }

    // 根据某个点添加一个View覆盖物
    public static Marker addMarkerView(TencentMap tencentMap, View targetView, double lat, double lng) {
        // The View is rendered into the marker bitmap, and anchor (0.5, 1) puts its bottom centre
        // on the coordinate.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(targetView);
        // 绘制一个标记
        return tencentMap.addMarker(new MarkerOptions(new LatLng(lat, lng))
                .flat(false) // 不平贴地图，一直朝向镜头
                .anchor(0.5f, 1.0f) // 设置锚点，marker的底部中心为经纬度标识点
                .icon(icon) // 设置图标
        );
    }

    // 在地图中心添加一个覆盖物
    public static void addMapCenterMarkerView(TencentMap mapLocation, View targetView, double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(targetView); //绘制自定义标记
        Marker freeAnchorMaker = mapLocation.addMarker(new MarkerOptions(latLng).icon(icon));
        //固定锚定点
        Projection projection = mapLocation.getProjection();
        // The coordinate is turned into a screen pixel with the current projection and the marker
        // is fixed there, so it stays at that pixel as the map moves; it sits at the map centre
        // only if the camera is already centred on lat, lng.
        Point point = projection.toScreenLocation(latLng);
        freeAnchorMaker.setFixingPoint(point.x, point.y);
        freeAnchorMaker.setFixingPointEnable(true);
    }
}

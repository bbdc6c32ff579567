/*
 * Plain stand-in for the Tencent map fragment (the SDK is native and built on android.support):
 * an androidx Fragment holding a TencentMap and a plain grey surface in its place.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final TencentMap map = new TencentMap();

    public static SupportMapFragment newInstance(Context context) {
        return new SupportMapFragment();
    }

    public TencentMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View surface = new View(inflater.getContext()) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                map.setSize(w, h);
            }
        };
        surface.setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        return surface;
    }
}

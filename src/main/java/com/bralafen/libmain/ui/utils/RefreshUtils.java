package com.bralafen.libmain.ui.utils;

import android.content.Context;

import com.bralafen.libmain.ui.view.CustomRefreshHeader;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class RefreshUtils {

    /**
     * Sets the library's classic header; setCustomHeader sets CustomRefreshHeader instead. Each call
     * builds a new header view.
     */
    public static void setHeader(SmoothRefreshLayout refreshLayout, Context context){
        refreshLayout.setHeaderView(new ClassicHeader<>(context));
    }

    public static void setCustomHeader(SmoothRefreshLayout refreshLayout, Context context){
        refreshLayout.setHeaderView(new CustomRefreshHeader(context));
    }
}

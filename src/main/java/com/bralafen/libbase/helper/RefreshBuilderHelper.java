/*
 * Sets up a SmoothRefreshLayout for pull-to-refresh: create builds a new PullHeaderRefreshView
 * from the context, makes it the layout's header and hands the listener to the layout for refresh
 * callbacks.
 */
package com.bralafen.libbase.helper;

import android.content.Context;

import com.bralafen.libbase.views.PullHeaderRefreshView;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class RefreshBuilderHelper {

    public static void create(Context context, SmoothRefreshLayout refreshLayout, RefreshingListenerAdapter refreshingListenerAdapter) {
        PullHeaderRefreshView refreshView = new PullHeaderRefreshView(context);
        refreshLayout.setHeaderView(refreshView);
        refreshLayout.setOnRefreshListener(refreshingListenerAdapter);
    }
}

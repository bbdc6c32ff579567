/*
 * A SmoothRefreshLayout header built on RefreshHeaderView. The layout reports refresh events
 * through the IRefreshView callbacks, and only two are acted on: refresh start calls the inherited
 * start(), and completion calls stop(). The remaining callbacks are left empty, and the header
 * asks for a fixed height of 120 dp. RefreshUtils.setCustomHeader installs one of these as the
 * layout's header.
 */
package com.bralafen.libmain.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.views.RefreshHeaderView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class CustomRefreshHeader extends RefreshHeaderView implements IRefreshView<IIndicator> {
    private static final String TAG = "CustomRefreshHeader";
    /**
     * Kept so that getCustomHeight can convert dp to pixels.
     */
    private Context mContext;
    public CustomRefreshHeader(Context context) {
        super(context);
        mContext=context;
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, IIndicator indicator) {
        start();
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean successful) {
        stop();
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, IIndicator indicator) {

    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator) {

    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator) {

    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {

    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {

    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getCustomHeight() {
        // Recomputed on each call; for example, 360 px on a density-3 screen if dip2px multiplies
        // by density.
        return DensityUtils.dip2px(mContext,120);
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public View getView() {
        // Returning this makes the header object itself the view the layout adds.
        return this;
    }
}

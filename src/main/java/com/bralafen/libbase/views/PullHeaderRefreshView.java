/*
 * Serves LoadingView as a SmoothRefreshLayout header through the IRefreshView hooks that the
 * layout calls. The animation starts on refresh begin. It stops on refresh complete, or when the
 * position callback reports status 2. Height is fixed at 80 dp, style and type both return 0, and
 * the other hooks only log under TAG.
 */
package com.bralafen.libbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.bralafen.libbase.utils.DensityUtils;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class PullHeaderRefreshView extends LoadingView implements IRefreshView<IIndicator>{
    private static final String TAG = "PullHeaderRefreshView";
    /**
     * Kept in this class because LoadingView's mContext is private, and getCustomHeight needs a
     * context for the density conversion.
     */
    private Context mContext;
    public PullHeaderRefreshView(Context context) {
        super(context);
        mContext = context;
    }

    public PullHeaderRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public PullHeaderRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public PullHeaderRefreshView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    @Override
    public int getCustomHeight() {
        // 80 dp in pixels, for example 240 px at density 3.0.
        return DensityUtils.dip2px(mContext,80);
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public View getView() {
        // The header itself is the view the refresh layout places.
        return this;
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, IIndicator indicator) {
        Log.w(TAG, "onFingerUp=> ");
    }

    @Override
    public void onReset(SmoothRefreshLayout smoothRefreshLayout) {
        Log.w(TAG, "onReset=> ");
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout smoothRefreshLayout) {
        Log.w(TAG, "onRefreshPrepare=> ");
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, IIndicator indicator) {
        Log.w(TAG, "onRefreshBegin=> indicator=>" + indicator);
        // Begin and complete bracket the animation, so each refresh plays it once.
        start();
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout smoothRefreshLayout, boolean isSuccessful) {
        Log.w(TAG, "onRefreshComplete=> isSuccessful=>" + isSuccessful);
        stop();
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout smoothRefreshLayout, byte status, IIndicator indicator) {
        // The log labels status 2 as pulling, and in that state the animation is stopped. Other
        // statuses do nothing here.
        if (status == 2) {
            Log.w(TAG, "onPureScrollPositionChanged=>下拉中");
            stop();
        }
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator) {
        Log.w(TAG,"onPureScrollPositionChanged=>"+status+", indicator=>"+indicator);
    }
}

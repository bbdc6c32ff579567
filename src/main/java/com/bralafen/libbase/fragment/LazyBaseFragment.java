/*
 * Turns fragment visibility changes into paired onFragmentLoad and onFragmentLoadStop callbacks,
 * so subclasses can load data only when shown. Views are set up once through initChildViews. After
 * that, setUserVisibleHint, onResume and onPause all go through dispatchUserVisibleHit, which
 * keeps the last reported state in currentViewVisible and fires a callback only when that state
 * flips.
 */
package com.bralafen.libbase.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

/**
 * 使用该Fragment实现简单的Fragment懒加载操作
 *
 */

public abstract class LazyBaseFragment extends BaseFragment {
    private static final String TAG = "LazyBaseFragment";

    private boolean isInit = false;
    private boolean currentViewVisible = false;

    /**
     * Called from initViews with mRootView, before any visibility callback can fire.
     */
    protected abstract void initChildViews(View rootView);

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initChildViews(mRootView);
        isInit = true;
        if (getUserVisibleHint()) {
            dispatchUserVisibleHit(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before initViews are dropped; initViews checks the hint again once
        // views exist.
        if (!isInit) {
            return;
        }

        if (!currentViewVisible && isVisibleToUser) {
            dispatchUserVisibleHit(true);
        } else if (currentViewVisible && !isVisibleToUser) {
            dispatchUserVisibleHit(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!currentViewVisible && getUserVisibleHint()) {
            dispatchUserVisibleHit(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment whose hint says it is shown reports stop on pause; a hidden page already
        // reported it.
        if (currentViewVisible && getUserVisibleHint()) {
            dispatchUserVisibleHit(false);
        }
    }

    private void dispatchUserVisibleHit(boolean isVisible) {
        Log.w(TAG, "dispatchUserVisibleHit: " );
        // A repeat of the current state returns here, so load and stop calls strictly alternate.
        if (currentViewVisible == isVisible) {
            return;
        }
        currentViewVisible = isVisible;
        if (isVisible) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    /**
     * 数据由不可见变为可见時触发
     */
    public void onFragmentLoad() {

    }

    /**
     * 数据从可见变为不可见時触发(即将退出或者隐藏)
     */
    public void onFragmentLoadStop() {

    }
}

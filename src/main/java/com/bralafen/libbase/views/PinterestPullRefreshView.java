/*
 * Drives LoadingView as a QMUIPullLayout action watcher. The animation starts when the pull action
 * fires, and stops when the action finishes or the view leaves the window. isRunning is set to
 * match these two events.
 */
package com.bralafen.libbase.views;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class PinterestPullRefreshView extends LoadingView implements QMUIPullLayout.ActionPullWatcherView {
    private boolean isRunning = false;

    public PinterestPullRefreshView(Context context) {
        super(context);
    }

    public PinterestPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinterestPullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PinterestPullRefreshView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Pull distance is ignored; the animation follows only the trigger and finish events.
     */
    @Override
    public void onPull(QMUIPullLayout.PullAction pullAction, int currentTargetOffset) {

    }

    @Override
    public void onActionTriggered() {
        isRunning = true;
        start();
    }

    @Override
    public void onActionFinished() {
        isRunning = false;
        stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation on a view that is no longer shown, for example when it is removed in
        // the middle of a refresh.
        stop();
    }
}

/*
 * Snaps a LinearLayoutManager list one page per fling and reports the chosen page.
 * findTargetSnapPosition takes the target that LinearSnapHelper picks and limits it to one step
 * from the visible edge the fling leaves. It then passes the result to the optional
 * OnPageScrollListener before returning it.
 */
package com.bralafen.libtalent.support;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerPagerSnapHelper extends LinearSnapHelper {

    private static final String TAG = "BannerPagerSnapHelper";

    private OnPageScrollListener onPageScroll;

    public OnPageScrollListener getOnPageScroll() {
        return onPageScroll;
    }

    public void setOnPageScroll(OnPageScrollListener onPageScroll) {
        this.onPageScroll = onPageScroll;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

        View currentView = findSnapView(layoutManager);
        // Clamping needs both a target and a snapped view. Otherwise the parent's value, possibly
        // -1, goes unchanged to the listener and the caller.
        if (targetPosition != -1 && currentView != null) {

            int currentPosition = layoutManager.getPosition(currentView);
            // The cast requires a LinearLayoutManager; any other layout manager throws
            // ClassCastException here.
            LinearLayoutManager llManager = (LinearLayoutManager) layoutManager;
            // Trace: the snapped view is at 3, the parent target is 7 and the first visible item
            // is 2. Since target > current, current becomes 2 and target becomes 3. A backward
            // fling uses the last visible item and steps down one instead.
            int first = llManager.findFirstVisibleItemPosition();
            int last = llManager.findLastVisibleItemPosition();

            //防止推后过长
            currentPosition = targetPosition < currentPosition ? last : targetPosition > currentPosition ? first : currentPosition;

            //防止无法滑动
            targetPosition = targetPosition < currentPosition ? currentPosition - 1 : targetPosition > currentPosition ? currentPosition + 1 : currentPosition;
        }

        if (onPageScroll != null) {
            onPageScroll.onPage(targetPosition);
        }
        return targetPosition;
    }

    /**
     * Banner页面改变监听器
     */
    public interface OnPageScrollListener {
        /**
         * 页面改变时将当前位置返回
         *
         * @param pageIndex 当前position位置
         */
        void onPage(int pageIndex);
    }
}

/*
 * Watches touches on a RecyclerView through a gesture detector that both onInterceptTouchEvent and
 * onTouchEvent feed. A long press over an item posts a ShowFloatMenu carrying the touch point on
 * the "TOUCH" LiveEventBus event, while taps and flings are only logged. Setting notEnableScroll
 * to true makes onInterceptTouchEvent claim the gesture, so the RecyclerView stops scrolling and
 * sends the rest of the gesture to onTouchEvent.
 */
package com.bralafen.libmain.ui.widget.waterfall.support;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libmain.ui.widget.waterfall.guide.ShowFloatMenu;

public class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private static final String TAG = "OnRecyclerItemClickListener";
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;
    /**
     * Read on every intercepted event, so a change takes effect from the next touch event.
     */
    private Boolean notEnableScroll = false;//停止滑动 true:停止 false:滑动

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    /**
     * 是否禁用滚动
     *
     * @param notEnableScroll
     */
    public void setNotEnableScroll(Boolean notEnableScroll) {
        this.notEnableScroll = notEnableScroll;
    }

    public Boolean getNotEnableScroll() {
        return notEnableScroll;
    }

    /**
     * 将触摸事件交给手势检测器，禁用滚动时拦截事件。
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
        LogUtils.w(TAG, "onInterceptTouchEvent = e:" + e.getAction());
        gestureDetector.onTouchEvent(e);
        // Returning true takes the rest of the gesture away from the RecyclerView, so it does not
        // scroll; the detector's own result is ignored.
        return notEnableScroll;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
        LogUtils.w(TAG, "onTouchEvent = e:" + e.getAction());
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Only logs, so a child asking to disallow interception does not change notEnableScroll.
        LogUtils.w(TAG, "onRequestDisallowInterceptTouchEvent=>" + disallowIntercept);
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Event coordinates are relative to the RecyclerView, which is what findChildViewUnder
            // expects.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                recyclerView.getChildViewHolder(child);
                LogUtils.w(TAG, "onSingleTapUp = getX:" + e.getX() + "，getY:" + e.getY());
            }
            // The return value does not change routing, since onInterceptTouchEvent ignores what
            // the detector returns.
            return true;
        }

        /**
         * 用户长按子项时，发送弹出操作菜单的事件
         *
         * @param e
         */
        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                LogUtils.w(TAG, "onLongPress = getX:" + e.getX() + " , getY:" + e.getY());
                // The posted point is relative to the RecyclerView, not the screen, and is sent
                // only when the press lands on an item.
                ShowFloatMenu floatMenu = new ShowFloatMenu();
                floatMenu.setTouchX(e.getX());
                floatMenu.setTouchY(e.getY());
                LiveEventBus.get("TOUCH").post(floatMenu);
            }
        }

        /**
         * 用户按下触摸屏、快速移动后松开
         *
         * @param e1
         * @param e2
         * @param velocityX X轴上的移动速度
         * @param velocityY Y轴上的移动速度
         * @return 是否消耗了此事件
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            LogUtils.w(TAG, "用户按下触摸屏、快速移动后松开 = velocityX:" + velocityX + " , velocityY:" + velocityY);
            // Delegates to the default, which returns false.
            return super.onFling(e1, e2, velocityX, velocityY);
        }

    }

}

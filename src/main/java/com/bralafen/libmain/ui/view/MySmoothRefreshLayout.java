/*
 * A pull-to-refresh layout that gives up horizontal drags to its children. onInterceptTouchEvent
 * records where each gesture starts, and once a move is mostly sideways it stops intercepting for
 * the rest of that gesture. All other events fall through to SmoothRefreshLayout's own
 * interception.
 */
package com.bralafen.libmain.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class MySmoothRefreshLayout extends SmoothRefreshLayout {

    private float startY;
    private float startX;
    /**
     * True from the first sideways move until the gesture ends; it is reset on DOWN, UP and
     * CANCEL.
     */
    private boolean mIsVpDragger;

    public MySmoothRefreshLayout(Context context) {
        super(context);
    }

    public MySmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmoothRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    // Returning false without calling super lets the child keep receiving the rest
                    // of the gesture.
                    return false;
                }
                float endX = Math.abs(ev.getX() - startX);
                float endY = Math.abs(ev.getY() - startY);
                // For example, with a touch slop of 24 px, a move 40 px across and 10 px down
                // marks the gesture as horizontal, while a move 20 px across does not.
                if (endX > mTouchSlop && endX > endY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}

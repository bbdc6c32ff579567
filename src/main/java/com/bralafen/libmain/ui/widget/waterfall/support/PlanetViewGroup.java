/*
 * Places children around a point fixed at construction, or the centre when a coordinate is null,
 * and clamps each inside the group. Click listeners are attached as children are added, and a
 * release on empty space reports closing.
 */
package com.bralafen.libmain.ui.widget.waterfall.support;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 星球菜单：最后一个子View放在触摸点，其余子View在它上方的半圆上均匀排开。
 * 点击菜单项回调 menuItem(位置, tag)，点击空白处回调 closeView()。
 */
public class PlanetViewGroup extends ViewGroup {
    private final int radius;
    private final Float touchX;
    private final Float touchY;
    private MenuOnClickListener menuOnClickListener;

    public PlanetViewGroup(Context context, int radius, Float touchX, Float touchY) {
        super(context);
        this.radius = radius;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    public void setMenuOnClickListener(MenuOnClickListener menuOnClickListener) {
        this.menuOnClickListener = menuOnClickListener;
    }

    @Override
    public void addView(View child, LayoutParams params) {
        super.addView(child, params);
        // The child's index at the moment it is added through this overload, captured once; later
        // removals or insertions do not update it.
        final int position = getChildCount() - 1;
        child.setOnClickListener(v -> {
            if (menuOnClickListener == null) {
                return;
            }
            // A child with any non-String tag, including none, reports closeView instead of a menu
            // item.
            if (v.getTag() instanceof String) {
                menuOnClickListener.menuItem(position, (String) v.getTag());
            } else {
                menuOnClickListener.closeView();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with no limit, so each takes its natural size; the group takes the
        // sizes its parent offers, whatever the mode.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float cx = touchX == null ? getWidth() / 2f : touchX;
        float cy = touchY == null ? getHeight() / 2f : touchY;
        int items = count - 1;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            float x = cx, y = cy;
            if (i < items) {
                // 从左到右排在触摸点上方的半圆上
                double angle = Math.PI * (i + 1) / (items + 1);
                x = (float) (cx - radius * Math.cos(angle));
                y = (float) (cy - radius * Math.sin(angle));
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Clamped so the child stays within the group; a child wider than the group is pinned
            // to left 0.
            int left = Math.max(0, Math.min(getWidth() - w, Math.round(x - w / 2f)));
            int top = Math.max(0, Math.min(getHeight() - h, Math.round(y - h / 2f)));
            child.layout(left, top, left + w, top + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && menuOnClickListener != null) {
            menuOnClickListener.closeView();
        }
        return true;
    }

    public interface MenuOnClickListener {
        void menuItem(int position, String tag);

        void closeView();
    }
}

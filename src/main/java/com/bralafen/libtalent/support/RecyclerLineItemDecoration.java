/*
 * Item decoration that paints divider lines of a fixed pixel height below list items. Without
 * setPosition, every visible child gets a line drawn into the area below it. After setPosition,
 * drawing stops at the item with that adapter position, and only that item gets extra bottom space
 * from getItemOffsets.
 */
package com.bralafen.libtalent.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libtalent.R;

public class RecyclerLineItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private Context mContext;
    private int mDividerPosition = -1;
    /**
     * 线的高度
     */
    private int lineHeight;

    public RecyclerLineItemDecoration(Context ctx, float dimension) {
        mContext = ctx;
        // dimension is in dp and is converted to pixels once, here.
        lineHeight = DensityUtils.dip2px(ctx, dimension);
        mPaint = new Paint();
        mPaint.setColor(mContext.getColor(R.color.line_color));
    }

    //设置下标（画线到该位置为止）不设置就是通用
    public void setPosition(int position) {
        mDividerPosition = position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == mDividerPosition) {
            outRect.set(0, 0, 0, lineHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(childView);
            // Example: with position 2 and visible items 0 to 4, lines go under 0, 1 and 2 and
            // none below. If item 2 is off screen, every visible item gets a line.
            if (mDividerPosition > -1 && index == mDividerPosition) {
                drawDivider(c, childView);
                return;
            }
            drawDivider(c, childView);
        }
    }

    private void drawDivider(Canvas c, View childView) {
        // The line spans the child's width and starts at its bottom edge, lineHeight pixels tall.
        int left = childView.getLeft();
        int top = childView.getBottom();
        int right = childView.getRight();
        int bottom = top + lineHeight;
        c.drawRect(left, top, right, bottom, mPaint);
    }
}

/*
 * Draws five circles in a row, filling as many as the rating. After setmClickable(true), releasing
 * a touch sets the rating from its x position, redraws and reports the rating with the bound
 * object; rating starts at 0.
 */
package com.bralafen.libmain.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：点击第N颗星评N分
 */
public class RatingBarView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mClickable;
    private Object bindObject;
    private int rating;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setBindObject(Object bindObject) {
        this.bindObject = bindObject;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public int getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 36dp square per star: at density 2 that is 360 by 72 pixels, limited by
        // resolveSize to what the parent allows.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            // False while disabled passes the touch on; true otherwise claims the gesture, without
            // which ACTION_UP never arrives.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Width 360 gives cells of 72, so a release at x 100 yields 1 + 1 = 2; the right edge
            // gives 6, capped to 5.
            rating = Math.min(STAR_COUNT, (int) (event.getX() / (getWidth() / (float) STAR_COUNT)) + 1);
            invalidate();
            if (onRatingListener != null) {
                onRatingListener.onRating(bindObject, rating);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        float r = Math.min(cell, getHeight()) / 2f - 4;
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < rating ? 0xFFFFB300 : 0xFFDDDDDD);
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, r, paint);
        }
    }

    public interface OnRatingListener {
        void onRating(Object obj, int rating);
    }
}

/*
 * Darkens its whole area and cuts a rounded transparent hole where a target sits. The hole is
 * recomputed on each draw, but redraws happen only on invalidate, as in setHollowInfo.
 */
package com.bralafen.libmain.ui.widget.waterfall.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.bralafen.libbase.utils.DensityUtils;

/**
 * 蒙层：全屏半透明，在目标View的位置挖空
 */
public class WaterfallGuideView extends View {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HollowInfo hollowInfo;

    public WaterfallGuideView(Context context) {
        super(context);
        // A software layer gives the view its own bitmap, so the CLEAR paint makes the hole
        // transparent instead of drawing over the window.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(0xB3000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Being clickable makes the view consume touches, so the views under the mask do not
        // receive them, even through the hole.
        setClickable(true);
    }

    public void setHollowInfo(HollowInfo hollowInfo) {
        this.hollowInfo = hollowInfo;
        invalidate();
    }

    /**
     * The hollow's bound in this view's coordinates, from targetBound or else from targetView.
     */
    public Rect getHollowBound() {
        if (hollowInfo == null) {
            return null;
        }
        if (hollowInfo.targetBound != null) {
            return hollowInfo.targetBound;
        }
        if (hollowInfo.targetView == null) {
            return null;
        }
        int[] target = new int[2], self = new int[2];
        hollowInfo.targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        // Both locations are window coordinates, so the difference is relative to this view: a
        // target at 100, 400 and a mask at 0, 60 give left 100, top 340.
        int left = target[0] - self[0], top = target[1] - self[1];
        return new Rect(left, top, left + hollowInfo.targetView.getWidth(), top + hollowInfo.targetView.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        Rect bound = getHollowBound();
        if (bound != null) {
            float radius = DensityUtils.dip2px(getContext(), 18);
            canvas.drawRoundRect(new RectF(bound), radius, radius, clearPaint);
        }
    }
}

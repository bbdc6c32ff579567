/*
 * A full-size overlay that places a center view just below a touch point and animates a share item
 * beside it. The constructor works out the center view's margins from the touch coordinates. It
 * then inflates the layout, finds its two views, and applies those margins. The order matters
 * because mCenterView does not exist before init. onMeasure measures every child. The first layout
 * pass that changes bounds records child sizes and starts the share animation toward the right of
 * the center view. All touches on the overlay are consumed and only logged.
 */
package com.bralafen.libmain.ui.widget.waterfall.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.ui.utils.ViewUtils;

/**
 * 瀑布流菜单
 */
public class WaterfallFloatMenuView extends RelativeLayout implements View.OnTouchListener {

    private static final String TAG = WaterfallFloatMenuView.class.getSimpleName();

    private Integer circleSize = 60;
    private Context mContext;

    private int measuredHeight;
    private int measuredWidth;

    private int childHeight;
    private int childWidth;
    private int count;

    private double angle;
    private int radius = 100;
    private View mMenuShare;
    private View mCenterView;
    private Integer centerViewLeft;
    private Integer centerViewTop;

    public WaterfallFloatMenuView(Context context, Float touchX, Float touchY) {
        super(context);
        this.mContext = context;

        // Example: at density 3, 60 dp gives a baseSize of 180 px. A touch at (500, 800) then
        // gives a left of 500 - 90 = 410, centering the view horizontally on the touch. It gives a
        // top of 800 + 180 = 980, one circle size below the touch.
        int baseSize = DensityUtils.dip2px(mContext, circleSize);
        centerViewLeft = (touchX.intValue()  - baseSize / 2);
        centerViewTop = (touchY.intValue() + baseSize );
        init();
        initCenterView();
    }

    private void init() {
        View view = inflate(mContext, R.layout.view_hand_circle, this);
        mCenterView = view.findViewById(R.id.mCenterView);
        mMenuShare = view.findViewById(R.id.mMenuShare);
        setOnTouchListener(this);
    }

    /**
     * Returning true for every event keeps all touches from reaching the views under the overlay
     * while it is attached.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.w("createHandCircle", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.w("createHandCircle", "ACTION_MOVE，getX:" + event.getX() + "，getY：" + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.w("createHandCircle", "ACTION_UP");
                break;
        }
        return true;
    }

    /**
     * 重写onMeasure
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        }
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
        // The number of children drives the angle: with four children it is PI / 4. With exactly
        // two children the divisor is 0, which produces infinity in double arithmetic rather than
        // an exception.
        angle = Math.PI / (2 * (count - 2));
        radius = Math.min(radius, measuredWidth / 2);//计算出半径
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The share animation starts once the overlay has its bounds, not again on every pass.
        if (changed) {
            initSubViews();
            showPlanetMenu(mMenuShare, 0);
        }
    }


    private void initCenterView() {
        ViewUtils.setMargins(mCenterView, centerViewLeft, centerViewTop, 0, 0);
    }


    /**
     * All children except the last are visited. childWidth and childHeight end up holding the
     * sizes of the last child visited, so the loop only records and logs them.
     */
    private void initSubViews() {
        for (int i = 0; i < count - 1; i++) {
            View childView = getChildAt(i);
            childWidth = childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();
            LogUtils.w(TAG, "initSubViews=>" + childWidth);
        }
    }


    /**
     * 显示动画形式：位移+旋转
     *
     * @param childView 子控件
     * @param position  位置
     */
    private void showPlanetMenu(View childView, int position) {
        // This runs from onLayout, so mCenterView.getWidth() is already known. For example, with a
        // left of 410 and a width of 180, the item's x target is 690, which is 100 px to the right
        // of the center view's right edge.
        int targetX = centerViewLeft + mCenterView.getWidth() + 100;
        // y animates to centerViewTop, the center view's top margin, so the item ends in the same
        // row as the center view.
        ObjectAnimator aniY = ObjectAnimator.ofFloat(childView, "y", centerViewTop);
        ObjectAnimator aniX = ObjectAnimator.ofFloat(childView, "x", targetX);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(childView, "rotation", 0, 360);
        // Only the x and y moves overshoot their target and settle back. The 360-degree spin keeps
        // the default interpolator.
        aniY.setInterpolator(new OvershootInterpolator());
        aniX.setInterpolator(new OvershootInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(aniY, aniX, rotation);
        // Position 0 gives 300 ms, and each higher position adds 100 ms.
        set.setDuration(300 + position * 100);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

}

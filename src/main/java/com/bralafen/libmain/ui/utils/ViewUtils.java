/*
 * Static helpers that resize, re-margin and insert views, plus a proportional height calculation.
 * The insert helpers build RelativeLayout.LayoutParams, so their rules and margins take effect
 * inside a RelativeLayout parent. addSubViewBelow posts its work to the target view's queue so
 * that the target has been measured first.
 */
package com.bralafen.libmain.ui.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ViewUtils {

    /**
     * 设置宽和高
     *
     * @param view
     *            需要调整的View
     * @param width
     *            调整的宽度
     * @param height
     *            调整的高度
     */
    public static void setViewLayoutParams(View view, int width, int height)
    {
        // The view must already have layout params, either from a parent or set directly, because
        // they are read and changed in place.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 值为 -1 代表 match_parent ， 值为 -2 代表 wrap_content
        if (layoutParams.height != height || layoutParams.width != width)
        {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     *  设置margins
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // If the params do not support margins, the call does nothing.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            // Changing params in place does not trigger layout on its own, so a layout pass is
            // requested explicitly.
            view.requestLayout();
        }
    }

    private static void addSubView(View subView,ViewGroup mView){
        mView.addView(subView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     *
     * @param subView   被插入的View
     * @param belowTargetView    插入至该View下方
     * @param parentView    父级视图
     */
    public static void addSubViewBelow(View subView,View belowTargetView,ViewGroup parentView){
        // Posting delays the work until after the target's layout pass, so getMeasuredHeight
        // returns a real size rather than 0.
        belowTargetView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A top margin equal to the target's height places subView's top edge that far
                // below the parent's top.
                rl.topMargin = belowTargetView.getMeasuredHeight();
                parentView.addView(subView, rl);
            }
        });
    }

    public static void addSubViewByCenter(View subView,ViewGroup mView){
        RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT is a RelativeLayout rule and is only honoured when mView is a
        // RelativeLayout.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mView.addView(subView, lp);
    }

    /**
     * 获取自适应后view的高度
     * @param oldWidth    原始宽度
     * @param oldHeight    原始高度
     * @param newWidth    自适应后的宽度
     */
    public static int getViewSelfAdaptionHeight(int oldWidth,int oldHeight,int newWidth){
        // Scales the height by newWidth/oldWidth and truncates the result; for example, 750×300
        // scaled to width 375 gives 150, and 3×2 scaled to width 4 gives 2.66, truncated to 2.
        return (int) (oldHeight*((newWidth+0.0f)/oldWidth));
    }

}

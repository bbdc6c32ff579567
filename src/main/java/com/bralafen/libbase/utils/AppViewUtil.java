/*
 * Sizes views, sets their margins and adds child views to a parent, building RelativeLayout
 * parameters for the additions. addSubViewBelow defers its work with post so the target view has
 * been measured first; the other methods act at once.
 */
package com.bralafen.libbase.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * @ClassName AppViewUtil
 * @Description 关于View的动态布局和添加
 **/
public class AppViewUtil {
    public static void setViewLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Skipping when both sizes already match avoids a needless setLayoutParams and relayout. A
        // view with no layout params yet makes the field access throw.
        if (layoutParams.height!=height || layoutParams.width!=width) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose params carry no margins are left unchanged without any error.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * 在belowTargetView测量完成后，把view添加到parentView中并放在其下方
     */
    public static void addSubViewBelow(View view, View belowTargetView, ViewGroup parentView) {
        // Running later on the view's queue lets the target be measured first; before its first
        // measure, getMeasuredHeight would return 0.
        belowTargetView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int rootToTop = belowTargetView.getMeasuredHeight();
                // The view is placed below by a top margin equal to the target's height rather
                // than by a BELOW rule, so this relies on the target sitting at the parent's top.
                // A target 120 px tall puts the view 120 px down.
                layoutParams.setMargins(0, rootToTop,0,0);
                parentView.addView(view, layoutParams);
            }
        });
    }

    public static void addSubViewByCenter(View view, ViewGroup parentView) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the wrap-sized view both ways when the parent is a
        // RelativeLayout.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentView.addView(view, layoutParams);
    }

    private static void addSubViewHeightWrap(View view, ViewGroup parentView) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentView.addView(view, layoutParams);
    }
}

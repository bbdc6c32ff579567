/*
 * Sets the transparency of whichever activity MyActivityManager reports as current, by reading its
 * window attributes, changing alpha and writing them back.
 */
package com.bralafen.libbase.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.bralafen.libbase.helper.MyActivityManager;

/**
 * @ClassName ActivityUtils
 * @Description 一些针对对于activity的操作
 **/
public class ActivityUtils {

    /**
     * 设置APP的透明度
     * @param alpha
     */
    public static void setBackgroundAlpha(float alpha) {
        Activity bindingActivity = MyActivityManager.getInstance().getCurrentActivity();
        WindowManager.LayoutParams lp = bindingActivity.getWindow().getAttributes();
        // Changing the field alone does not update the window; the change takes effect through
        // setAttributes on the next line.
        lp.alpha=alpha;
        bindingActivity.getWindow().setAttributes(lp);
    }
}

/*
 * Screen size in pixels. getWidth and getHeight read the resources' display metrics, while
 * getRealHeight asks the default display for its real size, which the metrics height can fall
 * short of by the system bars.
 */
package com.bralafen.libbase.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height including the system bars.
     */
    public static int getRealHeight(Context context) {
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
        return point.y;
    }
}

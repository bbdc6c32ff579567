/*
 * Wraps android.util.Log so that each message is printed only while IS_DEBUG is true. Every tag
 * has the calling file and line appended, taken from a fixed depth in the current thread's stack
 * trace.
 */
package com.bralafen.libbase.utils;

import android.util.Log;

/**
 * @ClassName LogUtils
 * @Description 关于打印日志方面的控制
 **/
public class LogUtils {

    /**
     * Checked by every log method. As a static boolean it starts false.
     */
    private static boolean IS_DEBUG;

    public static void i(String tag, String message) {
        if (IS_DEBUG) {
            Log.i(tag + "-->:" + getTargetStackTraceElement(), message);
        }
    }

    public static void e(String tag, String message) {
        if (IS_DEBUG) {
            Log.e(tag + "-->" + getTargetStackTraceElement(), message);
        }
    }

    public static void e(String tag, String message, final Throwable e) {
        if (IS_DEBUG) {
            Log.e(tag + "-->" + getTargetStackTraceElement(), message, e);
        }
    }

    public static void w(String tag, String message) {
        if (IS_DEBUG) {
            Log.w(tag + "-->:" + getTargetStackTraceElement(), message);
        }
    }

    public static void v(String tag, String message) {
        if (IS_DEBUG) {
            Log.v(tag + "-->:" + getTargetStackTraceElement(), message);
        }
    }

    public static void d(String tag, String message) {
        if (IS_DEBUG) {
            Log.d(tag + "-->:" + getTargetStackTraceElement(), message);
        }
    }

    private static String getTargetStackTraceElement() {
        // find the targetStackTraceElement
        StackTraceElement targetStackTraceElement = null;
        // Frame 4 is taken as the caller of the public log method. This depends on exact call
        // depth, so adding one more wrapper layer would report the wrong frame.
        StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
        if (stackTraces.length > 4) {
            targetStackTraceElement = stackTraces[4];
        }
        // A stack shorter than five frames gives an empty suffix instead of an index error.
        if (targetStackTraceElement != null)
            return "("+targetStackTraceElement.getFileName() + ":" + targetStackTraceElement.getLineNumber()+")";
        else
            return "";
    }
}

/*
 * Toast helpers, including one that cancels the toast after a chosen time instead of the system's
 * short or long length.
 */
package com.bralafen.libbase.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the toast for durationMillis, then cancels it.
     */
    public static void show(Context context, String msg, int durationMillis) {
        show(context, msg, Toast.LENGTH_LONG, durationMillis);
    }

    public static void show(Context context, String msg, int toastLength, int durationMillis) {
        final Toast toast = Toast.makeText(context, msg, toastLength);
        toast.show();
        // Cancelling before the system length ends shortens the toast, but a time past that length
        // cannot lengthen it.
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, durationMillis);
    }

    public static void showInCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

package com.bralafen.libbase.utils;

import android.content.Context;

/**
 * The application context, kept by the activity lifecycle callback.
 */
public class ApplicationContextUtil {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}

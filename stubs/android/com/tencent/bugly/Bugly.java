/*
 * Plain stand-in for Bugly crash reporting: the served 1.5.23 starts upload threads that reach
 * for Bugly's servers, which no run here may contact. It records that it was started.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}
